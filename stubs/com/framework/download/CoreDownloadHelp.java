// Stand-in for the download library.
package com.framework.download;

import android.content.Context;

public class CoreDownloadHelp {
    public static boolean checkAppExistSimple(Context c, String packageName) {
        try {
            c.getPackageManager().getPackageInfo(packageName, 0);
            return true;
        } catch (Exception e) {
            return false;
        }
    }
}
