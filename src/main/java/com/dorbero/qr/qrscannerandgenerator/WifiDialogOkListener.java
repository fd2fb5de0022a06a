/*
 * When OK is pressed, sets mode to 1, copies the SSID and password into the owning
 * WifiButtonListener, writes a WIFI string for the checked security type into the input, calls
 * generateQrCode and then clears the input.
 */
package com.dorbero.qr.qrscannerandgenerator;

import android.content.DialogInterface;
import android.widget.EditText;
import android.widget.RadioButton;

class WifiDialogOkListener implements DialogInterface.OnClickListener{

    final WifiButtonListener owner;
    final EditText wifi_ssid;
    final EditText wifi_password;
    final RadioButton wpa;
    final RadioButton wep;
    final RadioButton open;

    WifiDialogOkListener(WifiButtonListener owner, EditText wifi_ssid, EditText wifi_password, RadioButton wpa, RadioButton wep, RadioButton open) {
        this.owner = owner;
        this.wifi_ssid = wifi_ssid;
        this.wifi_password = wifi_password;
        this.wpa = wpa;
        this.wep = wep;
        this.open = open;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {

        owner.generator.mode=1;
        owner.generator.qrImageView.setImageDrawable(null);
        owner.ssid=wifi_ssid.getText().toString();
        owner.password=wifi_password.getText().toString();
        // Each checked button overwrites inputText; with none checked, it stays empty as
        // WifiButtonListener left it. A ':' in ssid shifts the parts QR_Result splits on; one in
        // the password stays in it.
        if(wpa.isChecked()) {
            // For example, ssid Home and password pw give "WIFI:T:WPA;S:Home;P:pw;;". QR_Result
            // splits this on ':' into five parts and strips them to type WPA, ssid Home and
            // password pw.
            owner.generator.inputText.setText("WIFI:T:WPA;S:" + owner.ssid + ";P:" + owner.password + ";;");
        }
        if(wep.isChecked())
            owner.generator.inputText.setText("WIFI:T:WEP;S:" + owner.ssid + ";P:" + owner.password + ";;");
        // Open networks get an empty P: part, so the typed password is stored on the owner but
        // left out of the code. QR_Result then reads type nopass with an empty password.
        if(open.isChecked())
            owner.generator.inputText.setText("WIFI:T:nopass;S:" + owner.ssid + ";P:;;");
        owner.generator.generateQrCode();
        owner.generator.inputText.setText(null);
    }
}
