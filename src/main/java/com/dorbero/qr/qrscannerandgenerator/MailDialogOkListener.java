/*
 * When OK is pressed, reads the three fields, stores them on the owning MailButtonListener, writes
 * a MATMSG string into the generator's input and calls generateQrCode.
 */
package com.dorbero.qr.qrscannerandgenerator;

import android.content.DialogInterface;
import android.widget.EditText;

class MailDialogOkListener implements DialogInterface.OnClickListener {
    final MailButtonListener owner;
    final EditText mail;
    final EditText sub;
    final EditText bodyy;

    MailDialogOkListener(MailButtonListener owner, EditText mail, EditText sub, EditText bodyy) {
        this.owner = owner;
        this.mail = mail;
        this.sub = sub;
        this.bodyy = bodyy;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        owner.generator.qrImageView.setImageDrawable(null);
        owner.generator.mode=3;
        owner.email=mail.getText().toString();
        owner.subject=sub.getText().toString();
        owner.body=bodyy.getText().toString();
        owner.generator.inputText.setText("MATMSG:TO:" + owner.email + ";SUB:" + owner.subject + ";BODY:" + owner.body + ";;");
        owner.generator.generateQrCode();
        // The input is cleared only after generateQrCode has run.
        owner.generator.inputText.setText(null);
    }
}
