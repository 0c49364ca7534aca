/*
 * Checks the main screen when it is opened with the same intent the splash starts. Before each
 * test, the Facebook init provider runs and INTERNET is granted. The test then checks that the
 * action bar shows, that repeated scanner taps produce exactly the two verdicts, and that Share
 * adds and shows the share dialog under its tag.
 */
package lie.com.detector.Activities;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.support.v4.app.DialogFragment;
import android.widget.TextView;

import com.facebook.internal.FacebookInitProvider;

import java.util.HashSet;
import java.util.Set;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import lie.com.detector.Frag.FragmentShareDialog;
import lie.com.detector.R;

@RunWith(RobolectricTestRunner.class)
public class DetectorLieActivityTest {

    /** Plays Android's part: the manifest's provider initialises the Facebook SDK, INTERNET is granted. */
    @Before
    public void startFacebookSdk() {
        Robolectric.setupContentProvider(FacebookInitProvider.class);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.INTERNET);
    }

    @Test
    public void scannerShowsTruthOrLieAndShareOpensTheShareDialog() {
        ActivitySplash splash = Robolectric.buildActivity(ActivitySplash.class).setup().get();
        // Building from the splash's intent gives the main screen the same intent it gets in the
        // real flow.
        DetectorLieActivity main = Robolectric
                .buildActivity(DetectorLieActivity.class, shadowOf(splash).getNextStartedActivity()).setup().get();
        assertTrue(main.getSupportActionBar().isShowing());

        TextView verdict = (TextView) main.findViewById(R.id.verdict);
        Set<String> verdicts = new HashSet<>();
        // With 40 fair coin flips, the chance of seeing only one verdict is 2 / 2^40, about
        // 1.8e-12.
        for (int i = 0; i < 40; i++) {
            main.findViewById(R.id.finger_scanner).performClick();
            verdicts.add(verdict.getText().toString());
        }
        // Equality with the set fails on a missing verdict and on any third text.
        assertEquals(Set.of("TRUTH", "LIE"), verdicts);

        main.findViewById(R.id.share_button).performClick();
        // The dialog's transaction is committed and then run on the main looper, so the fragment
        // exists only after idling.
        shadowOf(getMainLooper()).idle();
        DialogFragment share = (DialogFragment) main.getSupportFragmentManager().findFragmentByTag("share");
        assertTrue(share instanceof FragmentShareDialog);
        // Being added is not enough; the dialog window itself must be showing.
        assertTrue(share.getDialog().isShowing());
    }
}
