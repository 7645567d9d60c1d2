/*
 * Binds and releases the three views of ReferralFragment: the constructor looks up each view by id
 * in the inflated layout and writes it into the fragment's fields, and unbind clears those fields
 * and the target.
 */
package com.talritia.atcostandroid.referral;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talritia.atcostandroid.R;

public class ReferralFragment_ViewBinding implements Unbinder {
  private ReferralFragment target;

  public ReferralFragment_ViewBinding(ReferralFragment target, View source) {
    this.target = target;

    // If an id is missing or its view has another type, the lookup throws an exception that names
    // the field.
    target.rv_referral = Utils.findRequiredViewAsType(source, R.id.rv_referral, "field 'rv_referral'", RecyclerView.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progress_bar, "field 'progressBar'", ProgressBar.class);
    target.emptyView = Utils.findRequiredViewAsType(source, R.id.empty_view, "field 'emptyView'", TextView.class);
  }

  @Override
  public void unbind() {
    ReferralFragment target = this.target;
    // A second unbind throws, which is why the fragment nulls its Unbinder after the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rv_referral = null;
    target.progressBar = null;
    target.emptyView = null;
  }
}
