/*
 * Holds an object meant to be an activity and hands it back as an Activity or, after
 * isFragmentActivity() confirms it, as a FragmentActivity; neither cast is checked when the object
 * is stored.
 */
package com.google.android.gms.common.api.internal;

import android.app.Activity;

public class LifecycleActivity
{

        public LifecycleActivity(Object activity)
        {
            this.activity = activity;
        }

        public boolean isFragmentActivity()
        {
            // Check this before calling asFragmentActivity(), whose cast throws ClassCastException otherwise.
            return activity instanceof androidx.fragment.app.FragmentActivity;
        }

        /**
         * Throws ClassCastException when the wrapped object is not an Activity.
         */
        public Activity asActivity()
        {
            return (Activity)activity;
        }

        public androidx.fragment.app.FragmentActivity asFragmentActivity()
        {
            return (androidx.fragment.app.FragmentActivity)activity;
        }

        private Object activity;
  
}
