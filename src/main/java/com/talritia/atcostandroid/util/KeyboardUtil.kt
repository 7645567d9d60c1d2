package com.talritia.atcostandroid.util

import android.app.Activity
import android.content.Context
import android.view.View
import android.view.inputmethod.InputMethodManager

/**
 * Soft keyboard helpers.
 */
class KeyboardUtil {
    companion object Factory {

        /**
         * Hides the soft keyboard of the activity's window. A null activity is ignored.
         */
        fun hideInActivity(activity: Activity?) {
            if (activity == null) return
            val view: View = activity.currentFocus ?: activity.window.decorView
            val inputMethodManager =
                activity.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager?
            inputMethodManager?.hideSoftInputFromWindow(view.windowToken, 0)
        }
    }
}
