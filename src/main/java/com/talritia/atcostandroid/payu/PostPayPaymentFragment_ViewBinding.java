/*
 * Sets the fragment's spinner field to the pb_login view when constructed and clears it on unbind;
 * findRequiredViewAsType fails if that view is missing or has the wrong type.
 */
package com.talritia.atcostandroid.payu;

import android.view.View;
import android.widget.ProgressBar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talritia.atcostandroid.R;

public class PostPayPaymentFragment_ViewBinding implements Unbinder {
  private PostPayPaymentFragment target;

  public PostPayPaymentFragment_ViewBinding(PostPayPaymentFragment target, View source) {
    this.target = target;

    target.spinner = Utils.findRequiredViewAsType(source, R.id.pb_login, "field 'spinner'", ProgressBar.class);
  }

  @Override
  public void unbind() {
    PostPayPaymentFragment target = this.target;
    // unbind works only once; a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.spinner = null;
  }
}
