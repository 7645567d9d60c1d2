/*
 * Binds PaymentsFragment's spinner field to the pb_login ProgressBar inside the given view,
 * failing if that view is missing or of another type; unbind clears the field once and throws if
 * called again.
 */
package com.talritia.atcostandroid.payu;

import android.view.View;
import android.widget.ProgressBar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talritia.atcostandroid.R;

public class PaymentsFragment_ViewBinding implements Unbinder {
  private PaymentsFragment target;

  public PaymentsFragment_ViewBinding(PaymentsFragment target, View source) {
    this.target = target;

    target.spinner = Utils.findRequiredViewAsType(source, R.id.pb_login, "field 'spinner'", ProgressBar.class);
  }

  @Override
  public void unbind() {
    PaymentsFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.spinner = null;
  }
}
