/*
 * Click handler held by MainActivity that opens the Generator activity through an explicit intent,
 * with no extras and no state of its own.
 */
package com.dorbero.qr.qrscannerandgenerator;

import android.content.Intent;
import android.view.View;

class GeneratorButtonListener implements View.OnClickListener {
    final MainActivity activity;

    GeneratorButtonListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(activity,Generator.class);
        activity.startActivity(intent);
    }
}
