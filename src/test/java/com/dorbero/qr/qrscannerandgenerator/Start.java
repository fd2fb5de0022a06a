/*
 * Launches the app as a launcher would: it asks the package manager for this package's launch
 * intent, loads the activity class it names and builds it through create, start and resume. Other
 * tests reuse launch(); the start() test prints the opened screen and walks its view tree,
 * printing each Button or ImageButton by resource name.
 */
package com.dorbero.qr.qrscannerandgenerator;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Starts the app as its host does, from the manifest's launcher activity, and prints the screen
 * that opened and its buttons: mvn -q test -Dtest=Start
 */
@RunWith(RobolectricTestRunner.class)
public class Start {

    static Activity launch() throws ClassNotFoundException {
        Context app = RuntimeEnvironment.getApplication();
        // Null when the manifest declares no launcher activity, which makes the next line throw.
        Intent intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        Class<? extends Activity> screen =
                Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    @Test
    public void start() throws Exception {
        Activity screen = launch();
        System.out.println("Opened " + screen.getClass().getSimpleName() + " (" + screen.getTitle() + ")");
        printButtons(screen, screen.findViewById(android.R.id.content));
    }

    private static void printButtons(Activity screen, View view) {
        if (view instanceof Button || view instanceof ImageButton) {
            // An ImageButton is not a Button and has no text, so its content description is
            // printed.
            CharSequence word = view instanceof Button ? ((Button) view).getText() : view.getContentDescription();
            // getResourceEntryName throws for a view without a resource id, so every printed
            // button needs one.
            System.out.println("  button " + screen.getResources().getResourceEntryName(view.getId()) + ": " + word);
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                printButtons(screen, ((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
