// Stand-in for Twitter's TweetComposer, which no registry here serves.
package com.twitter.sdk.android.tweetcomposer;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import java.net.URL;

/** Composes a tweet on Twitter's web compose page. */
public class TweetComposer {

    public static class Builder {

        private final Context context;
        private String text = "";
        private URL url;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder text(String text) {
            this.text = text;
            return this;
        }

        public Builder url(URL url) {
            this.url = url;
            return this;
        }

        /** Opens the compose page, the text and the link URL-encoded in its address. */
        public void show() {
            Uri page = Uri.parse("https://twitter.com/intent/tweet").buildUpon()
                    .appendQueryParameter("text", text)
                    .appendQueryParameter("url", url.toString())
                    .build();
            context.startActivity(new Intent(Intent.ACTION_VIEW, page));
        }
    }
}
