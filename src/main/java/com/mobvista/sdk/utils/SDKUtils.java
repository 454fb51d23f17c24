/*
 * Two static helpers: one launches an installed package through its launcher intent, doing nothing
 * when there is none, and one names cache files by URL hash.
 */
package com.mobvista.sdk.utils;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

public class SDKUtils {
    // opens an installed app
    public static void b(Context context, String packageName) {
        Intent intent = context.getPackageManager().getLaunchIntentForPackage(packageName);
        if (intent != null) {
            context.startActivity(intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
        }
    }

    // the cache file name for a URL, with the URL's extension
    public static String b(String url) {
        // String.valueOf turns a URI with no path into the text "null" rather than failing.
        String path = String.valueOf(Uri.parse(url).getPath());
        int dot = path.lastIndexOf('.');
        // %08x prints a negative hash in its two's-complement form, so the name always starts with
        // eight hex digits. The extension is kept only when the last dot follows the last slash,
        // so a path of /a.b/c gets none; the query is never part of it.
        return String.format("%08x", url.hashCode()) + (dot > path.lastIndexOf('/') ? path.substring(dot) : "");
    }
}
