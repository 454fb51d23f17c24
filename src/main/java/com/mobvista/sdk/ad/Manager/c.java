/*
 * Drives banner ads. It keeps a repeating schedule that refreshes the current banner view, loads
 * each ad's icon into the view and fires tracking, and handles clicks by opening an installed app,
 * handing over an already-downloaded file, or queuing a g job that resolves the ad's redirect
 * chain and starts a download. The fields timer, j and h are shared by these paths: a() cancels
 * the schedule and clears j, so the next a(p, a) builds a new one. Tracking URLs travel as what-1
 * messages handed to d, and a(Message) handles what 2 by reloading the banner from h.
 */
package com.mobvista.sdk.ad.Manager;

import android.content.Context;
import android.database.DatabaseUtils;
import android.graphics.Bitmap;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;

import com.framework.download.CoreDownloadHelp;
import com.framework.download.DownloadOperator;
import com.framework.download.DownloadServiceUtil;
import com.kugou.download.DownloadFile;
import com.kugou.download.IProgressListener;
import com.mobvista.base.q;
import com.mobvista.sdk.ad.Manager.Interface.AdListener;
import com.mobvista.sdk.ad.entity.ApkAdEntity;
import com.mobvista.sdk.ad.view.BannerAdImageLayout;
import com.mobvista.sdk.ad.view.o;
import com.mobvista.sdk.ad.view.p;
import com.mobvista.sdk.common.AdType;
import com.mobvista.sdk.utils.SDKUtils;

import java.net.HttpURLConnection;
import java.net.URL;

public final class c  extends q implements View.OnClickListener {
   

    Context context;
    private com.mobvista.sdk.utils.a imageLoader;
    private AdListener i;
    o timer;
    /**
     * True while a repeating schedule is active. When a(p, a) is called again while this is set,
     * it gives the new view to the existing timer instead of replacing the timer.
     */
    private boolean j;
    private a h;

    public c(Context context) {
        super(context);
        this.j = false;
        this.imageLoader = new com.mobvista.sdk.utils.a();
        this.context = context;
    }

    /**
     * With a null view it falls back to the view held in timer, and returns when neither exists. A
     * non-null adSource replaces h. When not running, it builds a new timer around the view and
     * schedules h(this) with delay 0 and a period of getRefreshTime seconds; for example, 30 gives
     * 30000 ms.
     */
    public final void a(p adView, a adSource) {
        if (adView == null && this.timer == null) {
            return;
        }
        if (adView == null) {
        	adView = this.timer.a();
        }
        if (adView != null) {
            if (adSource != null) {
                this.h = adSource;
            }
            if (!this.j) {
                this.timer = new o();
            }
            this.timer.a(adView);
            if (!this.j && this.timer != null) {
                final p bannerAdView = this.timer.a();
                if (bannerAdView != null) {
                    (this.timer = new o()).a(bannerAdView);
                    this.j = true;
                    this.timer.schedule(new h(this), 0L, this.timer.a().getRefreshTime() * 1000L);
                }
            }
        }
    }

    /**
     * After this, the next a(p, a) sees j false and creates a new timer rather than reusing the
     * cancelled one.
     */
    public final void a() {
        if (this.timer != null) {
            this.timer.cancel();
        }
        this.j = false;
    }

    @Override
    public final void onClick(final View view) {
        // Only p views are handled, and prepareDownload(true) runs only when a new download job
        // was queued.
        if (view instanceof p) {
            final p bannerAdView = (p)view;
            if (this.a(bannerAdView.getEntity(), bannerAdView.getListener(), bannerAdView)) {
                bannerAdView.prepareDownload(true);
            }
        }
    }

    /**
     * Returns true only when it queues a new g job. For an installed package it passes the name to
     * SDKUtils.b and returns false. A stored download in state 5 whose file passes
     * com.mobvista.a.a.b.b has its path passed to com.mobvista.a.a.g.a. Otherwise, unless that key
     * is already downloading, it stops the banner refresh for com.mobvista.sdk.ad.entity.c
     * entities and submits g.
     */
    public final boolean a(final ApkAdEntity entity, final IProgressListener progressListener, final com.mobvista.sdk.ad.Manager.Interface.a adCallback) {
        boolean b = false;
        if (entity != null) {
            if (CoreDownloadHelp.checkAppExistSimple(this.context, entity.getPackageName())) {
            	SDKUtils.b(this.context, entity.getPackageName());
            }
            else {
                final DownloadFile query = new DownloadOperator(this.context).query(com.mobvista.sdk.common.f.a(entity));
                boolean b2 = false;
                if (query != null) {
                    if (query.getState() == 5) {
                        b2 = com.mobvista.a.a.b.b(query.getFilePath());
                    }
                }
                if (b2) {
                    com.mobvista.a.a.g.a(this.context, query.getFilePath());
                }
                else if (!DownloadServiceUtil.isDownloading(com.mobvista.sdk.common.f.a(entity))) {
                    if (entity instanceof com.mobvista.sdk.ad.entity.c) {
                        this.a();
                    }
                    this.a(new g(this, entity, progressListener, adCallback));
                    b = true;
                }
            }
        }
        return b;
    }

    /**
     * Adds one to the e() counter of the stored record that matches both campaign id and ad type.
     * Both values are SQL-escaped before they are joined into the selection, and nothing happens
     * when no row matches.
     */
    public static void a(final AdType adType, final ApkAdEntity apkAdEntity, final int n, final Context context) {
        final com.mobvista.sdk.a.b dao = new com.mobvista.sdk.a.b(context);
        final com.mobvista.sdk.ad.entity.d record = dao.a("campaignId=" + DatabaseUtils.sqlEscapeString(String.valueOf(apkAdEntity.getCampaignid())) + " AND adType=" + DatabaseUtils.sqlEscapeString(adType.toString()), null);
        if (record != null) {
            record.e(1L + record.e());
            dao.a(record, adType);
        }
    }

    @Override
    protected final void a(final Message message) {
        // For what 2, reloads the banner in message.obj from h.b(), reusing listener i. Tracking
        // is requested only when h.c() is false.
        switch (message.what) {
            case 2: {
                if (this.h != null) {
                    this.a(AdType.banner, (com.mobvista.sdk.ad.entity.c)this.h.b(), (BannerAdImageLayout)message.obj, !this.h.c(), this.i);
                }
            }
            default: {}
        }
    }

    /**
     * Null entity or view does nothing. The loader gets d as a callback. When a bitmap comes back
     * at once, f is posted, the entity is bound, and the bitmap is shown; a cache name ending
     * ".gif", such as "x.gif", is shown as a GIF by name instead. With track set, the tracking URL
     * and onAdShow fire.
     */
    public final void a(final AdType adType, final ApkAdEntity apkAdEntity, final p adView, final boolean track, final AdListener adListener) {
        if (apkAdEntity != null && adView != null) {
            if (adListener != null) {
                // Kept so that later what-2 refreshes report to the same listener.
                this.i = adListener;
            }
            final String iconUrl = apkAdEntity.getIconUrl();
            final String cacheName = SDKUtils.b(iconUrl);
            Bitmap bitmap = this.imageLoader.a(this.context, iconUrl, iconUrl, cacheName, new d(this, adView, apkAdEntity, cacheName, track, adListener, adType));
            if (bitmap != null) {
                // handler comes from the superclass, and the post is skipped when it is null.
                if (handler != null) {
                    handler.post(new f(this, adType, apkAdEntity));
                }
                adView.setEntity(apkAdEntity);
                if (cacheName != null) {
                    if (!cacheName.substring(cacheName.length() - 4).equals(".gif")) {
                        adView.setImageViewBitmap(bitmap);
                    }
                    else {
                        adView.setGif(cacheName);
                    }
                }
                if (track) {
                    this.a(apkAdEntity.getTrackingUrl());
                    if (adListener != null) {
                        adListener.onAdShow();
                    }
                }
            }
        }
    }

    @Override
    protected final void c(final Message message) {
        switch (message.what) {
            default: {
                break;
            }
            // A what-1 String payload goes to a new com.mobvista.sdk.common.b; all other messages
            // are ignored.
            case 1: {
                if (message.obj instanceof String) {
                    new com.mobvista.sdk.common.b().a((String)message.obj);
                }
            }
        }
    }

    /**
     * Wraps a non-null tracking URL as a what-1 message for d; null is dropped.
     */
    public final void a(final String s) {
        if (s != null) {
            final Message message = new Message();
            message.what = 1;
            message.obj = s;
            this.d(message);
        }
    }

    // Follows HTTP redirects by hand until a final response or a market: link is reached
    com.mobvista.sdk.c.o a(final ApkAdEntity apkAdEntity) {
        // Each round sends a HEAD request with redirects disabled and reads Location. A 301/302
        // with a non-empty Location that does not start with market: is resolved, stored with
        // result.b and counted with result.a. Any other response ends the loop, records the
        // content type and whether it is an APK or octet-stream, and logs the attempts and elapsed
        // ms. For example, two 302 hops and then a 200 give 3 attempts and two increments. A null
        // entity or redirect URL returns null.
        if (apkAdEntity != null && apkAdEntity.getRedirecturl() != null) {
            String redirecturl = apkAdEntity.getRedirecturl();
            final com.mobvista.sdk.c.o result = new com.mobvista.sdk.c.o();
            result.b(redirecturl);
            final long currentTimeMillis = System.currentTimeMillis();
            int attempts = 0;
            Exception ex;
            while (true) {
                attempts++;
                String headerField;
                boolean redirected;
                int isApk = 0;
                long currentTimeMillis2 = 0L;
                try {
                    // Attempts 1 to 20 may connect; the 21st throws into the failure path.
                    if (attempts > 20) {
                        throw new Exception("Too many redirects");
                    }
                    final HttpURLConnection httpURLConnection = (HttpURLConnection)new URL(redirecturl).openConnection();
                    httpURLConnection.setConnectTimeout(20000);
                    httpURLConnection.setReadTimeout(150000);
                    httpURLConnection.setRequestMethod("HEAD");
                    httpURLConnection.setInstanceFollowRedirects(false);
                    httpURLConnection.connect();

                    final int responseCode = httpURLConnection.getResponseCode();
                    headerField = httpURLConnection.getHeaderField("Location");
                    httpURLConnection.disconnect();
                    // A market: Location is not followed, so the loop stops and reports that
                    // response as final.
                    redirected = (responseCode == 301 || responseCode == 302)
                            && !TextUtils.isEmpty(headerField) && !headerField.startsWith("market:");
                    if (!redirected) {
                        final String contentType = httpURLConnection.getContentType();
                        result.a(contentType);
                        if (contentType != null && (contentType.equals("application/vnd.android.package-archive") || contentType.equals("application/octet-stream"))) {
                            isApk = 1;
                        }
                        currentTimeMillis2 = System.currentTimeMillis();
                    }
                }
                catch (Exception ex2) {
                    ex = ex2;
                    break;
                }
                if (!redirected) {
                    com.mobvista.sdk.e.e.a(new com.mobvista.sdk.e.c(this.context, attempts, currentTimeMillis2 - currentTimeMillis, isApk, apkAdEntity.getCampaignid()));
                    return result;
                }
                try {
                    // A relative Location such as /next is resolved against the current URL.
                    headerField = new URL(new URL(redirecturl), headerField).toString();
                    result.b(headerField);
                    result.a(result.b() + 1);
                    redirecturl = headerField;
                }
                catch (Exception ex2) {
                    ex = ex2;
                    redirecturl = headerField;
                    break;
                }
            }
            // Reached only by a break after an exception. It logs isApk 0 and the last URL in
            // redirecturl, and still returns the partly filled result.
            ex.printStackTrace();
            com.mobvista.sdk.e.e.a(new com.mobvista.sdk.e.c(this.context, attempts, System.currentTimeMillis() - currentTimeMillis, 0, apkAdEntity.getCampaignid(), redirecturl));
            return result;
        }
        return null;
    }

    
}
