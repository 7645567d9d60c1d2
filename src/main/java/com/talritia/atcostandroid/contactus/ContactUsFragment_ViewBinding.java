/*
 * Connects ContactUsFragment's fields to the views in an inflated layout. The constructor looks up
 * each view by id and assigns it to the matching field, and unbind later sets those same fields
 * back to null. ButterKnife.bind in onCreateView creates this binding. Only one unbind per binding
 * is allowed.
 */
package com.talritia.atcostandroid.contactus;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talritia.atcostandroid.R;

public class ContactUsFragment_ViewBinding implements Unbinder {
  private ContactUsFragment target;

  @UiThread
  public ContactUsFragment_ViewBinding(ContactUsFragment target, View source) {
    this.target = target;

    // A "required" lookup fails with an exception naming the field if the id is missing from the
    // layout or the view has another type. A layout change therefore surfaces at bind time rather
    // than as a null later.
    target.emailEt = Utils.findRequiredViewAsType(source, R.id.emailEt, "field 'emailEt'", EditText.class);
    target.nameEt = Utils.findRequiredViewAsType(source, R.id.nameEt, "field 'nameEt'", EditText.class);
    target.messageEt = Utils.findRequiredViewAsType(source, R.id.messageEt, "field 'messageEt'", EditText.class);
    target.orderLayout = Utils.findRequiredViewAsType(source, R.id.orderNoLayout, "field 'orderLayout'", LinearLayout.class);
    target.orderNoTv = Utils.findRequiredViewAsType(source, R.id.orderNoTv, "field 'orderNoTv'", EditText.class);
    target.sendButton = Utils.findRequiredViewAsType(source, R.id.btn_submit, "field 'sendButton'", Button.class);
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
    target.tvTelephone = Utils.findRequiredViewAsType(source, R.id.tv_telephone, "field 'tvTelephone'", TextView.class);
    // These three are looked up without a type check, because their fields are declared as plain
    // View.
    target.tvTelephoneCall = Utils.findRequiredView(source, R.id.tv_telephone_call, "field 'tvTelephoneCall'");
    target.versionNameTv = Utils.findRequiredViewAsType(source, R.id.versionNameTv, "field 'versionNameTv'", TextView.class);
    target.nameLayout = Utils.findRequiredView(source, R.id.nameLayout, "field 'nameLayout'");
    target.emailLayout = Utils.findRequiredView(source, R.id.emailLayout, "field 'emailLayout'");
  }

  @Override
  @CallSuper
  public void unbind() {
    ContactUsFragment target = this.target;
    // A second unbind throws, since target was cleared by the first one.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The binding's own reference is dropped before the fields are cleared, so this object no
    // longer holds the fragment.
    this.target = null;

    target.emailEt = null;
    target.nameEt = null;
    target.messageEt = null;
    target.orderLayout = null;
    target.orderNoTv = null;
    target.sendButton = null;
    target.tvAddress = null;
    target.tvTelephone = null;
    target.tvTelephoneCall = null;
    target.versionNameTv = null;
    target.nameLayout = null;
    target.emailLayout = null;
  }
}
