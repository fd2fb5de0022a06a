/*
 * Opens a dialog with number and text fields from the sms layout. OK goes to SmsDialogOkListener,
 * which stores the number and message here and builds an SMSTO code. Cancel goes to
 * DialogCancelListener, which does nothing.
 */
package com.dorbero.qr.qrscannerandgenerator;

import android.app.AlertDialog;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;

class SmsButtonListener implements View.OnClickListener {
    final Generator generator;
    SmsButtonListener(Generator generator) {
        this.generator = generator;
    }

    String number;
    String message;
    @Override
    public void onClick(View v) {
        LayoutInflater li = LayoutInflater.from(generator);
        final View smsView = li.inflate(R.layout.sms, null);
        final EditText sms_num=(EditText)smsView.findViewById(R.id.sms_num);
        final EditText sms_text=(EditText)smsView.findViewById(R.id.sms_text);
        // The input is cleared before the dialog shows, so pressing Cancel leaves it empty.
        generator.inputText.setText("");

        AlertDialog.Builder alertDialogBuilder=new AlertDialog.Builder(generator);
        alertDialogBuilder.setCancelable(false);
        alertDialogBuilder
                .setView(smsView)

        .setPositiveButton(
                "OK",
               new SmsDialogOkListener(this,
                        sms_num,sms_text) )
        .setNegativeButton("Cancel", new DialogCancelListener(this))

        ;
        alertDialogBuilder.create().show();
    }


}
