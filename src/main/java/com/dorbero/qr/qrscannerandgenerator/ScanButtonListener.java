package com.dorbero.qr.qrscannerandgenerator;

import android.app.Activity;
import android.view.View;

import com.google.zxing.integration.android.IntentIntegrator;

/**
 * activity supplies beepEnabled, and activity2 is handed to the integrator.
 */
class ScanButtonListener implements View.OnClickListener{
    final MainActivity activity;
    final Activity activity2;
    ScanButtonListener(MainActivity activity,Activity activity2){
        this.activity = activity;
        this.activity2 = activity2;
    }

    @Override
    public void onClick(View v) {
        IntentIntegrator integrator=new IntentIntegrator(activity2);
        integrator.setDesiredBarcodeFormats(IntentIntegrator.QR_CODE);
        // Only 0 and 1 are handled; any other value skips integrator.setBeepEnabled.
        if(activity.beepEnabled==0)
        {
            integrator.setBeepEnabled(false);
        }
        if(activity.beepEnabled==1)
        {
            integrator.setBeepEnabled(true);
        }
        integrator.setOrientationLocked(false);
        integrator.setPrompt("Scan your QR code");
        integrator.setBarcodeImageEnabled(true);
        integrator.createScanIntent();
        integrator.initiateScan();
    }

}
