/*
 * Cycles through an ad array by an ever-growing counter.
 */
package com.mobvista.sdk.ad.Manager;

import com.mobvista.sdk.ad.entity.ApkAdEntity;

// The ads a banner rotates through, in turn
public class a {
    private final ApkAdEntity[] a;
    private int b;

    public a(ApkAdEntity... ads) { a = ads; }

    /**
     * With two ads the calls return indexes 0, 1, 0. c() turns true after the third call, when b
     * is 3. An empty array throws ArithmeticException here.
     */
    public ApkAdEntity b() { return a[b++ % a.length]; }

    public boolean c() { return b > a.length; }
}
