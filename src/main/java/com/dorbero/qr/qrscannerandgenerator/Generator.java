/*
 * Turns text typed into the input field into a QR code image, then lets the user save that image
 * to external storage and send it through a share chooser. onCreate finds the views, starts
 * loading an interstitial ad and attaches listeners to the call, sms, mail and wifi buttons.
 * generateQrCode encodes the trimmed text, shows the bitmap and stores the text in content.
 * saveAndShareQrCode later reuses content as the file name, so a saved file is named after the
 * last generate call, not the text currently in the field. generateQrCode leaves the share button
 * enabled only when encoding succeeded.
 */
package com.dorbero.qr.qrscannerandgenerator;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.Toast;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.android.gms.ads.AdRequest;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;

public class Generator extends Activity {

    ImageView qrImageView;
    ImageButton callButton,smsButton,mailButton,wifiButton;
    Button generateButton, shareButton;
    EditText inputText;
    String content;
    /**
     * mode chooses the confirmation toast shown after encoding: 1 WIFI, 2 SMS, 3 EMAIL, 4 PHONE, 5
     * plain; any other value, including the starting 0, shows no toast.
     */
    int mode = 0, counter = 0;
    private  com.google.android.gms.ads.InterstitialAd interstitialAd;


    /**
     * Returns false as soon as any listed permission is not granted to this process or its caller,
     * and true only if all of them are.
     */
    private boolean hasStoragePermission() {
        String[] permission = {
                Manifest.permission.WRITE_EXTERNAL_STORAGE
        };
        for (String str : permission) {
            if (checkCallingOrSelfPermission(str) != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }

    /**
     * Asks for write access with request code 123, but only on API 23 (M) and above; on older
     * versions nothing is requested.
     */
    private void requestStoragePermission() {
        String[] permission = {
                Manifest.permission.WRITE_EXTERNAL_STORAGE
        };

        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.M)
            requestPermissions(permission,123);
    }

    /**
     * Shows the interstitial only once the load started in onCreate has finished; otherwise the
     * call does nothing.
     */
    public void showAd(int index){

        if(interstitialAd.isLoaded())
            interstitialAd.show();
    }
    /**
     * The previous image is cleared first, so a failed encode leaves the view empty instead of
     * still showing an older code; mode 5 selects the plain confirmation toast.
     */
    public void generator(View view){
        mode = 5;
        qrImageView.setImageDrawable(null);
        generateQrCode();

    }

    public void generateQrCode() {
        // Sharing is enabled up front and turned off again for empty or unencodable input.
        shareButton.setEnabled(true);
        content = inputText.getText().toString().trim();
        if(content.isEmpty())
        {
            Toast.makeText(this,"This Entry is Invalid!!",Toast.LENGTH_LONG).show();
            shareButton.setEnabled(false);
        }
        else {
            com.google.zxing.MultiFormatWriter writer = new com.google.zxing.MultiFormatWriter();
            try {
                // Encodes the text as a 200 by 200 QR matrix, which BarcodeEncoder then turns into
                // a bitmap for the image view.
                BitMatrix bit = writer.encode(content, BarcodeFormat.QR_CODE, 200, 200);
                com.journeyapps.barcodescanner.BarcodeEncoder encoder = new com.journeyapps.barcodescanner.BarcodeEncoder();
                Bitmap bitmap = encoder.createBitmap(bit);
                qrImageView.setImageBitmap(bitmap);

            } catch (WriterException e) {
                // Returning here skips the mode toasts, so no success message follows the error
                // message.
                e.printStackTrace();
                Toast.makeText(this,"This Entry is Invalid!!",Toast.LENGTH_LONG).show();
                shareButton.setEnabled(false);
                return;
            }
            if(mode == 1)
                Toast.makeText(this, "WIFI QR code generated!!", Toast.LENGTH_SHORT).show();
            if(mode == 2)
                Toast.makeText(this, "SMS QR code generated!!", Toast.LENGTH_SHORT).show();
            if(mode == 3)
                Toast.makeText(this, "EMAIL QR code generated!!", Toast.LENGTH_SHORT).show();
            if(mode == 4)
                Toast.makeText(this, "PHONE QR code generated!!", Toast.LENGTH_SHORT).show();
            if(mode == 5)
                Toast.makeText(this, "QR code generated!!", Toast.LENGTH_SHORT).show();

        }
    }

    public void saveAndShareQrCode()
    {
        // The bitmap comes from the view's drawing cache, so what gets saved is the image as the
        // ImageView renders it, not the 200 by 200 bitmap directly.
        qrImageView.buildDrawingCache();
        Bitmap bmp= qrImageView. getDrawingCache();
        File pictureFile = null;
        OutputStream fOut = null;
        try {
            // Files go to a folder named QR SCANNER AND GENERATOR at the external storage root.
            // Slashes in content become underscores so the text stays a single file name: content
            // a/b is written as a_b.jpg.
            pictureFile = new File(Environment.getExternalStorageDirectory()+File.separator+"QR SCANNER AND GENERATOR"+File.separator);
            pictureFile.mkdirs();
            pictureFile = new File(pictureFile, content.replace("/", "_") + ".jpg");
            Uri.fromFile(pictureFile);
             fOut =new FileOutputStream(pictureFile);
        } catch (Exception e) {
            // Any failure while creating the folder or opening the stream stops here, before
            // anything is written or shared.
            Toast.makeText(this, "Error occured. Please try again later.", Toast.LENGTH_SHORT).show();
            return;
        }
        try {
            bmp.compress(Bitmap.CompressFormat.PNG, 100, fOut);
            fOut.flush();
            fOut.close();

        } catch (Exception e) {
            // A failed compress, flush or close ends the method before the chooser is opened.
            Toast.makeText(this, "Error occured. Please try again later.", Toast.LENGTH_SHORT).show();
            return;
        }

                // The share intent points at the file written above.
                Intent share = new Intent(Intent.ACTION_SEND);
                share.setType("image/*");
                share.putExtra(Intent.EXTRA_STREAM, Uri.fromFile(pictureFile));

                startActivity(Intent.createChooser(share, "Share via"));



    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_generator);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);

        interstitialAd = new com.google.android.gms.ads.InterstitialAd(this);
        interstitialAd.setAdUnitId("ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX");
        AdRequest adRequest = new AdRequest.Builder().build();
        interstitialAd.loadAd(adRequest);

        callButton = (ImageButton) findViewById(R.id.call);
        smsButton = (ImageButton) findViewById(R.id.sms);
        mailButton = (ImageButton) findViewById(R.id.mail);
        wifiButton = (ImageButton) findViewById(R.id.wifi);
        wifiButton.setBackgroundDrawable(null);
        inputText = (EditText) findViewById(R.id.text);
        qrImageView = (ImageView) findViewById(R.id.image);
        generateButton = (Button) findViewById(R.id.generate_btn);
        shareButton = (Button)findViewById(R.id.share_btn);
        // DelayedRefreshTask and each of the four listeners receive this activity as their
        // argument.
        new DelayedRefreshTask(this).execute(new String[0]);
        wifiButton.setOnClickListener(new WifiButtonListener(this));
        smsButton.setOnClickListener(new SmsButtonListener(this));
        mailButton.setOnClickListener(new MailButtonListener(this));
        callButton.setOnClickListener(new PhoneButtonListener(this));


    }

    /**
     * Saves and shares right away when write access is already held. Otherwise it requests access
     * and checks once more before saving.
     */
    public void share(View v){
       if(hasStoragePermission()==true)
            saveAndShareQrCode();
        else {
            requestStoragePermission();
           if( hasStoragePermission() == true)
                saveAndShareQrCode();
        }

    }

}
