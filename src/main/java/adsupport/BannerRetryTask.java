/*
 * Reattaches the held banner view through the listener, which reloads it, when a screen is in
 * front; otherwise sets bannerPending so it can be replayed later.
 */
package adsupport;

import ru.quavilio.pdftoimageconverter.activity.MainActivity;
import ru.quavilio.pdftoimageconverter.ads.AdmobAds;

public class BannerRetryTask implements Runnable {
    private final AdmobAds ads;

    public BannerRetryTask(AdmobAds ads) {
        this.ads = ads;
    }

    @Override
    public void run() {
        if (ads.listener != null) {
            ((MainActivity.AdsListener) ads.listener).attachBanner(ads.adView);
        } else {
            ads.bannerPending = true;
        }
    }
}
