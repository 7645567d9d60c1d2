/*
 * Finds each view the fragment binds by id, stores it in the matching fragment field, and clears
 * those fields again on unbind. Utils.findRequiredViewAsType fails with a message naming the field
 * when a view is missing or of another type. The fields are usable only after the constructor
 * runs, and unbind can run once.
 */
package com.talritia.atcostandroid.refund;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talritia.atcostandroid.R;

public class RefundProductListFragment_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and nulled by unbind; null marks the binding as cleared.
   */
  private RefundProductListFragment target;

  @UiThread
  public RefundProductListFragment_ViewBinding(RefundProductListFragment target, View source) {
    this.target = target;

    target.progressBar_ll = Utils.findRequiredViewAsType(source, R.id.progress_ll, "field 'progressBar_ll'", LinearLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.product_rv, "field 'recyclerView'", RecyclerView.class);
    target.total_refund_tv = Utils.findRequiredViewAsType(source, R.id.total_refund_tv, "field 'total_refund_tv'", TextView.class);
    target.submit_btn = Utils.findRequiredViewAsType(source, R.id.submit_btn, "field 'submit_btn'", Button.class);
    target.bottom_container = Utils.findRequiredViewAsType(source, R.id.bottom_container, "field 'bottom_container'", LinearLayout.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.titleToolbar = Utils.findRequiredViewAsType(source, R.id.tv_title_toolbar, "field 'titleToolbar'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RefundProductListFragment target = this.target;
    // A second unbind throws instead of being ignored.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.progressBar_ll = null;
    target.recyclerView = null;
    target.total_refund_tv = null;
    target.submit_btn = null;
    target.bottom_container = null;
    target.toolbar = null;
    target.titleToolbar = null;
  }
}
