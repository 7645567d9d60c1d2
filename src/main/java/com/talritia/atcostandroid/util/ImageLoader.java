/*
 * Wraps Picasso image loading. Each method fetches a URL into an ImageView and shows a placeholder
 * drawable until the load completes.
 */
package com.talritia.atcostandroid.util;

import android.widget.ImageView;

import com.squareup.picasso.Picasso;

public class ImageLoader {

    public void loadImage(String url, int placeholder, ImageView imageView) {
        Picasso.get().load(url).fit().placeholder(placeholder).into(imageView);
    }

    /**
     * Passing fit as true delegates to the three-argument overload, which scales the image to the
     * view's bounds; false loads the image at its own size.
     */
    public void loadImage(String url, int placeholder, ImageView imageView, boolean fit) {
        if (fit) {
            loadImage(url, placeholder, imageView);
            return;
        }
        Picasso.get().load(url).placeholder(placeholder).into(imageView);
    }

    public void loadRoundedImage(String url, int placeholder, ImageView imageView, int borderWidth, int borderColor) {
        Picasso.get().load(url)
                .transform(new RoundedTransformation(borderWidth, borderColor))
                .placeholder(placeholder).into(imageView);
    }

}
