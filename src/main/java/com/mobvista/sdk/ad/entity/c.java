/*
 * Adds nothing to ApkAdEntity; its constructor passes all five values straight through.
 */
package com.mobvista.sdk.ad.entity;

// A banner's ad
public class c extends ApkAdEntity {
    public c(int campaignid, String packageName, String iconUrl, String trackingUrl, String redirecturl) { super(campaignid, packageName, iconUrl, trackingUrl, redirecturl); }
}
