// Stand-in for MobileCore: a placeholder offer wall.
package com.ironsource.mobilcore;

import android.app.Activity;
import android.app.AlertDialog;

public class MobileCore {
    public enum LOG_TYPE { PRODUCTION }
    public enum AD_UNITS { OFFERWALL }

    /**
     * Empty here, whereas the real SDK initializes itself.
     */
    public static void init(Activity a, String devHash, LOG_TYPE t, AD_UNITS... u) {}

    public static void showOfferWall(Activity a, Object listener, boolean showToast) {
        new AlertDialog.Builder(a).setTitle("Offer wall").setMessage("Offers").setPositiveButton("Close", null).show();
    }
}
