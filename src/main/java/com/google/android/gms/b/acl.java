package com.google.android.gms.b;

import android.app.Activity;

public class acl
{

        public acl(Object a)
        {
            this.a = a;
        }

        public boolean a()
        {
            // Check this before calling c(), whose cast throws ClassCastException otherwise.
            return a instanceof androidx.fragment.app.FragmentActivity;
        }

        public Activity b()
        {
            return (Activity)a;
        }

        public androidx.fragment.app.FragmentActivity c()
        {
            return (androidx.fragment.app.FragmentActivity)a;
        }

        private Object a;
  
}
