/*
 * Beware the crossed names: b(String) sets the URL read by c(), a(int) sets the hop count read by
 * b(), and a(String) sets the content type read by a().
 */
package com.mobvista.sdk.c;

// A resolved redirect: the URL reached, the hops taken and the last content type
public class o {
    private String a, c;
    private int b;

    public void b(String url) { a = url; }

    public String c() { return a; }

    public void a(int redirects) { b = redirects; }

    public int b() { return b; }

    public void a(String contentType) { c = contentType; }

    public String a() { return c; }
}
