/*
 * Activity that only shows the activity_telephone layout, the same one PhoneButtonListener
 * inflates for its dialog.
 */
package com.dorbero.qr.qrscannerandgenerator;

import android.app.Activity;
import android.os.Bundle;

public class Telephone extends Activity {


    @Override
            protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_telephone);


    }

}
