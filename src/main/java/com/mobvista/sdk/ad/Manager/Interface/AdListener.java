/*
 * Single-method callback that a caller hands over with an ad, to be told of its show.
 */
package com.mobvista.sdk.ad.Manager.Interface;

public interface AdListener {
    void onAdShow();
}
