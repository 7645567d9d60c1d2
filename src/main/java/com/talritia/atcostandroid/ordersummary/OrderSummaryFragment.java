/*
 * Drives the checkout summary screen, where the user reviews the delivery address, slot, item
 * count and price breakdown, picks a payment method, applies or removes a coupon and confirms the
 * order. It acts as the view half of a presenter pair: onCreateView creates an
 * OrderSummaryPresenter and asks it to load data, and the presenter calls back into the show/goto
 * methods here. A processing flag blocks a second confirm or coupon request while one is in
 * flight, and presenter callbacks clear it. A countdown started in onCreateView shows a prebuilt
 * dialog that sends the user back once the wait time runs out.
 */
package com.talritia.atcostandroid.ordersummary;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatSpinner;
import androidx.cardview.widget.CardView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.talritia.atcostandroid.R;
import com.talritia.atcostandroid.base.BaseActivity;
import com.talritia.atcostandroid.base.BaseFragment;
import com.talritia.atcostandroid.data.cart.CartRepoImpl;
import com.talritia.atcostandroid.data.ordersummary.pojo.PaymentMethodRequestPojo;
import com.talritia.atcostandroid.data.ordersummary.pojo.PaymentMethodsResponsePojo;
import com.talritia.atcostandroid.data.signin.pojo.SignInRealmPojo;
import com.talritia.atcostandroid.ordersummary.adapter.PaymentMethodSpinnerAdapter;
import com.talritia.atcostandroid.paytm.PaytmFragment;
import com.talritia.atcostandroid.paytmupi.UpiIntentFragment;
import com.talritia.atcostandroid.payu.PaymentsFragment;
import com.talritia.atcostandroid.util.Constants;
import com.talritia.atcostandroid.util.FragmentUtils;
import com.talritia.atcostandroid.util.StringUtil;
import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;

import timber.log.Timber;

public class OrderSummaryFragment extends BaseFragment implements OrderSummaryContract.View {
    @BindView(R.id.tv_address)
    TextView tvAddress;
    @BindView(R.id.button_layout)
    LinearLayout bottomLayout;

    @BindView(R.id.tv_deliverySlot)
    TextView tvDeliverySlot;

    @BindView(R.id.tv_total_items)
    TextView tvTotalItems;

    @BindView(R.id.payment_detail_card)
    CardView payementDetailCardView;

    @BindView(R.id.tv_confirm_order)
    TextView tvConfirmOrder;

    @BindView(R.id.spinner_select_payment)
    AppCompatSpinner spinnerPayment;

    @BindView(R.id.pb_login)
    ProgressBar progressBar;

    @BindView(R.id.couponEt)
    public EditText couponEt;
    @BindView(R.id.applyCouponBtn)
    public TextView applyCouponBtn;

    @BindView(R.id.defaultCouponContainer)
    LinearLayout chooseCouponDefaultLL;

    @BindView(R.id.appliedCouponContainer)
    LinearLayout appliedCouponLL;

    @BindView(R.id.removeCoupon_ll)
    LinearLayout removeCouponLL;

    @BindView(R.id.useCoupon_cv)
    CardView useCouponCv;

    @BindView(R.id.deliverySlotView)
    View tvDeliverySlotView;

    @BindView(R.id.coupon_name_tv)
    public TextView appliedCouponNameTv;

    @BindView(R.id.saved_money_tv)
    public TextView appliedCouponSavedMoneyTv;

    @BindView(R.id.txt_required_free)
    TextView tvRequiredFree;

    @BindView(R.id.applyCouponLayout)
    public LinearLayout applyCouponLayout;


    @BindView(R.id.paytm_pay)
    LinearLayout llPaytm;
    @BindView(R.id.cod_pay)
    LinearLayout llCod;
    @BindView(R.id.online_pay)
    LinearLayout llPayU;
    @BindView(R.id.txt_online_pay)
    TextView txtOnline;
    @BindView(R.id.txt_COD)
    TextView tvCOD;
    @BindView(R.id.iv_payu)
    ImageView ivPayU;
    @BindView(R.id.iv_paytm)
    ImageView ivPaytm;
    @BindView(R.id.iv_cod)
    ImageView ivCod;

    /**
     * Payment code that getPaymentList moves to the front of the list, so it becomes the
     * preselected method when nothing was chosen before.
     */
    private final String DEFAULT_PAYMENT_CODE = "cod";
    private View mView;
    OrderSummaryContract.UserActionListener userActionListener;
    private String couponCode = "";
    /**
     * Payment methods in spinner order; spinner positions and setPaymentMethod's index matching
     * both read this list.
     */
    private ArrayList<PaymentMethodsResponsePojo.DataPojo.Payment> mPayments;
    /**
     * Pop-up settings from the presenter; cleared in onStop, so showPopUp does nothing until
     * setPopUp supplies them again.
     */
    private PaymentMethodsResponsePojo.PupUp mPopUp;
    /**
     * Set only by the pop-up's buttons (agree true, cancel false), then forwarded by finalCheck
     * when the order is placed.
     */
    private boolean mIsHassleFree;
    /**
     * Static, so the chosen method is shared by every instance and outlives this fragment;
     * showPaymentMethods keeps it instead of picking the first entry when it is already set.
     */
    public static PaymentMethodsResponsePojo.DataPojo.Payment mSelectedPayment;
    private boolean isPayableAmountZero;
    PaymentMethodSpinnerAdapter paymentMethodSpinnerAdapter;
    private String paymentCode;

    private String comment;
    private String deliveryDate;
    private String deliverySlot;
    private String shippingMethod;
    private float cost;
    private int freeAboveID;
    private String slot;
    private String slotId;
    private String cartId;
    private String freeItem;

    /**
     * Reset in onAttach; nothing else in this class reads or changes it.
     */
    private boolean isDetached = false;
    /**
     * Set true in onCreate and onCreateView so the first load forces a refresh, then false right
     * after that load, so the No branch of the remove-coupon dialog reloads without forcing.
     */
    private boolean forceRefresh = true;

    public OrderSummaryFragment() {
        super();
    }

    /**
     * The index and title parameters are not stored; callers must put the checkout values into the
     * arguments bundle that onCreate reads.
     */
    public static OrderSummaryFragment newInstance(int index, String title) {
        OrderSummaryFragment fragment = new OrderSummaryFragment();
        fragment.setArguments(new Bundle());
        return fragment;
    }

    /**
     * Timer and dialog work as a pair: bindAlertDialog builds the dialog and set20MinuteTimer
     * shows it when time is up, so the dialog must be built before the timer can finish.
     */
    private CountDownTimer countDownTimer;
    private AlertDialog alertDialog;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The bundle is never null when created through newInstance, which always sets one; every
        // missing key falls back to an empty string or zero.
        Bundle bundle = getArguments();
        comment = bundle.getString("comment", "");
        deliveryDate = bundle.getString("deliveryDate", "");
        deliverySlot = bundle.getString("deliverySlot", "");
        shippingMethod = bundle.getString("shipping_method", "");
        // "slot" is read without a default, so null is replaced by hand to keep slot non-null for
        // the text and emptiness checks in onCreateView.
        String tempSlot = bundle.getString("slot");
        if (tempSlot == null) {
            tempSlot = "";
        }
        slot = tempSlot;
        cost = bundle.getFloat("cost", 0);
        freeAboveID = bundle.getInt("freeAboveID", 0);
        slotId = bundle.getString("delivery_slot_id", "");
        cartId = bundle.getString("cart_id", "");
        freeItem = bundle.getString("free_item", "");
        Timber.d("onCreate");
        forceRefresh = true;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Timber.d("onCreateView");
        forceRefresh = true;
        mView = inflater.inflate(R.layout.content_order_summary, container, false);
        ButterKnife.bind(this, mView);
        userActionListener = new OrderSummaryPresenter(this);
        // If a coupon was chosen in the coupon listing, reload the cart so it can be applied
        if (BaseActivity.selectedCoupon != null && !StringUtil.isEmptyString(BaseActivity.selectedCoupon.getCode())) {
            couponCode = BaseActivity.selectedCoupon.getCode();
            userActionListener.reLoadCart(true);
        } else {
            // The last argument is true only for this first load; coupon and dialog reloads pass
            // false.
            userActionListener.loadData(shippingMethod, cost, freeAboveID, forceRefresh, comment, deliveryDate, deliverySlot, slot, slotId, cartId, freeItem, true);
        }
        // Cleared right after the first load so later reloads driven by the No button do not force
        // a refresh.
        forceRefresh = false;
        isProcessing = false;
        // With a slot id the date is prefixed, e.g. date "Mon" and slot "9-11" show "Mon, 9-11";
        // with only a slot the slot alone shows; with neither, the row is hidden.
        if (!TextUtils.isEmpty(slotId)) {
            tvDeliverySlotView.setVisibility(View.VISIBLE);
            tvDeliverySlot.setText(deliveryDate + ", " + slot);
        } else if (!TextUtils.isEmpty(slot)) {
            tvDeliverySlotView.setVisibility(View.VISIBLE);
            tvDeliverySlot.setText(slot);
        } else {
            tvDeliverySlotView.setVisibility(View.GONE);
        }
        tvConfirmOrder.setOnClickListener(v -> finalCheck());
        setListeners();
        setHasOptionsMenu(true);
        ((BaseActivity) getActivity()).setTitle("ORDER SUMMARY");

        ivPayU.setImageResource(R.drawable.img_payu_selected);
        ivCod.setImageResource(R.drawable.img_cod_unselected);
        // Runs after couponCode may have been set above, so a returning coupon takes the apply
        // path rather than showing the empty coupon chooser.
        setApplyCouponProcess();
        // The dialog must exist before the timer starts, because onFinish shows it without
        // building it.
        bindAlertDialog();
        set20MinuteTimer();
        return mView;
    }

    @Override
    public void populateDeliveryTime(JsonObject deliveryTime) {
        // Expects "HH:mm" strings under "Start Time" and "End Time"; a missing key or a value
        // without a colon throws here.
        String startTime = deliveryTime.get("Start Time").getAsString();
        String endTime = deliveryTime.get("End Time").getAsString();
        deliveryTime.get("Enable").getAsBoolean();
        // The formatter's calendar starts at the time it is created, so its hour and minute serve
        // as the current time for the window check.
        final SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMdd_HHmmss");
        if (startTime != null && endTime != null) {
            int startHour = Integer.parseInt(startTime.split(":")[0]);
            int startMinute = Integer.parseInt(startTime.split(":")[1]);
            int endHour = Integer.parseInt(endTime.split(":")[0]);
            int endMinute = Integer.parseInt(endTime.split(":")[1]);
            // Inclusive window on hour and minute: for "09:30" to "18:00", 09:29 fails, 09:30 and
            // 18:00 pass, 18:01 fails. Inside the window the order proceeds through finalCheck,
            // outside it an alert sends the user back.
            if ((sdf.getCalendar().getTime().getHours() > startHour || (sdf.getCalendar().getTime().getHours() == startHour && sdf.getCalendar().getTime().getMinutes() >= startMinute))
                    && (sdf.getCalendar().getTime().getHours() < endHour || (sdf.getCalendar().getTime().getHours() == endHour && sdf.getCalendar().getTime().getMinutes() <= endMinute))) {
                finalCheck();
            } else {
                showAlertDialog("Instant delivery is disabled for now. Please select standard delivery!", true);
            }
        }
    }

    /**
     * Entry point of the confirm button, and of populateDeliveryTime once the delivery window
     * passes.
     */
    public void finalCheck() {
        if (mSelectedPayment == null) {
            showAlertDialog("Please select payment method", true);
            return;
        }
        if (!isProcessing) {
            // Any method other than "payu" places the order without the hassle-free option;
            // "payu", or a payable amount of zero, passes on whatever the pop-up set.
            if ((!"payu".equalsIgnoreCase(mSelectedPayment.getCode()) && !isPayableAmountZero)) {
                placeOrder(false);
            } else {
                placeOrder(mIsHassleFree);
            }
        }
    }

    private void showPopUp() {
        // Shown only when the server marks the pop-up with "1" and the fragment is still attached
        // to an activity.
        if (mPopUp == null || !"1".equalsIgnoreCase(mPopUp.getShowPopup())) return;
        if (baseActivity == null) return;
        AlertDialog.Builder builder = new AlertDialog.Builder(baseActivity);
        builder.setTitle("QuickCart");

        builder.setMessage((mPopUp.getMsg()));
        builder.setCancelable(false);
        builder.setPositiveButton((mPopUp.getAgreeBtn()), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                dialogInterface.dismiss();
                mIsHassleFree = true;
            }
        });
        // An empty or null cancel label falls back to "cancel", so the negative button always has
        // text.
        builder.setNegativeButton(((mPopUp.getCancelBtn() == null || mPopUp.getCancelBtn().equals("")) ? "cancel" : mPopUp.getCancelBtn()), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                dialogInterface.dismiss();
                mIsHassleFree = false;
            }
        });
        // Showing a dialog for a finishing activity would fail, so it is skipped then.
        if (!getActivity().isFinishing()) {
            builder.show();
        }
    }

    private void placeOrder(boolean isHasslefree) {
        // The processing flag is set before the async request; presenter callbacks such as the
        // goto screens or refreshProcessing clear it again.
        showProgressBar(true);
        isProcessing = true;
        String packageName = null;
        try {
            // The app's version name is sent with the order; if the package lookup fails it stays
            // null and is still passed on.
            PackageInfo pInfo = baseActivity.getPackageManager().getPackageInfo(baseActivity.getPackageName(), 0);
            packageName = pInfo.versionName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        getPaymentType(packageName, isHasslefree);
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
        menu.findItem(R.id.action_search).setVisible(false);
    }

    @Override
    public void showProgressBar(boolean shouldShow) {
        if (shouldShow)
            progressBar.setVisibility(View.VISIBLE);
        else progressBar.setVisibility(View.GONE);
    }

    @Override
    public void showCartData(String numerberText) {
        tvTotalItems.setText(numerberText);
    }

    @Override
    public void showUserData(SignInRealmPojo user) {
        String value = "";
        if (!TextUtils.isEmpty(user.getAddress1())) {
            value = value + user.getAddress1();
            value = value + ", ";
        }
        if (!TextUtils.isEmpty(user.getAddress2())) {
            value = value + user.getAddress2();
            value = value + ", ";
        }
        if (!TextUtils.isEmpty(user.getCity())) {
            value = value + user.getCity();
            value = value + ", ";
        }
        if (!TextUtils.isEmpty(user.getPincode())) {
            value = value + user.getPincode();
        } else if (value.endsWith(", ")) {
            value = value.substring(0, value.length() - 2);
        }
        tvAddress.setText(value);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        isDetached = false;
    }

    /**
     * The selected method's code fills both payment arguments of the presenter call;
     * mSelectedPayment must be non-null, which finalCheck checks before this path.
     */
    public void getPaymentType(String appVersion, boolean isHassleFree) {
        userActionListener.onConfirmBtnClick(baseActivity, deliveryDate, deliverySlot, slotId,
                comment, appVersion, mSelectedPayment.getCode(), mSelectedPayment.getCode(), isHassleFree, cartId, freeItem);
    }

    @Override
    public void gotoOrderFinishScreen(String orderId, String totalAmount) {
        Bundle bundle = new Bundle();
        bundle.putString("orderId", orderId);
        // The cart is cleared before navigation so the finished order does not stay in the local
        // cart.
        CartRepoImpl.getInstance().clearCart(baseActivity);
        if (baseActivity != null) {
            baseActivity.replaceFragment(FragmentUtils.getFragment(FragmentUtils.ORDER_FINISH_FRAGMENT, bundle), null);
        }
    }

    @Override
    public void gotoPayUScreen(String orderId, String amount, PaymentMethodRequestPojo paymentMethodRequestPojo) {
        // Clears the processing flag first so the user can retry if the payment screen cannot be
        // opened.
        isProcessing = false;
        Bundle bundle = new Bundle();
        bundle.putString("orderId", orderId);
        try {
            bundle.putString("amount", amount);
            BaseFragment fragment = FragmentUtils.getFragment(FragmentUtils.PAYMENT_FRAGMENT, bundle);
            ((PaymentsFragment) fragment).setPaymentMethodRequestPojo(paymentMethodRequestPojo);
            ((BaseActivity) getActivity()).replaceFragment(fragment, getString(R.string.pay_now));
        } catch (Exception e) {
            if (baseActivity != null)
                Toast.makeText(baseActivity, "Some error occurred.Please try again", Toast.LENGTH_LONG).show();
        }
    }

    @Override
    public void gotoPaytmScreen(String orderId, String amount, PaymentMethodRequestPojo paymentMethodRequestPojo) {
        isProcessing = false;
        Bundle bundle = new Bundle();
        bundle.putString("orderId", orderId);
        try {
            bundle.putString("amount", amount);
            BaseFragment fragment = FragmentUtils.getFragment(FragmentUtils.PAYTM_FRAGMENT, bundle);
            ((PaytmFragment) fragment).setPaymentMethodRequestPojo(paymentMethodRequestPojo);
            ((BaseActivity) getActivity()).replaceFragment(fragment, getString(R.string.paytm_fragment));
        } catch (Exception e) {
            if (baseActivity != null)
                Toast.makeText(baseActivity, "Some error occurred.Please try again", Toast.LENGTH_LONG).show();
        }
    }

    @Override
    public void gotoUpiIntentScreen(String orderId, String amount, PaymentMethodRequestPojo paymentMethodRequestPojo) {
        isProcessing = false;
        Bundle bundle = new Bundle();
        bundle.putString("orderId", orderId);
        try {
            bundle.putString("amount", amount);
            BaseFragment fragment = FragmentUtils.getFragment(FragmentUtils.UPI_INTENT_FRAGMENT, bundle);
            ((UpiIntentFragment) fragment).setPaymentMethodRequestPojo(paymentMethodRequestPojo);
            ((BaseActivity) getActivity()).replaceFragment(fragment, getString(R.string.upi_intent_fragment));
        } catch (Exception e) {
            if (baseActivity != null)
                Toast.makeText(baseActivity, "Some error occurred.Please try again", Toast.LENGTH_LONG).show();
        }
    }

    @Override
    public void showToast(String errorMessage) {
        if (baseActivity != null)
            Toast.makeText(baseActivity, errorMessage, Toast.LENGTH_LONG).show();
    }

    @Override
    public void showAlertDialog(final String errorMessage, final boolean isUiBack) {
        if (baseActivity != null) {
            AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(baseActivity);
            alertDialogBuilder.setMessage(errorMessage).setCancelable(false).setPositiveButton("OK", (dialog, id) -> {
                dialog.dismiss();
                if (isUiBack)
                    baseActivity.onBackPressed();
            });
            AlertDialog alertDialog = alertDialogBuilder.create();
            alertDialog.show();
        }
    }

    @Override
    public void showDeliveryChargeDialog(String delivery_charges, String minOrderValue, String lo_value) {
        // Continue only closes the dialog and keeps the order as is; Add More Items replaces the
        // screen with the home fragment.
        AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(baseActivity);
        alertDialogBuilder.setTitle("Delivery Charges = ₹" + delivery_charges +
                " (Pre-tax order value < ₹" + minOrderValue + ")").setMessage("Will be adjusted against your store credit " +
                "or added to your final invoice at the time of billing.")
                .setCancelable(false)
                .setNegativeButton("Continue", (dialog, id) -> {
                    dialog.dismiss();
                }).setPositiveButton("Add More Items", (dialog, which) -> {
            baseActivity.replaceFragment(FragmentUtils.getFragment(FragmentUtils.HOME_FRAGMENT, null), null);
        });
        AlertDialog alertDialog = alertDialogBuilder.create();
        alertDialog.show();
    }

    @Override
    public void showPaymentMethods(Map<String, PaymentMethodsResponsePojo.DataPojo.Payment> payments) {
        if (baseActivity == null) {
            return;
        }

        // The three fixed payment rows are hidden every time; the spinner alone offers the
        // methods.
        llCod.setVisibility(View.GONE);
        llPaytm.setVisibility(View.GONE);
        llPayU.setVisibility(View.GONE);


        mPayments = getPaymentList(payments, DEFAULT_PAYMENT_CODE);

        // With no usable methods the spinner is disabled and no method is selected, so finalCheck
        // will ask the user to pick one.
        if (mPayments == null || mPayments.size() == 0) {
            spinnerPayment.setEnabled(false);
            return;
        }
        spinnerPayment.setEnabled(true);
        paymentMethodSpinnerAdapter = new PaymentMethodSpinnerAdapter(getContext(), mPayments);
        spinnerPayment.setAdapter(paymentMethodSpinnerAdapter);
        // The first entry, the "cod" method when present, is chosen only when no earlier choice
        // exists; otherwise the earlier choice's position is restored.
        if (mSelectedPayment == null) {
            mSelectedPayment = mPayments.get(0);
            spinnerPayment.setSelection(0);
        } else
            spinnerPayment.setSelection(mPayments.indexOf(mSelectedPayment));
        updatePaymentUI();
        spinnerPayment.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Each selection updates the shared choice, lets the presenter validate the method
                // (which may call paymentInvalid) and relabels the confirm button.
                mSelectedPayment = mPayments.get(position);
                userActionListener.checkPayment(mSelectedPayment.getCode());
                updatePaymentUI();
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

    }

    @Override
    public void setPopUp(PaymentMethodsResponsePojo.PupUp pupUp) {
        mPopUp = pupUp;
        showPopUp();
    }

    /**
     * Returns the titles in list order, or an empty list for null or empty input.
     */
    private ArrayList<String> getPaymentMethod(ArrayList<PaymentMethodsResponsePojo.DataPojo.Payment> payments) {
        ArrayList<String> paymentMethods = new ArrayList<>();
        if (payments == null || payments.size() == 0) {
            return paymentMethods;
        }

        for (int i = 0; i < payments.size(); i++) {
            PaymentMethodsResponsePojo.DataPojo.Payment payment = payments.get(i);
            paymentMethods.add(payment.getTitle());
        }
        return paymentMethods;
    }

    private ArrayList<PaymentMethodsResponsePojo.DataPojo.Payment> getPaymentList
            (Map<String, PaymentMethodsResponsePojo.DataPojo.Payment> payments, String defaultPayment) {
        ArrayList<PaymentMethodsResponsePojo.DataPojo.Payment> paymentList = new ArrayList<>();

        if (payments == null) {
            return paymentList;
        }

        // Keys follow the map's iteration order, except the default code, which goes to index 0;
        // e.g. keys payu, cod, paytm give cod, payu, paytm. Null values are skipped.
        for (String key : payments.keySet()) {
            try {
                PaymentMethodsResponsePojo.DataPojo.Payment payment = payments.get(key);
                if (payment == null) {
                    continue;
                }

                // The default payment method is always listed first
                if (key.equalsIgnoreCase(defaultPayment)) {
                    paymentList.add(0, parsePaymentItem(payment));
                } else {
                    paymentList.add(parsePaymentItem(payment));
                }
            } catch (Exception e) {
            }

        }
        return paymentList;
    }

    private void updatePaymentUI() {
        // The three online methods, matched ignoring case, relabel the button as a payment action;
        // every other method, or no selection, reads "Place Order".
        if (mSelectedPayment != null && ("payu".equalsIgnoreCase(mSelectedPayment.getCode()) ||
                "paytm".equalsIgnoreCase(mSelectedPayment.getCode()) ||
                "upi_intent".equalsIgnoreCase(mSelectedPayment.getCode()))
        ) {

            tvConfirmOrder.setText(R.string.make_payment_string);
        } else {
            tvConfirmOrder.setText("Place Order");
        }
    }

    @Override
    public void showDeliveryChargeBanner(String msg) {
        // A null message leaves the previous banner text in place.
        if (msg != null) {
            tvRequiredFree.setText(msg);
        }
    }

    @Override
    public void refreshProcessing() {
        isProcessing = false;
    }

    @OnClick(R.id.btn_continue_shopping)
    void onClickContinueShopping() {
        // The home fragment is shown first, then the back stack is cleared so back does not return
        // to checkout.
        baseActivity.replaceFragment(FragmentUtils.getFragment(FragmentUtils.HOME_FRAGMENT, null), null);
        baseActivity.cleanFragmentStack();
    }

    @Override
    public void onStop() {
        super.onStop();
        // Cleared so a pop-up from this visit is not shown again unless setPopUp supplies it anew.
        mPopUp = null;
    }

    @OnClick(R.id.applyCouponBtn)
    void onClickApplyCoupon() {
        hideTouchKeyPad(mView);
        String code = couponEt.getText().toString();
        if (TextUtils.isEmpty(code)) {
            showAlertDialog("Please enter your coupon code");
            return;
        }
        // Requests are ignored while another is in flight; each branch below either clears the
        // flag itself or leaves it for a presenter callback.
        if (!isProcessing) {
            isProcessing = true;
            // The same button removes when its label reads "remove", the label set by the
            // applied-coupon paths; applying needs a payment method because the request sends its
            // code.
            if (applyCouponBtn.getText().equals("remove"))
                userActionListener.removeCoupon();
            else if (mSelectedPayment == null) {
                isProcessing = false;
                showAlertDialog("Please select payment method");
            } else {
                userActionListener.requestApplyCoupon(code, mSelectedPayment.getCode());
            }
        }
    }

    @Override
    public void requestToApplyCoupon() {
        String code = couponEt.getText().toString();
        userActionListener.requestApplyCoupon(code, mSelectedPayment.getCode());
    }

    @Override
    public void couponApplied(String title, String description) {
        // Reloads the order data with a forced refresh so the price breakdown shows the discount,
        // then switches the coupon area to its applied state.
        userActionListener.loadData(shippingMethod, cost, freeAboveID, true, comment, deliveryDate, deliverySlot, slot, slotId, cartId, freeItem, false);
        showAlertDialog(description);
        couponEt.setEnabled(false);
        couponEt.setText("'" + title + "' Applied");
        applyCouponBtn.setText("remove");
        isProcessing = false;
        chooseCouponDefaultLL.setVisibility(View.GONE);
        appliedCouponLL.setVisibility(View.VISIBLE);
        appliedCouponNameTv.setText("'" + title + "' Applied");
    }

    @Override
    public void removeCoupon() {
        // Reloads the cart so the price breakdown drops the discount, then resets the coupon area
        // to its empty, editable state.
        userActionListener.reLoadCart(true);
        showAlertDialog("Your coupon has been removed!");
        couponEt.setEnabled(true);
        couponEt.setText("");
        applyCouponBtn.setText("Apply");
        isProcessing = false;
        chooseCouponDefaultLL.setVisibility(View.VISIBLE);
        appliedCouponLL.setVisibility(View.GONE);
    }

    @Override
    public void paymentInvalid(String message, String paymentCode) {
        showRemoveCouponDialog(message);
    }

    private void showRemoveCouponDialog(String message) {
        if (baseActivity != null) {
            AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(baseActivity);
            // Yes asks the presenter to remove the coupon; No reloads the data using the current
            // forceRefresh value so the coupon stays.
            alertDialogBuilder.setMessage(message).setCancelable(false).setPositiveButton("Yes, Remove coupon.",
                    (dialog, id) -> {
                        userActionListener.removeCoupon();
                    }).setNegativeButton("No", (dialog, id) -> {
                userActionListener.loadData(shippingMethod, cost, freeAboveID, forceRefresh, comment, deliveryDate, deliverySlot, slot, slotId, cartId, freeItem, false);
            });
            AlertDialog alertDialog = alertDialogBuilder.create();
            alertDialog.show();
        }
    }

    @Override
    public void setPaymentMethod(String paymentCode, String couponCode) {
        // An empty coupon only clears the text field and leaves the selected method alone; a
        // non-empty coupon with an empty payment code changes nothing.
        if (couponCode == null || couponCode.equals("")) {
            couponEt.setText("");
            return;
        }
        if (paymentCode != null && !paymentCode.equals("")) {
            // Selects the list entry whose code matches exactly (case matters here); with no match
            // the earlier choice stays.
            for (int i = 0; i < mPayments.size(); i++) {
                if (mPayments.get(i).getCode().equals(paymentCode)) {
                    mSelectedPayment = mPayments.get(i);
                    spinnerPayment.setSelection(i);
                }
            }
            couponEt.setEnabled(false);
            couponEt.setText("'" + couponCode + "' Applied");
            applyCouponBtn.setText("remove");
            appliedCouponLL.setVisibility(View.VISIBLE);
            chooseCouponDefaultLL.setVisibility(View.GONE);
            appliedCouponNameTv.setText("'" + couponCode + "' Applied");

            couponEt.setText("'" + couponCode + "' Applied");
        }
    }

    @Override
    public void hideCouponLayout(String couponStatus) {
        // "0" hides the coupon card, any other non-empty status shows it, and null or empty leaves
        // it as it was.
        if (couponStatus == null || couponStatus.isEmpty()) {
            return;
        }
        if (couponStatus.equals("0")) {
            useCouponCv.setVisibility(View.GONE);
        } else {
            useCouponCv.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void paymentVaid(String s) {
    }

    @Override
    public void showPaymentDetails(LinkedHashMap<String, String> details) {
        if (getActivity() == null) {
            return;
        }
        // Rebuilt from scratch on each call so repeated loads do not stack old rows.
        payementDetailCardView.removeAllViews();


        //main lin
        LinearLayout linearLayout = new LinearLayout(getActivity());
        LinearLayout.LayoutParams linearLayoutParam = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        linearLayout.setPadding(20, 20, 20, 20);
        linearLayoutParam.setMargins(0, 0, 0, 0);
        linearLayout.setLayoutParams(linearLayoutParam);
        linearLayout.setOrientation(LinearLayout.VERTICAL);

        // Rows follow the map's insertion order; each row shows key on the left, value on the
        // right, and the "total" row (any case) in black.
        Iterator paymentDetailsIterator = details.entrySet().iterator();
        while (paymentDetailsIterator.hasNext()) {
            Map.Entry<String, String> pair = (Map.Entry) paymentDetailsIterator.next();
            Log.i("mpayment", pair.getKey() + " = " + pair.getValue());

            //sub lin
            LinearLayout linearLayout1 = new LinearLayout(getActivity());
            linearLayout1.setOrientation(LinearLayout.HORIZONTAL);
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT, 1f);

            TextView t1 = new TextView(getActivity());
            t1.setLayoutParams(params);

            TextView t2 = new TextView(getActivity());
            if (pair.getKey().toString().equalsIgnoreCase("total")) {
                t1.setTextColor(Color.BLACK);
                t2.setTextColor(Color.BLACK);
            }
            t1.setText(pair.getKey() + "");
            t2.setText(pair.getValue() + "");

            linearLayout1.addView(t1);
            linearLayout1.addView(t2);

            linearLayout.addView(linearLayout1);
            // Each entry is removed from the caller's map as it is drawn, so the map is empty
            // after this call.
            paymentDetailsIterator.remove();
        }

        // The note on final pricing is always added after the rows, even when the map is empty.
        TextView textView = new TextView(getActivity());
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        layoutParams.setMargins(0, 5, 0, 0);
        textView.setLayoutParams(layoutParams);
        textView.setTextSize(12.0f);
        textView.setText("*Final amount will depend on actual weight of items ordered");
        linearLayout.addView(textView);

        payementDetailCardView.addView(linearLayout);
    }

    @Override
    public void showBottomLayout(boolean isVisible) {
        if (isVisible) {
            bottomLayout.setVisibility(View.VISIBLE);
        } else {
            bottomLayout.setVisibility(View.GONE);
        }
    }

    @Override
    public void showInvalidCartDialog(String utilityInfo) {
        if (baseActivity != null) {
            AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(baseActivity);
            alertDialogBuilder.setMessage(utilityInfo).setCancelable(false).setPositiveButton("OK", (dialog, id) -> {
                dialog.dismiss();
                // Two entries are popped to leave both this screen and the one before it.
                if (getFragmentManager() != null) {
                    getFragmentManager().popBackStack();
                    getFragmentManager().popBackStack();
                }
            });
            AlertDialog alertDialog = alertDialogBuilder.create();
            alertDialog.show();
        }
    }

    private void setListeners() {
        // Picking a new coupon clears the current code and the shared selection before opening the
        // list.
        chooseCouponDefaultLL.setOnClickListener(view -> {
            couponCode = "";
            BaseActivity.selectedCoupon = null;
            goToCouponsListing();
        });

        removeCouponLL.setOnClickListener(view -> removeCouponProcess());
    }

    public void goToCouponsListing() {
        // Hands the coupon screen this fragment's own arguments, without any "coupon_code", so the
        // same delivery values travel along.
        Bundle bundle = getArguments();
        bundle.remove("coupon_code");
        baseActivity.replaceFragment(FragmentUtils.getFragment(FragmentUtils.COUPON_FRAGMENT, bundle), getString(R.string.coupons_fragment));
        Timber.d("goToCouponsListing");
    }

    private void setApplyCouponProcess() {
        // With no coupon the chooser shows; otherwise the apply request goes out only when a
        // payment method is already known.
        if (StringUtil.isEmptyString(couponCode)) {
            chooseCouponDefaultLL.setVisibility(View.VISIBLE);
        } else {
            if (!isProcessing) {
                isProcessing = true;
                if (mSelectedPayment != null) {
                    userActionListener.requestApplyCoupon(couponCode, mSelectedPayment.getCode());
                }
            }
        }
    }

    private void removeCouponProcess() {
        // Guarded by the processing flag so a double tap sends one removal; the presenter's
        // removeCoupon callback clears the flag.
        if (!isProcessing) {
            isProcessing = true;
            userActionListener.removeCoupon();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Stops the countdown so it cannot show the dialog once the view is gone.
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Clears the shared coupon so a later checkout does not reapply it in onCreateView.
        BaseActivity.selectedCoupon = null;
    }

    private void set20MinuteTimer() {
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        // Counts down the configured wait time in milliseconds with one-second ticks that do
        // nothing; only the end matters.
        countDownTimer = new CountDownTimer(Constants.AppConstant.ORDER_SUMMARY_WAIT_TIME.intValue(), 1000) {
            @Override
            public void onTick(long l) {

            }

            @Override
            public void onFinish() {
                // The dialog shows only while the fragment is still added to a live activity.
                if (getActivity() != null && isAdded()) {
                    alertDialog.show();
                }
            }
        }.start();
    }

    public void bindAlertDialog() {
        AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(baseActivity);
        alertDialogBuilder.setMessage(getString(R.string.we_are_taking_you_back_to_cart))
                .setCancelable(false)
                .setPositiveButton(getString(R.string.ok), (dialog, id) -> {

                    if (baseActivity != null) {
                        // The flag tells the activity that the back step came from this timeout
                        // before it goes back toward the cart.
                        baseActivity.isComingFrom20MinuteTimer = true;
                        baseActivity.onBackPressed();
                    }
                    dialog.dismiss();
                });
        alertDialog = alertDialogBuilder.create();
        alertDialog.setOnDismissListener(dialog -> {

        });
    }

    @Override
    public void setAutoAppliedCoupon(String couponCodeAuto) {
        // Shows the same applied state as couponApplied, but without reloading data or clearing
        // the processing flag.
        if (!StringUtil.isEmptyString(couponCodeAuto)) {
            couponEt.setEnabled(false);
            couponEt.setText("'" + couponCodeAuto + "' Applied");
            applyCouponBtn.setText("remove");
            chooseCouponDefaultLL.setVisibility(View.GONE);
            appliedCouponLL.setVisibility(View.VISIBLE);
            appliedCouponNameTv.setText("'" + couponCodeAuto + "' Applied");
        }
    }

    /**
     * Copies code, sort order, title and terms into a new item and picks an icon from the code,
     * ignoring case; unknown codes get the rupee icon. A null code throws, which getPaymentList
     * catches.
     */
    public PaymentMethodsResponsePojo.DataPojo.Payment parsePaymentItem(PaymentMethodsResponsePojo.DataPojo.Payment payment) {
        PaymentMethodsResponsePojo.DataPojo.Payment item = new PaymentMethodsResponsePojo.DataPojo.Payment();
        item.setCode(payment.getCode());
        item.setSortOrder(payment.getSortOrder());
        item.setTitle(payment.getTitle());
        item.setTerms(payment.getTerms());

        if (payment.getCode().toLowerCase().equals("paytm".toLowerCase())) {
            item.setIconResourceId(R.drawable.ic_paytm_logo);
        } else if (payment.getCode().toLowerCase().equals("payu".toLowerCase())) {
            item.setIconResourceId(R.drawable.payu_icon);
        } else if (payment.getCode().toLowerCase().equals("upi_intent".toLowerCase())) {
            item.setIconResourceId(R.drawable.ic_upi);
        } else if (payment.getCode().toLowerCase().equals("cod".toLowerCase())) {
            item.setIconResourceId(R.drawable.cod_icon);
        } else {
            item.setIconResourceId(R.drawable.ic_rupee);
        }

        return item;
    }

    @Override
    public void hidePayU(boolean value) {
    }

    @OnClick(R.id.cod_pay)
    public void onCODClick(View view) {
    }

    @OnClick(R.id.paytm_pay)
    public void onPayTmClick(View view) {
    }

    @OnClick(R.id.online_pay)
    public void onPayUClick(View view) {
    }
}
