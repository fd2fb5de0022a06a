package android.support.v7.a;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.View;

/**
 * Stand-in for the support library's AlertDialog.Builder: hands on to the framework's builder.
 */
public class t extends AlertDialog.Builder {
    public t(Context context) {
        super(context);
    }

    public t a(boolean cancelable) {
        setCancelable(cancelable);
        return this;
    }

    public t b(View view) {
        setView(view);
        return this;
    }

    public t a(CharSequence text, DialogInterface.OnClickListener listener) {
        setPositiveButton(text, listener);
        return this;
    }

    public t b(CharSequence text, DialogInterface.OnClickListener listener) {
        setNegativeButton(text, listener);
        return this;
    }

    public AlertDialog b() {
        return create();
    }
}
