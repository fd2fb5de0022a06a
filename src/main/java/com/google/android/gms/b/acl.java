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
            return a instanceof android.support.v4.app.z;
        }

        public Activity b()
        {
            return (Activity)a;
        }

        public android.support.v4.app.z c()
        {
            return (android.support.v4.app.z)a;
        }

        private Object a;
  
}
