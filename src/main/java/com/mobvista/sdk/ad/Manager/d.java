/*
 * Holds an ad, its view, its listener, its ad type and a tracking flag for the icon loader's
 * callback. When a bitmap arrives, it posts one call of the controller's a, with those values, to
 * the main looper.
 */
package com.mobvista.sdk.ad.Manager;

import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Looper;

import com.mobvista.sdk.ad.Manager.Interface.AdListener;
import com.mobvista.sdk.ad.entity.ApkAdEntity;
import com.mobvista.sdk.ad.view.p;
import com.mobvista.sdk.common.AdType;

// An icon has arrived in the cache: the ad is shown from there, on the main thread
final class d implements com.mobvista.sdk.utils.a.b {
    private final c a;
    private final p b;
    private final ApkAdEntity e;
    private final boolean f;
    private final AdListener g;
    private final AdType h;

    d(final c controller, final p adView, final ApkAdEntity entity, final String cacheName, final boolean track, final AdListener adListener, final AdType adType) {
        this.a = controller;
        this.b = adView;
        this.e = entity;
        this.f = track;
        this.g = adListener;
        this.h = adType;
    }

    @Override
    public final void a(final Bitmap bitmap) {
        // The loader calls back from its own download thread, so the post moves the view work onto
        // the UI thread, as Android requires for touching views.
        new Handler(Looper.getMainLooper()).post(() -> this.a.a(this.h, this.e, this.b, this.f, this.g));
    }
}
