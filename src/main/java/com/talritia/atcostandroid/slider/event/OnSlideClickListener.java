/*
 * Callback contract that is invoked with the index of the slide that was clicked.
 */
package com.talritia.atcostandroid.slider.event;

public interface OnSlideClickListener {

    /**
     * slide click Callback
     */
    void onSlideClick(int position);
}
