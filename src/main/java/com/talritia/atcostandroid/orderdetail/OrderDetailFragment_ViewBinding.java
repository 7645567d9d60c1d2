/*
 * Connects each @BindView field of OrderDetailFragment to its view in an inflated layout, and
 * clears the fields again on unbind. The constructor looks up every id in the given root view and
 * assigns the result to the fragment. unbind nulls the same fields and can run only once per
 * binding.
 */
package com.talritia.atcostandroid.orderdetail;

import android.view.View;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatSpinner;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talritia.atcostandroid.R;

public class OrderDetailFragment_ViewBinding implements Unbinder {
    /**
     * Held so unbind can reach the fields; setting it to null marks the bindings as cleared.
     */
    private OrderDetailFragment target;

    public OrderDetailFragment_ViewBinding(OrderDetailFragment target, View source) {
        this.target = target;

        // findRequiredViewAsType throws, naming the field, when an id is missing or its view has
        // another class, so the layout must hold all of these ids with matching types.
        target.tvTotalItems = Utils.findRequiredViewAsType(source, R.id.tv_total_items, "field 'tvTotalItems'", TextView.class);
        target.tvTotalAmount = Utils.findRequiredViewAsType(source, R.id.tv_total_amount, "field 'tvTotalAmount'", TextView.class);
        target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
        target.tvEmail = Utils.findRequiredViewAsType(source, R.id.tv_email, "field 'tvEmail'", TextView.class);
        target.tvTelephone = Utils.findRequiredViewAsType(source, R.id.tv_telephone, "field 'tvTelephone'", TextView.class);
        target.tvAddress1 = Utils.findRequiredViewAsType(source, R.id.tv_address1, "field 'tvAddress1'", TextView.class);
        target.tvAddress2 = Utils.findRequiredViewAsType(source, R.id.tv_address2, "field 'tvAddress2'", TextView.class);
        target.tvCity = Utils.findRequiredViewAsType(source, R.id.tv_city, "field 'tvCity'", TextView.class);
        target.tvPincode = Utils.findRequiredViewAsType(source, R.id.tv_pincode, "field 'tvPincode'", TextView.class);
        target.spinnerDd = Utils.findRequiredViewAsType(source, R.id.spinner_dd, "field 'spinnerDd'", AppCompatSpinner.class);
        target.spinnerMmm = Utils.findRequiredViewAsType(source, R.id.spinner_mmm, "field 'spinnerMmm'", AppCompatSpinner.class);
        target.spinnerYyyy = Utils.findRequiredViewAsType(source, R.id.spinner_yyyy, "field 'spinnerYyyy'", AppCompatSpinner.class);
        target.spinnerDeliverySlot = Utils.findRequiredViewAsType(source, R.id.spinner_delivery_slot, "field 'spinnerDeliverySlot'", AppCompatSpinner.class);
        target.etComments = Utils.findRequiredViewAsType(source, R.id.et_comments, "field 'etComments'", EditText.class);
        target.tvDeliveryCharges = Utils.findRequiredViewAsType(source, R.id.tv_delivery_charges, "field 'tvDeliveryCharges'", TextView.class);
        target.tvStoreCredit = Utils.findRequiredViewAsType(source, R.id.tv_store_credit, "field 'tvStoreCredit'", TextView.class);
        // The progress bar comes from the pb_login id in this layout.
        target.progressBar = Utils.findRequiredViewAsType(source, R.id.pb_login, "field 'progressBar'", ProgressBar.class);
        target.ivConfirmOrder = Utils.findRequiredViewAsType(source, R.id.tv_confirm_order, "field 'ivConfirmOrder'", TextView.class);
        target.tvMemDisc = Utils.findRequiredViewAsType(source, R.id.tv_mem_disc, "field 'tvMemDisc'", TextView.class);
        target.paymentRadioGrp = Utils.findRequiredViewAsType(source, R.id.payment_radio_group, "field 'paymentRadioGrp'", RadioGroup.class);
    }

    @Override
    public void unbind() {
        OrderDetailFragment target = this.target;
        // A second call throws, because target is cleared on the first call before the fields are
        // nulled.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Drops every view reference, so the fragment no longer holds these views; any later use
        // of these fields in the fragment meets null.
        target.tvTotalItems = null;
        target.tvTotalAmount = null;
        target.tvName = null;
        target.tvEmail = null;
        target.tvTelephone = null;
        target.tvAddress1 = null;
        target.tvAddress2 = null;
        target.tvCity = null;
        target.tvPincode = null;
        target.spinnerDd = null;
        target.spinnerMmm = null;
        target.spinnerYyyy = null;
        target.spinnerDeliverySlot = null;
        target.etComments = null;
        target.tvDeliveryCharges = null;
        target.tvStoreCredit = null;
        target.progressBar = null;
        target.ivConfirmOrder = null;
        target.tvMemDisc = null;
        target.paymentRadioGrp = null;
    }
}
