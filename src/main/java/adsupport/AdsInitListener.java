package adsupport;

import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

import ru.quavilio.pdftoimageconverter.activity.MainActivity;
import ru.quavilio.pdftoimageconverter.ads.AdmobAds;

/**
 * Marks the ads initialized and replays the loads queued before it, or leaves them to onResume
 * when no listener is attached.
 */
public class AdsInitListener implements OnInitializationCompleteListener {
    private final AdmobAds ads;

    public AdsInitListener(AdmobAds ads) {
        this.ads = ads;
    }

    @Override
    public void onInitializationComplete(InitializationStatus status) {
        // Set before the listener check, so initialization counts as done even when the queued
        // loads are deferred.
        ads.initialized = true;
        if (ads.listener == null) {
            ads.callbacksPending = true;
            return;
        }
        if (ads.bannerLoadPending) {
            ads.loadBanner();
            ads.bannerLoadPending = false;
        }
        if (ads.interstitialLoadRequested) {
            // The cast assumes the listener is a MainActivity.AdsListener; any other AdsCallback
            // throws ClassCastException here.
            ads.loadInterstitial(((MainActivity.AdsListener) ads.listener).activity);
            ads.interstitialLoadRequested = false;
        }
    }
}
