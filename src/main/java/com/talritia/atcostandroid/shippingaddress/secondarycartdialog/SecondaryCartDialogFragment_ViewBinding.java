/*
 * Connects SecondaryCartDialogFragment's annotated list, progress bar and close button fields to
 * views in its layout and sends close-button clicks to closeDialog(View); ButterKnife.bind creates
 * it and unbind reverses it.
 */
package com.talritia.atcostandroid.shippingaddress.secondarycartdialog;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.talritia.atcostandroid.R;

public class SecondaryCartDialogFragment_ViewBinding implements Unbinder {
  private SecondaryCartDialogFragment target;

  private View view7f0a00d6;

  public SecondaryCartDialogFragment_ViewBinding(final SecondaryCartDialogFragment target,
      View source) {
    this.target = target;

    View view;
    // Each required lookup fails with the quoted field description if the id is missing from the
    // layout or has the wrong type.
    target.productRecyclerView = Utils.findRequiredViewAsType(source, R.id.product_list, "field 'productRecyclerView'", RecyclerView.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'progressBar'", ProgressBar.class);
    // One lookup serves both the field and the click listener; the view is kept so unbind can
    // remove the listener.
    view = Utils.findRequiredView(source, R.id.close_bt, "field 'closeButton' and method 'closeDialog'");
    target.closeButton = Utils.castView(view, R.id.close_bt, "field 'closeButton'", ImageView.class);
    view7f0a00d6 = view;
    // Debounced so rapid repeated taps are filtered.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.closeDialog(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    SecondaryCartDialogFragment target = this.target;
    // Calling unbind twice throws rather than doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.productRecyclerView = null;
    target.progressBar = null;
    target.closeButton = null;

    view7f0a00d6.setOnClickListener(null);
    view7f0a00d6 = null;
  }
}
