package androidx.activity;

import ru.quavilio.pdftoimageconverter.activity.MainActivity;
import ru.quavilio.pdftoimageconverter.ads.AdmobAds;

/**
 * A task of the given kind on the given target; kind 2 retries the interstitial of an AdmobAds.
 */
public final class b_2 implements Runnable {
    private final int kind;
    private final Object target;

    public b_2(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void run() {
        if (kind == 2) {
            AdmobAds ads = (AdmobAds) target;
            if (ads.listener != null) {
                ads.loadInterstitial(((MainActivity.AdsListener) ads.listener).activity);
            } else {
                ads.interstitialLoadPending = true;
            }
        }
    }
}
