/*
 * Assigns the fragment's progress bar field from the pb_login view when ButterKnife.bind runs, and
 * nulls it on unbind. A second unbind throws IllegalStateException because the target is already
 * cleared.
 */
package com.talritia.atcostandroid.paytm;

import android.view.View;
import android.widget.ProgressBar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talritia.atcostandroid.R;

public class PaytmFragment_ViewBinding implements Unbinder {
  private PaytmFragment target;

  public PaytmFragment_ViewBinding(PaytmFragment target, View source) {
    this.target = target;

    target.spinner = Utils.findRequiredViewAsType(source, R.id.pb_login, "field 'spinner'", ProgressBar.class);
  }

  @Override
  public void unbind() {
    PaytmFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.spinner = null;
  }
}
