/*
 * Manages one banner view and one interstitial ad through the mobile ads SDK, following the
 * lifecycle it registers with at construction. Load requests made before the SDK is initialized,
 * and callbacks that arrive while no listener is attached, are recorded in public pending flags.
 * onResume later replays each of these through the listener's activity and clears the flag.
 * Loading flags stop loadBanner and loadInterstitial from starting a second request while one is
 * in flight. Failed loads with code 2 post retry tasks on a main-looper handler, and destroyAds
 * cancels those tasks.
 */
package ru.quavilio.pdftoimageconverter.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.RequestConfiguration;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

import java.util.ArrayList;
import java.util.List;

import adsupport.AdsCallback;
import adsupport.AdsInitListener;
import adsupport.BannerRetryTask;
import adsupport.InitRetryTask;
import adsupport.InterstitialRetryTask;

import preferences.Settings;

import ru.quavilio.pdftoimageconverter.activity.MainActivity;

public class AdmobAds implements DefaultLifecycleObserver {
    /**
     * Deferred-action flags: whoever sets them, onResume runs the matching action once a listener
     * exists and then resets the flag to false.
     */
    public boolean bannerPending = false;
    public boolean refreshPending = false;
    public boolean hideBannerPending = false;
    public boolean showInterstitialPending = false;
    public boolean callbacksPending = false;
    public boolean initPending = false;
    public boolean interstitialLoadPending = false;
    /**
     * Set when an interstitial request starts and reset by either interstitialCallback outcome or
     * by destroyAds; while true, loadInterstitial does nothing.
     */
    public boolean interstitialLoading = false;
    public boolean bannerLoading = false;
    public InterstitialAd interstitialAd;
    /**
     * Reset to false when initialization throws; while false, load calls only record a pending
     * request.
     */
    public boolean initialized = false;
    /**
     * Set by loadBanner before initialization and replayed in onResume only when callbacksPending
     * is also true.
     */
    public boolean bannerLoadPending = false;
    public boolean interstitialLoadRequested = false;

    /**
     * Bound to the main looper, so posted retry tasks run on the UI thread.
     */
    public final Handler handler = new Handler(Looper.getMainLooper());
    public AdView adView;

    /**
     * Cast to MainActivity.AdsListener wherever it is used; while null, ad callbacks set pending
     * flags instead of touching the activity.
     */
    public AdsCallback listener = null;

    /**
     * Registering here is what makes onResume, onPause and onDestroy below run with the owner's
     * lifecycle.
     */
    public AdmobAds(Lifecycle lifecycle) {
        lifecycle.addObserver(this);
    }

    /**
     * Loading flags are cleared so that later load calls are not blocked by a request whose view
     * is gone. Retry callbacks are removed so that a queued retry cannot fire after teardown.
     */
    public final void destroyAds() {
        interstitialLoading = false;
        bannerLoading = false;
        if (adView != null) {
            adView.pause();
            adView.destroy();
            adView.removeAllViews();
            adView = null;
        }
        if (interstitialAd != null) {
            interstitialAd = null;
        }
        handler.removeCallbacks(bannerRetryTask);
        handler.removeCallbacks(interstitialRetryTask);
    }

    /**
     * Both replay flags are cleared first, because this call is itself the replayed action. SDK
     * initialization finishes asynchronously through AdsInitListener. If it throws, initRetryTask
     * is posted to run again after 3000 ms.
     */
    public final void initAds(Context context) {
        callbacksPending = false;
        initPending = false;

        try {
            MobileAds.initialize(context, new AdsInitListener(this));
            List<String> testDeviceIds = new ArrayList<>();
            RequestConfiguration configuration =
                    new RequestConfiguration.Builder()
                            .setTestDeviceIds(testDeviceIds)
                            .build();
            MobileAds.setRequestConfiguration(configuration);
        } catch (Exception e) {
            initialized = false;
            handler.postDelayed(initRetryTask, 3000L);
        }
    }

    /**
     * Field initializers run before any method can be called on the instance, so this task already
     * exists when initAds posts it.
     */
    public final InitRetryTask initRetryTask = new InitRetryTask(this);

    public final void loadBanner() {
        // The removed-ads check comes before the initialization check, so a user without ads never
        // leaves a pending banner request.
        if (adView == null || Settings.shared.isSet("AD_REMOVED")) {
            return;
        }

        if (!initialized) {
            bannerLoadPending = true;
            return;
        }

        // Only one banner request at a time; the flag is reset by bannerListener's callbacks or by
        // destroyAds.
        if (bannerLoading) {
            return;
        }

        bannerLoading = true;
        adView.loadAd(new AdRequest.Builder().build());
    }

    public final void loadInterstitial(MainActivity activity) {

        // With ads removed, no request is made and nothing is recorded for later.
        if (Settings.shared.isSet("AD_REMOVED")) {
            return;
        }

        if (!initialized) {
            interstitialLoadRequested = true;
            return;
        }

        // An ad that is already loaded and not yet cleared also blocks a new load, so at most one
        // interstitial is held.
        if (interstitialLoading || interstitialAd != null) {
            return;
        }

        interstitialLoading = true;

        // The outcome, success or failure, is delivered to interstitialCallback.
        InterstitialAd.load(
                activity,
                "ca-app-pub-0000000000000000/0000000000",
                new AdRequest.Builder().build(),
                interstitialCallback);
    }

    /**
     * Deferred work is replayed in a fixed order: the queued loads, then initialization, the
     * interstitial load, banner attach, refresh, banner hide and interstitial show.
     */
    @Override
    public final void onResume(LifecycleOwner owner) {
        if (adView != null) {
            adView.resume();
        }
        if (listener != null) {
            if (callbacksPending) {
                // The queued loads are run through the activity's own ads reference, and nothing
                // runs if that reference is null.
                MainActivity activity = ((MainActivity.AdsListener) listener).activity;
                AdmobAds ads = activity.ads;
                if (ads != null) {
                    if (ads.bannerLoadPending) {
                        ads.loadBanner();
                        ads.bannerLoadPending = false;
                    }

                    if (ads.interstitialLoadRequested) {
                        ads.loadInterstitial(activity);
                        ads.interstitialLoadRequested = false;
                    }
                }
                callbacksPending = false;
            }
            if (initPending) {
                MainActivity activity = ((MainActivity.AdsListener) listener).activity;
                AdmobAds ads = activity.ads;
                if (ads != null) {
                    ads.initAds(activity);
                }
                initPending = false;
            }
            if (interstitialLoadPending) {
                MainActivity activity = ((MainActivity.AdsListener) listener).activity;
                AdmobAds ads = activity.ads;
                if (ads != null) {
                    ads.loadInterstitial(activity);
                }
                interstitialLoadPending = false;
            }
            // A pending attach is kept until a view exists.
            if (adView != null && bannerPending) {
                ((MainActivity.AdsListener) listener).attachBanner(adView);
                bannerPending = false;
            }
            if (refreshPending) {
                ((MainActivity.AdsListener) listener).activity.refreshAds();
                refreshPending = false;
            }
            // Cancels the activity's scheduled hide, collapses the ad container and refreshes, the
            // same steps interstitialCallback takes on failure when a listener is present.
            if (hideBannerPending) {
                MainActivity activity = ((MainActivity.AdsListener) listener).activity;
                activity.adHandler.removeCallbacks(activity.hideAdRunnable);
                activity.adContainer.setVisibility(View.GONE);
                activity.refreshAds();
                hideBannerPending = false;
            }
            if (showInterstitialPending) {
                ((MainActivity.AdsListener) listener).showInterstitial();
                showInterstitialPending = false;
            }
        }
    }

    @Override
    public final void onPause(LifecycleOwner owner) {
        // Pausing the banner while the owner is in the background pairs with resume() in onResume.
        if (adView != null) {
            adView.pause();
        }
    }

    @Override
    public final void onStart(LifecycleOwner owner) {}

    @Override
    public final void onStop(LifecycleOwner owner) {}

    @Override
    public final void onCreate(LifecycleOwner owner) {}

    /**
     * Releases the banner, drops any held interstitial and cancels both retry tasks.
     */
    @Override
    public final void onDestroy(LifecycleOwner owner) {
        destroyAds();
    }

    public final BannerRetryTask bannerRetryTask = new BannerRetryTask(this);

    public final InterstitialRetryTask interstitialRetryTask = new InterstitialRetryTask(this);

    public final InterstitialAdLoadCallback interstitialCallback =
            new InterstitialAdLoadCallback() {
                @Override
                public final void onAdLoaded(InterstitialAd interstitialAd) {
                    interstitialLoading = false;
                    AdmobAds.this.interstitialAd = interstitialAd;

                    // Full-screen events for this ad go to an AdFullScreenCallback that is given
                    // this AdmobAds instance.
                    interstitialAd.setFullScreenContentCallback(new AdFullScreenCallback(AdmobAds.this));

                    // A loaded ad is shown at once if a listener is attached; otherwise onResume
                    // shows it later.
                    if (listener != null) {
                        ((MainActivity.AdsListener) listener).showInterstitial();
                    } else {
                        showInterstitialPending = true;
                    }
                }

                @Override
                public final void onAdFailedToLoad(LoadAdError loadAdError) {
                    super.onAdFailedToLoad(loadAdError);
                    interstitialLoading = false;
                    // Clearing the ad lets the next loadInterstitial call start a fresh request.
                    interstitialAd = null;

                    if (listener != null) {
                        MainActivity activity = ((MainActivity.AdsListener) listener).activity;
                        activity.adHandler.removeCallbacks(activity.hideAdRunnable);
                        activity.adContainer.setVisibility(View.GONE);
                        activity.refreshAds();
                    } else {
                        hideBannerPending = true;
                    }

                    // Only error code 2 schedules a retry, after 30000 ms; any other code leaves
                    // the interstitial unloaded until loadInterstitial is called again.
                    if (loadAdError.getCode() == 2) {
                        handler.postDelayed(interstitialRetryTask, 30000L);
                    }
                }
            };

    public final AdListener bannerListener =
            new AdListener() {
                @Override
                public final void onAdLoaded() {
                    super.onAdLoaded();
                    bannerLoading = false;
                    // The view may have been destroyed while the request was in flight, so it is
                    // checked again here.
                    if (adView == null) return;

                    // A banner collapsed earlier becomes visible again once new content arrives.
                    if (adView.getVisibility() == View.GONE) {
                        adView.setVisibility(View.VISIBLE);
                    }
                }

                @Override
                public final void onAdFailedToLoad(LoadAdError adError) {
                    super.onAdFailedToLoad(adError);
                    bannerLoading = false;

                    // Same rule as for the interstitial: only code 2 posts bannerRetryTask, after
                    // 30000 ms.
                    if (adError.getCode() == 2) {
                        handler.postDelayed(bannerRetryTask, 30000L);
                    }
                }

                @Override
                public final void onAdClicked() {
                    super.onAdClicked();
                }
            };
}
