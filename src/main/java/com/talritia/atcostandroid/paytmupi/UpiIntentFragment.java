/*
 * Hosts one UPI payment for an order. onCreate reads orderId and amount from the arguments;
 * onCreateView creates a UpiIntentPresenter and immediately asks it to initiate the payment. The
 * presenter calls back into the view methods to toggle the spinner, show messages, launch
 * UpiIntentActivity with the deep link and report the final status. The activity's reply arrives
 * in onActivityResult, which either asks the presenter for the server status or removes the
 * fragment. That status then leads to the order finish screen or to removal.
 */
package com.talritia.atcostandroid.paytmupi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.talritia.atcostandroid.R;
import com.talritia.atcostandroid.base.BaseActivity;
import com.talritia.atcostandroid.base.BaseFragment;
import com.talritia.atcostandroid.data.cart.CartRepoImpl;
import com.talritia.atcostandroid.data.ordersummary.pojo.PaymentMethodRequestPojo;
import com.talritia.atcostandroid.data.paytmupi.pojo.processtransaction.ProcessTransactionRes;
import com.talritia.atcostandroid.data.paytmupi.pojo.transactionstatus.TransactionStatusRes;
import com.talritia.atcostandroid.util.FragmentUtils;

public class UpiIntentFragment extends BaseFragment implements UpiIntentContract.view{
    /**
     * Differs from the activity's own request code; onActivityResult ignores replies under any
     * other code.
     */
    private final int UPI_FRAGMENT_PAYMENT_REQUEST_CODE = 1019;
    @BindView(R.id.pb_login)
    ProgressBar spinner;
    private String amount;
    private UpiIntentContract.userActionListener userActionListener;
    private PaymentMethodRequestPojo paymentMethodRequestPojo;
    private Bundle bundle;
    private String orderId;

    public static UpiIntentFragment newInstance(int id, String title){
        return new UpiIntentFragment();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        bundle = getArguments();
        // getArguments must be non-null and hold an "amount" string, otherwise onCreate throws a
        // NullPointerException.
        orderId = bundle.getString("orderId");
        // Removes the rupee sign from the amount text, e.g. "₹250" becomes "250".
        amount = bundle.getString("amount").replace("\\u20b", "").replace("₹","");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_upi_intent, container, false);
        ButterKnife.bind(this, view);
        setHasOptionsMenu(true);
        ((BaseActivity)getActivity()).setTitle(getString(R.string.processing));
        // Because pay runs here, each creation of the view builds a new presenter and starts a new
        // initiate request.
        userActionListener = new UpiIntentPresenter(this);
        pay(view);
        return view;
    }

    public void pay(View view) {
        userActionListener.initiateUpiPayment(orderId);
    }

    // stores the payment method request for this payment
    public void setPaymentMethodRequestPojo(PaymentMethodRequestPojo paymentMethodRequestPojo) {
        this.paymentMethodRequestPojo = paymentMethodRequestPojo;
    }

    @Override
    public void showToast(String message) {
        Toast.makeText(baseActivity, message, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void showProgressBar(boolean show) {
        if (show){
            spinner.setVisibility(View.VISIBLE);
        }else {
            spinner.setVisibility(View.GONE);
        }
    }

    @Override
    public void startUpiIntent(ProcessTransactionRes res) {
        // Presenter callbacks arrive asynchronously; if the fragment is no longer attached, no
        // payment app is launched.
        if (getActivity() == null){
            return;
        }
        Intent i = new Intent(baseActivity, UpiIntentActivity.class);
        // Expects the response body to hold deep link info; the presenter forwards a response here
        // only after its result status is "S".
        i.putExtra("upi_intent_deeplink", res.getBody().getDeepLinkInfo().getDeepLink());
        // Started from the fragment, so the reply returns to this fragment's onActivityResult
        // under UPI_FRAGMENT_PAYMENT_REQUEST_CODE.
        startActivityForResult(i, UPI_FRAGMENT_PAYMENT_REQUEST_CODE);
    }

    @Override
    public void showPaymentStatus(TransactionStatusRes res) {
        if (res == null || res.getStatus() == null){
            return;
        }
        String status = res.getStatus();

        // TXN_SUCCESS and PENDING both go to the order finish screen, with the bank transaction id
        // when present and the order id otherwise. For example, a pending response with no bank id
        // passes the order id twice, once as orderId and once as bank_ref_num.
        if (status.equalsIgnoreCase("TXN_SUCCESS")){
            if (res.getBankTxnId() != null){
                goToOrderFinish(res.getBankTxnId());
            }else {
                goToOrderFinish(res.getOrderId());
            }
        }else if (status.equalsIgnoreCase("PENDING")){
            if (res.getBankTxnId() != null){
                goToOrderFinish(res.getBankTxnId());
            }else {
                goToOrderFinish(res.getOrderId());
            }
        }else if (status.equalsIgnoreCase("TXN_FAILURE")
                || status.equalsIgnoreCase("NO_RECORD_FOUND")){
            Toast.makeText(getActivity(), getString(R.string.transaction_cancelled), Toast.LENGTH_LONG).show();
            if (baseActivity != null){
                baseActivity.removeFragment(this);
            }
        }
    }

    // navigate to  order finish fragment
    @Override
    public void goToOrderFinish(String rzpPaymentId){
        Bundle bundle = new Bundle();
        bundle.putString("orderId", orderId);
        bundle.putString("bank_ref_num", rzpPaymentId);
        // Clears the cart for both success and pending outcomes before the finish fragment
        // replaces this one; getActivity must be a BaseActivity.
        CartRepoImpl.getInstance().clearCart(baseActivity);
        ((BaseActivity)getActivity()).replaceFragment(FragmentUtils.getFragment(FragmentUtils.ORDER_FINISH_FRAGMENT, bundle), null);
    }

    @Override
    public void goBack() {
        baseActivity.removeFragment(this);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == UPI_FRAGMENT_PAYMENT_REQUEST_CODE) {
            String status = "";
            if (resultCode == Activity.RESULT_OK) {
                // Both success and submitted defer to the server status check. A RESULT_OK reply
                // without a Status extra leaves the fragment in place.
                if (null != data && data.hasExtra("Status")) {
                    status = data.getExtras().get("Status").toString();
                    if (status.equalsIgnoreCase("success") || status.equalsIgnoreCase("submitted")) {
                        userActionListener.checkPaymentStatus(orderId);
                    } else if (status.equalsIgnoreCase("failure")) {
                        Toast.makeText(getActivity(), getString(R.string.transaction_cancelled), Toast.LENGTH_LONG).show();
                        if (baseActivity != null){
                            baseActivity.removeFragment(this);
                        }
                    }
                }
            } else if (resultCode == Activity.RESULT_CANCELED){
                Toast.makeText(getActivity(), getString(R.string.transaction_cancelled), Toast.LENGTH_LONG).show();
                if (baseActivity != null){
                    baseActivity.removeFragment(this);
                }
            }
        }
    }
}
