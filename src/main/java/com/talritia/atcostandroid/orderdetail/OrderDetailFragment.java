/*
 * Shows the order-confirmation screen: cart totals, the signed-in user's contact and address,
 * date, month, year and delivery-slot spinners, a comments box and a payment choice. Every user
 * action goes to an OrderDetailPresenter that acts as the contract's listener. onCreateView binds
 * the views, creates the presenter, tells it the attach state and asks it to load data. The
 * presenter then calls back the populate, show and goto methods to fill views or navigate. Spinner
 * selections send the string at the chosen position, so the local date, month, year and slot lists
 * must stay in step with each spinner's adapter.
 */
package com.talritia.atcostandroid.orderdetail;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatSpinner;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.talritia.atcostandroid.R;
import com.talritia.atcostandroid.base.BaseActivity;
import com.talritia.atcostandroid.base.BaseFragment;
import com.talritia.atcostandroid.data.cart.CartRepoImpl;
import com.talritia.atcostandroid.data.orderdetail.pojo.PaymentMethodRequestPojo;
import com.talritia.atcostandroid.data.signin.pojo.SignInRealmPojo;
import com.talritia.atcostandroid.util.FragmentUtils;

import java.util.ArrayList;
import java.util.List;

public class OrderDetailFragment extends BaseFragment implements OrderDetailContract.View {

    public static final String ORDER_ID = "oreder_id";
    private static final int DATE = 1;
    private static final int MONTH = 2;
    private static final int YEAR = 3;
    private static final int SLOT = 4;

    @BindView(R.id.tv_total_items)
    TextView tvTotalItems;
    @BindView(R.id.tv_total_amount)
    TextView tvTotalAmount;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_email)
    TextView tvEmail;
    @BindView(R.id.tv_telephone)
    TextView tvTelephone;
    @BindView(R.id.tv_address1)
    TextView tvAddress1;
    @BindView(R.id.tv_address2)
    TextView tvAddress2;
    @BindView(R.id.tv_city)
    TextView tvCity;
    @BindView(R.id.tv_pincode)
    TextView tvPincode;
    @BindView(R.id.spinner_dd)
    AppCompatSpinner spinnerDd;
    @BindView(R.id.spinner_mmm)
    AppCompatSpinner spinnerMmm;
    @BindView(R.id.spinner_yyyy)
    AppCompatSpinner spinnerYyyy;
    @BindView(R.id.spinner_delivery_slot)
    AppCompatSpinner spinnerDeliverySlot;
    @BindView(R.id.et_comments)
    EditText etComments;
    @BindView(R.id.tv_delivery_charges)
    TextView tvDeliveryCharges;
    @BindView(R.id.tv_store_credit)
    TextView tvStoreCredit;
    @BindView(R.id.pb_login)
    ProgressBar progressBar;
    @BindView(R.id.tv_confirm_order)
    TextView ivConfirmOrder;
    @BindView(R.id.tv_mem_disc)
    TextView tvMemDisc;
    @BindView(R.id.payment_radio_group)
    RadioGroup paymentRadioGrp;

    /**
     * Each adapter is replaced whole whenever its list is repopulated, rather than updated in
     * place.
     */
    ArrayAdapter dateSpinnerAdapter, monthSpinnerAdapter, yearSpinnerAdapter, slotsSpinnerAdapter;
    OrderDetailContract.UserActionListener userActionListener;
    /**
     * Copies of what each spinner shows; the selection listeners index into them with the spinner
     * position, so they are refilled together with the adapters.
     */
    private List<String> dates = new ArrayList<>();
    private List<String> months = new ArrayList<>();
    private List<String> years = new ArrayList<>();
    private List<String> slots = new ArrayList<>();
    /**
     * Set from the radio group on each confirm tap: true for online payment, false for cash on
     * delivery.
     */
    boolean isOnlinePay = true;
    /**
     * Tracks attach state so a presenter created later starts with the right value; onDetach also
     * pushes true to an existing presenter.
     */
    private boolean isDetached = false;

    /**
     * Neither argument is read, and the fragment is created without a Bundle.
     */
    public static OrderDetailFragment newInstance(int fragType, String orderId) {
        OrderDetailFragment fragment = new OrderDetailFragment();
        return fragment;
    }

    @Override
    public View onCreateView(final LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.content_order_detail, container, false);
        ButterKnife.bind(this, view);
        // A new presenter is made for every view creation; it is told the detach state before
        // loadData runs.
        userActionListener = new OrderDetailPresenter(this);
        userActionListener.isDetached(isDetached);
        //isProcessing guards against repeated taps on the confirm button while an order is in progress
        isProcessing = false;
        // Starts the presenter's loading; results come back through populateSpinner, showCartData,
        // showUserData, showTotal and the other view methods below.
        userActionListener.loadData();

        ivConfirmOrder.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {

                // Only a tap made while isProcessing is false goes ahead; the flag stays true
                // until gotoPayUScreen or refreshProcessing clears it, so repeated taps are
                // dropped.
                if (!isProcessing) {
                    isProcessing = true;
                    // The version name is sent with the order; if the package lookup fails it
                    // stays null and the order is still confirmed.
                    String appVersion = null;
                    try {
                        appVersion = baseActivity.getPackageManager().getPackageInfo(baseActivity.getPackageName(), 0).versionName;
                    } catch (PackageManager.NameNotFoundException e1) {
                        e1.printStackTrace();

                    }
                    getPaymentType(appVersion);
                }
            }
        });

        spinnerDd.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                // Sends the label, not the index: choosing the third entry sends dates.get(2),
                // which assumes dates matches the adapter currently on spinnerDd.
                userActionListener.updateDate(dates.get(i));
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });

        spinnerMmm.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                userActionListener.updateMonth(months.get(i));
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });

        spinnerYyyy.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                userActionListener.updateYear(years.get(i));
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });

        this.spinnerDeliverySlot.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                // The slots field is refilled by both populateSpinner and populateSlotSpinner, so
                // the index matches whichever slot adapter was set last.
                userActionListener.updateSlot(slots.get(i));
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });

        // Enables onCreateOptionsMenu, which hides the search action on this screen.
        setHasOptionsMenu(true);
        ((BaseActivity) getActivity()).setTitle("ORDER DETAIL");
        return view;
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
        // Assumes the inflated menu contains action_search; findItem returns null otherwise.
        menu.findItem(R.id.action_search).setVisible(false);
    }

    @Override
    public void showProgressBar(boolean show) {
        // GONE rather than INVISIBLE, so the hidden bar takes no layout space.
        if (show)
            progressBar.setVisibility(View.VISIBLE);
        else progressBar.setVisibility(View.GONE);
    }

    @Override
    public void showCartData(String totalItems, String totalAmount) {
        tvTotalItems.setText("Total Items: " + totalItems);
        tvTotalAmount.setText("Net Payable: " + totalAmount);
    }

    @Override
    public void showUserData(SignInRealmPojo user) {
        // Each line is set only for a non-empty value, leaving the layout's own text otherwise;
        // the name needs both first and last name.
        if (!TextUtils.isEmpty(user.getFirstname()) && !TextUtils.isEmpty(user.getLastname())) {
            tvName.setText("Name: " + user.getFirstname() + " " + user.getLastname());
        }
        if (!TextUtils.isEmpty(user.getEmail())) {
            tvEmail.setText("Email: " + user.getEmail());
        }
        if (!TextUtils.isEmpty(user.getTelephone())) {
            tvTelephone.setText("Telephone: " + user.getTelephone());
        }
        if (!TextUtils.isEmpty(user.getAddress1())) {
            tvAddress1.setText("House/Flat: " + user.getAddress1());
        }
        if (!TextUtils.isEmpty(user.getAddress2())) {
            tvAddress2.setText("Locality/Sector: " + user.getAddress2());
        }
        if (!TextUtils.isEmpty(user.getCity())) {
            tvCity.setText("City: " + user.getCity());
        }
        if (!TextUtils.isEmpty(user.getPincode())) {
            tvPincode.setText("Pin Code: " + user.getPincode());
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        isDetached = false;
    }

    @Override
    public void onDetach() {
        super.onDetach();
        isDetached = true;
        if (null != userActionListener) {
            userActionListener.isDetached(true);
        }
    }

    @Override
    public void populateSpinner(List<String> dateList, List<String> monthList, List<String> yearList, List<String> slotList) {
        //dates
        dates.clear();
        dates.addAll(dateList);
        //months
        months.clear();
        months.addAll(monthList);
        //years
        years.clear();
        years.addAll(yearList);
        //slots
        slots.clear();
        slots.addAll(slotList);

        dateSpinnerAdapter = new ArrayAdapter(getContext(), R.layout.item_spinner, dateList);
        monthSpinnerAdapter = new ArrayAdapter(getContext(), R.layout.item_spinner, monthList);
        yearSpinnerAdapter = new ArrayAdapter(getContext(), R.layout.item_spinner, yearList);
        slotsSpinnerAdapter = new ArrayAdapter(getContext(), R.layout.item_spinner, slotList);
        spinnerDd.setAdapter(dateSpinnerAdapter);
        spinnerMmm.setAdapter(monthSpinnerAdapter);
        spinnerYyyy.setAdapter(yearSpinnerAdapter);
        spinnerDeliverySlot.setAdapter(slotsSpinnerAdapter);
    }

    @Override
    public void populateSlotSpinner(List<String> slots) {
        this.slots.clear();
        this.slots.addAll(slots);
        slotsSpinnerAdapter = new ArrayAdapter(getContext(), R.layout.item_spinner, slots);
        spinnerDeliverySlot.setAdapter(slotsSpinnerAdapter);
        if (slots.size() > 0)
            spinnerDeliverySlot.setSelection(0);
        else {
            //no slots for the chosen day: move on to the next date, month or year
            if (spinnerDd.getSelectedItemPosition() + 1 < dates.size())
                spinnerDd.setSelection(spinnerDd.getSelectedItemPosition() + 1);
            else if (spinnerMmm.getSelectedItemPosition() + 1 < months.size())
                spinnerMmm.setSelection(spinnerMmm.getSelectedItemPosition() + 1);
            else if (spinnerYyyy.getSelectedItemPosition() + 1 < years.size())
                spinnerYyyy.setSelection(spinnerYyyy.getSelectedItemPosition() + 1);
        }

    }

    /**
     * Only cod_pay counts as cash on delivery; any other checked button, or none, is treated as
     * online. Comments, version and mode then go to the presenter with baseActivity.
     */
    public void getPaymentType(String appVersion) {
        if (R.id.cod_pay == paymentRadioGrp.getCheckedRadioButtonId()) {
            //cash on delivery
            isOnlinePay = false;
        } else {
            //online
            isOnlinePay = true;
        }
        userActionListener.onConfirmBtnClick(baseActivity, etComments.getText().toString(), appVersion, isOnlinePay);
    }

    @Override
    public void gotoOrderFinishScreen(String orderId,String totalPayablePrice) {
        // Only the order id goes in the Bundle. The local cart is cleared before moving to the
        // order-finish fragment.
        Bundle bundle = new Bundle();
        bundle.putString("orderId", orderId);
        CartRepoImpl.getInstance().clearCart(baseActivity);
        ((BaseActivity) getActivity()).replaceFragment(FragmentUtils.getFragment(FragmentUtils.ORDER_FINISH_FRAGMENT, bundle), null);
    }

    @Override
    public void populateYearSpinner(List<String> yearList) {
        if (null != yearList && yearList.size() > 0) {
            this.years.clear();
            this.years.addAll(yearList);
            yearSpinnerAdapter = new ArrayAdapter(getContext(), R.layout.item_spinner, yearList);
            spinnerYyyy.setAdapter(yearSpinnerAdapter);
        }
    }

    @Override
    public void populateMonthSpinner(List<String> monthList) {
        this.months.clear();
        this.months.addAll(monthList);
        monthSpinnerAdapter = new ArrayAdapter(getContext(), R.layout.item_spinner, monthList);
        spinnerMmm.setAdapter(monthSpinnerAdapter);
    }

    @Override
    public void populateDateSpinner(List<String> dateList) {
        this.dates.clear();
        this.dates.addAll(dateList);
        dateSpinnerAdapter = new ArrayAdapter(getContext(), R.layout.item_spinner, dateList);
        spinnerDd.setAdapter(dateSpinnerAdapter);
    }

    @Override
    public void gotoPayUScreen(String orderId, String totalPayablePrice,PaymentMethodRequestPojo pojo) {
        // Clears isProcessing before navigating to payment with the order id and amount. If
        // building or showing the payment fragment throws, a toast appears and this screen stays.
        isProcessing = false;
        Bundle bundle = new Bundle();
        bundle.putString("orderId", orderId);
        try {
            bundle.putString("amount", totalPayablePrice);
            BaseFragment fragment = FragmentUtils.getFragment(FragmentUtils.PAYMENT_FRAGMENT, bundle);
            ((BaseActivity) getActivity()).replaceFragment(fragment, getString(R.string.pay_now));
        } catch (Exception e) {
            Toast.makeText(getActivity(), "Some error occurred.Please try again", Toast.LENGTH_LONG).show();
        }

    }

    @Override
    public void showToast(String msg) {
        // No toast is shown when baseActivity is null.
        if (null != baseActivity)
            Toast.makeText(baseActivity, msg, Toast.LENGTH_LONG).show();
    }

    @Override
    public void showTotal(String storeCredit, String totalPayment, String membershipDiscount) {
        tvStoreCredit.setText(storeCredit);
        if (!TextUtils.isEmpty(totalPayment)) {
            tvTotalAmount.setText(totalPayment);
            if ("0.0".equals(totalPayment)) {
                paymentRadioGrp.findViewById(R.id.online_pay).setVisibility(View.GONE);
                RadioButton cod = paymentRadioGrp.findViewById(R.id.cod_pay);
                cod.setChecked(true);
            }
            if (!TextUtils.isEmpty(totalPayment)) {
                tvTotalAmount.setText(totalPayment);
            }
            if (!TextUtils.isEmpty(membershipDiscount)) {
                tvMemDisc.setText("Membership Discount: " + membershipDiscount);
            } else
                tvMemDisc.setText("Membership Discount: " + "Not Applicable");
        }
    }

    @Override
    public void showAlertDialog(String msg) {
        // Delegates unchanged to BaseFragment.
        super.showAlertDialog(msg);
    }

    @Override
    public void showDeliveryCharges(String deliveryCharges) {
        tvDeliveryCharges.setText(deliveryCharges);
    }

    @Override
    public void showDeliveryChargeDialog(String deliveryAmount,String minOrderValue, String message) {

        AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(baseActivity);
        // set title
        alertDialogBuilder.setTitle("Delivery Charges = \u20B9" + deliveryAmount + " (" + "Pre-tax order value < \u20B9" + minOrderValue + ")");
        // set dialog message
        alertDialogBuilder
                .setMessage("Will be adjusted against your store credit or added to your final invoice at the time of billing.")
                .setCancelable(false).setNegativeButton("Continue", new DialogInterface.OnClickListener() {

            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        }).setPositiveButton("Add More Items", new DialogInterface.OnClickListener() {

            @Override
            public void onClick(DialogInterface dialog, int which) {
                baseActivity.replaceFragment(FragmentUtils.getFragment(FragmentUtils.HOME_FRAGMENT, null), null);
            }
        });
        // create alert dialog
        AlertDialog alertDialog = alertDialogBuilder.create();
        // show it
        alertDialog.show();
    }

    @Override
    public void refreshProcessing() {
        isProcessing = false;
    }



}
