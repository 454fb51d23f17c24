/*
 * Runs on the Timer's own thread and only sends a message with what 2 and the timer's current view
 * through the controller's b.
 */
package com.mobvista.sdk.ad.Manager;

import android.os.Message;

import java.util.TimerTask;

// A tick of the banner rotation: the next ad goes on the banner, on the main thread
final class h extends TimerTask {
    private final c a;

    h(final c controller) { this.a = controller; }

    @Override
    public final void run() { this.a.b(Message.obtain(null, 2, this.a.timer.a())); }
}
