package com.dorbero.qr.qrscannerandgenerator;

import android.os.Bundle;
import android.support.v7.a.u;

/**
 * Only shows activity_telephone, the same layout PhoneButtonListener inflates for its dialog.
 */
public class Telephone extends u {


    @Override
            protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_telephone);


    }

}
