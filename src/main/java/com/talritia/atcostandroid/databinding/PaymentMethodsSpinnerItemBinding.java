/*
 * Wraps the payment_methods_spinner_item layout: a LinearLayout root holding a payment-method
 * ImageView and a name TextView. Both inflate overloads hand the root to bind, which finds the
 * image and then the name, throws naming the first one missing, and otherwise returns a binding
 * whose two fields are non-null.
 */
package com.talritia.atcostandroid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.talritia.atcostandroid.R;

public final class PaymentMethodsSpinnerItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView pmtMethodIv;

  @NonNull
  public final TextView pmtMethodNameTv;

  private PaymentMethodsSpinnerItemBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView pmtMethodIv, @NonNull TextView pmtMethodNameTv) {
    this.rootView = rootView;
    this.pmtMethodIv = pmtMethodIv;
    this.pmtMethodNameTv = pmtMethodNameTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PaymentMethodsSpinnerItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PaymentMethodsSpinnerItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps inflation from attaching, so the parent only supplies layout parameters;
    // addView below attaches on request and throws NullPointerException if the parent is null.
    View root = inflater.inflate(R.layout.payment_methods_spinner_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PaymentMethodsSpinnerItemBinding bind(@NonNull View rootView) {
    int id;
    // Checks run pmtMethodIv then pmtMethodNameTv. Example: if pmtMethodIv is missing, the block
    // exits at once with id equal to R.id.pmtMethodIv, and the name view is never looked up.
    missingId: {
      id = R.id.pmtMethodIv;
      ImageView pmtMethodIv = rootView.findViewById(id);
      if (pmtMethodIv == null) {
        break missingId;
      }

      id = R.id.pmtMethodNameTv;
      TextView pmtMethodNameTv = rootView.findViewById(id);
      if (pmtMethodNameTv == null) {
        break missingId;
      }

      // A root that is not a LinearLayout throws ClassCastException here, only after both child
      // lookups succeed.
      return new PaymentMethodsSpinnerItemBinding((LinearLayout) rootView, pmtMethodIv,
          pmtMethodNameTv);
    }
    // getResourceName turns the failing integer ID into its package:type/entry name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
