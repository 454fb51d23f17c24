// Stand-in for Google ads banner: a placeholder.
package com.google.android.gms.ads;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.TextView;

public class AdView extends TextView {
    public AdView(Context c, AttributeSet a) { super(c, a); }

    /**
     * A fixed label here, where Google's AdView fetches an ad.
     */
    public void loadAd(AdRequest r) {
        setText("Ad");
        setGravity(Gravity.CENTER);
        setTextColor(Color.WHITE);
        setBackgroundColor(Color.DKGRAY);
    }
}
