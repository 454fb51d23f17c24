/*
 * An ImageView that holds one ApkAdEntity and shows icons, either from a bitmap or from a cache
 * file. It serves as its own click-outcome callback and download progress listener.
 * prepareDownload(true) dims the view to half alpha, onGPDownload restores full alpha, and
 * onLocalDownload leaves the alpha as it is.
 */
package com.mobvista.sdk.ad.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.widget.ImageView;

import com.kugou.download.IProgressListener;
import com.mobvista.sdk.ad.Manager.Interface.a;
import com.mobvista.sdk.ad.entity.ApkAdEntity;

import java.io.File;

// An ad's view: shows its icon, holds its ad and hears where a click on it led
public class p extends ImageView implements a, IProgressListener {
    private ApkAdEntity a;

    public p(Context context) { super(context); }

    public ApkAdEntity getEntity() { return a; }

    public void setEntity(ApkAdEntity entity) { a = entity; }

    public IProgressListener getListener() { return this; }

    /**
     * post runs the alpha change on the view's UI thread, so callers on worker threads may call
     * this.
     */
    public void prepareDownload(boolean preparing) { post(() -> setAlpha(preparing ? .5f : 1f)); }

    public int getRefreshTime() { return 30; }

    public void setImageViewBitmap(Bitmap bitmap) { setImageBitmap(bitmap); }

    /**
     * Decodes the named file in the app cache dir as a still bitmap, so a GIF shows only its first
     * frame. A missing or unreadable file decodes to null, which clears the image.
     */
    public void setGif(String cacheName) { setImageBitmap(BitmapFactory.decodeFile(new File(getContext().getCacheDir(), cacheName).getPath())); }

    @Override
    public void onGPDownload() { prepareDownload(false); }

    @Override
    public void onLocalDownload() {}
}
