/*
 * Shows a dialog from the wifi layout with SSID and password fields and three radio buttons for
 * WPA, WEP and open. All five views go to WifiDialogOkListener, which writes ssid and password
 * back into this class and builds the WIFI code. Cancel has no listener and only closes the
 * dialog.
 */
package com.dorbero.qr.qrscannerandgenerator;

import android.app.AlertDialog;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.RadioButton;

class WifiButtonListener implements View.OnClickListener {
    final Generator generator;
    WifiButtonListener(Generator generator) {
        this.generator = generator;
    }

    String ssid;
    String password;
    @Override
    public void onClick(View v) {
        LayoutInflater li = LayoutInflater.from(generator);
        final View wifiView = li.inflate(R.layout.wifi, null);
        // The input is cleared first because WifiDialogOkListener writes nothing to it when no
        // radio button is checked, so OK then generates from this empty text.
        generator.inputText.setText("");
        final EditText wifi_ssid=(EditText)wifiView.findViewById(R.id.ssid);
        final EditText wifi_password=(EditText)wifiView.findViewById(R.id.ssid_pass);
        final RadioButton wpa=(RadioButton)wifiView.findViewById(R.id.wpa1);
        final RadioButton wep=(RadioButton)wifiView.findViewById(R.id.wep2);
        final RadioButton open=(RadioButton)wifiView.findViewById(R.id.open3);


        AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(generator);
        alertDialogBuilder.setCancelable(false);
        alertDialogBuilder
                .setView(wifiView)
                .setPositiveButton(
                        "OK",
                        new WifiDialogOkListener(this,
                                wifi_ssid, wifi_password, wpa, wep, open) )
    .setNegativeButton("Cancel", null)

        ;

        alertDialogBuilder.create().show();


    }


}
