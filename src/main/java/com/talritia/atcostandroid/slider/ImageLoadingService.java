/*
 * Abstracts loading an image into an ImageView from a URL or a resource id, optionally with
 * placeholder and error drawables.
 */
package com.talritia.atcostandroid.slider;

import android.widget.ImageView;

public interface ImageLoadingService {

    void loadImage(String url, ImageView imageView);

    void loadImage(int resource, ImageView imageView);

    void loadImage(String url, int placeholder, int errorDrawable, ImageView imageView);

}
