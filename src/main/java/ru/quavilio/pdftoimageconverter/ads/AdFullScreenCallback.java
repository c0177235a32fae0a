package ru.quavilio.pdftoimageconverter.ads;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;

import ru.quavilio.pdftoimageconverter.activity.MainActivity;

/**
 * Once the shown interstitial is gone, clears it so a later load is not blocked, and asks the
 * activity for fresh ads, deferred to onResume when no listener is attached.
 */
public class AdFullScreenCallback extends FullScreenContentCallback {
    private final AdmobAds ads;

    public AdFullScreenCallback(AdmobAds ads) {
        this.ads = ads;
    }

    @Override
    public void onAdDismissedFullScreenContent() {
        adGone();
    }

    @Override
    public void onAdFailedToShowFullScreenContent(AdError error) {
        adGone();
    }

    private void adGone() {
        // Dismissal and failure to show both end here, so the used ad is dropped either way.
        ads.interstitialAd = null;
        // refreshAds reloads only the banner; with no listener, refreshPending keeps the request.
        if (ads.listener != null) {
            ((MainActivity.AdsListener) ads.listener).activity.refreshAds();
        } else {
            ads.refreshPending = true;
        }
    }
}
