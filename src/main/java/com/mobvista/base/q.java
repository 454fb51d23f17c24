package com.mobvista.base;

import android.content.Context;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.os.Message;

// Base of the SDK's managers: c(Message) and tasks run on a worker thread, a(Message) on the main thread
public abstract class q {
    protected final Handler d_2;
    private final Handler e_2 = new Handler(Looper.getMainLooper(), m -> { a(m); return true; });

    public q(Context context) {
        HandlerThread t = new HandlerThread("q");
        t.start();
        d_2 = new Handler(t.getLooper(), m -> { c(m); return true; });
    }

    protected void a(Message message) {}

    protected void c(Message message) {}

    protected final void d(Message message) { d_2.sendMessage(message); }

    protected final void a(Runnable task) { d_2.post(task); }

    public final void b(Message message) { e_2.sendMessage(message); }
}
