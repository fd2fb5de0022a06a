/*
 * Waits 18 seconds on a background thread and then calls showAd(1) on the Generator it was built
 * with. doInBackground hands its arguments to simulateLoad. onPostExecute runs back on the UI
 * thread and passes the null result on to onLoaded, which makes the showAd call.
 */
package com.dorbero.qr.qrscannerandgenerator;

import android.os.AsyncTask;

public class DelayedRefreshTask extends AsyncTask {
    public DelayedRefreshTask(Generator generator) {
        super();
        this.generator = generator;
    }

    final Generator generator;

    protected String simulateLoad(String... args) {
        // waits in the background before the ad is shown
        try {
            Thread.sleep(18000);
        } catch (InterruptedException e) {
            e.printStackTrace();
        }

        return null;
    }

    protected void onLoaded(String result) {
        generator.showAd(1);
    }

    @Override
    protected Object doInBackground(Object[] params) {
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
