/*
 * Links the fragment's view fields to views in its inflated layout and routes clicks on the home
 * button to homeBtnClick. unbind reverses this: it clears every field and removes the click
 * listener.
 */
package com.talritia.atcostandroid.orderfinish;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.talritia.atcostandroid.R;

public class OrderFinishFragment_ViewBinding implements Unbinder {
  private OrderFinishFragment target;

  /**
   * Kept so unbind can remove the listener from the home button.
   */
  private View view7f0a019c;

  public OrderFinishFragment_ViewBinding(final OrderFinishFragment target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is missing or the view has a different type, and the message
    // names the field.
    target.tvOrderId = Utils.findRequiredViewAsType(source, R.id.tv_order_id, "field 'tvOrderId'", TextView.class);
    target.tvBanRefNum = Utils.findRequiredViewAsType(source, R.id.tv_bank_ref_num, "field 'tvBanRefNum'", TextView.class);
    target.llBankRefNum = Utils.findRequiredViewAsType(source, R.id.ll_bank_ref_num, "field 'llBankRefNum'", LinearLayout.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.titleToolbar = Utils.findRequiredViewAsType(source, R.id.tv_title_toolbar, "field 'titleToolbar'", TextView.class);
    target.orderDescription = Utils.findRequiredViewAsType(source, R.id.order_description, "field 'orderDescription'", TextView.class);
    target.messageTv = Utils.findRequiredViewAsType(source, R.id.message_order_finish_tv, "field 'messageTv'", TextView.class);
    target.progressLl = Utils.findRequiredViewAsType(source, R.id.progress_container, "field 'progressLl'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.home_btn, "method 'homeBtnClick'");
    view7f0a019c = view;
    // The debouncing listener suppresses rapid repeat clicks, so one tap starts BaseActivity once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.homeBtnClick();
      }
    });
  }

  @Override
  public void unbind() {
    OrderFinishFragment target = this.target;
    // A second unbind throws, because target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvOrderId = null;
    target.tvBanRefNum = null;
    target.llBankRefNum = null;
    target.toolbar = null;
    target.titleToolbar = null;
    target.orderDescription = null;
    target.messageTv = null;
    target.progressLl = null;

    view7f0a019c.setOnClickListener(null);
    view7f0a019c = null;
  }
}
