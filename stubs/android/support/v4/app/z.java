package android.support.v4.app;

import android.app.Activity;

/**
 * Stand-in for the support library's FragmentActivity, which no served package holds under this
 * name: the framework's Activity.
 */
public class z extends Activity {
}
