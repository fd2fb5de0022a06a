/*
 * Negative-button handler for SmsButtonListener's dialog. Its onClick does nothing, so pressing
 * Cancel only closes the dialog.
 */
package com.dorbero.qr.qrscannerandgenerator;

import android.content.DialogInterface;

class DialogCancelListener implements DialogInterface.OnClickListener {
    DialogCancelListener(SmsButtonListener owner) {
        this.owner = owner;
    }

    final SmsButtonListener owner;

    @Override
    public void onClick(DialogInterface dialog, int which) {

    }
}
