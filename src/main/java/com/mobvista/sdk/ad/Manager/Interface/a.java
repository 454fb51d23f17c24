/*
 * Implemented by p; the tests record each call to see which branch ran.
 */
package com.mobvista.sdk.ad.Manager.Interface;

// Told where a clicked ad went
public interface a {
    void onGPDownload();

    void onLocalDownload();
}
