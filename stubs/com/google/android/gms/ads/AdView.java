// Stand-in for the Google Mobile Ads SDK: a banner view whose every load answers loaded on the
// main thread; nothing is fetched or shown.
package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.widget.FrameLayout;

public class AdView extends FrameLayout {
    private AdListener listener;

    public AdView(Context context) {
        super(context);
    }

    public void setAdListener(AdListener listener) {
        this.listener = listener;
    }

    public void loadAd(AdRequest request) {
        // Always reports loaded, unlike the real SDK, which fetches and may fail.
        new Handler(getContext().getMainLooper()).post(listener::onAdLoaded);
    }

    public void pause() {}

    public void resume() {}

    public void destroy() {}
}
