package com.talritia.atcostandroid.queryform;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talritia.atcostandroid.R;

/**
 * Binds each view field of a QueryFormFragment to its view by id, and clears those fields again on
 * unbind. One instance serves one target and can unbind only once.
 */
public class QueryFormFragment_ViewBinding implements Unbinder {
  private QueryFormFragment target;

  public QueryFormFragment_ViewBinding(QueryFormFragment target, View source) {
    this.target = target;

    // Each lookup throws when the id is missing or the view has a different type, and the quoted
    // text names the field in that error.
    target.emailEt = Utils.findRequiredViewAsType(source, R.id.emailEt, "field 'emailEt'", EditText.class);
    target.nameEt = Utils.findRequiredViewAsType(source, R.id.nameEt, "field 'nameEt'", EditText.class);
    target.messageEt = Utils.findRequiredViewAsType(source, R.id.messageEt, "field 'messageEt'", EditText.class);
    target.orderLayout = Utils.findRequiredViewAsType(source, R.id.orderNoLayout, "field 'orderLayout'", LinearLayout.class);
    target.orderNoTv = Utils.findRequiredViewAsType(source, R.id.orderNoTv, "field 'orderNoTv'", TextView.class);
    target.sendButton = Utils.findRequiredViewAsType(source, R.id.btn_submit, "field 'sendButton'", Button.class);
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
    target.tvTelephone = Utils.findRequiredViewAsType(source, R.id.tv_telephone, "field 'tvTelephone'", TextView.class);
  }

  @Override
  public void unbind() {
    QueryFormFragment target = this.target;
    // A second unbind throws, because the first one cleared the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before the fields are nulled, so a repeated call is rejected even if
    // this unbind fails partway.
    this.target = null;

    target.emailEt = null;
    target.nameEt = null;
    target.messageEt = null;
    target.orderLayout = null;
    target.orderNoTv = null;
    target.sendButton = null;
    target.tvAddress = null;
    target.tvTelephone = null;
  }
}
