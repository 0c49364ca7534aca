// Stand-in for Google Mobile Ads, which no registry here serves; an ad service is not rebuilt.
package com.google.android.gms.ads;

/** A request for an ad; the stand-in's requests carry nothing. */
public class AdRequest {

    /** The error code of a load that no ad filled. */
    public static final int ERROR_CODE_NO_FILL = 3;

    public static class Builder {
        /**
         * Only build() exists here; the library's builder also has setters such as addTestDevice.
         */
        public AdRequest build() {
            return new AdRequest();
        }
    }
}
