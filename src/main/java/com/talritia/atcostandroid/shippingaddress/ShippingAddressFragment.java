/*
 * Shows the signed-in customer's address and a list of delivery options, and sends user actions to
 * a ShippingAddressPresenter, which answers through the View methods here. onCreateView binds the
 * views, creates the presenter, shows the cart count and sets up the adapter, all before calling
 * loadData, so results always find an adapter to fill. Confirming passes the adapter's selected
 * option to postPaymentAddress; the presenter then calls gotoNextScreen, which packs that option
 * into a Bundle for the order summary screen. Changing the address opens a chooser with request
 * code CHANGE_ADDRESS, and an OK result re-runs the cart check.
 */
package com.talritia.atcostandroid.shippingaddress;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.talritia.atcostandroid.R;
import com.talritia.atcostandroid.base.BaseActivity;
import com.talritia.atcostandroid.base.BaseFragment;
import com.talritia.atcostandroid.data.cart.CartRepo;
import com.talritia.atcostandroid.data.cart.CartRepoImpl;
import com.talritia.atcostandroid.data.shippingaddress.pojo.shippingmethod.DeliveryOptionsPojo;
import com.talritia.atcostandroid.data.shippingaddress.pojo.shippingmethod.ShippingMethodResponsePojoNew;
import com.talritia.atcostandroid.data.signin.pojo.SignInRealmPojo;
import com.talritia.atcostandroid.ordersummary.OrderSummaryFragment;
import com.talritia.atcostandroid.shippingaddress.adapter.ShippingMethodAdapter;
import com.talritia.atcostandroid.shippingaddress.freegiftdialog.FreeGiftContract;
import com.talritia.atcostandroid.shippingaddress.freegiftdialog.FreeGiftDialogFragment;
import com.talritia.atcostandroid.shippingaddress.secondarycartdialog.SecondaryCartDialogFragment;
import com.talritia.atcostandroid.util.FragmentUtils;

/**
 * Presentation Layer : Implementation of ShippingAddressFragment
 * View Implementation
 */
public class ShippingAddressFragment extends BaseFragment implements ShippingAddressContract.View, FreeGiftContract.PassDataInterface {

    @BindView(R.id.tv_address1)
    TextView tvAddress1;
    @BindView(R.id.tv_confirm_order)
    TextView checkOutText;
    @BindView(R.id.btn_change_address)
    ImageView changeAddress;
    @BindView(R.id.tv_continue_shopping)
    TextView continueShopping;
    /**
     * Assigned in onCreateView, so it is null until the view has been created and every click
     * handler relies on that.
     */
    ShippingAddressContract.UserActionListener userActionListener;
    @BindView(R.id.et_comments)
    EditText etComments;
    @BindView(R.id.pb_login)
    ProgressBar progressBar;
    @BindView(R.id.tv_cart_item_count)
    TextView cartItemCountTv;
    @BindView(R.id.ll_cart_bar)
    View cartView;
    @BindView(R.id.shipping_methods_list)
    RecyclerView deliveryOptionsRecyclerView;
    /**
     * Created in setupAdapter; it holds the selected delivery option and the free product id that
     * onClickNextScreen and gotoNextScreen read.
     */
    private ShippingMethodAdapter shippingMethodAdapter;
    @BindView(R.id.address_layout)
    LinearLayout addressLayout;
    @BindView(R.id.shipping_address_txt)
    TextView addressHeader;
    @BindView(R.id.shipping_method_txt)
    TextView deliveryOptionHeader;

    /**
     * Request code passed to addFragment when changing address; onActivityResult acts only on this
     * code together with RESULT_OK.
     */
    private final int CHANGE_ADDRESS = 100;

    public static ShippingAddressFragment newInstance(int position, String title) {
        return new ShippingAddressFragment();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Posted to the main looper so the check runs after view creation finishes; the activity
        // flag is cleared before onBackPressed so only one back navigation happens each time the
        // flag is set.
        new Handler(Looper.getMainLooper()).post(() -> {
            if (baseActivity.isComingFrom20MinuteTimer) {
                baseActivity.isComingFrom20MinuteTimer = false;
                baseActivity.onBackPressed();
            }
        });
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.content_shipping_address, container, false);
        ButterKnife.bind(this, view);
        // The presenter gets this fragment as its view and must exist before loadData is called
        // below.
        userActionListener = new ShippingAddressPresenter(this);
        setHasOptionsMenu(true);
        ((BaseActivity) getActivity()).setTitle("SHIPPING ADDRESS");
        // If the repository instance is null, the count stays unset and the cart bar gets no click
        // listener.
        CartRepo cartRepo = CartRepoImpl.getInstance();
        if (cartRepo != null) {
            // Appending "" turns the int count into a String, so the CharSequence overload of
            // setText is used instead of the overload that treats an int as a resource id.
            cartItemCountTv.setText(cartRepo.getCartCount() + "");
            cartView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    baseActivity.onBackPressed();
                }
            });
        }
        // The adapter must be in place before loadData, because populateDeliveryOptions writes
        // straight into it.
        setupAdapter();
        userActionListener.loadData();

        return view;
    }

    /**
     * Sets the adapter for delivery options.
     */
    private void setupAdapter() {
        deliveryOptionsRecyclerView.addItemDecoration(
                new DividerItemDecoration(getActivity(), DividerItemDecoration.VERTICAL));
        LinearLayoutManager manager = new LinearLayoutManager(getActivity());
        deliveryOptionsRecyclerView.setLayoutManager(manager);
        // The adapter also receives this fragment, which implements
        // FreeGiftContract.PassDataInterface as well as the view contract.
        shippingMethodAdapter = new ShippingMethodAdapter(getActivity(), this);
        deliveryOptionsRecyclerView.setAdapter(shippingMethodAdapter);
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, final MenuInflater menuInflater) {
        super.onCreateOptionsMenu(menu, menuInflater);
        // The title is set again here as well as in onCreateView, because the options menu is
        // rebuilt whenever this fragment shows it.
        menu.findItem(R.id.action_search).setVisible(false);
        if (baseActivity != null)
            baseActivity.setTitle("SHIPPING ADDRESS");
    }

    /**
     * enables or disables view during loading.
     * @param enable
     */
    public void enableDisableUserInteractionDurinLoading(boolean enable) {
        // Buttons are disabled outright, while the address text and comment box only lose
        // clickability.
        checkOutText.setEnabled(enable);
        continueShopping.setEnabled(enable);
        changeAddress.setEnabled(enable);
        tvAddress1.setClickable(enable);
        etComments.setClickable(enable);

    }

    /**
     * Shows the loading progress bar.
     *
     * @param showProgress boolean
     */
    @Override
    public void showProgressBar(boolean showProgress) {
        if (showProgress) {
            progressBar.setVisibility(View.VISIBLE);
        } else {
            progressBar.setVisibility(View.GONE);
        }
        // Interaction is the inverse of progress: showing the bar disables the controls and hiding
        // it enables them.
        enableDisableUserInteractionDurinLoading(!showProgress);
    }

    /**
     * Shows user data on screen using realm.
     */
    @Override
    public void showUserData(SignInRealmPojo customer) {
        // Parts are joined only when non-empty; for example address1 "12 High St", empty address2,
        // city "Leeds" and pincode "LS1" give "12 High St, \nLeeds, LS1". With an empty pincode
        // the text ends in ", ", and a null customer gives an empty string.
        String address = "";
        if (customer != null) {
            if (!TextUtils.isEmpty(customer.getAddress1())) {
                address = address + customer.getAddress1();
                address = address + ", " + '\n';
            }

            if (!TextUtils.isEmpty(customer.getAddress2())) {
                address = address + customer.getAddress2();
                address = address + ", ";
            }

            if (!TextUtils.isEmpty(customer.getCity())) {
                address = address + customer.getCity();
                address = address + ", ";
            }

            if (!TextUtils.isEmpty(customer.getPincode())) {
                address = address + customer.getPincode();
            }


        }
        tvAddress1.setText(address);
        // The same string is kept as the tag so onClickChangeAddress can pass it on as
        // "selected_address".
        changeAddress.setTag(address);

    }

    @Override
    public void showToast(String msg) {
        if (baseActivity != null) {
            Toast.makeText(baseActivity, msg, Toast.LENGTH_LONG).show();
        }
    }

    /**
     * Displays AlertDialog.
     *
     * @param message     String
     * @param isUiBack boolean
     */
    @Override
    public void showAlertDialog(String message, final boolean isUiBack) {
        if (baseActivity != null) {
            AlertDialog.Builder builder = new AlertDialog.Builder(baseActivity);
            // The dialog cannot be cancelled, so only OK closes it; when isUiBack is true, OK also
            // navigates back.
            builder.setMessage(message)
                    .setCancelable(false)
                    .setPositiveButton("OK", new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int id) {
                            dialog.dismiss();
                            if (isUiBack) {
                                baseActivity.onBackPressed();
                            }
                        }
                    });
            AlertDialog alert = builder.create();
            alert.show();
        }
    }

    @OnClick(R.id.tv_confirm_order)
    void onClickNextScreen(View view) {
        // Nothing happens when no delivery option is selected in the adapter.
        if (shippingMethodAdapter != null) {
            DeliveryOptionsPojo deliveryOptionsPojo = shippingMethodAdapter.getSelectedItem();
            if (deliveryOptionsPojo != null) {
                userActionListener.postPaymentAddress(deliveryOptionsPojo);
            }
        }
    }

    /**
     * Returns null when the package lookup fails, and the comment prefix built in gotoNextScreen
     * then contains the text "null".
     */
    String getAppVersion() {
        String versionName=null;
        try {
            versionName = baseActivity.getPackageManager()
                    .getPackageInfo(baseActivity.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return versionName;
    }

    /**
     * sets the bool to false
     */
    @Override
    public void refreshProcessing() {
        // Clears the isProcessing flag inherited from BaseFragment.
        isProcessing = false;
    }

    @OnClick(R.id.btn_change_address)
    public void onClickChangeAddress(View view) {
        Bundle bundle = new Bundle();
        // The tag is the address string set by showUserData; it is null if showUserData has not
        // run yet.
        bundle.putString("selected_address", (String) view.getTag());
        if (baseActivity != null) {
            // This fragment and CHANGE_ADDRESS are passed along so the chooser's result can be
            // matched in onActivityResult.
            baseActivity.addFragment(this, FragmentUtils.getFragment(FragmentUtils.CHOOSE_ADDRESS_FRAGMENT, bundle), getContext().getString(R.string.shipping_address_fragment), CHANGE_ADDRESS);

        }
    }

    @OnClick(R.id.tv_continue_shopping)
    void onClickContinueShopping() {
        // Home replaces this screen and the activity's fragment stack is then cleaned.
        baseActivity.replaceFragment(FragmentUtils.getFragment(FragmentUtils.HOME_FRAGMENT,null),null);
        baseActivity.cleanFragmentStack();
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // After a new address is chosen, the cart is validated again with the activity as the
        // Context.
        if (requestCode == CHANGE_ADDRESS && resultCode == Activity.RESULT_OK) {
            userActionListener.checkCartItemsOnShippingAddress(baseActivity);
        }
    }

    @Override
    public void updateSideNav() {
        if (baseActivity !=null)
        baseActivity.updateSideNav(true);
    }

    @Override
    public void showInvalidCartDialog(String message) {
        // OK dismisses and then goes back; the inner null check covers the activity being gone by
        // the time OK is pressed.
        if (baseActivity!=null) {
            AlertDialog.Builder builder = new AlertDialog.Builder(baseActivity);
            builder.setMessage(message)
                    .setCancelable(false)
                    .setPositiveButton("OK", new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int id) {
                            dialog.dismiss();
                            if (baseActivity!=null)
                                baseActivity.onBackPressed();
                        }
                    });
            AlertDialog alert = builder.create();
            alert.show();
        }

    }

    /**
     * populates slots for delivery, shipping options and sets them to recyclerview.
     * @param shippingMethodResponsePojo : ShippingMethodResponsePojoNew
     */
    @Override
    public void populateDeliveryOptions(ShippingMethodResponsePojoNew shippingMethodResponsePojo) {
        // A null total item count leaves the adapter's current list unchanged.
        if(shippingMethodResponsePojo.getTotalItems()==null){
            return;
        }
        shippingMethodAdapter.setDeliveryOptionsList(shippingMethodResponsePojo.getDeliveryOptionsPojoList());
    }

    /**
     * opens dialogfragment with secondary cart items.
     */
    @Override
    public void openSecondaryCartDialog(String cartId) {
        // The secondary cart dialog uses the activity's fragment manager, while the free gift
        // dialog below uses this fragment's child fragment manager.
        if (getActivity() != null) {
            Bundle bundle = new Bundle();
            bundle.putString("cart_id", cartId);
            final FragmentManager ft = getActivity().getSupportFragmentManager();
            SecondaryCartDialogFragment secondaryCartDialogFragment = new SecondaryCartDialogFragment();
            secondaryCartDialogFragment.setArguments(bundle);
            secondaryCartDialogFragment.show(ft, "SECONDARY_CART_DIALOG_FRAGMENT");
        }
    }

    @Override
    public void openFreeGiftDialog(String cartId, String freeProductId) {
        if (getActivity() != null) {
            Bundle bundle = new Bundle();
            // The cartId argument is stored under the key "slot_id".
            bundle.putString("slot_id", cartId);
            bundle.putString("free_product_id", freeProductId);
            getActivity().getSupportFragmentManager();
            FreeGiftDialogFragment freeGiftDialogFragment = new FreeGiftDialogFragment();
            freeGiftDialogFragment.setArguments(bundle);
            freeGiftDialogFragment.show(getChildFragmentManager(), "FREE_GIFT_DIALOG_FRAGMENT");
        }

    }


    /**
     * Goes to next screen i.e payment screen after item selection.
     *
     * @param deliveryOptionsPojo : DeliveryOptionsPojo
     */
    @Override
    public void gotoNextScreen(DeliveryOptionsPojo deliveryOptionsPojo) {
        if (deliveryOptionsPojo == null)
            return;
        Bundle bundle = new Bundle();
        // The store balance is requested from the presenter before moving to the next screen.
        userActionListener.getStoreBalance();
        bundle.putString("deliveryDate",deliveryOptionsPojo.getDate());
        // With a selected slot, "deliverySlot" and "slot" both hold its time and
        // "delivery_slot_id" its id; without one, both hold the delivery name and no slot id is
        // put.
        if(deliveryOptionsPojo.getSelectedSlot()!=null) {
            bundle.putString("deliverySlot", deliveryOptionsPojo.getSelectedSlot().getTime()+"");
            bundle.putString("slot",deliveryOptionsPojo.getSelectedSlot().getTime());
            bundle.putString("delivery_slot_id",deliveryOptionsPojo.getSelectedSlot().getId());
        } else {
            bundle.putString("deliverySlot", deliveryOptionsPojo.getDeliveryName());
            bundle.putString("slot",deliveryOptionsPojo.getDeliveryName());
        }
        if (shippingMethodAdapter != null) {
            bundle.putString("free_item",shippingMethodAdapter.getFreeProductId());
        }
        // For example, version "2.1" and comment "Leave at door" give "@NativeAndroid-2.1@ Leave
        // at door".
        bundle.putString("comment","@NativeAndroid-"+getAppVersion()+"@ "+etComments.getText().toString());
        bundle.putString("shipping_method",deliveryOptionsPojo.getCode());
        bundle.putString("cart_id",deliveryOptionsPojo.getCartId());
        // The static selected payment and coupon are reset so that the order summary does not
        // inherit earlier choices.
        OrderSummaryFragment.mSelectedPayment = null;
        BaseActivity.selectedCoupon = null;
        baseActivity.replaceFragment(
                FragmentUtils.getFragment(FragmentUtils.ORDER_SUMMARY_FRAGMENT, bundle),
                "ord");
    }


    /**
     * hides or shows all the shipping address, shipping option, slot view through boolean code.
     * @param hide : boolean
     */
    @Override
    public void hideUIElements(boolean hide) {
        // All five address and delivery views are toggled together; the progress bar and buttons
        // are left as they are.
        if (hide) {
            addressLayout.setVisibility(View.GONE);
            deliveryOptionsRecyclerView.setVisibility(View.GONE);
            etComments.setVisibility(View.GONE);
            addressHeader.setVisibility(View.GONE);
            deliveryOptionHeader.setVisibility(View.GONE);
        }
        else {
            addressLayout.setVisibility(View.VISIBLE);
            deliveryOptionsRecyclerView.setVisibility(View.VISIBLE);
            etComments.setVisibility(View.VISIBLE);
            addressHeader.setVisibility(View.VISIBLE);
            deliveryOptionHeader.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Sets, selects the free item in shipping method drawer view.
     * @param freeProductid - String
     */
    @Override
    public void setSelectedFreeItem(String freeProductid) {
        // The PassDataInterface callback: the chosen free product id is handed to the adapter so
        // that item shows as selected.
        shippingMethodAdapter.selectFreeItem(freeProductid);
    }
}
