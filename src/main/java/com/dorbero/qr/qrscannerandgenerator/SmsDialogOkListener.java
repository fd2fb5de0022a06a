package com.dorbero.qr.qrscannerandgenerator;

import android.content.DialogInterface;
import android.widget.EditText;

/**
 * Turns the dialog fields into an SMSTO text for the generator.
 */
class SmsDialogOkListener implements DialogInterface.OnClickListener {
    final SmsButtonListener owner;

    SmsDialogOkListener(SmsButtonListener owner, EditText sms_num, EditText sms_text) {
        this.owner = owner;
        this.sms_num = sms_num;
        this.sms_text = sms_text;
    }

    final EditText sms_num;
    final EditText sms_text;

    @Override
    public void onClick(DialogInterface dialog, int which) {
        owner.generator.qrImageView.setImageDrawable(null);
        owner.generator.mode=2;
        owner.number=sms_num.getText().toString();
        owner.message=sms_text.getText().toString();
        // "SMSTO:12345:Hi" is the form QR_Result splits on ':' into at most three parts, so a ':'
        // in the message stays in it.
        owner.generator.inputText.setText("SMSTO:" + owner.number + ":" + owner.message + "");
        owner.generator.generateQrCode();
        owner.generator.inputText.setText(null);
    }
}
