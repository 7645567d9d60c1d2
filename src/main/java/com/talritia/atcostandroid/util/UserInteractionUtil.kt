package com.talritia.atcostandroid.util

import android.app.Activity
import android.view.WindowManager

/**
 * Blocks and unblocks touches on a whole screen while a request runs. It is a flag on the window,
 * not a counter: one unBlock undoes any number of block calls.
 */
class UserInteractionUtil {
    companion object {

        /**
         * Stops the activity's window from taking touches. A null activity is ignored.
         */
        fun block(activity: Activity?) {
            activity?.window?.setFlags(
                WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE,
                WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE
            )
        }

        /**
         * Lets the activity's window take touches again. A null activity is ignored.
         */
        fun unBlock(activity: Activity?) {
            activity?.window?.clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE)
        }
    }
}
