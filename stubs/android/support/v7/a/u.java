package android.support.v7.a;

import android.support.v4.app.z;

/**
 * Stand-in for the support library's AppCompatActivity: the framework's Activity, whose theme
 * gives the action bar.
 */
public class u extends z {
}
