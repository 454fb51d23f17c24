/*
 * Background job that c queues when an ad needs downloading. It resolves the ad's redirect chain,
 * puts the final URL on the entity, starts the download and reports which route was taken. The
 * shared collection in com.mobvista.sdk.utils.k causes a job to be skipped while its campaign id
 * is present.
 */
package com.mobvista.sdk.ad.Manager;

import com.kugou.download.IProgressListener;
import com.mobvista.sdk.ad.entity.ApkAdEntity;
import com.mobvista.sdk.c.o;

final class g implements Runnable {
    private final ApkAdEntity b;
    final c a;
    private final com.mobvista.sdk.ad.Manager.Interface.a d;
    private final IProgressListener progressListener;

    g(final c controller, final ApkAdEntity entity, final IProgressListener progressListener, final com.mobvista.sdk.ad.Manager.Interface.a adCallback) {
        this.a = controller;
        this.b = entity;
        this.progressListener = progressListener;
        this.d = adCallback;
    }

    @Override
    public final void run() {
        // The campaign id is removed once resolution returns, so a later click can try again.
        if (!com.mobvista.sdk.utils.k.a.contains(this.b.getCampaignid())) {
            com.mobvista.sdk.utils.k.a.add(this.b.getCampaignid());
            final o resolveRedirect = this.a.a(this.b);
            com.mobvista.sdk.utils.k.a.remove(this.b.getCampaignid());
            if (resolveRedirect != null) { 
                // The entity's redirect URL is replaced with the resolved one before the download
                // starts.
                this.b.setRedirecturl(resolveRedirect.c());
                // When f.a returns true, the banner refresh restarts through a(null, null) using
                // the view held in timer, and onGPDownload is called; when it returns false,
                // onLocalDownload is called.
                if (com.mobvista.sdk.common.f.a(this.a.context, this.b, this.progressListener, resolveRedirect)) {
                    this.a.a(null, null);
                    if (this.d != null) {
                        this.d.onGPDownload();
                    }
                }
                else if (this.d != null) {
                    this.d.onLocalDownload();
                }
            }
        }
    }
}
