package com.talritia.atcostandroid.slider.viewholder;

import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.talritia.atcostandroid.slider.Slider;

public class ImageSlideViewHolder extends RecyclerView.ViewHolder {
    public ImageView imageView;

    public ImageSlideViewHolder(View itemView) {
        super(itemView);

        // The item view itself must be an ImageView; any other view type throws ClassCastException
        // here.
        imageView = (ImageView) itemView;
    }

    /**
     * Binds the image slide
     *
     * @param imageUrl Slide Image URL [Http][Https]
     */
    public void bindImageSlide(String imageUrl) {
        // A null URL skips loading, so the view keeps whatever image it already shows.
        if (imageUrl != null)
            Slider.getImageLoadingService().loadImage((imageUrl), imageView);
    }

    /**
     * Binds the slide image
     *
     * @param resImg Drawable resource id ex:[R.drawable.res]
     */
    public void bindImageSlide(int resImg) {

        Slider.getImageLoadingService().loadImage(resImg, imageView);
    }

    /**
     * Binds the image slide
     *
     * @param imageUrl      Slide Image URL [Http][Https]
     * @param placeHolder   Drawable resource id shown while loading
     * @param errorDrawable Drawable resource id shown if loading fails
     */

    public void bindImageSlide(String imageUrl, int placeHolder, int errorDrawable) {
        Slider.getImageLoadingService().loadImage(imageUrl, placeHolder, errorDrawable, imageView);
    }
}
