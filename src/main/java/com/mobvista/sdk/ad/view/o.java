/*
 * A daemon Timer, so its thread never holds the process open, that also carries a settable p.
 */
package com.mobvista.sdk.ad.view;

import java.util.Timer;

// The banner rotation's timer, with the view it rotates
public class o extends Timer {
    private p a;

    public o() { super(true); }

    public p a() { return a; }

    public void a(p adView) { a = adView; }
}
