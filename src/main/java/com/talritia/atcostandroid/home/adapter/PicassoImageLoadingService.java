/*
 * Implements the slider's image-loading service on Picasso's shared instance. It can load a URL or
 * a drawable resource into an ImageView, optionally with placeholder and error images. Every call
 * returns at once, and the image is applied to the view when loading finishes.
 */
package com.talritia.atcostandroid.home.adapter;

import android.content.Context;
import android.widget.ImageView;

import com.talritia.atcostandroid.slider.ImageLoadingService;
import com.squareup.picasso.Picasso;

public class PicassoImageLoadingService implements ImageLoadingService {


    public Context context;

    public PicassoImageLoadingService(Context context) {

        this.context = context;
    }

    @Override
    public void loadImage(String url, ImageView imageView) {
        Picasso.get()
                .load(url)
                .into(imageView);
    }

    @Override
    public void loadImage(int resource, ImageView imageView) {
        Picasso.get()
                .load(resource)
                .into(imageView);
    }

    @Override
    public void loadImage(String url, int placeHolder, int errorDrawable, ImageView imageView) {
        // The placeholder shows while the URL loads, and the error drawable replaces it if the
        // load fails.
        Picasso.get()
                .load(url)
                .placeholder(placeHolder)
                .error(errorDrawable)
                .into(imageView);
    }
}
