/*
 * When OK is pressed, stores the typed number on the owner, sets the input to "tel:" followed by
 * the number (555 gives "tel:555") and calls generateQrCode.
 */
package com.dorbero.qr.qrscannerandgenerator;

import android.content.DialogInterface;
import android.widget.EditText;

class PhoneDialogOkListener implements DialogInterface.OnClickListener{
    final PhoneButtonListener owner;
    final EditText tel;

    PhoneDialogOkListener(PhoneButtonListener owner, EditText tel) {
        this.owner = owner;
        this.tel = tel;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        owner.generator.qrImageView.setImageDrawable(null);
        owner.generator.mode=4;
        owner.phone=tel.getText().toString();
        owner.generator.inputText.setText("tel:" + owner.phone);
        owner.generator.generateQrCode();
        // Unlike the mail, SMS and Wi-Fi OK handlers, this one also increments generator.counter
        // after generating.
        owner.generator.counter++;
        owner.generator.inputText.setText(null);
    }
}
