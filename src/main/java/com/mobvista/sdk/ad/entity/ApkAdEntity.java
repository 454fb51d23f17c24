/*
 * Holds one ad's campaign id, package name, and icon, tracking and redirect URLs. Only the
 * redirect URL can change after construction.
 */
package com.mobvista.sdk.ad.entity;

public class ApkAdEntity {
    private final int a;
    private final String b, c, d;
    private String e;

    public ApkAdEntity(int campaignid, String packageName, String iconUrl, String trackingUrl, String redirecturl) {
        a = campaignid;
        b = packageName;
        c = iconUrl;
        d = trackingUrl;
        e = redirecturl;
    }

    public int getCampaignid() { return a; }

    public String getPackageName() { return b; }

    public String getIconUrl() { return c; }

    public String getTrackingUrl() { return d; }

    public String getRedirecturl() { return e; }

    /**
     * In CTest, a click on an ad whose redirect chains to /apk leaves that resolved URL here.
     */
    public void setRedirecturl(String redirecturl) { e = redirecturl; }
}
