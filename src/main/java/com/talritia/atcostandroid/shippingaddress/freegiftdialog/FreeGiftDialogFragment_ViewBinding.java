/*
 * Connects FreeGiftDialogFragment's annotated fields to views in its inflated layout and routes
 * close-button clicks to closeDialog(View); ButterKnife.bind in the fragment creates it and unbind
 * undoes it. The fields it writes are package-private in the fragment so this class can assign
 * them.
 */
package com.talritia.atcostandroid.shippingaddress.freegiftdialog;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.talritia.atcostandroid.R;

public class FreeGiftDialogFragment_ViewBinding implements Unbinder {
  private FreeGiftDialogFragment target;

  private View view7f0a00d6;

  public FreeGiftDialogFragment_ViewBinding(final FreeGiftDialogFragment target, View source) {
    this.target = target;

    View view;
    target.productRecyclerView = Utils.findRequiredViewAsType(source, R.id.product_list, "field 'productRecyclerView'", RecyclerView.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'progressBar'", ProgressBar.class);
    // The close button is looked up once and serves both the closeButton field and the click
    // listener, and is kept so unbind can detach that listener.
    view = Utils.findRequiredView(source, R.id.close_bt, "field 'closeButton' and method 'closeDialog'");
    target.closeButton = Utils.castView(view, R.id.close_bt, "field 'closeButton'", ImageView.class);
    view7f0a00d6 = view;
    // DebouncingOnClickListener filters rapid repeated taps.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.closeDialog(clicked);
      }
    });
    target.titleTextView = Utils.findRequiredViewAsType(source, R.id.title, "field 'titleTextView'", TextView.class);
  }

  @Override
  public void unbind() {
    FreeGiftDialogFragment target = this.target;
    // A second unbind fails instead of silently passing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.productRecyclerView = null;
    target.progressBar = null;
    target.closeButton = null;
    target.titleTextView = null;

    view7f0a00d6.setOnClickListener(null);
    view7f0a00d6 = null;
  }
}
