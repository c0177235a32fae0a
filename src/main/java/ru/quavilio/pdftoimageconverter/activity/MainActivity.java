/*
 * Forwards each activity callback to a private lifecycle registry as the matching event, so the ad
 * manager built in onCreate tracks this screen. The nested listener is how ad code reaches the
 * screen through ads.listener: it stores and places the banner view and shows the interstitial.
 */
package ru.quavilio.pdftoimageconverter.activity;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LifecycleRegistry;

import com.google.android.gms.ads.AdView;

import adsupport.AdsCallback;

import preferences.Settings;

import ru.quavilio.pdftoimageconverter.ads.AdmobAds;

/**
 * The app's start: a screen holding the ad container, with the ads observing its lifecycle.
 */
public class MainActivity extends Activity implements LifecycleOwner {
    public ViewGroup adContainer;
    public AdmobAds ads;
    private final LifecycleRegistry lifecycle = new LifecycleRegistry(this);
    public final Handler adHandler = new Handler(Looper.getMainLooper());
    public final Runnable hideAdRunnable = () -> adContainer.setVisibility(View.GONE);
    private final AdsListener adsListener = new AdsListener(this);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Set before the ad manager exists, so nothing built after it finds Settings.shared null.
        Settings.shared = new Settings(this);
        adContainer = new FrameLayout(this);
        setContentView(adContainer);

        ads = new AdmobAds(lifecycle);
        ads.listener = adsListener;
        ads.initAds(this);
        AdView adView = new AdView(this);
        adView.setAdListener(ads.bannerListener);
        // The first banner takes the same route as a retry: store the view, add it to the
        // container, request a load, which waits for initialisation.
        adsListener.attachBanner(adView);
        ads.loadInterstitial(this);
        // Dispatched last, once ads, listener and views are in place.
        lifecycle.handleLifecycleEvent(Lifecycle.Event.ON_CREATE);
    }

    @Override
    protected void onStart() {
        super.onStart();
        lifecycle.handleLifecycleEvent(Lifecycle.Event.ON_START);
    }

    /** The listener is attached only while the activity is in front. */
    @Override
    protected void onResume() {
        super.onResume();
        // Set before ON_RESUME so work replayed on that event has a listener to call.
        ads.listener = adsListener;
        lifecycle.handleLifecycleEvent(Lifecycle.Event.ON_RESUME);
    }

    @Override
    protected void onPause() {
        lifecycle.handleLifecycleEvent(Lifecycle.Event.ON_PAUSE);
        // Cleared after ON_PAUSE goes out, so callbacks from here on set pending flags instead of
        // touching the screen.
        ads.listener = null;
        super.onPause();
    }

    @Override
    protected void onStop() {
        lifecycle.handleLifecycleEvent(Lifecycle.Event.ON_STOP);
        super.onStop();
    }

    @Override
    protected void onDestroy() {
        lifecycle.handleLifecycleEvent(Lifecycle.Event.ON_DESTROY);
        super.onDestroy();
    }

    @Override
    public Lifecycle getLifecycle() {
        return lifecycle;
    }

    public void refreshAds() {
        ads.loadBanner();
    }

    public static class AdsListener implements AdsCallback {
        public final MainActivity activity;

        public AdsListener(MainActivity activity) {
            this.activity = activity;
        }

        public void attachBanner(AdView view) {
            activity.ads.adView = view;
            // A retry passes the same view again, and a view that already has a parent cannot be
            // added a second time.
            if (view.getParent() == null) {
                activity.adContainer.addView(view);
            }
            activity.ads.loadBanner();
        }

        public void showInterstitial() {
            // Needs interstitialAd loaded; a null one makes this throw.
            activity.ads.interstitialAd.show(activity);
        }
    }
}
