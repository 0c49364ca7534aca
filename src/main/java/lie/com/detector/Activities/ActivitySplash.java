package lie.com.detector.Activities;

import android.app.Activity;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.ProgressBar;

import com.bumptech.glide.Glide;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.MobileAds;

import lie.com.detector.R;

/**
 * Splash screen that shows an interstitial ad and opens DetectorLieActivity once the ad closes or
 * fails to load; back is ignored meanwhile.
 */
public class ActivitySplash extends AppCompatActivity {

    private ProgressBar proBaaar;
    private InterstitialAd interrrrrAdd;
    /**
     * Holds the last created instance so other screens can reach it; it is set at the end of
     * onCreate.
     */
    public static Activity acttti;
    private ProgressBar progress43Bar;
    private ImageView imartView;
    private String unitID = "ca-app-pub-0000000000000000~0000000000";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must run before setContentView, because window features cannot be requested once content
        // is set.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_splashtr);

        if (getSupportActionBar() != null) getSupportActionBar().hide();

        // Runs MobileAds.initialize in onPreExecute, which is on the main thread; the background
        // step does nothing.
        LongOperation task = new LongOperation();
        task.execute();

        adMob();

        imartView = (ImageView) findViewById(R.id.screen_icon);
        Glide.with(this)
                 .load(R.drawable.icon3)
                 .into(imartView);

        acttti = this;

    }

    private class LongOperation extends AsyncTask<Void, Void, Void> {

        @Override
        protected void onPreExecute() {
            MobileAds.initialize(ActivitySplash.this, unitID);
        }

        @Override
        protected Void doInBackground(Void... params) {
            return null;
        }

        @Override
        protected void onPostExecute(Void result) {
        }

        @Override
        protected void onProgressUpdate(Void... values) {
        }
    }

    private void adMob() {

        interrrrrAdd = new InterstitialAd(this);
        interrrrrAdd.setAdUnitId(getResources().getString(R.string.splash_reklama_id33));
        interrrrrAdd.loadAd(new AdRequest.Builder().build());
        interrrrrAdd.setAdListener(new AdListener() {

            @Override
            public void onAdOpened() {
            }

            @Override
            public void onAdLoaded() {
                // The listener reads the field, not a captured reference, so an ad whose field was
                // cleared is not shown.
                if (interrrrrAdd != null) {
                    imartView.setVisibility(View.INVISIBLE);
                    interrrrrAdd.show();

                }
            }

            @Override
            public void onAdFailedToLoad(int i) {
                // Clearing the field also stops onRestart from loading another ad.
                interrrrrAdd = null;
                Intent dad2 = new Intent(ActivitySplash.this, DetectorLieActivity.class);
                dad2.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
                startActivityForResult(dad2, 0);
                (ActivitySplash.this).overridePendingTransition(0, 0);
            }

            @Override
            public void onAdLeftApplication() {
                // Leaving the app through the ad clears the field, so returning does not reload an
                // ad.
                interrrrrAdd = null;
            }

            @Override
            public void onAdClosed() {
                Intent dad2 = new Intent(ActivitySplash.this, DetectorLieActivity.class);
                dad2.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
                startActivityForResult(dad2, 0);
                (ActivitySplash.this).overridePendingTransition(0, 0);
            }
        });
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        // Loads a fresh ad on return only while the previous one was not cleared by failure or by
        // leaving the app.
        if (interrrrrAdd != null) {
            adMob();
        }
    }

    @Override
    public void onBackPressed() {
    }
}
