package com.talritia.atcostandroid.slider.adapters;

import com.talritia.atcostandroid.slider.SlideType;
import com.talritia.atcostandroid.slider.viewholder.ImageSlideViewHolder;

public abstract class SliderAdapter {

    /**
     * Get Slide Type
     *
     * @return Slide Type
     */
    public final SlideType getSlideType(int position) {
        // Declared final, so every position reports an image slide and subclasses only bind
        // images.
        return SlideType.IMAGE;
    }

    /**
     * Bind/Prepare Image Slide
     * @param position current position
     * @param imageSlideViewHolder image holder
     */
    public abstract void onBindViewImageSlide(int position, ImageSlideViewHolder imageSlideViewHolder);


    /**
     * Get slider item count
     * @return items count
     */
    public abstract int getItemCount();
}
