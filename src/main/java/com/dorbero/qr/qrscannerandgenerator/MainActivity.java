/*
 * Home screen that shows a banner ad, connects the scan and generate buttons to their listeners
 * and sends scan results onward. A scanner result that arrives in onActivityResult is forwarded to
 * QR_Result as a string extra, and other results go to the base class. The options menu toggles
 * the settings item together with beepEnabled, finishes the activity, or opens the app's store
 * listing through a market URI.
 */
package com.dorbero.qr.qrscannerandgenerator;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.net.Uri;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.ImageButton;
import android.widget.Toast;

import com.google.zxing.integration.android.IntentIntegrator;
import com.google.zxing.integration.android.IntentResult;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

public class MainActivity extends Activity {

    ImageButton scanButton, generateButton;
    /**
     * beepEnabled starts at 1 and tracks the settings item's check state.
     */
    public int beepEnabled = 1;

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
        // parseActivityResult returns null for request codes that do not belong to the scanner,
        // and those results are passed to super instead.
        IntentResult result =  IntentIntegrator.parseActivityResult(requestCode, resultCode, intent);
        if (result != null) {
            // A null from result.getContents() is reported as a cancelled scan. Otherwise the value is
            // passed to QR_Result under the message key.
            if(result.getContents() == null) {
                Toast.makeText(this, "Cancelled scan", Toast.LENGTH_LONG).show();
            } else {
                Intent intentResult = new Intent(this, QR_Result.class);
                // QR_Result has to read the scanned text under this exact key.
                intentResult.putExtra("COM.QR.GPB.QRSCANNERANDGENERATOR.MESSAGE_KEY", result.getContents());
                startActivity(intentResult);
            }
        } else {
            super.onActivityResult(requestCode, resultCode, intent);
        }
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);


          AdView mAdView = (AdView) findViewById(R.id.adview);
          AdRequest adRequest = new AdRequest.Builder().build();
          mAdView.loadAd(adRequest);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        scanButton = (ImageButton) findViewById(R.id.scn_btn1);
        generateButton = (ImageButton) findViewById(R.id.gen_btn1);
        // ScanButtonListener receives this activity for both of its parameters.
        scanButton.setOnClickListener(new ScanButtonListener(this, this));
        generateButton.setOnClickListener(new GeneratorButtonListener(this));

    }


    @Override
    public boolean onCreateOptionsMenu(Menu menu) {

        getMenuInflater().inflate(R.menu.menu_main, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        int id = item.getItemId();
switch (id){


    case R.id.action_settings:
        // Selecting settings flips its check mark and sets beepEnabled to 0 or 1 to match.
        if (item.isChecked()) {
            item.setChecked(false);
            beepEnabled = 0;
        } else {
            item.setChecked(true);
            beepEnabled = 1;
        }
        break;

}
        if (id == R.id.action_settings && item.isChecked()) {
            item.setChecked(true);
        }
        if(id ==R.id.exit)
        {
            finish();
        }
        if(id ==R.id.share)
        {
            // The market URI is opened by whichever installed app handles ACTION_VIEW for it.
            startActivity(new Intent(Intent.ACTION_VIEW,Uri.parse("market://details?id=com.dorbero.qr.qrscannerandgenerator")));
        }

        // Every selection, including exit and share, still falls through to the base
        // implementation, and its result is returned.
        return super.onOptionsItemSelected(item);
    }
}
