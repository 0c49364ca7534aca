/*
 * Runs the main screen, which lasts for one activity instance. Each tap on the finger scanner
 * draws a fresh value from the one Random the activity holds, so taps do not depend on earlier
 * verdicts. The dialog is shown under the fragment tag "share", which callers use to look it up.
 */
package lie.com.detector.Activities;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.TextView;

import java.util.Random;

import lie.com.detector.Frag.FragmentShareDialog;
import lie.com.detector.R;

/**
 * Main screen: tapping the finger scanner shows a verdict, TRUTH or LIE, picked at random; Share
 * opens FragmentShareDialog.
 */
public class DetectorLieActivity extends AppCompatActivity {

    /**
     * One generator serves every tap for the life of the activity, so no seed is ever set.
     */
    private final Random random = new Random();
    private TextView verdictText;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_detector_lie);

        verdictText = findViewById(R.id.verdict);
        findViewById(R.id.finger_scanner).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // true picks the truth string and false picks the lie string, each with chance one
                // half. Nothing else is written, so the text shows only the latest tap.
                verdictText.setText(random.nextBoolean() ? R.string.truth : R.string.lie);
            }
        });

        findViewById(R.id.share_button).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Each tap builds a new dialog. The tag must stay "share", because callers find
                // the fragment by that tag.
                new FragmentShareDialog().show(getSupportFragmentManager(), "share");
            }
        });
    }
}
