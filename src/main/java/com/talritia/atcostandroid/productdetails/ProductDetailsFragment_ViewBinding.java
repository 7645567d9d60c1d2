/*
 * Binds the fragment's description text and gallery list to views in an inflated layout and clears
 * them again on unbind. Construction fails if either view id is missing or has the wrong type.
 */
package com.talritia.atcostandroid.productdetails;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talritia.atcostandroid.R;

public class ProductDetailsFragment_ViewBinding implements Unbinder {
    private ProductDetailsFragment target;

    public ProductDetailsFragment_ViewBinding(ProductDetailsFragment target, View source) {
        this.target = target;

        target.productDesc = Utils.findRequiredViewAsType(source, R.id.tv_desc, "field 'productDesc'", TextView.class);
        target.productGallery = Utils.findRequiredViewAsType(source, R.id.rv_product_gallery, "field 'productGallery'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        ProductDetailsFragment target = this.target;
        // A second unbind throws, since the first call cleared target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.productDesc = null;
        target.productGallery = null;
    }
}
