// Stand-in for Google Mobile Ads, which no registry here serves; an ad service is not rebuilt.
package com.google.android.gms.ads;

import android.content.Context;

/** Initialising reaches no ad service here; it only records that the app did it. */
public class MobileAds {

    private static boolean initialized;

    public static void initialize(Context context, String applicationCode) {
        initialized = true;
    }

    public static boolean isInitialized() {
        return initialized;
    }
}
