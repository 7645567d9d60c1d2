/*
 * Connects ChooseAddressFragment's annotated fields and click handlers to the views in its
 * inflated layout, and later disconnects them. The constructor looks up each required view by id
 * and fails with an exception naming the field or method if the view is absent. It wraps each
 * click handler in a DebouncingOnClickListener. The three view fields keep the clickable views so
 * unbind can detach their listeners.
 */
package com.talritia.atcostandroid.chooseaddress;

import android.view.View;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.talritia.atcostandroid.R;

public class ChooseAddressFragment_ViewBinding implements Unbinder {
  private ChooseAddressFragment target;

  private View view7f0a03fb;

  private View view7f0a0414;

  private View view7f0a00c0;

  public ChooseAddressFragment_ViewBinding(final ChooseAddressFragment target, View source) {
    this.target = target;

    View view;
    target.lvAddressList = Utils.findRequiredViewAsType(source, R.id.listview, "field 'lvAddressList'", ListView.class);
    target.addressTv = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'addressTv'", TextView.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progress_bar, "field 'progressBar'", ProgressBar.class);
    view = Utils.findRequiredView(source, R.id.tv_continue_shopping, "method 'onContinueShopping'");
    view7f0a03fb = view;
    // DebouncingOnClickListener ignores rapid repeat clicks, so a double tap on Continue runs
    // onContinueShopping once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onContinueShopping(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_new_address, "method 'onNewAddress'");
    view7f0a0414 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onNewAddress(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.changeAddressView, "method 'onClickSelectAddress'");
    view7f0a00c0 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClickSelectAddress(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    ChooseAddressFragment target = this.target;
    // A second unbind throws, because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fragment's fields and the listeners drops the references between the fragment
    // and its destroyed views.
    target.lvAddressList = null;
    target.addressTv = null;
    target.progressBar = null;

    view7f0a03fb.setOnClickListener(null);
    view7f0a03fb = null;
    view7f0a0414.setOnClickListener(null);
    view7f0a0414 = null;
    view7f0a00c0.setOnClickListener(null);
    view7f0a00c0 = null;
  }
}
