/*
 * Binds the fragment's spinner field to the required pb_login view when ButterKnife.bind runs for
 * UpiIntentFragment, and clears it again on unbind.
 */
package com.talritia.atcostandroid.paytmupi;

import android.view.View;
import android.widget.ProgressBar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talritia.atcostandroid.R;

public class UpiIntentFragment_ViewBinding implements Unbinder {
  private UpiIntentFragment target;

  public UpiIntentFragment_ViewBinding(UpiIntentFragment target, View source) {
    this.target = target;

    target.spinner = Utils.findRequiredViewAsType(source, R.id.pb_login, "field 'spinner'", ProgressBar.class);
  }

  @Override
  public void unbind() {
    UpiIntentFragment target = this.target;
    // The first unbind nulls target, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.spinner = null;
  }
}
