/*
 * A static set of campaign ids wrapped by synchronizedSet, so single calls lock it but iteration
 * must hold its monitor.
 */
package com.mobvista.sdk.utils;

import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

public class k {
    // the campaigns whose redirects are being resolved
    public static final Set<Integer> a = Collections.synchronizedSet(new HashSet<>());
}
