/*
 * Wraps the content_product_desc layout, whose root is a ScrollView, in a binding that exposes its
 * gallery RecyclerView and description TextView. inflate builds the tree and delegates to bind,
 * which looks up both ids and throws an exception naming the first one that is absent.
 */
package com.talritia.atcostandroid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.talritia.atcostandroid.R;

public final class ContentProductDescBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final RecyclerView rvProductGallery;

  @NonNull
  public final TextView tvDesc;

  private ContentProductDescBinding(@NonNull ScrollView rootView,
      @NonNull RecyclerView rvProductGallery, @NonNull TextView tvDesc) {
    this.rootView = rootView;
    this.rvProductGallery = rvProductGallery;
    this.tvDesc = tvDesc;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ContentProductDescBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContentProductDescBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached even when a parent is given, then added by hand, so bind always receives
    // the layout's own root.
    View root = inflater.inflate(R.layout.content_product_desc, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContentProductDescBinding bind(@NonNull View rootView) {
    int id;
    // rv_product_gallery is checked before tv_desc, so if both are missing only the gallery id
    // appears in the message.
    missingId: {
      id = R.id.rv_product_gallery;
      RecyclerView rvProductGallery = rootView.findViewById(id);
      if (rvProductGallery == null) {
        break missingId;
      }

      id = R.id.tv_desc;
      TextView tvDesc = rootView.findViewById(id);
      if (tvDesc == null) {
        break missingId;
      }

      // The ScrollView cast depends on the layout's root type; any other root fails here with
      // ClassCastException.
      return new ContentProductDescBinding((ScrollView) rootView, rvProductGallery, tvDesc);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
