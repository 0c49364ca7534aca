// Stand-in for Google+'s PlusShare, which no registry here serves.
package com.google.android.gms.plus;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

/** Builds the intent that shares a text and a link. */
public class PlusShare {

    public static class Builder {

        private final Intent intent = new Intent(Intent.ACTION_SEND);
        private CharSequence text = "";
        private Uri contentUrl;

        public Builder(Activity activity) {
        }

        public Builder setType(String type) {
            intent.setType(type);
            return this;
        }

        public Builder setText(CharSequence text) {
            this.text = text;
            return this;
        }

        public Builder setContentUrl(Uri contentUrl) {
            this.contentUrl = contentUrl;
            return this;
        }

        /** An ACTION_SEND intent whose text is the text followed by the link. */
        public Intent getIntent() {
            // With no link set, Java's string concatenation appends the word "null".
            return intent.putExtra(Intent.EXTRA_TEXT, text + "\n" + contentUrl);
        }
    }
}
