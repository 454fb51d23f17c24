/*
 * Checks that the path opens as a zip archive containing an AndroidManifest.xml entry; any failure
 * to open it, including a null path, gives false.
 */
package com.mobvista.a.a;

import java.util.zip.ZipFile;

public class b {
    // whether the file is a whole APK
    public static boolean b(String path) {
        try (ZipFile zip = new ZipFile(path)) {
            return zip.getEntry("AndroidManifest.xml") != null;
        } catch (Exception e) {
            return false;
        }
    }
}
