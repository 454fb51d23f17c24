/*
 * Adds only a context constructor to p; the tests subclass it to override p's hooks.
 */
package com.mobvista.sdk.ad.view;

import android.content.Context;

// The banner's ad view
public class BannerAdImageLayout extends p {
    public BannerAdImageLayout(Context context) { super(context); }
}
