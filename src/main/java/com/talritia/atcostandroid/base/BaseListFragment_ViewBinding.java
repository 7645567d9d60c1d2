/*
 * Binds BaseListFragment's five view fields from a root view by resource id, and nulls them again
 * when unbind is called.
 */
package com.talritia.atcostandroid.base;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talritia.atcostandroid.R;

public class BaseListFragment_ViewBinding implements Unbinder {
  private BaseListFragment target;

  /**
   * Each lookup throws if the id is missing from the source view or holds a different view type,
   * so the fragment's layout must contain all five.
   */
  @UiThread
  public BaseListFragment_ViewBinding(BaseListFragment target, View source) {
    this.target = target;

    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progress_bar, "field 'progressBar'", ProgressBar.class);
    target.rvProductList = Utils.findRequiredViewAsType(source, R.id.rv_product_list, "field 'rvProductList'", RecyclerView.class);
    target.tvInappNotification = Utils.findRequiredViewAsType(source, R.id.inapp_notification, "field 'tvInappNotification'", TextView.class);
    target.inappNotificationlayout = Utils.findRequiredViewAsType(source, R.id.inapp_notification_layout, "field 'inappNotificationlayout'", LinearLayout.class);
    target.tvNoOutput = Utils.findRequiredViewAsType(source, R.id.no_output, "field 'tvNoOutput'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BaseListFragment target = this.target;
    // Because target is cleared first, a second unbind call throws instead of running twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields keeps the fragment from holding its views once it is unbound.
    target.progressBar = null;
    target.rvProductList = null;
    target.tvInappNotification = null;
    target.inappNotificationlayout = null;
    target.tvNoOutput = null;
  }
}
