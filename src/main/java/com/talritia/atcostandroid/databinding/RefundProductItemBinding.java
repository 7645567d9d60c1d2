/*
 * Wraps the refund_product_item layout: a FrameLayout root holding two divider views, a product
 * image, name and price text views, a refund button, a refund-check text view and a refund
 * container. inflate turns the layout into views and hands the root to bind, which looks up all
 * eight children in a fixed order, throws naming the first one missing, and otherwise builds a
 * binding whose eight fields are all non-null.
 */
package com.talritia.atcostandroid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

import com.talritia.atcostandroid.R;

public final class RefundProductItemBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final View bottomDevider;

  @NonNull
  public final View devider;

  @NonNull
  public final ImageView ivProductImage;

  @NonNull
  public final AppCompatTextView nameTv;

  @NonNull
  public final TextView priceTv;

  @NonNull
  public final Button refundBtn;

  @NonNull
  public final TextView refundCheckTv;

  @NonNull
  public final LinearLayout refundContainer;

  private RefundProductItemBinding(@NonNull FrameLayout rootView, @NonNull View bottomDevider,
      @NonNull View devider, @NonNull ImageView ivProductImage, @NonNull AppCompatTextView nameTv,
      @NonNull TextView priceTv, @NonNull Button refundBtn, @NonNull TextView refundCheckTv,
      @NonNull LinearLayout refundContainer) {
    this.rootView = rootView;
    this.bottomDevider = bottomDevider;
    this.devider = devider;
    this.ivProductImage = ivProductImage;
    this.nameTv = nameTv;
    this.priceTv = priceTv;
    this.refundBtn = refundBtn;
    this.refundCheckTv = refundCheckTv;
    this.refundContainer = refundContainer;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RefundProductItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RefundProductItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout parameters here; addView below attaches on request and
    // throws NullPointerException if attachToParent is true while parent is null.
    View root = inflater.inflate(R.layout.refund_product_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RefundProductItemBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run bottom_devider, devider, iv_product_image, name_tv, price_tv, refund_btn,
    // refund_check_tv, refund_container. Example: if refund_btn is absent, the five lookups before
    // it succeed, id equals R.id.refund_btn at the break, and the last two are never looked up.
    missingId: {
      id = R.id.bottom_devider;
      // Both divider fields are typed as plain View, so a view of any type with these IDs
      // satisfies the lookup.
      View bottomDevider = rootView.findViewById(id);
      if (bottomDevider == null) {
        break missingId;
      }

      id = R.id.devider;
      View devider = rootView.findViewById(id);
      if (devider == null) {
        break missingId;
      }

      id = R.id.iv_product_image;
      ImageView ivProductImage = rootView.findViewById(id);
      if (ivProductImage == null) {
        break missingId;
      }

      id = R.id.name_tv;
      // Assigning to AppCompatTextView casts the result, so a name_tv view of another type throws
      // ClassCastException rather than the missing-view exception.
      AppCompatTextView nameTv = rootView.findViewById(id);
      if (nameTv == null) {
        break missingId;
      }

      id = R.id.price_tv;
      TextView priceTv = rootView.findViewById(id);
      if (priceTv == null) {
        break missingId;
      }

      id = R.id.refund_btn;
      // A refund_btn view that is not a Button throws ClassCastException at this assignment before
      // the null check runs.
      Button refundBtn = rootView.findViewById(id);
      if (refundBtn == null) {
        break missingId;
      }

      id = R.id.refund_check_tv;
      TextView refundCheckTv = rootView.findViewById(id);
      if (refundCheckTv == null) {
        break missingId;
      }

      id = R.id.refund_container;
      LinearLayout refundContainer = rootView.findViewById(id);
      if (refundContainer == null) {
        break missingId;
      }

      // The root is cast to FrameLayout only after all eight children are found; a root of another
      // type throws ClassCastException here.
      return new RefundProductItemBinding((FrameLayout) rootView, bottomDevider, devider,
          ivProductImage, nameTv, priceTv, refundBtn, refundCheckTv, refundContainer);
    }
    // The failing integer ID becomes its package:type/entry name, so the exception points at the
    // exact view missing from the layout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
