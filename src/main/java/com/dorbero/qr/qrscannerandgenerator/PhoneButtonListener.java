/*
 * Shows a dialog built from the activity_telephone layout with one number field, and passes that
 * field to a PhoneDialogOkListener, which stores the number here and builds the code on OK. Unlike
 * the mail and SMS listeners, this one does not clear generator.inputText before the dialog opens.
 */
package com.dorbero.qr.qrscannerandgenerator;

import android.app.AlertDialog;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;

class PhoneButtonListener implements View.OnClickListener {
    final Generator generator;

    PhoneButtonListener(Generator generator) {
        this.generator = generator;
    }

    String phone;
    @Override
    public void onClick(View v) {
        LayoutInflater li = LayoutInflater.from(generator);
        final View telephoneView = li.inflate(R.layout.activity_telephone,null);
        final EditText tel=(EditText)telephoneView.findViewById(R.id.nokia);
        tel.setCursorVisible(true);
        AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(generator);
        alertDialogBuilder.setCancelable(false);
        // Cancel has no listener, so it only closes the dialog.
        alertDialogBuilder
                .setView(telephoneView)

                .setPositiveButton(
                        "OK",
                       new PhoneDialogOkListener(this,
                                tel) )
                .setNegativeButton("Cancel", null)
        ;

        alertDialogBuilder.create().show();
    }



}
