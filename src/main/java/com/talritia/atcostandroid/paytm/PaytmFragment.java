/*
 * Screen that drives one Paytm payment. On creation it reads the order id and amount from its
 * arguments, and once its view is built it asks PaytmPresenter to initiate payment for that order.
 * On success the presenter calls startPaytmSdk, which launches PaytmActivity with request code
 * 100. That activity's result decides whether to clear the cart and open the order-finish screen,
 * or to remove this fragment. Initiation failures remove the fragment through goBack.
 */
package com.talritia.atcostandroid.paytm;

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
import com.talritia.atcostandroid.data.paytm.pojo.InititatePaytmPojo;
import com.talritia.atcostandroid.util.FragmentUtils;

public class PaytmFragment extends BaseFragment implements PaytmContract.view {
    /**
     * The page and title parameters are not stored, so the caller must still set arguments holding
     * orderId and amount before onCreate runs.
     */
    public static PaytmFragment newInstance(int page, String title) {
        PaytmFragment paytmFragment = new PaytmFragment();
        return paytmFragment;
    }
    private Bundle bundle;
    private PaymentMethodRequestPojo paymentMethodRequestPojo;
    private PaytmContract.userActionListener userActionListener;
    @BindView(R.id.pb_login)
    ProgressBar spinner;
    private String orderId;
    private String amount;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        bundle = getArguments();
        orderId = bundle.getString("orderId");
        // Strips the rupee sign so the amount reaches the SDK as plain digits. Missing arguments
        // or a missing amount throw here.
        amount = bundle.getString("amount").replace("\\u20b","").replace("₹","");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.content_paytm, container, false);
        ButterKnife.bind(this, view);
        setHasOptionsMenu(true);
        ((BaseActivity) getActivity()).setTitle("Processing");
        // The presenter must exist before pay is called. Because pay runs on every view creation,
        // rebuilding the view starts another initiation.
        userActionListener = new PaytmPresenter(this);
        pay(view);
        return view;
    }

    public void pay(View view){
        userActionListener.inititatePaytm(orderId);
    }

    public void setPaymentMethodRequestPojo(PaymentMethodRequestPojo pojo){
        this.paymentMethodRequestPojo = pojo;
    }

    public PaytmFragment() {

    }

    @Override
    public void showToast(String msg) {
        Toast.makeText(baseActivity, msg, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void showProgressBar(boolean displayType) {
        if (displayType) {
            spinner.setVisibility(View.VISIBLE);
        } else {
            spinner.setVisibility(View.GONE);
        }
    }

    @Override
    public void startPaytmSdk(InititatePaytmPojo inititatePaytmPojo) {
        if(getActivity()==null){
            return;
        }
        Intent i = new Intent(baseActivity,PaytmActivity.class);
        i.putExtra("orderId",orderId);
        i.putExtra("amount",amount);
        i.putExtra("callback",inititatePaytmPojo.getAccount().getCallbackUrl());
        i.putExtra("mid",inititatePaytmPojo.getAccount().getMid());
        i.putExtra("token",inititatePaytmPojo.getBody().getTxnToken());
        // Request code 100 must match the check in onActivityResult. Starting the activity from
        // the fragment delivers its result back here.
        startActivityForResult(i,100);
    }

    @Override
    public void goToOrderFinish(String bankRefNum) {
        Bundle bundle = new Bundle();
        bundle.putString("orderId",orderId);
        bundle.putString("bank_ref_num",bankRefNum);
        // The cart is cleared only after a successful payment, before the order-finish screen
        // replaces this one.
        CartRepoImpl.getInstance().clearCart(baseActivity);
        ((BaseActivity) getActivity()).replaceFragment(FragmentUtils.getFragment(FragmentUtils.ORDER_FINISH_FRAGMENT,bundle),null);
    }

    @Override
    public void goBack() {
        baseActivity.removeFragment(this);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A RESULT_OK carries bank_ref from PaytmActivity, and a null data intent falls back to an
        // empty reference. Any result code other than OK or CANCELED is ignored.
        if (requestCode == 100) {
            if (resultCode == getActivity().RESULT_OK) {
                String bankRef = data!=null?data.getStringExtra("bank_ref"):"";
                goToOrderFinish(bankRef);
            } else if (resultCode == getActivity().RESULT_CANCELED) {
                Toast.makeText(getActivity(), "Transaction canceled.", Toast.LENGTH_LONG).show();
                if(baseActivity!=null){
                    baseActivity.removeFragment(this);
                }
            }
        }
    }
}
