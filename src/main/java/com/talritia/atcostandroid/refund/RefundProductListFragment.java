/*
 * Lets the user pick products of one order for refund and submit them. The order id arrives in the
 * arguments under "order_id"; onCreateView binds views, hides the action bar, locks the drawer,
 * creates presenter and adapter, and asks the presenter for the order details. When they arrive,
 * the same RefundData feeds the adapter and is kept as selectedItemForRefund, which the total and
 * the submit button read; the adapter is given the presenter, whose markForRefund updates the
 * total. onDestroyView restores the action bar, unlocks the drawer and clears the touch-blocking
 * flag.
 */
package com.talritia.atcostandroid.refund;

import android.app.AlertDialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.talritia.atcostandroid.R;
import com.talritia.atcostandroid.base.BaseActivity;
import com.talritia.atcostandroid.base.BaseFragment;
import com.talritia.atcostandroid.data.refund.refundpojo.OrderDetails;
import com.talritia.atcostandroid.data.refund.refundpojo.Product;
import com.talritia.atcostandroid.data.refund.refundpojo.RefundData;
import com.talritia.atcostandroid.data.refund.refundpojo.RefundOrderObj;
import com.talritia.atcostandroid.data.refund.refundpojo.RefundProduct;
import com.talritia.atcostandroid.refund.adapter.RefundProductListRecyclerAdapter;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public class RefundProductListFragment extends BaseFragment implements RefundProductListContract.View{

    @BindView(R.id.progress_ll)
    LinearLayout progressBar_ll;
    @BindView(R.id.product_rv)
    RecyclerView recyclerView;
    @BindView(R.id.total_refund_tv)
    public TextView total_refund_tv;
    @BindView(R.id.submit_btn)
    public Button submit_btn;
    @BindView(R.id.bottom_container)
    public LinearLayout bottom_container;
    
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.tv_title_toolbar)
    TextView titleToolbar;

    /**
     * Read from the arguments in onCreate; it may stay null and is then still passed to the
     * presenter.
     */
    private String orderIdStr;
    private LinearLayoutManager linearLayoutManager;
    private RefundProductListContract.UserActionListener userActionListener;
    private RefundProductListRecyclerAdapter refundProductListRecyclerAdapter;
    /**
     * The loaded order data whose products carry the selected-for-refund flags; replaced on each
     * successful load and each total update.
     */
    private RefundData selectedItemForRefund;


    public static RefundProductListFragment newInstance(int param1, String orderId) {
        RefundProductListFragment fragment = new RefundProductListFragment();
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without arguments the order id stays null and the toolbar title is left unset.
        if (getArguments() != null) {
            orderIdStr = getArguments().getString("order_id");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_refund_product_list, container, false);
        // Must run before any bound field below is used.
        ButterKnife.bind(this, v);

        //to hide action bar in refund products screen
        if (getActivity() != null) {
            // Assumes the host activity is a BaseActivity with a support action bar;
            // requireNonNull throws if it has none.
            Objects.requireNonNull(((BaseActivity) getActivity()).getSupportActionBar()).hide();
            ((BaseActivity) getActivity()).setDrawerLocked(true);
        }

        // The adapter needs the presenter and the presenter needs this view, so the presenter is
        // created first.
        userActionListener = new RefundProductListPresenter(this);

        refundProductListRecyclerAdapter = new RefundProductListRecyclerAdapter(getContext(), userActionListener);
        linearLayoutManager = new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false);
        recyclerView.setLayoutManager(linearLayoutManager);
        recyclerView.setAdapter(refundProductListRecyclerAdapter);

        // Requested after the adapter is attached, so showOrderRefundList has an adapter to fill.
        userActionListener.loadOrderDetails(orderIdStr);

        if (orderIdStr != null){
            titleToolbar.setText(getString(R.string.order_id_level) + " " + orderIdStr);
        }
        toolbar.setNavigationIcon(getResources().getDrawable(R.drawable.ic_back_arrow_24_orange));
        toolbar.setNavigationOnClickListener(view -> {
            if (getActivity() != null){
                getActivity().onBackPressed();
            }
        });


        submit_btn.setOnClickListener(view -> {

            // Submission needs loaded data with at least one product; otherwise the selection
            // prompt toast is shown.
            if (selectedItemForRefund != null && selectedItemForRefund.getProducts().size() > 0){

                RefundOrderObj refundOrderObj = new RefundOrderObj();
                refundOrderObj.setOrderId(orderIdStr);
                List<RefundProduct> refundProductList = new ArrayList<>();
                RefundProduct refundProduct = new RefundProduct();
                // Only products flagged as selected become RefundProducts, each carrying its id
                // and full quantity; three products with two flagged yield a two-item list.
                for (Product product : selectedItemForRefund.getProducts()){
                    if (product.isSelectedForRefund()){
                        refundProduct = new RefundProduct();
                        refundProduct.setProductId(product.getProductId());
                        refundProduct.setQuantity(product.getQuantity());
                        refundProductList.add(refundProduct);
                    }
                }

                // Products exist but none is flagged, so nothing is sent and the same prompt
                // appears.
                if (refundProductList.size() > 0){
                    refundOrderObj.setRefundProducts(refundProductList);
                    userActionListener.submitRefund(refundOrderObj);
                }else {
                    showToast(getString(R.string.select_item_for_refund_message));
                }

            }else {
                showToast(getString(R.string.select_item_for_refund_message));
            }
        });

        return v;
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
        //hide search bar in refund product screen
        MenuItem searchViewItem = menu.findItem(R.id.action_search);
        // Assumes the menu contains action_search, since findItem returns null otherwise.
        searchViewItem.setVisible(false);
    }

    @Override
    public void showOrderRefundList(OrderDetails data) {

        // A null or unsuccessful response leaves the list empty and the bottom bar hidden.
        if (data != null && data.isSuccess()){
            refundProductListRecyclerAdapter.setData(data.getData());
            refundProductListRecyclerAdapter.notifyDataSetChanged();

            showProgressBar(false);

            // Computes the first total from whatever flags the loaded products already carry.
            updateTotalRefund(data.getData());
            selectedItemForRefund = data.getData();
            // The total and submit bar appear only after a successful load.
            bottom_container.setVisibility(View.VISIBLE);
        }

    }

    @Override
    public void showProgressBar(boolean b) {

        // FLAG_NOT_TOUCHABLE makes the window ignore touches while a request runs, so selections
        // and submit cannot change mid-request; getActivity must be non-null here.
        if (b){
            progressBar_ll.setVisibility(View.VISIBLE);
            getActivity().getWindow().setFlags(
                    WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE, WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
        }else {
            progressBar_ll.setVisibility(View.GONE);
            getActivity().getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
        }

    }

    @Override
    public void showToast(String message) {
        // With no baseActivity the message is dropped.
        if (baseActivity != null)
            Toast.makeText(baseActivity, message, Toast.LENGTH_LONG).show();
    }

    @Override
    public void updateTotalRefund(RefundData refundData) {
        // Keeps the latest data so the submit button sees the same selections this total is built
        // from.
        selectedItemForRefund = refundData;

        // "###.##" shows at most two decimals and drops trailing zeros: selected totals "99.5" and
        // "0.25" sum to 99.75 and show as 99.75, while a single "100" shows as 100.
        DecimalFormat precision = new DecimalFormat("###.##");
        Double totalRate = 0.0;
        if (refundData != null && refundData.getProducts().size() > 0){
            for (Product product : refundData.getProducts()){
                if (product.isSelectedForRefund()){
                    // Each product's total is a numeric string parsed here; unselected products
                    // add nothing.
                    totalRate += Double.parseDouble(product.getTotal());
                }
            }
        }

        // Shown with the rupee sign; with nothing selected the total reads 0.
        total_refund_tv.setText(getString(R.string.total_refund_level) + " " + "₹" + precision.format(totalRate));
    }

    @Override
    public void submitRefundResponse(String message) {
        // Success messages go to a dialog rather than a toast, so the user confirms before the
        // screen closes.
        showDialog(message);
    }

    public void showDialog(String message) {

        if (getActivity() == null)
            return;

        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        // Not cancelable, so the only way out is OK, which closes the dialog and leaves the
        // screen.
        builder.setMessage(message)
                .setCancelable(false)
                .setPositiveButton(getString(R.string.ok), (dialog, which) -> {
                    dialog.dismiss();
                    if (getActivity() != null)
                        getActivity().onBackPressed();
                });
        AlertDialog alertDialog = builder.create();
        alertDialog.show();
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Undoes the action bar hiding and drawer lock done in onCreateView.
        if (getActivity() != null){
            ((BaseActivity) getActivity()).getSupportActionBar().show();
            ((BaseActivity) getActivity()).setDrawerLocked(false);
            // Clears the touch block in case the view is destroyed while progress is still
            // showing.
            getActivity().getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
        }
    }
}
