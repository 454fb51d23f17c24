/*
 * Reads and discards the whole body of a GET so the request completes, and logs any failure with
 * the URL instead of throwing.
 */
package com.mobvista.sdk.common;

import android.util.Log;

import java.io.InputStream;
import java.net.URL;

// Calls a URL with GET and reads the answer
public class b {
    public void a(String url) {
        try (InputStream in = new URL(url).openStream()) {
            while (in.read(new byte[4096]) != -1) ;
        } catch (Exception e) {
            Log.w("b", url, e);
        }
    }
}
