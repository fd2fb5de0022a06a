/*
 * Robolectric tests of the launched main screen: its buttons and portrait orientation, the scan
 * request and its extras, how scanner replies are handled, and the options menu. Each test gets a
 * fresh screen and a RoboMenu that onCreateOptionsMenu() filled, so select() can reach the items
 * the activity added.
 */
package com.dorbero.qr.qrscannerandgenerator;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.view.Menu;
import android.view.View;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.fakes.RoboMenu;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    private MainActivity main;
    private ShadowActivity shadow;
    private Menu menu;

    @Before
    public void launch() throws Exception {
        main = (MainActivity) Start.launch();
        shadow = shadowOf(main);
        menu = new RoboMenu(main);
        main.onCreateOptionsMenu(menu);
    }

    private Intent scan() {
        main.findViewById(R.id.scn_btn1).performClick();
        // Each call clicks scan once and takes that started intent off the queue, so the next call
        // sees only its own request.
        return shadow.getNextStartedActivity();
    }

    private void select(int item) {
        main.onOptionsItemSelected(menu.findItem(item));
    }

    @Test
    public void startShowsScanAndGenerate() {
        assertEquals(View.VISIBLE, main.findViewById(R.id.scn_btn1).getVisibility());
        assertEquals(View.VISIBLE, main.findViewById(R.id.gen_btn1).getVisibility());
        assertNotNull(main.findViewById(R.id.adview));
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT, main.getRequestedOrientation());
    }

    @Test
    public void scanAsksForQrCodesWithPromptAndTheBeepOfTheSettingsItem() {
        Intent request = scan();
        assertEquals("com.google.zxing.client.android.SCAN", request.getAction());
        assertEquals("com.journeyapps.barcodescanner.CaptureActivity", request.getComponent().getClassName());
        assertEquals("QR_CODE", request.getStringExtra("SCAN_FORMATS"));
        assertEquals("Scan your QR code", request.getStringExtra("PROMPT_MESSAGE"));
        assertTrue(request.getBooleanExtra("BEEP_ENABLED", false));
        assertNull(shadow.getNextStartedActivity());

        // The settings item toggles the beep: the first select unchecks it and the next scan has
        // no beep, the second turns it back on.
        select(R.id.action_settings);
        assertFalse(menu.findItem(R.id.action_settings).isChecked());
        assertFalse(scan().getBooleanExtra("BEEP_ENABLED", true));
        select(R.id.action_settings);
        assertTrue(scan().getBooleanExtra("BEEP_ENABLED", false));
    }

    @Test
    public void scannedTextOpensTheResultScreen() {
        Intent reply = new Intent().putExtra("SCAN_RESULT", "tel:12345");
        shadow.receiveResult(scan(), Activity.RESULT_OK, reply);
        Intent opened = shadow.getNextStartedActivity();
        assertEquals(QR_Result.class.getName(), opened.getComponent().getClassName());
        assertEquals("tel:12345", opened.getStringExtra("COM.QR.GPB.QRSCANNERANDGENERATOR.MESSAGE_KEY"));
    }

    @Test
    public void replyWithoutContentsIsACancelledScanAndOtherRepliesAreNoScan() {
        // A cancelled reply with no data shows the toast and opens nothing.
        shadow.receiveResult(scan(), Activity.RESULT_CANCELED, null);
        assertEquals("Cancelled scan", ShadowToast.getTextOfLatestToast());
        assertNull(shadow.getNextStartedActivity());

        // Reset so the earlier toast cannot be mistaken for one from the next reply.
        ShadowToast.reset();
        // Even with scan text and RESULT_OK, request code 1 opens nothing and shows no toast, so
        // replies count only under the code the scan was started with.
        shadow.callOnActivityResult(1, Activity.RESULT_OK, new Intent().putExtra("SCAN_RESULT", "x"));
        assertNull(ShadowToast.getLatestToast());
        assertNull(shadow.getNextStartedActivity());
    }

    @Test
    public void exitFinishes() {
        select(R.id.exit);
        // Selecting exit makes the screen finish.
        assertTrue(main.isFinishing());
    }

    @Test
    public void shareOpensTheMarketPage() {
        select(R.id.share);
        Intent page = shadow.getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, page.getAction());
        assertEquals("market://details?id=com.dorbero.qr.qrscannerandgenerator", page.getDataString());
    }
}
