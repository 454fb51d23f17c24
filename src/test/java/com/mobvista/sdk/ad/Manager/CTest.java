/*
 * Robolectric tests of the ad controller c against a local HttpServer that logs every request as
 * method and path. Paths starting /r redirect: /r1 to an absolute /r2, /r2 to a relative /apk, and
 * any other /r to a market URL. /i.<format> returns a 4×4 image in that format, /apk returns a zip
 * holding AndroidManifest.xml typed as an APK, and everything else returns an empty 200. Work that
 * c spreads over threads is awaited by polling, and counts are read back through the real database
 * helper.
 */
package com.mobvista.sdk.ad.Manager;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Looper;

import com.mobvista.sdk.ad.entity.ApkAdEntity;
import com.mobvista.sdk.ad.view.BannerAdImageLayout;
import com.mobvista.sdk.common.AdType;
import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.awt.image.BufferedImage;
import java.io.*;
import java.net.InetSocketAddress;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.BooleanSupplier;
import java.util.zip.*;

import javax.imageio.ImageIO;

@RunWith(RobolectricTestRunner.class)
public class CTest {
    /**
     * V records hook calls in told; prepareDownload no longer dims, setGif still decodes, and a
     * refresh time of 1 keeps rotation inside the polling window.
     */
    static class V extends BannerAdImageLayout {
        /**
         * told is written from worker and main threads while the test thread reads it, so a
         * copy-on-write list avoids concurrent modification.
         */
        final List<String> told = new CopyOnWriteArrayList<>();

        V() { super(RuntimeEnvironment.getApplication()); }

        @Override public int getRefreshTime() { return 1; }
        @Override public void setGif(String n) { told.add("gif"); super.setGif(n); }
        @Override public void prepareDownload(boolean b) { told.add("prepare " + b); }
        @Override public void onGPDownload() { told.add("gp"); }
        @Override public void onLocalDownload() { told.add("local"); }
    }

    private final Application app = RuntimeEnvironment.getApplication();
    private final List<String> hits = new CopyOnWriteArrayList<>();
    private HttpServer server;
    private String url;
    private c c;

    @Before
    public void start() throws Exception {
        // Port 0 takes any free port, and a backlog of 0 means the system default.
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        url = "http://127.0.0.1:" + server.getAddress().getPort();
        server.createContext("/", x -> {
            String p = x.getRequestURI().getPath();
            hits.add(x.getRequestMethod() + " " + p);
            byte[] body = new byte[0];
            int code = 200;
            if (p.startsWith("/r")) {
                code = 302;
                // /r2's Location is relative, so reaching url/apk needs it resolved against /r2's
                // URL.
                x.getResponseHeaders().add("Location", p.equals("/r1") ? url + "/r2" : p.equals("/r2") ? "/apk" : "market://details?id=x");
            } else if (p.startsWith("/i.")) {
                body = bytes(p.substring(3));
            } else if (p.equals("/apk")) {
                x.getResponseHeaders().add("Content-Type", "application/vnd.android.package-archive");
                body = bytes(null);
            }
            // -1 sends no body, as HEAD requires; any other response sends its exact length.
            x.sendResponseHeaders(code, x.getRequestMethod().equals("HEAD") || body.length == 0 ? -1 : body.length);
            x.getResponseBody().write(body);
            x.close();
        });
        server.start();
        c = new c(app);
    }

    @After
    public void stop() { server.stop(0); }

    static byte[] bytes(String imageFormat) throws IOException {
        ByteArrayOutputStream b = new ByteArrayOutputStream();
        // A null format builds the APK body: a zip whose only entry is AndroidManifest.xml, enough
        // for the check in com.mobvista.a.a.b.
        if (imageFormat != null) ImageIO.write(new BufferedImage(4, 4, BufferedImage.TYPE_INT_RGB), imageFormat, b);
        else try (ZipOutputStream z = new ZipOutputStream(b)) { z.putNextEntry(new ZipEntry("AndroidManifest.xml")); }
        return b.toByteArray();
    }

    /**
     * Polls up to 250 times at 20 ms, about 5 s, idling the main looper each round so main-thread
     * posts run, then fails if the condition never held.
     */
    static void until(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 250 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        assertTrue(done.getAsBoolean());
    }

    private com.mobvista.sdk.ad.entity.c ad(int id, String icon, String redirect) {
        // Package is com.ad<id> and the tracking path is /t<id>, so a tracking hit shows as GET
        // /t<id>.
        return new com.mobvista.sdk.ad.entity.c(id, "com.ad" + id, url + icon, url + "/t" + id, url + redirect);
    }

    private long count(int id) {
        // Selects by campaign id alone, so a row of any ad type matches; -1 marks no row.
        com.mobvista.sdk.ad.entity.d r = new com.mobvista.sdk.a.b(app).a("campaignId=?", new String[]{"" + id});
        return r == null ? -1 : r.e();
    }

    private void store(int id, long n) { new com.mobvista.sdk.a.b(app).a(new com.mobvista.sdk.ad.entity.d(id, n), AdType.banner); }

    @Test
    public void showFetchesIconTracksAndCounts() throws Exception {
        // The row must exist first, since the counting test shows an unknown campaign gets no row.
        store(1, 0);
        V v = new V();
        int[] shown = {0};
        ApkAdEntity e = ad(1, "/i.png", "/r3");
        c.a(AdType.banner, e, v, true, () -> shown[0]++);
        // A PNG icon ends with the entity on the view, the image set, the listener called once,
        // the count at 1 and the tracking URL fetched, with no hook fired.
        until(() -> v.getEntity() == e && count(1) == 1 && hits.contains("GET /t1"));
        assertNotNull(v.getDrawable());
        assertEquals(1, shown[0]);
        assertTrue(v.told.isEmpty());

        V gif = new V();
        // A GIF icon goes through setGif, and with tracking off no /t2 request is expected.
        c.a(AdType.banner, ad(2, "/i.gif", "/r3"), gif, false, null);
        until(() -> gif.getEntity() != null);
        assertEquals("[gif]", gif.told.toString());
        assertFalse(hits.contains("GET /t2"));
    }

    @Test
    public void bannerRotatesUntilStopped() throws Exception {
        store(3, 0);
        store(4, 0);
        V v = new V();
        c.a(v, new a(ad(3, "/i.png", "/r3"), ad(4, "/i.png", "/r3")));
        // Ads go 3, 4, 3, so a count of 2 for campaign 3 means rotation has wrapped.
        until(() -> count(3) >= 2);
        c.a(null, null);
        assertTrue(hits.contains("GET /t4"));
        // The expected hits are /t4 and exactly one /t3, though campaign 3 was counted twice.
        assertEquals(1, hits.stream().filter("GET /t3"::equals).count());
        c.a();
        // The idle and 300 ms sleep let ticks already posted land before n is read; n must then
        // hold for 1.5 s after c.a().
        shadowOf(Looper.getMainLooper()).idle();
        Thread.sleep(300);
        long n = count(3) + count(4);
        Thread.sleep(1500);
        shadowOf(Looper.getMainLooper()).idle();
        Thread.sleep(300);
        assertEquals(n, count(3) + count(4));
    }

    @Test
    public void clickOpensInstalledApp() {
        ComponentName main = new ComponentName("com.ad4", "com.ad4.Main");
        shadowOf(app.getPackageManager()).addActivityIfNotPresent(main);
        IntentFilter f = new IntentFilter(Intent.ACTION_MAIN);
        f.addCategory(Intent.CATEGORY_LAUNCHER);
        // A MAIN and LAUNCHER filter gives com.ad4 a launch intent, so the click opens it without
        // any hook.
        shadowOf(app.getPackageManager()).addIntentFilterForActivity(main, f);
        V v = new V();
        v.setEntity(ad(4, "/i.png", "/r3"));
        c.onClick(v);
        assertEquals(main, shadowOf(app).getNextStartedActivity().getComponent());
        assertTrue(v.told.isEmpty());
    }

    @Test
    public void clickGoesToGooglePlay() throws Exception {
        V v = new V();
        v.setEntity(ad(5, "/i.png", "/r3"));
        // /r3 resolves to a market URL: the click dims first, then reports gp and opens the market
        // page for com.ad5.
        c.onClick(v);
        until(() -> v.told.contains("gp"));
        assertEquals("[prepare true, gp]", v.told.toString());
        assertEquals("market://details?id=com.ad5", shadowOf(app).getNextStartedActivity().getDataString());
    }

    @Test
    public void clickDownloadsApkThenInstallsIt() throws Exception {
        V v = new V();
        v.setEntity(ad(6, "/i.png", "/r1"));
        File apk = new File(app.getFilesDir(), "6.apk");
        // /r1 chains through /r2 to /apk, so the first click downloads files/6.apk, keyed 6, and
        // stores the resolved URL without starting anything.
        c.onClick(v);
        until(apk::exists);
        assertEquals("[prepare true, local]", v.told.toString());
        assertEquals(url + "/apk", v.getEntity().getRedirecturl());
        assertNull(shadowOf(app).getNextStartedActivity());
        // With the file present, a second click starts the installer on it and fires no further
        // hook.
        c.onClick(v);
        Intent i = shadowOf(app).getNextStartedActivity();
        assertEquals("application/vnd.android.package-archive", i.getType());
        assertEquals(apk.getPath(), i.getData().getPath());
        assertEquals(2, v.told.size());
    }

    @Test
    public void countAddsOneToThatCampaignAndType() {
        store(8, 3);
        store(9, 3);
        // Adds one to campaign 8's banner row, leaves 9 alone, and creates no row for unknown 10.
        c.a(AdType.banner, ad(8, "", ""), 0, app);
        c.a(AdType.banner, ad(10, "", ""), 0, app);
        assertEquals(4, count(8));
        assertEquals(3, count(9));
        assertEquals(-1, count(10));
    }

    @Test
    public void trackingCallsUrl() throws Exception {
        c.a(url + "/t11");
        // The tracking request arrives asynchronously, so it is awaited.
        until(() -> hits.contains("GET /t11"));
    }

    @Test
    public void redirectsAreFollowedAndCounted() {
        // Redirects are followed with HEAD: /r1 to /r2 to /apk counts 2 hops and keeps the last
        // content type.
        com.mobvista.sdk.c.o r = c.a(ad(12, "", "/r1"));
        assertEquals(url + "/apk", r.c());
        assertEquals(2, r.b());
        assertEquals("application/vnd.android.package-archive", r.a());
        assertEquals("[HEAD /r1, HEAD /r2, HEAD /apk]", hits.toString());

        // /r3 stays at itself with 0 hops; its market Location is not followed.
        r = c.a(ad(13, "", "/r3"));
        assertEquals(url + "/r3", r.c());
        assertEquals(0, r.b());

        server.stop(0);
        // With the server stopped, the start URL comes back with a null content type.
        r = c.a(ad(14, "", "/r1"));
        assertEquals(url + "/r1", r.c());
        assertNull(r.a());
    }
}
