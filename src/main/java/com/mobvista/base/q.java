/*
 * Each instance starts its own HandlerThread named q and builds two handlers that route every
 * message to overridable hooks, which do nothing by default. d and a(Runnable) queue work on that
 * thread, and b queues work on the main looper.
 */
package com.mobvista.base;

import android.content.Context;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.os.Message;

// Base of the SDK's managers: c(Message) and tasks run on a worker thread, a(Message) on the main thread
public abstract class q {
    protected final Handler handler;
    private final Handler mainHandler = new Handler(Looper.getMainLooper(), m -> { a(m); return true; });

    public q(Context context) {
        HandlerThread t = new HandlerThread("q");
        // The thread is started before getLooper because getLooper gives null for a thread that
        // has not started.
        t.start();
        handler = new Handler(t.getLooper(), m -> { c(m); return true; });
    }

    protected void a(Message message) {}

    protected void c(Message message) {}

    protected final void d(Message message) { handler.sendMessage(message); }

    protected final void a(Runnable task) { handler.post(task); }

    public final void b(Message message) { mainHandler.sendMessage(message); }
}
