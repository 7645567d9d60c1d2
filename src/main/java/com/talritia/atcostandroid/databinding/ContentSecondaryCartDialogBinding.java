/*
 * Wraps the content_secondary_cart_dialog layout so callers reach its close button, product list,
 * progress bar and title through typed fields instead of repeated lookups. Both inflate overloads
 * build the view tree and pass its root to bind. bind looks up each required child by id and calls
 * the private constructor only after every lookup succeeds, so no binding exists with a missing
 * view. getRoot returns the LinearLayout that bind cast the root to, and callers place that view
 * in a dialog or container.
 */
package com.talritia.atcostandroid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.talritia.atcostandroid.R;

public final class ContentSecondaryCartDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView closeBt;

  @NonNull
  public final RecyclerView productList;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextView title;

  private ContentSecondaryCartDialogBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView closeBt, @NonNull RecyclerView productList,
      @NonNull ProgressBar progressBar, @NonNull TextView title) {
    this.rootView = rootView;
    this.closeBt = closeBt;
    this.productList = productList;
    this.progressBar = progressBar;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ContentSecondaryCartDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root is inflated without any parent's layout parameters, and nothing
    // is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContentSecondaryCartDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches here, so the parent only supplies layout parameters for the root;
    // attaching is left to addView below, which means a true attachToParent needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.content_secondary_cart_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContentSecondaryCartDialogBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and keeps its id for the error message.
    int id;
    missingId: {
      id = R.id.close_bt;
      ImageView closeBt = rootView.findViewById(id);
      if (closeBt == null) {
        break missingId;
      }

      id = R.id.product_list;
      RecyclerView productList = rootView.findViewById(id);
      if (productList == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = rootView.findViewById(id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      return new ContentSecondaryCartDialogBinding((LinearLayout) rootView, closeBt, productList,
          progressBar, title);
    }
    // getResourceName gives the full package:type/entry name, so a missing close_bt produces a
    // message ending in id/close_bt rather than a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
