/*
 * Shows the order confirmation screen after checkout and starts the post-order cleanup. onCreate
 * reads the order id, bank reference and post-pay flag from the arguments. onCreateView hides the
 * app bar, locks the drawer and shows a progress panel while store details load. Either store
 * callback then calls bindView, which fills the views, creates the presenter, empties the cart,
 * resets the session and may show the rating prompt. The home button, the toolbar arrow and the
 * Back key all leave the same way: they restart BaseActivity with the from_finish_fragment extra
 * and finish the host activity.
 */
package com.talritia.atcostandroid.orderfinish;

import android.app.AlertDialog;
import android.content.ActivityNotFoundException;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.talritia.atcostandroid.R;
import com.talritia.atcostandroid.base.BaseActivity;
import com.talritia.atcostandroid.base.BaseFragment;
import com.talritia.atcostandroid.data.store.StoreApiRepo;
import com.talritia.atcostandroid.data.store.StoreApiRepoImpl;
import com.talritia.atcostandroid.data.store.pojo.StorePojo;
import com.talritia.atcostandroid.util.DeviceUtil;
import com.talritia.atcostandroid.util.StringUtil;

import java.util.Objects;

import timber.log.Timber;

public class OrderFinishFragment extends BaseFragment implements OrderFinishContract.View {

    /**
     * Set in onCreate from the arguments; bankRefNum stays null when the bundle has no
     * bank_ref_num.
     */
    private String orderId;
    private String bankRefNum = null;

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.tv_title_toolbar)
    TextView titleToolbar;
    @BindView(R.id.order_description)
    TextView orderDescription;
    @BindView(R.id.tv_order_id)
    TextView tvOrderId;
    @BindView(R.id.tv_bank_ref_num)
    TextView tvBanRefNum;
    @BindView(R.id.ll_bank_ref_num)
    LinearLayout llBankRefNum;
    @BindView(R.id.message_order_finish_tv)
    TextView messageTv;
    @BindView(R.id.progress_container)
    LinearLayout progressLl;

    private OrderFinishContract.UserActionListener userActionListener;

    /**
     * Chooses between the payment-completed text and the order-placed text in bindView.
     */
    boolean fromPostPay = false;

    StoreApiRepo storeApiRepo = new StoreApiRepoImpl();

    public static OrderFinishFragment newInstance(int position, String feature) {
        return new OrderFinishFragment();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The fragment must be created with an arguments bundle, or the getString call below
        // throws.
        Bundle args = getArguments();
        orderId = args.getString("orderId");
        bankRefNum = args.getString("bank_ref_num");
        fromPostPay = args.getBoolean("fromPostPay", false);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.content_order_finish, container, false);
        ButterKnife.bind(this, view);

        // The host is assumed to be a BaseActivity with a support action bar; requireNonNull
        // throws if it has none.
        if (getActivity() != null) {
            // app toolbar
            Objects.requireNonNull(((BaseActivity) getActivity()).getSupportActionBar()).hide();

            ((BaseActivity) getActivity()).setDrawerLocked(true);
        }

        titleToolbar.setText("ORDER FINISHED");
        toolbar.setNavigationIcon(getResources().getDrawable(R.drawable.ic_arrow_back_white_24dp));
        // The toolbar arrow takes the same exit as the home button.
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                homeBtnClick();
            }
        });

        // Stays visible until one of the two store callbacks hides it.
        progressLl.setVisibility(View.VISIBLE);
        new StoreApiRepoImpl().getStoreDetails(new StoreApiRepo.GetStoreApiCallback() {
            @Override
            public void getStoreApi(StorePojo storePojo) {
                progressLl.setVisibility(View.GONE);
                // Uses the store telephone only when data is present and the number is non-empty.
                if (storePojo.getData() != null && !StringUtil.isEmptyString(storePojo.getData().getStoreTelephone())) {
                    bindView(storePojo.getData().getStoreTelephone());
                } else {
                    bindView(new String());
                }
            }

            @Override
            public void onFailure(Throwable t) {
                progressLl.setVisibility(View.GONE);
                // bindView still runs on failure, so the cart is emptied and the session reset
                // even when the store lookup fails.
                bindView(new String());
                Timber.e(t, "Error in getting Store details on App Launch");
            }
        }, false);
        return view;
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
        MenuItem searchMenu = menu.findItem(R.id.action_search);
        searchMenu.setVisible(false);
    }

    @OnClick(R.id.home_btn)
    public void homeBtnClick() {
        // Finishing the host after starting BaseActivity takes it off the back stack, so Back
        // cannot return to this screen.
        Intent intent = new Intent(getActivity(), BaseActivity.class);
        intent.putExtra("from_finish_fragment", true);
        startActivity(intent);
        getActivity().finish();
    }

    @Override
    public void onResume() {
        super.onResume();
        //Handle back button click

        getView().setFocusableInTouchMode(true);
        getView().requestFocus();
        getView().setOnKeyListener((v1, keyCode, event) -> {
            // Only the key-up of Back is consumed; every other key returns false and passes on.
            if (event.getAction() == KeyEvent.ACTION_UP) {
                if (keyCode == KeyEvent.KEYCODE_BACK) {
                    Intent intent = new Intent(getActivity(), BaseActivity.class);
                    intent.putExtra("from_finish_fragment", true);
                    startActivity(intent);
                    getActivity().finish();
                    return true;
                }
            }
            return false;
        });
    }

    @Override
    public void updateSideNav() {
        // Called by the presenter once membership reloads; it is skipped while baseActivity is
        // null.
        if (baseActivity != null)
            baseActivity.updateSideNav(true);
    }

    public void showRateMe() {
        AlertDialog.Builder builder = new AlertDialog.Builder(getContext());
        // The dialog cannot be dismissed by tapping outside it, so the user must pick a button.
        builder.setMessage("If you enjoy using TalriTia, would you mind taking a moment to rate it? It won't take more than a minute. Thanks for your support!").setCancelable(false).setPositiveButton(R.string.rate_now, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int id) {

                Uri uri = Uri.parse("market://details?id=" + getContext().getPackageName());
                Intent goToMarket = new Intent(Intent.ACTION_VIEW, uri);
                // The flag is written synchronously before the store is opened, so it stays set
                // even when no market app handles the intent.
                PreferenceManager.getDefaultSharedPreferences(getContext()).edit().putBoolean("ratedApp", true).commit();
                try {
                    startActivity(goToMarket);
                } catch (ActivityNotFoundException e) {
                    Toast.makeText(getContext(), "Unable to find market app", Toast.LENGTH_LONG).show();
                }
            }
        }).setNegativeButton(R.string.remind_later, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int id) {
                // Remind later only closes the dialog, so ratedApp stays false and the prompt
                // returns on the next finished order.
                dialog.cancel();
            }
        });

        AlertDialog alert = builder.create();
        alert.setTitle(R.string.rate_talritia);
        alert.show();
    }

    /**
     * Runs once store details resolve. Besides filling the views, it empties the cart, resets the
     * login session and may show the rating prompt. If the user has left the screen by then, it does
     * nothing: the restarted BaseActivity empties the cart itself.
     */
    private void bindView(String phoneNumber) {
        // The store callback can arrive after the fragment is detached, and requireContext below
        // would then throw.
        if (!isAdded())
            return;
        tvOrderId.setText(orderId);
        // The bank reference row is hidden when the value is null or empty.
        if(!TextUtils.isEmpty(bankRefNum)) {
            tvBanRefNum.setText(bankRefNum);
        }else {
            llBankRefNum.setVisibility(View.GONE);
        }
        messageTv.setText("You may contact us at " + phoneNumber + " for any further queries.");
        // Turned on only here, so onCreateOptionsMenu hides the search item only after binding.
        setHasOptionsMenu(true);
        baseActivity.setTitle("ORDER ID: " + orderId);
        // The presenter is created here, after store details resolve, and not when the fragment is
        // created.
        userActionListener = new OrderFinishPresenter(this);
        userActionListener.emptyCart(baseActivity);
        // The cart is cleared first, then logout and a fresh sign-in run in the background using
        // this device's id.
        userActionListener.clearSessionDetailsAndLogin(DeviceUtil.getDeviceId(requireContext()));

        // Defaults to false, so the prompt shows after every order until the user taps rate.
        boolean ratedApp = PreferenceManager.getDefaultSharedPreferences(getContext()).getBoolean("ratedApp", false);
        if (!ratedApp)
            showRateMe();

        if (fromPostPay)
            orderDescription.setText("Your payment was successfully completed for order id - " + orderId);
        else
            orderDescription.setText("Your Order Successfully placed.");
    }
}
