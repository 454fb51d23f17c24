// Stand-in for the ad network's redirect report (the ad network is not rebuilt).
package com.mobvista.sdk.e;

import android.content.Context;

public class c {
    final String a;

    public c(Context context, int attempts, long millis, int isApk, int campaignId) { this(context, attempts, millis, isApk, campaignId, null); }

    public c(Context context, int attempts, long millis, int isApk, int campaignId, String failedUrl) {
        a = "campaign " + campaignId + ": " + attempts + " requests, " + millis + " ms, apk " + isApk + (failedUrl == null ? "" : ", failed at " + failedUrl);
    }
}
