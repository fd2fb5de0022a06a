/*
 * When clicked, starts a QR-only scan through ZXing's IntentIntegrator with orientation unlocked,
 * a prompt shown and barcode image capture on. The beep setting follows MainActivity.beepEnabled
 * as read at that click, so a change takes effect on the next scan. The scan result is returned to
 * integratorActivity, not to this listener.
 */
package com.dorbero.qr.qrscannerandgenerator;

import android.app.Activity;
import android.view.View;

import com.google.zxing.integration.android.IntentIntegrator;

/**
 * activity supplies beepEnabled, and integratorActivity is handed to the integrator.
 */
class ScanButtonListener implements View.OnClickListener{
    final MainActivity activity;
    final Activity integratorActivity;
    ScanButtonListener(MainActivity activity,Activity integratorActivity){
        this.activity = activity;
        this.integratorActivity = integratorActivity;
    }

    @Override
    public void onClick(View v) {
        IntentIntegrator integrator=new IntentIntegrator(integratorActivity);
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
