package com.dorbero.qr.qrscannerandgenerator;

import android.support.v7.a.t;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;

/**
 * Opens the SMS dialog. SmsDialogOkListener stores number and message here.
 */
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
        // Clears earlier input before the dialog opens.
        generator.inputText.setText("");

        t alertDialogBuilder=new t(generator);
        alertDialogBuilder.a(false);
        // Cancel goes to DialogCancelListener, whose click handler takes no action.
        alertDialogBuilder
                .b(smsView)

        .a(
                "OK",
               new SmsDialogOkListener(this,
                        sms_num,sms_text) )
        .b("Cancel", new DialogCancelListener(this))

        ;
        alertDialogBuilder.b().show();
    }


}
