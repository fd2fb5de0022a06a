package com.dorbero.qr.qrscannerandgenerator;

import android.app.Activity;
import android.view.View;

/**
 * activity supplies settingEnabled, and activity2 is handed to the integrator.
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
        com.google.a.e.a.a integrator=new com.google.a.e.a.a(activity2);
        integrator.a(com.google.a.e.a.a.c);
        // Only 0 and 1 are handled; any other value skips integrator.b.
        if(activity.settingEnabled==0)
        {
            integrator.b(false);
        }
        if(activity.settingEnabled==1)
        {
            integrator.b(true);
        }
        integrator.a(false);
        integrator.a("Scan your QR code");
        integrator.c(true);
        integrator.c();
        integrator.d();
    }

}
