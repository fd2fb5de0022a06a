package com.dorbero.qr.qrscannerandgenerator;

import android.os.AsyncTask;

import java.util.Random;

/**
 * Waits 6363 ms (about 6.4 s) off the main thread, then may call showAd(1) on the main thread.
 */
public class AdDelayTask extends AsyncTask {
    public AdDelayTask(QR_Result result) {
        super();
        this.result = result;
    }

    final QR_Result result;

    protected String simulateLoad(String... args) {
        // waits in the background before the ad may be shown
        try {
            Thread.sleep(6363);
        } catch (InterruptedException e) {
            e.printStackTrace();
        }

        return null;
    }

    protected void onLoaded(String s) {
        // Start by declaring the RNG
        Random rand = new Random();
        int guess;
        guess = rand.nextInt(50);
        // guess is 0..49 and 40 of those 50 values pass, so about 80% of runs call showAd(1). That
        // call still needs interstitialAd.isLoaded() to be true.
        if (guess < 40) {
            result.showAd(1);
        }
    }

    @Override
    protected Object doInBackground(Object[] params) {
        // execute must be given a String[], such as new String[0]. A plain Object[] fails this
        // cast.
        return simulateLoad((String[])params);
    }

    @Override
    protected void onPostExecute(Object s) {
        onLoaded((String) s);
    }

    @Override
    protected void onPreExecute() {
        super.onPreExecute();

    }
}
