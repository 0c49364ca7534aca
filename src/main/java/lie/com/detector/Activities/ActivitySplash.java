/*
 * Shows a full-screen splash with an icon, starts the mobile ads SDK and loads an interstitial ad;
 * the listener then opens DetectorLieActivity, either right away when the ad fails to load or
 * after the ad is closed. The interstitialAd field is the state the callbacks share: it is set to
 * null when loading fails or when the user leaves the app through the ad, and onRestart loads a
 * new ad only while the field is still non-null. The back button is ignored.
 */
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

public class ActivitySplash extends AppCompatActivity {

    private ProgressBar progressBar;
    private InterstitialAd interstitialAd;
    /**
     * Set to the current instance at the end of onCreate, so it stays null until the first splash
     * has been created.
     */
    public static Activity activity;
    private ProgressBar loadingBar;
    private ImageView imageView;
    private String appID = "ca-app-pub-0000000000000000~0000000000";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Window features must be requested before setContentView adds content, or Android throws
        // at runtime.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_splashtr);

        if (getSupportActionBar() != null) getSupportActionBar().hide();

        // execute() runs onPreExecute synchronously on this thread, so MobileAds is initialized
        // before adMob() on the next line requests an ad.
        new LongOperation().execute();

        adMob();

        imageView = findViewById(R.id.screen_icon);
        Glide.with(this)
                 .load(R.drawable.icon3)
                 .into(imageView);

        activity = this;

    }

    /**
     * The background step returns null, so onPreExecute is the only step that does work.
     */
    private class LongOperation extends AsyncTask<Void, Void, Void> {

        @Override
        protected void onPreExecute() {
            MobileAds.initialize(ActivitySplash.this, appID);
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

    /**
     * Each call builds a new InterstitialAd with the unit id from resources, asks it to load and
     * registers the listener that decides where the splash goes next.
     */
    private void adMob() {

        interstitialAd = new InterstitialAd(this);
        interstitialAd.setAdUnitId(getResources().getString(R.string.splash_reklama_id33));
        interstitialAd.loadAd(new AdRequest.Builder().build());
        interstitialAd.setAdListener(new AdListener() {

            @Override
            public void onAdOpened() {
            }

            @Override
            public void onAdLoaded() {
                // The null check skips showing if a failure or leave-app callback has already
                // cleared the field; the splash icon is hidden before the ad covers the screen.
                if (interstitialAd != null) {
                    imageView.setVisibility(View.INVISIBLE);
                    interstitialAd.show();

                }
            }

            @Override
            public void onAdFailedToLoad(int i) {
                // Clearing the field means onRestart will not try another ad after a failed load.
                interstitialAd = null;
                Intent intent = new Intent(ActivitySplash.this, DetectorLieActivity.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
                startActivityForResult(intent, 0);
                // Together with FLAG_ACTIVITY_NO_ANIMATION, passing 0 and 0 removes the transition
                // animation.
                overridePendingTransition(0, 0);
            }

            @Override
            public void onAdLeftApplication() {
                // Cleared so that returning to this screen after clicking through the ad does not
                // load and show another one.
                interstitialAd = null;
            }

            @Override
            public void onAdClosed() {
                Intent intent = new Intent(ActivitySplash.this, DetectorLieActivity.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
                startActivityForResult(intent, 0);
                overridePendingTransition(0, 0);
            }
        });
    }

    /**
     * The splash is not finished when it starts the next screen, so coming back to it lands here;
     * a fresh ad is loaded only if the last one neither failed nor was clicked through.
     */
    @Override
    protected void onRestart() {
        super.onRestart();
        if (interstitialAd != null) {
            adMob();
        }
    }

    /**
     * The empty override swallows the back button, so the user cannot leave the splash with back.
     */
    @Override
    public void onBackPressed() {
    }
}
