/*
 * Opens a dialog from the mail layout with address, subject and body fields, and passes those
 * fields to a MailDialogOkListener that builds the QR text when OK is pressed. The email, subject
 * and body fields here are filled in by that listener, not by this class.
 */
package com.dorbero.qr.qrscannerandgenerator;

import android.app.AlertDialog;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;

class MailButtonListener implements View.OnClickListener {
    final Generator generator;
    MailButtonListener(Generator generator) {
        this.generator = generator;
    }

    String email;
    String subject;
    String body;
    @Override
    public void onClick(View v) {
        LayoutInflater li = LayoutInflater.from(generator);
        final View mailView = li.inflate(R.layout.mail,null);
        final EditText mail=(EditText)mailView.findViewById(R.id.mail);
        final EditText sub=(EditText)mailView.findViewById(R.id.subject);
        final EditText bodyy=(EditText)mailView.findViewById(R.id.body);
        // The generator's input is cleared before the dialog appears, so pressing Cancel leaves it
        // empty.
        generator.inputText.setText("");

       sub.setCursorVisible(true);
       bodyy.setCursorVisible(true);
        AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(generator);
        // Back presses and outside taps will not close the dialog, so the user has to choose OK or
        // Cancel.
        alertDialogBuilder.setCancelable(false);
        alertDialogBuilder
                .setView(mailView)

                .setPositiveButton(
                        "OK",
                        new MailDialogOkListener(this,
                        		mail, sub, bodyy) )
                .setNegativeButton("Cancel", null)

        ;
        alertDialogBuilder.create().show();
    }



}
