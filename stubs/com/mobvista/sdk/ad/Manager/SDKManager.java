// Stand-in for the ad network: a placeholder full-screen ad.
package com.mobvista.sdk.ad.Manager;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.widget.TextView;

public class SDKManager {
    private final Context a;

    public SDKManager(Context context) { a = context; }

    /**
     * Shows a placeholder dialog here rather than an ad fetched from the network.
     */
    public void showFullScreenAd() {
        Dialog d = new Dialog(a, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
        TextView t = new TextView(a);
        t.setText("Ad\n\nTap to close");
        t.setGravity(Gravity.CENTER);
        t.setTextColor(Color.WHITE);
        t.setOnClickListener(v -> d.dismiss());
        d.setContentView(t);
        d.show();
    }
}
