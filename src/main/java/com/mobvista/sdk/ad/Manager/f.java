/*
 * Defers one call of c's static a, with the ad type, the ad, 0 and the controller's context, so
 * whoever runs it picks the thread.
 */
package com.mobvista.sdk.ad.Manager;

import com.mobvista.sdk.ad.entity.ApkAdEntity;
import com.mobvista.sdk.common.AdType;

// Counts an ad's show
final class f implements Runnable {
    private final c a;
    private final AdType b;
    private final ApkAdEntity e;

    f(final c controller, final AdType adType, final ApkAdEntity entity) {
        this.a = controller;
        this.b = adType;
        this.e = entity;
    }

    @Override
    public final void run() { c.a(this.b, this.e, 0, this.a.context); }
}
