/*
 * Shows a dialog with four share targets: a Facebook link share, a tweet composer, a Google+ share
 * intent and the system share chooser, each pointing at the app's store page. onCreateView sets up
 * the dialog window, initializes the Facebook SDK and its callback manager, inflates the layout,
 * binds the buttons and attaches their handlers. onResume then sizes the window. Each click closes
 * the dialog and hides the fragment before it starts the share. Activity results are passed to the
 * Facebook callback manager, and dismissals are passed on to the host activity if it listens for
 * them.
 */
package lie.com.detector.Frag;

import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentActivity;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.facebook.CallbackManager;
import com.facebook.FacebookSdk;
import com.facebook.share.model.ShareHashtag;
import com.facebook.share.model.ShareLinkContent;
import com.facebook.share.widget.ShareDialog;
import com.google.android.gms.plus.PlusShare;
import com.twitter.sdk.android.tweetcomposer.TweetComposer;

import java.net.MalformedURLException;
import java.net.URL;

import lie.com.detector.R;

public class FragmentShareDialog extends DialogFragment
{

    private ShareDialog shareDialog;
    private ImageView share_button_google_plus;
    private ImageView share_button_twitter;
    private CallbackManager callbackManager;
    private URL url;
    private ImageView share_button_facebook;
    private ImageView share_button_all;
    private Button cancel_share_button;
    private TextView share_text;
    private Window window;
    private int height;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        // This must run before the dialog gets its content, which is why it is the first step in
        // onCreateView.
        getDialog().getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        // Taps outside the dialog do not cancel it, so it closes only through a share button or
        // back.
        getDialog().setCanceledOnTouchOutside(false);
        window = getDialog().getWindow();

        // The SDK is initialized before the ShareDialog is built at the end of this method.
        facebookSDKInitialize();

        View view = inflater.inflate(R.layout.dialog_fragmewr435ent_layout, container, false);

        // init must run first because onClickMethods attaches listeners to the views that init
        // looks up; reversing the order would throw a NullPointerException.
        init(view);
        onClickMethods();

        // Stored for onResume, which applies it to the window each time the fragment resumes.
        height = getResources().getDimensionPixelSize(R.dimen.dialog_height43);
        // Built before the view is returned, so the field is set before any Facebook button click
        // can use it.
        shareDialog = new ShareDialog(this);
        return view;
    }

    @Override
    public void onResume() {

        super.onResume();
        // The window spans the full width and takes its height from the dimension resource read in
        // onCreateView.
        getDialog().getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, height);
        getDialog().getWindow().setGravity(Gravity.CENTER);
    }

    protected void facebookSDKInitialize() {
        FacebookSdk.sdkInitialize(FacebookSdk.getApplicationContext());
        // onActivityResult forwards to this manager, so it must exist before any share returns a
        // result.
        callbackManager = CallbackManager.Factory.create();
    }

    private void onClickMethods() {

        share_button_facebook.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View view)
            {
                getDialog().dismiss();
                hideDialogFragment();
                String appPackageName = getActivity().getPackageName();

                // If the Facebook share dialog cannot show link content, the click only closes
                // this dialog and nothing is shared.
                if (ShareDialog.canShow(ShareLinkContent.class)) {
                    ShareLinkContent linkContent = new ShareLinkContent.Builder()
                            .setQuote("Lie Detector Simulator - Android Apps on Google Play")
                            .setContentUrl(Uri.parse("https://play.google.com/store/apps/details?id=" + appPackageName))
                            .setShareHashtag(new ShareHashtag.Builder()
                                    .setHashtag("#LieDetector")
                                    .build())
                            .build();
                    shareDialog.show(linkContent);
                }

            }
        });


        share_button_twitter.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                getDialog().dismiss();
                hideDialogFragment();
                String appPackageName = getActivity().getPackageName();
                try {
                    // If this throws, the stack trace is printed and url keeps its earlier value,
                    // which is null on first use, and the composer still opens.
                    url = new URL("https://play.google.com/store/apps/details?id=" + appPackageName);
                } catch (MalformedURLException e) {
                    e.printStackTrace();
                }

                new TweetComposer.Builder(getActivity())
                        .text("I love this Lie Detector Simulator app! You have to try it! \n #fingerliedetector")
                        .url(url)
                        .show();

            }
        });

        share_button_google_plus.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                getDialog().dismiss();
                hideDialogFragment();
                String appPackageName = getActivity().getPackageName();
                Intent shareIntent = new PlusShare.Builder(getActivity())
                        .setType("text/plain")
                        .setText("I love this Lie Detector Simulator app! You have to try it! \n #fingerliedetector")
                        .setContentUrl(Uri.parse("https://play.google.com/store/apps/details?id=" + appPackageName ))
                        .getIntent();

                // Started for a result, so the reply comes to onActivityResult and is forwarded to
                // the callback manager.
                startActivityForResult(shareIntent, 0);
            }
        });

        share_button_all.setOnClickListener(new View.OnClickListener()
        {

            @Override
            public void onClick(View view)
            {
                getDialog().dismiss();
                hideDialogFragment();
                Intent sendIntent = new Intent();
                sendIntent.setAction(Intent.ACTION_SEND);
                sendIntent.setType("text/plain");
                // Unlike the other buttons, this text holds a fixed store id instead of
                // getPackageName().
                sendIntent.putExtra(Intent.EXTRA_TEXT, "Lie Detector Simulator - Android Apps on Google Play \n #fingerliedetector " + "\nhttps://play.google.com/store/apps/details?id=lie.detector.simulatorprank");
                // createChooser makes the user pick a target app on every share instead of reusing
                // a default.
                startActivity(Intent.createChooser(sendIntent, "Share link using"));
            }
        });

    }

    public void hideDialogFragment() {
        // Hides this fragment through the host's support fragment manager; commit() schedules the
        // change rather than applying it at once.
        getActivity().getSupportFragmentManager().beginTransaction().hide(this).commit();
    }

    private void init(View view)
    {
        share_button_facebook = view.findViewById(R.id.share_button_facebook);
        share_button_all = view.findViewById(R.id.share_button_all);
        share_button_google_plus = view.findViewById(R.id.share_button_google_plus);
        share_button_twitter = view.findViewById(R.id.share_button_twitter);

        Typeface.createFromAsset(getActivity().getAssets(), "fon/Roboto-Regu645lar.ttf");
        Typeface.createFromAsset(getActivity().getAssets(), "fon/Roboto-Me546dium.ttf");
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // This relies on callbackManager having been created in onCreateView through
        // facebookSDKInitialize.
        callbackManager.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
        final FragmentActivity activity = getActivity();
        // The host activity is told about the dismissal only if it implements OnDismissListener;
        // otherwise nothing else happens.
        if (activity instanceof DialogInterface.OnDismissListener) {
            ((DialogInterface.OnDismissListener) activity).onDismiss(dialog);
        }
    }
}
