/*
 * Hosts the order history list. It binds its views, creates the presenter and a fresh adapter,
 * loads page 1, and then lets the presenter drive it through the View methods. Row actions arrive
 * as navigation requests, and each replaces the current fragment through the host BaseActivity
 * with a Bundle carrying the order id. The inherited isProcessing flag is raised when a cancel is
 * confirmed and cleared by resetProcess, updateListItem or gotoPayUScreen; while it is set,
 * pull-to-refresh and new cancel dialogs are skipped. A type of "setting" adds a back arrow on
 * creation and restores the drawer toggle when the view is destroyed.
 */
package com.talritia.atcostandroid.orderhistory.orderhistorylist;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.talritia.atcostandroid.R;
import com.talritia.atcostandroid.base.BaseActivity;
import com.talritia.atcostandroid.base.BaseFragment;
import com.talritia.atcostandroid.data.membership.MembershipRepo;
import com.talritia.atcostandroid.data.orderhistorylist.orderhistorypojo.Data;
import com.talritia.atcostandroid.data.orderhistorylist.orderhistorypojo.Order;
import com.talritia.atcostandroid.data.orderhistorylist.orderhistorypojo.OrderHistoryPojo;
import com.talritia.atcostandroid.orderhistory.adapter.OrderHistoryListRecyclerAdapter;
import com.talritia.atcostandroid.util.FragmentUtils;

public class OrderHistoryListFragment extends BaseFragment implements OrderHistoryListContract.View {

    private OrderHistoryListRecyclerAdapter historyListRecyclerAdapter;
    private OrderHistoryListContract.UserActionListener userActionListener;
    private LinearLayoutManager linearLayoutManager;
    /**
     * Null unless the one-argument constructor was used. Only the value "setting", in any case,
     * changes behaviour.
     */
    String type ;

    @BindView(R.id.refresh_history)
    public SwipeRefreshLayout mSwipeRefreshLayout;

    @BindView(R.id.progress_bar)
    ProgressBar progressBar;

    @BindView(R.id.rv_order_history_list)
    RecyclerView recyclerView;

    @BindView(R.id.no_output)
    public TextView tvNoOutput;

    /**
     * Ignores both arguments and returns a fragment whose type is null.
     */
    public static OrderHistoryListFragment newInstance(int container, String title) {
        OrderHistoryListFragment mFragment = new OrderHistoryListFragment();
        return mFragment;
    }

    public OrderHistoryListFragment( String type){
        this.type = type;
    }
    public OrderHistoryListFragment(){

    }


    @Override
    public android.view.View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        android.view.View rootView = inflater.inflate(R.layout.content_order_history_list, container, false);
        // Binding comes first because setOrderHistoryRecyclerView and setRefersUiLayout use the
        // bound views.
        ButterKnife.bind(this, rootView);

        // The presenter must exist before setOrderHistoryRecyclerView, which passes it to the
        // adapter. The adapter must exist before loadOrders, whose success path calls
        // showOrderHistoryList on it.
        userActionListener = new OrderHistoryListPresenter(this);
        setOrderHistoryRecyclerView();
        userActionListener.loadOrders(1);
        setHasOptionsMenu(true);
        baseActivity.setTitle("ORDER HISTORY");

        if(type != null && type.equalsIgnoreCase("setting")) {

                ((AppCompatActivity) getActivity()).getSupportActionBar().setDisplayHomeAsUpEnabled(true);
                ((AppCompatActivity) getActivity()).getSupportActionBar().setDisplayShowHomeEnabled(true);
                BaseActivity.toolbar.setNavigationIcon(R.drawable.ic_back_arrow_24_orange);
                // Back navigates through the activity instead of opening the drawer.
                BaseActivity.toolbar.setNavigationOnClickListener(new android.view.View.OnClickListener() {
                    @Override
                    public void onClick(android.view.View v) {

                        baseActivity.onBackPressed();

                    }
                });

        }
        setRefersUiLayout();
        return rootView;
    }

    @Override
    public void onDestroyView() {
        // Undoes the back-arrow toolbar set up in onCreateView for the same type.
        if (type != null && type.equalsIgnoreCase("setting")) BaseActivity.restoreDrawerToggle();
        super.onDestroyView();
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
        // findItem returns null for an id that is not in the menu, so the menu must already
        // contain all four ids.
        menu.findItem(R.id.action_search).setVisible(false);
        menu.findItem(R.id.menu_home).setVisible(false);
        menu.findItem(R.id.login).setVisible(false);
        menu.findItem(R.id.setting).setVisible(false);
    }

    @Override
    public void showOrderHistoryList(OrderHistoryPojo orderHistoryPojo) {
        // A null or unsuccessful response leaves the list as it was; the presenter handles those
        // cases.
        if (orderHistoryPojo != null && orderHistoryPojo.isSuccess()) {
            historyListRecyclerAdapter.setData(orderHistoryPojo.getData());
            historyListRecyclerAdapter.notifyDataSetChanged();
           tvNoOutput.setVisibility(android.view.View.GONE);
        }
    }

    @Override
    public void updateListItem(Data data, int position) {
        // Ignores data and changes the cached order in place: the row at position is marked
        // Canceled and redrawn, with no reload from the server. Position is the one captured when
        // cancel was tapped.
        Order order = historyListRecyclerAdapter.getData().getOrders().get(position);
        order.setStatus("Canceled");
        historyListRecyclerAdapter.notifyItemChanged(position, order);
        isProcessing = false;
    }

    @Override
    public void showProgressBar(boolean state) {
        if (state)
            progressBar.setVisibility(android.view.View.VISIBLE);
        else
            progressBar.setVisibility(android.view.View.GONE);
    }

    @Override
    public void gotoOrder(final android.view.View view, final String orderId, final int position) {
        // Clicks other than cancel and track open order details (fragment 11) with key "order_id".
        // A cancel click asks for confirmation first.
        if (baseActivity != null && view.getId() != R.id.tv_cancel_order && view.getId() != R.id.tv_track_order) {
            Bundle bundle = new Bundle();
            bundle.putString("order_id", orderId);
            baseActivity.replaceFragment(FragmentUtils.getFragment(FragmentUtils.ORDER_HISTORY_FRAGMENT, bundle), getContext().getString(R.string.order_history));
        } else if (view.getId() == R.id.tv_cancel_order) {

            // Skips the dialog while a cancellation is already in flight.
            if(!isProcessing) {
                AlertDialog.Builder builder = new AlertDialog.Builder(baseActivity);
                builder.setTitle("Cancel Confirmation").setMessage("Do you want to cancel this order?").setCancelable(false)
                        .setNegativeButton("No", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                            }
                        }).setPositiveButton("Yes", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Raised before the request, so refresh and further cancel taps are
                        // ignored until the presenter reports back.
                        isProcessing = true;
                        showProgressBar(true);
                        userActionListener.cancelOrder(orderId, position);
                        dialog.dismiss();
                    }
                });

                builder.create().show();
            }
        }
        // Tracking uses the key "orderId", while details, feedback and refund use "order_id".
        if (baseActivity != null && view.getId() == R.id.tv_track_order) {
            Bundle b = new Bundle();
            b.putString("orderId", orderId);
            baseActivity.replaceFragment(FragmentUtils.getFragment(FragmentUtils.ORDER_TRACKING_FRAGMENT, b), null);
        }
    }

    @Override
    public void showToast(String message) {
        if (baseActivity != null)
            Toast.makeText(baseActivity, message, Toast.LENGTH_LONG).show();
    }

    @Override
    public void showNoOutput() {
        tvNoOutput.setVisibility(android.view.View.VISIBLE);
    }

    @Override
    public void resetProcess() {
        // The presenter calls this on every cancel result, success or failure.
        isProcessing = false;
    }

    @Override
    public void updateStoreCredit(MembershipRepo repo) {
        ((BaseActivity) getActivity()).updateStoreCredit(repo);
    }

    @Override
    public void postPay(Order order) {

        // The amount passed on is the order total as text.
        gotoPayUScreen(order.getOrderId(), order.getTotal());
    }

    @Override
    public void contactUs(Order order) {
        Bundle bndl = new Bundle();
        bndl.putString("orderId", order.getOrderId());

        BaseFragment fragment1 = null;
        try {
            // The fragment is fetched without arguments and the bundle is attached afterwards. A
            // failure from the lookup or the replace ends in a toast instead of a crash.
            fragment1 = FragmentUtils.getFragment(FragmentUtils.CONTACT_FRAGMENT, null);
            fragment1.setArguments(bndl);
            ((BaseActivity) getActivity()).replaceFragment(fragment1, "Contact Us");
        } catch (Exception e) {
            if (baseActivity != null)
                Toast.makeText(baseActivity, "Some error occurred.Please try again", Toast.LENGTH_LONG).show();
        }
    }

    private void gotoPayUScreen(String orderId, String amount) {
        // Clears the cancel flag before leaving for the payment screen.
        isProcessing = false;
        Bundle bndl = new Bundle();
        bndl.putString("orderId", orderId);

        BaseFragment fragment1 = null;
        try {
            bndl.putString("amount", amount);
            fragment1 = FragmentUtils.getFragment(FragmentUtils.POST_PAY_FRAGMENT, bndl);
            ((BaseActivity) getActivity()).replaceFragment(fragment1, getString(R.string.pay_now));
        } catch (Exception e) {
            if (baseActivity != null)
                Toast.makeText(baseActivity, "Some error occurred.Please try again", Toast.LENGTH_LONG).show();
        }
    }

    @Override
    public void goToFeedback(String orderId) {
        // Does nothing once detached, since the activity is needed to replace the fragment.
        if (getActivity() == null) {
            return;
        }
        Bundle b = new Bundle();
        b.putString("order_id", orderId);
        ((BaseActivity) getActivity()).
                replaceFragment(FragmentUtils.getFragment(FragmentUtils.FEEDBACK_FRAGMENT, b), getString(R.string.feedback_fragment));
    }

    @Override
    public void gotoRefundPage(String orderId) {
        if (getActivity() == null) {
            return;
        }
        Bundle b = new Bundle();
        b.putString("order_id", orderId);
        baseActivity.replaceFragment(FragmentUtils.getFragment(FragmentUtils.REFUND_FRAGMENT, b),
                getContext().getString(R.string.order_refund));
    }

    private void setRefersUiLayout() {
        // The swipe spinner is dismissed at once; loading is shown through progressBar by
        // showProgressBar instead.
        mSwipeRefreshLayout.setRefreshing(false);
        mSwipeRefreshLayout.setOnRefreshListener(
                new SwipeRefreshLayout.OnRefreshListener() {
                    @Override
                    public void onRefresh() {
                        mSwipeRefreshLayout.setRefreshing(false);
                        // Refresh is skipped while a cancel is in flight. This keeps the adapter
                        // holding the data and row that updateListItem will index by position.
                        if (isProcessing) {
                            return;
                        }
                        setOrderHistoryRecyclerView();
                        userActionListener.loadOrders(1);
                    }
                }
        );
    }

    private void setOrderHistoryRecyclerView() {
        // A new adapter starts with no data, so the list is empty until loadOrders delivers a
        // successful response.
        historyListRecyclerAdapter = new OrderHistoryListRecyclerAdapter(getContext(), userActionListener);
        linearLayoutManager = new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false);
        recyclerView.setLayoutManager(linearLayoutManager);
        recyclerView.setAdapter(historyListRecyclerAdapter);
    }
}
