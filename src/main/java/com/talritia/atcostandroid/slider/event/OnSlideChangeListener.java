/*
 * Callback contract that is invoked with the index of the newly shown slide.
 */
package com.talritia.atcostandroid.slider.event;

public interface OnSlideChangeListener {

    /**
     * Slide change Callback
     */
    void onSlideChange(int position);
}
