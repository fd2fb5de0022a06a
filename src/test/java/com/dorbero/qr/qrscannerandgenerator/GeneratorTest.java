/*
 * Robolectric tests of the Generator screen, each opened by clicking gen_btn1 on the launched main
 * screen. A test types text or fills one of the phone, SMS, mail or Wi-Fi dialogs, then decodes
 * the bitmap in R.id.image with the ZXing QRCodeReader and checks its text, the latest toast and
 * that the text field was cleared. Other tests cover sharing with and without the storage
 * permission, the delayed ad task and the Telephone screen.
 */
package com.dorbero.qr.qrscannerandgenerator;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.AlertDialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Environment;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;

@RunWith(RobolectricTestRunner.class)
public class GeneratorTest {
    /**
     * Rebuilt before every test by openFromTheMainScreen(), so no screen state carries from one
     * test to the next.
     */
    private Generator generator;

    /** Runs the screen's delayed ad task at once: its wait is interrupted before it starts. */
    static void runDelayedTasksAtOnce() {
        // The executor runs each task on the calling thread; setting the interrupt flag first
        // makes a blocking wait inside the task end at once, and Thread.interrupted() afterwards
        // clears the flag so the thread is not left interrupted for the rest of the test.
        ShadowPausedAsyncTask.overrideExecutor(task -> {
            Thread.currentThread().interrupt();
            task.run();
            Thread.interrupted();
        });
    }

    @Before
    public void openFromTheMainScreen() throws Exception {
        // Must come before the launch so that tasks the screens start go through the override.
        runDelayedTasksAtOnce();
        MainActivity main = (MainActivity) Start.launch();
        main.findViewById(R.id.gen_btn1).performClick();
        Intent intent = shadowOf(main).getNextStartedActivity();
        // Building Generator from the intent main actually started keeps whatever extras main put
        // into it.
        assertEquals(Generator.class.getName(), intent.getComponent().getClassName());
        generator = Robolectric.buildActivity(Generator.class, intent).setup().get();
    }

    static String decode(Bitmap bitmap) throws Exception {
        int[] pixels = new int[bitmap.getWidth() * bitmap.getHeight()];
        bitmap.getPixels(pixels, 0, bitmap.getWidth(), 0, 0, bitmap.getWidth(), bitmap.getHeight());
        // Pixels are read as ARGB ints with a stride of the bitmap width; QRCodeReader.decode
        // throws when no code is found, which fails the calling test.
        RGBLuminanceSource source = new RGBLuminanceSource(bitmap.getWidth(), bitmap.getHeight(), pixels);
        return new QRCodeReader().decode(new BinaryBitmap(new HybridBinarizer(source))).getText();
    }

    private Bitmap shownCode() {
        // Assumes the ImageView holds a BitmapDrawable; any other drawable throws
        // ClassCastException here.
        return ((BitmapDrawable) ((ImageView) generator.findViewById(R.id.image)).getDrawable()).getBitmap();
    }

    private void generate(String text) {
        ((EditText) generator.findViewById(R.id.text)).setText(text);
        generator.findViewById(R.id.generate_btn).performClick();
    }

    private AlertDialog openDialog(int button) {
        generator.findViewById(button).performClick();
        return (AlertDialog) ShadowAlertDialog.getLatestAlertDialog();
    }

    private void type(AlertDialog dialog, int field, String text) {
        ((EditText) dialog.findViewById(field)).setText(text);
    }

    private void press(AlertDialog dialog, int which) {
        dialog.getButton(which).performClick();
        // Idling the main looper runs work the button posted, so its toast and image are in place
        // before the checks.
        shadowOf(generator.getMainLooper()).idle();
    }

    private void assertMade(String text, String toast) throws Exception {
        assertEquals(text, decode(shownCode()));
        assertEquals(toast, ShadowToast.getTextOfLatestToast());
        assertEquals("", ((EditText) generator.findViewById(R.id.text)).getText().toString());
    }

    @Test
    public void textCodeIsMadeAndSharingEnabled() throws Exception {
        generate("hello world");
        Bitmap code = shownCode();
        assertEquals(200, code.getWidth());
        assertEquals(200, code.getHeight());
        assertEquals("hello world", decode(code));
        assertEquals("QR code generated!!", ShadowToast.getTextOfLatestToast());
        assertTrue(generator.findViewById(R.id.share_btn).isEnabled());
    }

    @Test
    public void blankTextIsInvalidAndSharingDisabled() {
        generate("hello");
        // Generating "hello" first turns sharing on, so the blank entry shows that it turns
        // sharing off again.
        generate("   ");
        assertEquals("This Entry is Invalid!!", ShadowToast.getTextOfLatestToast());
        assertFalse(generator.findViewById(R.id.share_btn).isEnabled());
    }

    @Test
    public void phoneDialogMakesATelCode() throws Exception {
        AlertDialog dialog = openDialog(R.id.call);
        type(dialog, R.id.nokia, "12345");
        press(dialog, AlertDialog.BUTTON_POSITIVE);
        assertMade("tel:12345", "PHONE QR code generated!!");
        assertEquals(1, generator.counter);
    }

    @Test
    public void smsDialogMakesAnSmstoCodeAndCancelDoesNothing() throws Exception {
        AlertDialog dialog = openDialog(R.id.sms);
        type(dialog, R.id.sms_num, "12345");
        type(dialog, R.id.sms_text, "Hi there");
        press(dialog, AlertDialog.BUTTON_POSITIVE);
        assertMade("SMSTO:12345:Hi there", "SMS QR code generated!!");

        dialog = openDialog(R.id.sms);
        type(dialog, R.id.sms_num, "999");
        // The negative button makes nothing, so the code from the first dialog stays shown.
        press(dialog, AlertDialog.BUTTON_NEGATIVE);
        assertEquals("SMSTO:12345:Hi there", decode(shownCode()));
    }

    @Test
    public void mailDialogMakesAMatmsgCode() throws Exception {
        AlertDialog dialog = openDialog(R.id.mail);
        // R.id.mail names both the button that opens the dialog and this field;
        // dialog.findViewById looks only in the dialog's views, so it finds the field.
        type(dialog, R.id.mail, "a@b.org");
        type(dialog, R.id.subject, "Hello");
        type(dialog, R.id.body, "Body text");
        press(dialog, AlertDialog.BUTTON_POSITIVE);
        assertMade("MATMSG:TO:a@b.org;SUB:Hello;BODY:Body text;;", "EMAIL QR code generated!!");
    }

    @Test
    public void wifiDialogMakesAWifiCodeOfTheCheckedType() throws Exception {
        // made[i] pairs with types[i]; the open type gives nopass and an empty P even though a
        // password was typed.
        String[] made = {"WIFI:T:WPA;S:Home;P:secret;;", "WIFI:T:WEP;S:Home;P:secret;;", "WIFI:T:nopass;S:Home;P:;;"};
        int[] types = {R.id.wpa1, R.id.wep2, R.id.open3};
        for (int i = 0; i < types.length; i++) {
            AlertDialog dialog = openDialog(R.id.wifi);
            type(dialog, R.id.ssid, "Home");
            type(dialog, R.id.ssid_pass, "secret");
            ((RadioButton) dialog.findViewById(types[i])).setChecked(true);
            press(dialog, AlertDialog.BUTTON_POSITIVE);
            assertMade(made[i], "WIFI QR code generated!!");
        }
    }

    /**
     * The native graphics mode makes bitmaps hold real pixels, so the saved file can be decoded
     * back.
     */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void shareSavesTheShownCodeAndOffersIt() throws Exception {
        // With the permission granted, sharing saves and offers the file instead of asking for
        // permission.
        shadowOf(generator.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        generate("https://example.com/a");
        shadowOf(generator.getMainLooper()).idle();
        generator.findViewById(R.id.share_btn).performClick();

        Intent chooser = shadowOf(generator).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        assertEquals("Share via", chooser.getStringExtra(Intent.EXTRA_TITLE));
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("image/*", send.getType());
        File saved = new File(Environment.getExternalStorageDirectory(), "QR SCANNER AND GENERATOR/https:__example.com_a.jpg");
        assertEquals(Uri.fromFile(saved), send.getParcelableExtra(Intent.EXTRA_STREAM));
        byte[] png = Files.readAllBytes(saved.toPath());
        assertEquals("https://example.com/a", decode(BitmapFactory.decodeByteArray(png, 0, png.length)));
    }

    @Test
    public void shareWithoutStoragePermissionAsksForIt() {
        generate("text");
        generator.findViewById(R.id.share_btn).performClick();
        // Without the permission, only the request for it starts: its intent is the one started
        // activity and no chooser follows.
        assertEquals(123, shadowOf(generator).getLastRequestedPermission().requestCode);
        assertEquals(PackageManager.ACTION_REQUEST_PERMISSIONS, shadowOf(generator).getNextStartedActivity().getAction());
        assertNull(shadowOf(generator).getNextStartedActivity());
    }

    @Test
    public void delayedAdShowsNothingAndTheScreenGoesOn() {
        // Idling lets the delayed ad task run; the interstitial reports nothing loaded, so nothing
        // shows and the screen stays open.
        shadowOf(generator.getMainLooper()).idle();
        assertFalse(generator.isFinishing());
        generate("still here");
        assertEquals("QR code generated!!", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void telephoneShowsItsNumberField() {
        // Built directly, without an intent from another screen.
        Telephone telephone = Robolectric.buildActivity(Telephone.class).setup().get();
        assertNotNull(telephone.findViewById(R.id.nokia));
    }
}
