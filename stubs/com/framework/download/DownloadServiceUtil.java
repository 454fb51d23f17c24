// Stand-in for the download library.
package com.framework.download;

import android.content.Context;

import com.kugou.download.IProgressListener;

import java.io.File;
import java.io.InputStream;
import java.net.URL;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

public class DownloadServiceUtil {
    private static final Set<String> a = Collections.synchronizedSet(new HashSet<>());

    public static boolean isDownloading(String key) { return a.contains(key); }

    public static void startDownload(Context c, String key, String url, IProgressListener l) {
        if (!a.add(key)) return;
        new Thread(() -> {
            File f = DownloadOperator.file(c, key), t = new File(f.getPath() + ".part");
            try (InputStream in = new URL(url).openStream()) {
                Files.copy(in, t.toPath(), StandardCopyOption.REPLACE_EXISTING);
                t.renameTo(f);
            } catch (Exception e) {
                t.delete();
            } finally {
                a.remove(key);
            }
        }).start();
    }
}
