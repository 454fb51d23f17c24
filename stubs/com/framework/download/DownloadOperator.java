// Stand-in for the download library.
package com.framework.download;

import android.content.Context;

import com.kugou.download.DownloadFile;

import java.io.File;

public class DownloadOperator {
    private final Context a;

    public DownloadOperator(Context c) { a = c; }

    static File file(Context c, String key) { return new File(c.getFilesDir(), key + ".apk"); }

    public DownloadFile query(String key) {
        File f = file(a, key);
        return f.exists() ? new DownloadFile(5, f.getPath()) : null;
    }
}
