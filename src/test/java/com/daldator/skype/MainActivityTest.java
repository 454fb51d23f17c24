/*
 * Robolectric tests that drive MainActivity through its views, dialogs and started intents. Each
 * test builds a fresh activity, presses buttons on the latest dialog or clicks the layout's
 * children by index, then idles the main looper so posted work runs before the checks. Texts such
 * as Ad, Survey and Offer wall are what the AdView, PollFish and MobileCore classes on this
 * classpath put up.
 */
package com.daldator.skype;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    /**
     * setup runs create, start, postCreate, resume and visible, so each test begins with a resumed
     * activity and whatever it showed on resume.
     */
    private final ActivityController<MainActivity> ctl = Robolectric.buildActivity(MainActivity.class).setup();
    private final MainActivity a = ctl.get();

    /**
     * The layout is reached as adView1's parent; the tests click its children at indexes 1, 2 and
     * 3.
     */
    private ViewGroup layout() { return (ViewGroup) a.findViewById(R.id.adView1).getParent(); }

    /**
     * Runs every task due on the main looper, including posts made from other threads while the
     * test slept.
     */
    private static void idle() { shadowOf(Looper.getMainLooper()).idle(); }

    private static Dialog dialog() { return ShadowDialog.getLatestDialog(); }

    private static String title() { return String.valueOf(shadowOf(dialog()).getTitle()); }

    /**
     * Only works on an AlertDialog; the idle lets whatever the button's handler posted run before
     * the next check.
     */
    private static void press(int which) {
        ((AlertDialog) dialog()).getButton(which).performClick();
        idle();
    }

    /**
     * getNextStartedActivity removes the intent it returns, so each call sees only starts made
     * since the last one.
     */
    private Intent after(long wait) throws InterruptedException {
        Thread.sleep(wait);
        idle();
        return shadowOf(a).getNextStartedActivity();
    }

    private Intent click(int button, long wait) throws InterruptedException {
        layout().getChildAt(button).performClick();
        return after(wait);
    }

    @Test
    public void launchShowsLayoutWithLoadedAd() {
        // Ad is the text loadAd sets, so this shows the banner's ad was requested at launch.
        assertEquals("Ad", ((TextView) a.findViewById(R.id.adView1)).getText().toString());
        // Four children, so the indexes 1 to 3 clicked below exist.
        assertEquals(4, layout().getChildCount());
    }

    @Test
    public void surveyShowsOnFirstResumeOnly() {
        Dialog first = dialog();
        assertEquals("Survey", title());
        // The first resume stores count 1, and a pause and resume leaves the same dialog latest,
        // so no second survey opened.
        assertEquals(1, PreferenceManager.getDefaultSharedPreferences(a).getInt("count", 0));
        ctl.pause().resume();
        assertSame(first, dialog());
    }

    @Test
    public void firstSurveyCloseAlertsAndShowsSurveyAgain() {
        // Closing the first survey brings an alert, and confirming it reopens the survey. Closing
        // that second survey opens no further dialog.
        press(AlertDialog.BUTTON_NEGATIVE);
        assertEquals("Alert Message", title());
        press(AlertDialog.BUTTON_POSITIVE);
        assertEquals("Survey", title());
        Dialog again = dialog();
        press(AlertDialog.BUTTON_NEGATIVE);
        assertSame(again, dialog());
    }

    @Test
    public void surveyCompletionIsStored() {
        press(AlertDialog.BUTTON_POSITIVE);
        // Complete stores YES under complete and opens no new dialog, so the survey remains the
        // latest.
        assertEquals("YES", PreferenceManager.getDefaultSharedPreferences(a).getString("complete", ""));
        assertEquals("Survey", title());
    }

    @Test
    public void startChatOpensSkypeChat() throws Exception {
        PackageInfo skype = new PackageInfo();
        skype.packageName = "com.skype.raider";
        // Installing a package under Skype's name makes the app count as present. The 5500 ms wait
        // is real time before the started intent is read.
        shadowOf(a.getPackageManager()).installPackage(skype);
        Intent i = click(1, 5500);
        assertEquals("com.skype.raider.Main", i.getComponent().getClassName());
        // \d\d needs exactly two digits; for example, skypeuser07?chat matches but skypeuser7?chat
        // does not.
        assertTrue(i.getDataString().matches("skype:skypeuser\\d\\d\\?chat"));
    }

    @Test
    public void startChatShowsOfferWallThenMarketWithoutSkype() throws Exception {
        // Without the package nothing starts within 4000 ms; the offer wall shows, and 1500 ms
        // later the market page opens.
        assertNull(click(1, 4000));
        assertEquals("Offer wall", title());
        assertEquals("market://details?id=com.skype.raider", after(1500).getDataString());
    }

    @Test
    public void emailOffersChooser() throws Exception {
        // The started intent is a chooser whose EXTRA_INTENT is a plain-text mail with one address
        // and a subject.
        Intent i = click(2, 0);
        assertEquals("Send email...", i.getStringExtra(Intent.EXTRA_TITLE));
        Intent mail = i.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("text/plain", mail.getType());
        assertEquals("submit@mail.example", mail.getStringArrayExtra(Intent.EXTRA_EMAIL)[0]);
        assertEquals("Submit Number", mail.getStringExtra(Intent.EXTRA_SUBJECT));
    }

    @Test
    public void uninstallShowsFullScreenAdThenUninstalls() throws Exception {
        // The first dialog is not an AlertDialog; after a further 7500 ms, a delete intent names
        // the app's own package.
        assertNull(click(3, 0));
        assertTrue(dialog().isShowing() && !(dialog() instanceof AlertDialog));
        Intent i = after(7500);
        assertEquals(Intent.ACTION_DELETE, i.getAction());
        assertEquals("package:com.daldator.skype", i.getDataString());
    }
}
