/*
 * Connects NewAddressFragment's annotated fields to views in the inflated layout and routes clicks
 * on btn_register_done to onClickRegister. The constructor looks up each required view by id and
 * type and fails with the quoted field name if one is missing or of the wrong type. unbind clears
 * the fields and the click listener so the fragment no longer holds the views, and it may run only
 * once per binding.
 */
package com.talritia.atcostandroid.newaddress;

import android.view.View;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatSpinner;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.talritia.atcostandroid.R;

public class NewAddressFragment_ViewBinding implements Unbinder {
  private NewAddressFragment target;

  /**
   * Kept so unbind can remove the click listener it set.
   */
  private View registerButton;

  public NewAddressFragment_ViewBinding(final NewAddressFragment target, View source) {
    this.target = target;

    target.pbLogin = Utils.findRequiredViewAsType(source, R.id.pb_login, "field 'pbLogin'", ProgressBar.class);
    target.address1 = Utils.findRequiredViewAsType(source, R.id.address1, "field 'address1'", EditText.class);
    target.address2 = Utils.findRequiredViewAsType(source, R.id.address2, "field 'address2'", AppCompatSpinner.class);
    target.city = Utils.findRequiredViewAsType(source, R.id.city, "field 'city'", EditText.class);
    target.postCode = Utils.findRequiredViewAsType(source, R.id.post_code, "field 'postCode'", EditText.class);
    target.etFirstName = Utils.findRequiredViewAsType(source, R.id.first_name, "field 'etFirstName'", EditText.class);
    target.etLastName = Utils.findRequiredViewAsType(source, R.id.last_name, "field 'etLastName'", EditText.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.titleToolbar = Utils.findRequiredViewAsType(source, R.id.tv_title_toolbar, "field 'titleToolbar'", TextView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.btn_register_done, "method 'onClickRegister'");
    registerButton = view;
    // DebouncingOnClickListener ignores repeat clicks that come in quick succession, on top of the
    // fragment's own isProcessing guard.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClickRegister();
      }
    });
  }

  @Override
  public void unbind() {
    NewAddressFragment target = this.target;
    // A second call throws, because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.pbLogin = null;
    target.address1 = null;
    target.address2 = null;
    target.city = null;
    target.postCode = null;
    target.etFirstName = null;
    target.etLastName = null;
    target.toolbar = null;
    target.titleToolbar = null;

    registerButton.setOnClickListener(null);
    registerButton = null;
  }
}
