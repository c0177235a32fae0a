/*
 * Starts a fresh interstitial load with the listener's activity when a screen is in front;
 * otherwise sets interstitialLoadPending so the load is replayed on a later resume.
 */
package adsupport;

import ru.quavilio.pdftoimageconverter.activity.MainActivity;
import ru.quavilio.pdftoimageconverter.ads.AdmobAds;

public class InterstitialRetryTask implements Runnable {
    private final AdmobAds ads;

    public InterstitialRetryTask(AdmobAds ads) {
        this.ads = ads;
    }

    @Override
    public void run() {
        if (ads.listener != null) {
            ads.loadInterstitial(((MainActivity.AdsListener) ads.listener).activity);
        } else {
            ads.interstitialLoadPending = true;
        }
    }
}
