/*
 * Checks the splash screen through the ad's static fill switch, which decides whether ad loads
 * fill. With no fill, which is the default, the splash hides the action bar, goes full screen,
 * initialises MobileAds, shows its icon once the icon arrives, and starts the main screen without
 * animation. With fill, the icon is hidden, and the ad opens and closes at once on show(), which
 * leads to the main screen. A lifecycle restart is also traced after an ad that was shown and
 * after a load that failed.
 */
package lie.com.detector.Activities;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;

import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.MobileAds;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import lie.com.detector.R;

@RunWith(RobolectricTestRunner.class)
public class ActivitySplashTest {

    /**
     * The fill switch is static and survives past one test, so it is reset after each test to keep
     * a filled test from leaking into the next.
     */
    @After
    public void noAdFills() {
        InterstitialAd.setFillForTesting(false);
    }

    private static void assertOpensMainScreen(Intent intent) {
        assertEquals(DetectorLieActivity.class.getName(), intent.getComponent().getClassName());
        // The bitwise AND is nonzero only when the no-animation bit is set on the start intent.
        assertNotEquals(0, intent.getFlags() & Intent.FLAG_ACTIVITY_NO_ANIMATION);
    }

    @Test
    public void launchShowsIconFullScreenAndOpensMainScreenWhenNoAdFills() throws InterruptedException {
        ActivitySplash splash = Robolectric.buildActivity(ActivitySplash.class).setup().get();

        assertFalse(splash.getSupportActionBar().isShowing());
        assertNotEquals(0, splash.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_FULLSCREEN);
        assertTrue(MobileAds.isInitialized());
        ImageView icon = (ImageView) splash.findViewById(R.id.screen_icon);
        // Polls up to 200 times at 10 ms each, about 2 s, and idles the main looper each round,
        // because the icon's drawable can be set after setup returns.
        for (int i = 0; i < 200 && icon.getDrawable() == null; i++) {
            Thread.sleep(10);
            shadowOf(getMainLooper()).idle();
        }
        assertNotNull(icon.getDrawable());
        assertOpensMainScreen(shadowOf(splash).getNextStartedActivity());

        // A back press must not finish the splash.
        splash.onBackPressed();
        assertFalse(splash.isFinishing());
    }

    @Test
    public void filledAdHidesIconShowsAndOpensMainScreenOnClose() {
        // Set before setup, because the load that setup triggers reads the switch when it is
        // asked.
        InterstitialAd.setFillForTesting(true);
        ActivitySplash splash = Robolectric.buildActivity(ActivitySplash.class).setup().get();

        // The icon stays in the layout but is not drawn while a filled ad is in play.
        assertEquals(View.INVISIBLE, splash.findViewById(R.id.screen_icon).getVisibility());
        assertOpensMainScreen(shadowOf(splash).getNextStartedActivity());
    }

    /**
     * Shows that after an ad was shown, a restart starts the main screen again. After a load that
     * failed, a restart starts nothing, even once fill is turned on.
     */
    @Test
    public void restartAsksForNewAdOnlyWhenLastWasNotCleared() {
        InterstitialAd.setFillForTesting(true);
        ActivityController<ActivitySplash> shown = Robolectric.buildActivity(ActivitySplash.class).setup();
        // Drains the first start so that the later check sees only what the restart caused.
        shadowOf(shown.get()).getNextStartedActivity();
        // Replays the callbacks Android sends when a stopped activity returns to the front.
        shown.pause().stop().restart().start().resume();
        // Runs the ad load callback that was posted to the main looper.
        shadowOf(getMainLooper()).idle();
        assertOpensMainScreen(shadowOf(shown.get()).getNextStartedActivity());

        InterstitialAd.setFillForTesting(false);
        ActivityController<ActivitySplash> failed = Robolectric.buildActivity(ActivitySplash.class).setup();
        shadowOf(failed.get()).getNextStartedActivity();
        InterstitialAd.setFillForTesting(true);
        failed.pause().stop().restart().start().resume();
        shadowOf(getMainLooper()).idle();
        // Null means the restart led to no further start.
        assertNull(shadowOf(failed.get()).getNextStartedActivity());
    }
}
