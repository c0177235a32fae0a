/*
 * Restarts ad initialisation with the listener's activity when a screen is in front; otherwise
 * sets initPending so the restart waits until one is.
 */
package adsupport;

import ru.quavilio.pdftoimageconverter.activity.MainActivity;
import ru.quavilio.pdftoimageconverter.ads.AdmobAds;

public class InitRetryTask implements Runnable {
    private final AdmobAds ads;

    public InitRetryTask(AdmobAds ads) {
        this.ads = ads;
    }

    @Override
    public void run() {
        if (ads.listener != null) {
            ads.initAds(((MainActivity.AdsListener) ads.listener).activity);
        } else {
            ads.initPending = true;
        }
    }
}
