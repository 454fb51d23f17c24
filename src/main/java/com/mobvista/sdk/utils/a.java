/*
 * Returns an icon straight from its cache file when that exists. Otherwise it returns null and
 * downloads the icon on a fresh thread to a .part file, decodes it, renames it into place, and
 * then calls back with the bitmap on that download thread. The cache name is only reached by
 * rename after a successful decode, so this class never reads a half-written download under it.
 */
package com.mobvista.sdk.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.File;
import java.io.InputStream;
import java.net.URL;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;

// Loads ad icons: from the app's cache, else fetched off the main thread into it
public class a {
    public interface b {
        void a(Bitmap bitmap);
    }

    // the cached picture, or null while it is fetched for the callback
    public Bitmap a(Context context, String url, String key, String cacheName, b callback) {
        File file = new File(context.getCacheDir(), cacheName);
        if (file.exists()) {
            return BitmapFactory.decodeFile(file.getPath());
        }
        new Thread(() -> {
            File part = new File(file.getPath() + ".part");
            try (InputStream in = new URL(url).openStream()) {
                Files.copy(in, part.toPath(), StandardCopyOption.REPLACE_EXISTING);
                Bitmap bitmap = BitmapFactory.decodeFile(part.getPath());
                // A body that does not decode, or a failed rename, leaves the .part file in place
                // and makes no callback. The next call overwrites that file through
                // REPLACE_EXISTING.
                if (bitmap != null && part.renameTo(file)) {
                    callback.a(bitmap);
                }
            } catch (Exception e) {
                // Any network or IO failure deletes the partial file without a callback, so a
                // caller waiting on the callback hears nothing.
                part.delete();
            }
        }).start();
        return null;
    }
}
