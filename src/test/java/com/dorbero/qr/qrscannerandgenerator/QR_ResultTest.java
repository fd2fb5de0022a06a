/*
 * Robolectric tests of the result screen for each kind of scanned text. scan() goes the whole way
 * a user does: it launches the main screen, clicks scan, feeds the scanner's reply back and builds
 * QR_Result from the intent main then starts. showsAndActs() checks that exactly one action button
 * is visible, reads the formatted text, presses the button and returns the intent it started,
 * which each test checks against the scanned fields.
 */
package com.dorbero.qr.qrscannerandgenerator;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.net.wifi.WifiConfiguration;
import android.net.wifi.WifiManager;
import android.view.View;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class QR_ResultTest {
    /**
     * Every action button that depends on the scanned kind; the copy button is not among them.
     */
    private static final int[] BUTTONS = {R.id.website, R.id.rescall, R.id.ressms, R.id.reslocate, R.id.resmail,
            R.id.reswifi, R.id.googlesearch};
    private QR_Result result;

    @Before
    public void runDelayedTasksAtOnce() {
        // The override must be in place before any screen starts its delayed task.
        GeneratorTest.runDelayedTasksAtOnce();
    }

    /** Opens the result screen as MainActivity does when the scanner replies with this text. */
    private void scan(String text) throws Exception {
        MainActivity main = (MainActivity) Start.launch();
        main.findViewById(R.id.scn_btn1).performClick();
        Intent request = shadowOf(main).getNextStartedActivity();
        shadowOf(main).receiveResult(request, Activity.RESULT_OK, new Intent().putExtra("SCAN_RESULT", text));
        // Each scan() replaces result, so a test that scans twice checks the second screen.
        result = Robolectric.buildActivity(QR_Result.class, shadowOf(main).getNextStartedActivity()).setup().get();
        // the delayed ad's turn comes, and the stand-in has nothing loaded to show
        shadowOf(result.getMainLooper()).idle();
        assertFalse(result.isFinishing());
    }

    /** Checks that only this button shows, with this text, and presses it. */
    private Intent showsAndActs(int button, String shown) {
        for (int id : BUTTONS) {
            // The other buttons are INVISIBLE rather than GONE.
            assertEquals(id == button ? View.VISIBLE : View.INVISIBLE, result.findViewById(id).getVisibility());
        }
        assertEquals(shown, ((TextView) result.findViewById(R.id.textView)).getText().toString());
        result.findViewById(button).performClick();
        return shadowOf(result).getNextStartedActivity();
    }

    @Test
    public void webAddressOpensInTheBrowser() throws Exception {
        scan("http://example.com/a");
        Intent browse = showsAndActs(R.id.website, "http://example.com/a");
        assertEquals(Intent.ACTION_VIEW, browse.getAction());
        assertEquals("http://example.com/a", browse.getDataString());

        scan("www.example.com");
        assertEquals("https://www.example.com", showsAndActs(R.id.website, "www.example.com").getDataString());
    }

    @Test
    public void telOpensTheDialer() throws Exception {
        scan("tel:12345");
        Intent dial = showsAndActs(R.id.rescall, "tel:12345");
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:12345", dial.getDataString());
    }

    @Test
    public void smstoOpensTheSmsAppWithTheBody() throws Exception {
        scan("SMSTO:12345:Hi there");
        Intent sms = showsAndActs(R.id.ressms, "Number:12345\nMessage:Hi there");
        assertEquals(Intent.ACTION_VIEW, sms.getAction());
        assertEquals("sms:12345", sms.getDataString());
        assertEquals("Hi there", sms.getStringExtra("sms_body"));

        // Colons inside the message stay part of it, so only the colon after the number splits the
        // fields.
        scan("SMSTO:12345:Meet at 9:30, 10:30 or 11:30");
        sms = showsAndActs(R.id.ressms, "Number:12345\nMessage:Meet at 9:30, 10:30 or 11:30");
        assertEquals("Meet at 9:30, 10:30 or 11:30", sms.getStringExtra("sms_body"));
    }

    @Test
    public void geoOpensTheMapAddress() throws Exception {
        scan("geo:12.3,45.6?q=Park");
        Intent map = showsAndActs(R.id.reslocate, "Lattitude:12.3\nLongitude:45.6\nPosition:Park");
        // The map link carries only latitude and longitude; the q=Park label shows on screen but
        // is left out of the link.
        assertEquals("https://maps.google.com?q=12.3,45.6", map.getDataString());

        scan("geo:12.3,45.6");
        // Without a ?q= part the Position line stays empty and the link is unchanged.
        map = showsAndActs(R.id.reslocate, "Lattitude:12.3\nLongitude:45.6\nPosition:");
        assertEquals("https://maps.google.com?q=12.3,45.6", map.getDataString());
    }

    @Test
    public void matmsgOffersTheMailChooserOrSaysThereIsNoClient() throws Exception {
        // The colon in the body stays part of the message.
        scan("MATMSG:TO:a@b.org;SUB:Hello;BODY:Body at 10:30;;");
        Intent chooser = showsAndActs(R.id.resmail, "Email:a@b.org\nSubject:Hello\nMessage:Body at 10:30");
        Intent mail = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, mail.getAction());
        assertEquals("message/rfc822", mail.getType());
        assertArrayEquals(new String[] {"a@b.org"}, mail.getStringArrayExtra(Intent.EXTRA_EMAIL));
        assertEquals("Hello", mail.getStringExtra(Intent.EXTRA_SUBJECT));
        assertEquals("Body at 10:30", mail.getStringExtra(Intent.EXTRA_TEXT));
        assertEquals("Email...", ShadowToast.getTextOfLatestToast());

        // checkActivities(true) makes startActivity throw ActivityNotFoundException when nothing
        // resolves the intent, and the screen answers with its toast instead of crashing.
        shadowOf(result.getApplication()).checkActivities(true);
        result.findViewById(R.id.resmail).performClick();
        assertEquals("no email client installed", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void wifiAddsAndEnablesTheNetwork() throws Exception {
        // The password's colon stays in the key, and both SSID and key are stored in double
        // quotes.
        scan("WIFI:T:WPA;S:Home;P:se:cret;;");
        showsAndActs(R.id.reswifi, "WIFI TYPE:WPA\nSSID:Home\nPassword:se:cret");
        WifiManager wifi = (WifiManager) result.getSystemService(Context.WIFI_SERVICE);
        assertTrue(wifi.isWifiEnabled());
        WifiConfiguration added = wifi.getConfiguredNetworks().get(0);
        assertEquals("\"Home\"", added.SSID);
        assertEquals("\"se:cret\"", added.preSharedKey);
        // The network enabled is the one just added.
        assertEquals(added.networkId, (int) shadowOf(wifi).getLastEnabledNetwork().first);
        assertEquals("Connecting...", ShadowToast.getTextOfLatestToast());

        scan("WIFI:T:nopass;S:Cafe;P:;;");
        showsAndActs(R.id.reswifi, "WIFI TYPE:nopass\nSSID:Cafe\nPassword:");
        // The second scan adds another configuration at index 1; an open network sets no
        // pre-shared key.
        added = wifi.getConfiguredNetworks().get(1);
        assertEquals("\"Cafe\"", added.SSID);
        assertNull(added.preSharedKey);
    }

    @Test
    public void otherTextIsSearchedOnTheWeb() throws Exception {
        scan("just words");
        Intent search = showsAndActs(R.id.googlesearch, "just words");
        // The space in the query becomes %20.
        assertEquals("https://www.google.com/#q=just%20words", search.getDataString());
    }

    @Test
    public void copyPutsTheShownTextOnTheClipboard() throws Exception {
        scan("SMSTO:12345:Hi");
        result.findViewById(R.id.copy).performClick();
        ClipboardManager clipboard = (ClipboardManager) result.getSystemService(Context.CLIPBOARD_SERVICE);
        // The clipboard gets the formatted text shown on screen, not the raw scan.
        assertEquals("Number:12345\nMessage:Hi", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        assertEquals("Copied to clipboard!!", ShadowToast.getTextOfLatestToast());
    }
}
