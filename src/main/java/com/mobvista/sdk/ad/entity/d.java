/*
 * Pairs a fixed campaign id with a mutable long count. The one-argument e sets the count and the
 * no-argument e reads it.
 */
package com.mobvista.sdk.ad.entity;

// The stored record of one campaign and ad type, with its count
public class d {
    private final int a;
    private long b;

    public d(int campaignid, long count) {
        a = campaignid;
        b = count;
    }

    public int a() { return a; }

    public long e() { return b; }

    public void e(long count) { b = count; }
}
