/*
 * The only value is banner, and its toString, banner, is what the record table stores in adType.
 */
package com.mobvista.sdk.common;

public enum AdType { banner }
