/*
 * Starts a view activity on a file URI for the path, typed with the APK MIME type. The new-task
 * flag lets a non-activity context launch it.
 */
package com.mobvista.a.a;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import java.io.File;

public class g {
    // hands the APK to the package installer
    public static void a(Context context, String path) {
        context.startActivity(new Intent(Intent.ACTION_VIEW).setDataAndType(Uri.fromFile(new File(path)), "application/vnd.android.package-archive").addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
    }
}
