/*
 * Chooses a clicked ad's path from the content type of its resolved redirect. An APK or generic
 * binary type starts a download from the ad's redirect URL, keyed by campaign id. Any other type,
 * including null, opens the market page for the ad's package.
 */
package com.mobvista.sdk.common;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.framework.download.DownloadServiceUtil;
import com.kugou.download.IProgressListener;
import com.mobvista.sdk.ad.entity.ApkAdEntity;
import com.mobvista.sdk.c.o;

// Where a clicked ad goes: its APK downloaded here, or its page on Google Play
public final class f {
    /**
     * The download key is the campaign id as decimal text; for example, 6 gives "6".
     */
    public static String a(ApkAdEntity entity) { return String.valueOf(entity.getCampaignid()); }

    // true where the ad went to Google Play
    public static boolean a(Context context, ApkAdEntity entity, IProgressListener listener, o result) {
        String type = result.a();
        // The match is exact, so a type carrying parameters such as a charset falls to the market
        // branch.
        if ("application/vnd.android.package-archive".equals(type) || "application/octet-stream".equals(type)) {
            DownloadServiceUtil.startDownload(context, a(entity), entity.getRedirecturl(), listener);
            return false;
        }
        // This branch is also reached when the type is null, as after a resolution that failed.
        context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + entity.getPackageName())).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
        return true;
    }
}
