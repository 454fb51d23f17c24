// Stand-in for the ad network: a redirect report.
package com.mobvista.sdk.e;

import android.content.Context;

public class c {
    final String a;

    public c(Context context, int requests, long millis, int isApk, int campaignId, String... failedAt) {
        a = "campaign " + campaignId + ": " + requests + " requests, " + millis + " ms, apk " + isApk + (failedAt.length > 0 ? ", failed at " + failedAt[0] : "");
    }
}
