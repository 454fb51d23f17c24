// Stand-in for the ad network: logs the report.
package com.mobvista.sdk.e;

import android.util.Log;

public class e {
    public static void a(c report) { Log.i("report", report.a); }
}
