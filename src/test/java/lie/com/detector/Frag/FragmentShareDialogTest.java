/*
 * Drives the share dialog from the main screen, which is rebuilt before each test after the
 * Facebook SDK is started and INTERNET is granted. For each of four buttons, tap() opens a new
 * dialog, checks its window, taps the button, checks the dismissal, and returns the start that
 * followed. The four starts are a Facebook share activity with link, quote and hashtag, a tweet
 * compose page, a plain-text send, and a chooser around a send. A separate host activity shows
 * that dismissal reaches an activity that listens.
 */
package lie.com.detector.Frag;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.view.WindowManager;

import com.facebook.internal.FacebookInitProvider;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

import lie.com.detector.Activities.DetectorLieActivity;
import lie.com.detector.R;

@RunWith(RobolectricTestRunner.class)
public class FragmentShareDialogTest {

    private static final String LINK = "https://play.google.com/store/apps/details?id=lie.com.detector";

    /**
     * A fresh main screen is built before every test.
     */
    private DetectorLieActivity main;

    /** Plays Android's part: the manifest's provider initialises the Facebook SDK, INTERNET is granted. */
    @Before
    public void startFacebookSdk() {
        Robolectric.setupContentProvider(FacebookInitProvider.class);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.INTERNET);
        main = Robolectric.buildActivity(DetectorLieActivity.class).setup().get();
    }

    /** Opens the dialog from the main screen's Share button, taps a button, and returns what was started. */
    private ShadowActivity.IntentForResult tap(int button) {
        main.findViewById(R.id.share_button).performClick();
        // show() commits its transaction later, so the looper is idled before the fragment is
        // looked up.
        shadowOf(getMainLooper()).idle();
        FragmentShareDialog dialog = (FragmentShareDialog) main.getSupportFragmentManager().findFragmentByTag("share");
        WindowManager.LayoutParams window = dialog.getDialog().getWindow().getAttributes();
        assertEquals(WindowManager.LayoutParams.MATCH_PARENT, window.width);
        // The expected height is the dimension resource converted to pixels.
        assertEquals(main.getResources().getDimensionPixelSize(R.dimen.dialog_height43), window.height);
        assertFalse(shadowOf(dialog.getDialog()).isCancelableOnTouchOutside());
        // The view is kept before the tap, because a removed fragment no longer returns its view.
        View content = dialog.getView();
        dialog.getDialog().findViewById(button).performClick();
        shadowOf(getMainLooper()).idle();
        // Not being added proves the dismissal went through the fragment manager.
        assertFalse(dialog.isAdded());
        assertEquals(View.GONE, content.getVisibility());
        // The result form keeps the request code, which the Google+ check reads.
        return shadowOf(main).getNextStartedActivityForResult();
    }

    @Test
    public void eachButtonDismissesTheDialogAndSharesTheStoreLink() {
        // Each call opens a new dialog, since the one before was dismissed.
        Intent facebook = tap(R.id.share_button_facebook).intent;
        assertEquals("com.facebook.FacebookActivity", facebook.getComponent().getClassName());
        // The share arguments arrive nested, inside the "params" bundle of the METHOD_ARGS bundle
        // extra.
        Bundle post = facebook.getBundleExtra("com.facebook.platform.protocol.METHOD_ARGS").getBundle("params");
        assertEquals(LINK, post.getString("link"));
        assertEquals("Lie Detector Simulator - Android Apps on Google Play", post.getString("quote"));
        assertEquals("#LieDetector", post.getString("hashtag"));

        // getQueryParameter decodes the text and url that the compose builder URL-encoded into the
        // page address.
        Uri tweet = tap(R.id.share_button_twitter).intent.getData();
        assertTrue(tweet.getQueryParameter("text").startsWith("I love this Lie Detector Simulator app!"));
        assertEquals(LINK, tweet.getQueryParameter("url"));

        ShadowActivity.IntentForResult plus = tap(R.id.share_button_google_plus);
        // FragmentActivity puts a fragment index in the upper bits of a fragment's request code.
        // The low 16 bits hold the fragment's own code, which here is 0.
        assertEquals(0, plus.requestCode & 0xffff);
        assertEquals("text/plain", plus.intent.getType());
        // The builder appends a newline and the link to the text, so the text ends with the
        // hashtag line and then the link.
        assertTrue(plus.intent.getStringExtra(Intent.EXTRA_TEXT).endsWith("#fingerliedetector\n" + LINK));

        Intent chooser = tap(R.id.share_button_all).intent;
        assertEquals("Share link using", chooser.getStringExtra(Intent.EXTRA_TITLE));
        // The chooser carries the actual send intent in EXTRA_INTENT.
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertTrue(send.getStringExtra(Intent.EXTRA_TEXT)
                .endsWith("https://play.google.com/store/apps/details?id=lie.detector.simulatorprank"));
    }

    /**
     * A host that records the dialog passed to its onDismiss. The field stays null until a
     * dismissal arrives.
     */
    public static class ListeningHost extends FragmentActivity implements DialogInterface.OnDismissListener {
        DialogInterface dismissed;

        @Override
        public void onDismiss(DialogInterface dialog) {
            dismissed = dialog;
        }
    }

    /**
     * The dialog is shown straight on the listening host, not from the main screen.
     */
    @Test
    public void dismissTellsAHostThatListens() {
        ListeningHost host = Robolectric.buildActivity(ListeningHost.class).setup().get();
        FragmentShareDialog dialog = new FragmentShareDialog();
        dialog.show(host.getSupportFragmentManager(), "share");
        shadowOf(getMainLooper()).idle();
        // Kept before dismissing, because a DialogFragment drops its dialog reference once its
        // view is destroyed.
        DialogInterface shown = dialog.getDialog();
        dialog.dismiss();
        shadowOf(getMainLooper()).idle();
        // assertSame requires the very dialog that was shown, not just any dialog.
        assertSame(shown, host.dismissed);
    }
}
