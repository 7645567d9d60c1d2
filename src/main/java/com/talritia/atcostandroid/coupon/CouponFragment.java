/*
 * Shows the list of coupons and hands the chosen or typed coupon back to the previous screen.
 * onCreateView binds the views, builds a CouponListingPresenter around this fragment and asks it
 * to load coupons. Results come back through the contract's view methods showCouponList,
 * showProgressBar, showNoOutputMessage and showToast. A coupon picked in the list
 * (onCouponApplied) or typed and applied takes the same exit: it is stored in the static
 * BaseActivity.selectedCoupon and the activity goes back. While the view exists, the activity's
 * action bar is hidden and its drawer locked, and onDestroyView undoes both.
 */
package com.talritia.atcostandroid.coupon;

import android.os.Build;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.talritia.atcostandroid.R;
import com.talritia.atcostandroid.base.BaseActivity;
import com.talritia.atcostandroid.base.BaseFragment;
import com.talritia.atcostandroid.coupon.adapter.CouponRecyclerViewAdapter;
import com.talritia.atcostandroid.data.coupon.pojo.CouponItem;
import com.talritia.atcostandroid.data.coupon.pojo.CouponRes;
import com.talritia.atcostandroid.util.StringUtil;

import java.util.Objects;

public class CouponFragment extends BaseFragment implements CouponListingContract.View, CouponAdapterListener {

    @BindView(R.id.coupon_toolbar)
    Toolbar toolbar;

    @BindView(R.id.progress_ll)
    LinearLayout progressBar_ll;

    @BindView(R.id.no_output_ll)
    LinearLayout noOutput_ll;

    @BindView(R.id.couponUiContainer)
    ConstraintLayout couponUiContainer_cl;

    @BindView(R.id.coupons_rv)
    RecyclerView recyclerView;

    @BindView(R.id.enterCouponET)
    EditText enterCouponET;

    @BindView(R.id.applyCouponBtn)
    Button applyCouponBtn;

    @BindView(R.id.no_output_tv)
    TextView noOutPutTv;

    /**
     * Created in onCreateView; showCouponList replaces its data with each successful response.
     */
    private CouponRecyclerViewAdapter couponRecyclerViewAdapter;
    private LinearLayoutManager linearLayoutManager;
    /**
     * Rebuilt with every new view in onCreateView and given this fragment as the view it reports
     * to.
     */
    private CouponListingContract.UserActionListener userActionListener;

    public static CouponFragment newInstance(int columnCount, String couponType) {
        CouponFragment fragment = new CouponFragment();
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getArguments();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_coupon, container, false);
        ButterKnife.bind(this, view);
        // Created before loadCouponList is called at the end of this method, and after binding, so
        // the views it updates already exist.
        userActionListener = new CouponListingPresenter(this);

        if (getActivity() != null ) {
            // The layout has its own toolbar, so the activity's bar is hidden; requireNonNull
            // throws if that activity has no action bar, and the cast throws if the host is not a
            // BaseActivity.
            Objects.requireNonNull(((BaseActivity) getActivity()).getSupportActionBar()).hide();
            ((BaseActivity) getActivity()).setDrawerLocked(true);

        }

        toolbar.setNavigationIcon(getResources().getDrawable(R.drawable.ic_back_arrow_24_orange));

        // The back arrow uses the activity's normal back handling, the same exit
        // goToOrderSummaryScreen takes after storing a coupon.
        toolbar.setNavigationOnClickListener(view1 -> {
            if(getActivity() != null) getActivity().onBackPressed();
        });

        couponRecyclerViewAdapter = new CouponRecyclerViewAdapter(getContext(), this);
        // 1 is LinearLayoutManager's vertical orientation, and false keeps items in top-to-bottom
        // order.
        linearLayoutManager = new LinearLayoutManager(getContext(), 1, false);
        recyclerView.setLayoutManager(linearLayoutManager);
        recyclerView.setAdapter(couponRecyclerViewAdapter);

        // Loading starts only after the adapter is attached, so a response has a list to fill.
        userActionListener.loadCouponList();
         bindListeners();
        return view;
    }


    private void bindListeners() {

        applyCouponBtn.setOnClickListener(view -> {
            hideTouchKeyPad(applyCouponBtn.getRootView());
            // Blank input only hides the keyboard. Otherwise a CouponItem is built with just the
            // typed code set, the other five values being empty strings.
            if(!StringUtil.isEmptyString(enterCouponET.getText().toString())) {
                goToOrderSummaryScreen(new CouponItem("","","",enterCouponET.getText().toString(),"",""));
            }
        });

        enterCouponET.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                int sdk = Build.VERSION.SDK_INT;
                // Gray when the field is empty and green otherwise. This only changes the look;
                // the click handler checks for emptiness on its own.
                if(charSequence.length() == 0) {
                    // Below API 16 (Jelly Bean) only setBackgroundDrawable exists; setBackground
                    // was added at that level.
                    if(sdk < Build.VERSION_CODES.JELLY_BEAN) {
                        applyCouponBtn.setBackgroundDrawable(ContextCompat.getDrawable(getActivity(), R.drawable.rectangle_shape_with_gray_color));
                    } else {
                        applyCouponBtn.setBackground(ContextCompat.getDrawable(getActivity(), R.drawable.rectangle_shape_with_gray_color) );
                    }
                } else {
                    if(sdk < Build.VERSION_CODES.JELLY_BEAN) {
                        applyCouponBtn.setBackgroundDrawable(ContextCompat.getDrawable(getActivity(), R.drawable.rectangle_shape_with_green_color));
                    } else {
                        applyCouponBtn.setBackground(ContextCompat.getDrawable(getActivity(), R.drawable.rectangle_shape_with_green_color));
                    }
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });

    }

    @Override
    public void showCouponList(CouponRes couponListRes) {
        // Both a non-null response and a true success flag are needed. Otherwise the response's
        // error text is shown, or the default text when that text is empty or the response is
        // null. The list container is made visible only on success.
        if(couponListRes != null && couponListRes.getSuccess()) {
            showNoOutputMessage(false,null);
            showProgressBar(false);
            couponUiContainer_cl.setVisibility(View.VISIBLE);
            couponRecyclerViewAdapter.setData(couponListRes.getData());
            // setData replaces the list contents, so the whole RecyclerView is redrawn.
            couponRecyclerViewAdapter.notifyDataSetChanged();
        } else {
            showNoOutputMessage(true,couponListRes != null ? couponListRes.getError() : null);
            showProgressBar(false);
        }

    }

    @Override
    public void showProgressBar(boolean show) {
        if(show) {
            progressBar_ll.setVisibility(View.VISIBLE);
            // FLAG_NOT_TOUCHABLE blocks every touch on the window while loading. The hide branch
            // must clear it, or the screen stays unresponsive.
            getActivity().getWindow().setFlags(
                    WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE,
                    WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE
            );

        } else {
            progressBar_ll.setVisibility(View.GONE);
            getActivity().getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
        }

    }

    @Override
    public void showToast(String msg) {
        // baseActivity comes from BaseFragment; no toast is shown when it is null.
        if(baseActivity != null)
            Toast.makeText(baseActivity, msg, Toast.LENGTH_LONG).show();
    }


    @Override
    public void showNoOutputMessage(boolean show,String displayMessage) {
        if(show) {
            // Falls back to the "no coupon for this order" string when StringUtil.isEmptyString
            // reports the message empty, so null also gets the default.
            noOutPutTv.setText(StringUtil.isEmptyString(displayMessage)?getString(R.string.sorry_we_don_t_have_coupon_for_this_order):displayMessage);
            noOutput_ll.setVisibility(View.VISIBLE);
        }
        else
            noOutput_ll.setVisibility(View.GONE);
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Restores the action bar and drawer that onCreateView hid and locked.
        if(getActivity() != null) {
            ((BaseActivity) getActivity()).getSupportActionBar().show();
            ((BaseActivity) getActivity()).setDrawerLocked(false);
        }
    }

    @Override
    public void onCouponApplied(CouponItem selectedCoupon) {
        goToOrderSummaryScreen(selectedCoupon);
    }

    private void goToOrderSummaryScreen(CouponItem coupon) {
        // The keyboard is hidden before leaving. The coupon travels through a static field rather
        // than a fragment result, and then back navigation closes this screen.
        hideTouchKeyPad(getView());
        BaseActivity.selectedCoupon = coupon;
        baseActivity.onBackPressed();
    }

    @Override
    public void submitSelectedCoupon(CouponItem selectedCoupon) {

    }
}
