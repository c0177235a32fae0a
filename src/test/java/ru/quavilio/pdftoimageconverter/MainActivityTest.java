/*
 * Launches the real activity under Robolectric and checks the ad manager's flags as posted
 * main-looper tasks run. Initialisation and ad loads answer by posting to the main looper, so each
 * test advances the looper clock to let them land; pausing drops the listener, turning callbacks
 * into pending flags that a later resume must replay and clear.
 */
package ru.quavilio.pdftoimageconverter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import com.google.android.gms.ads.LoadAdError;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import ru.quavilio.pdftoimageconverter.activity.MainActivity;
import ru.quavilio.pdftoimageconverter.ads.AdmobAds;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    private ActivityController<MainActivity> controller;
    private MainActivity activity;
    private AdmobAds ads;

    /** Starts the launcher activity that the manifest names. */
    private void start() {
        Context app = RuntimeEnvironment.getApplication();
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        assertEquals(MainActivity.class.getName(), launch.getComponent().getClassName());
        // Only onCreate has run, so the posted initialisation has not completed yet.
        controller = Robolectric.buildActivity(MainActivity.class, launch).create();
        ads = controller.get().ads;
        // onCreate asks for both ads before the ad service has finished initialising.
        assertTrue(ads.bannerLoadPending && ads.interstitialLoadRequested);
        activity = controller.start().postCreate(null).resume().visible().get();
        // Lets the chain of posted tasks settle; the first test expects it to end with both ads
        // loaded and the interstitial shown and dismissed.
        advance(0);
    }

    private static void advance(int seconds) {
        // Zero runs only tasks already due, including ones they post; a positive value also fires
        // delayed retries due within it.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds));
    }

    @Test
    public void startsWithBannerInContainerAndInterstitialShownAndDismissed() {
        start();
        assertTrue(ads.initialized);
        assertSame(ads.adView, activity.adContainer.getChildAt(0));
        assertFalse(ads.bannerLoadPending || ads.bannerLoading);
        assertFalse(ads.interstitialLoadRequested || ads.interstitialLoading);
        assertNull(ads.interstitialAd);
    }

    @Test
    public void interstitialLoadedInBackgroundIsShownOnResumeAndCleared() {
        start();
        controller.pause();
        ads.loadInterstitial(activity);
        advance(0);
        assertNotNull(ads.interstitialAd);
        // No listener while paused, so the loaded ad is kept and the show deferred.
        assertTrue(ads.showInterstitialPending);
        controller.resume();
        advance(0);
        assertNull(ads.interstitialAd);
        assertFalse(ads.showInterstitialPending);
    }

    @Test
    public void bannerRequestHoldsWhileInFlightAndAdRemovedStopsAllLoads() {
        start();
        ads.loadBanner();
        // Set at the request and cleared only when the posted onAdLoaded arrives.
        assertTrue(ads.bannerLoading);
        advance(0);
        assertFalse(ads.bannerLoading);

        // Written straight into the file Settings reads; commit is synchronous, so the next
        // request sees it.
        activity.getSharedPreferences("settings", Context.MODE_PRIVATE)
                .edit().putBoolean("AD_REMOVED", true).commit();
        ads.loadBanner();
        assertFalse(ads.bannerLoading);
        controller.pause();
        ads.loadInterstitial(activity);
        advance(0);
        // Even after the looper runs nothing is loaded, so the interstitial request was refused
        // too.
        assertNull(ads.interstitialAd);
    }

    @Test
    public void failedInitRetriesAfterThreeSecondsOnceInFront() {
        start();
        controller.pause();
        ads.initAds(null); // the ad service can't start without a context
        assertFalse(ads.initialized);
        // The failed start queues a retry three seconds out; the screen is paused, so it only
        // records initPending.
        advance(3);
        assertTrue(ads.initPending);
        controller.resume();
        advance(0);
        assertTrue(ads.initialized);
        assertFalse(ads.initPending);
    }

    @Test
    public void loadFailuresRetryAfterThirtySecondsOnlyOnCode2AndReplayOnResume() {
        start();
        controller.pause();
        // Code 3 failures schedule no retry, so no pending flag appears.
        ads.bannerListener.onAdFailedToLoad(new LoadAdError(3));
        ads.interstitialCallback.onAdFailedToLoad(new LoadAdError(3));
        advance(30);
        assertFalse(ads.bannerPending || ads.interstitialLoadPending);

        ads.bannerListener.onAdFailedToLoad(new LoadAdError(2));
        ads.interstitialCallback.onAdFailedToLoad(new LoadAdError(2));
        // Both code 2 retries fire within these thirty seconds and, with no listener, leave
        // pending flags.
        advance(30);
        assertTrue(ads.bannerPending && ads.interstitialLoadPending && ads.hideBannerPending);
        controller.resume();
        advance(0);
        assertEquals(View.GONE, activity.adContainer.getVisibility());
        assertFalse(ads.bannerPending || ads.interstitialLoadPending || ads.hideBannerPending);
    }

    @Test
    public void destroyCancelsQueuedRetry() {
        start();
        ads.bannerListener.onAdFailedToLoad(new LoadAdError(2));
        // Destroyed before the retry is due; the test expects that retry dropped and the banner
        // view released.
        controller.pause().stop().destroy();
        advance(30);
        assertFalse(ads.bannerPending);
        assertNull(ads.adView);
    }
}
