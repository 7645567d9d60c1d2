/*
 * Shows the details of one past order. onCreate reads the order id from the arguments.
 * onCreateView then binds the views, creates a PreviousOrderDetailsPresenter on this fragment and
 * asks it to load that id, so the id must be read before the view is built. The presenter calls
 * showProgressBar around the request and then showPreviousOrderDetails. That method fills the
 * initial and final totals layouts with generated rows, sets the date, refund, net amount and
 * delivery lines, and hands the product list to the inner OrderHistoryProductRecyclerAdapter.
 */
package com.talritia.atcostandroid.orderhistory.previousorderdetail;

import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.talritia.atcostandroid.R;
import com.talritia.atcostandroid.base.BaseFragment;
import com.talritia.atcostandroid.data.previousorderdetails.previousorderdetailspojo.PreviousOrderDetailsPojo;
import com.talritia.atcostandroid.data.previousorderdetails.previousorderdetailspojo.Product;
import com.talritia.atcostandroid.data.previousorderdetails.previousorderdetailspojo.Total;

import java.util.List;

public class PreviousOrderDetailsFragement extends BaseFragment implements PreviousOrderDetailsContract.View{

    /**
     * Order id taken from the arguments in onCreate; used for the load request and the screen
     * title.
     */
    String orderId;

    @BindView(R.id.progress_bar)
    ProgressBar progressBar;

    @BindView(R.id.tv_total_amount)
    TextView totalAmount;

    @BindView(R.id.date_order)
    TextView dateOrder;

    /**
     * Despite its name this holds the RecyclerView itself, not an adapter;
     * showPreviousOrderDetails attaches orderHistoryProductRecyclerAdapter to it.
     */
    @BindView(R.id.rv_order_item_list)
    RecyclerView productRecyclerAdapter;

    @BindView(R.id.totals_layout)
    LinearLayout totalsLayout;

    @BindView(R.id.final_totals_layout)
    LinearLayout finalTotalsLayout;

    @BindView(R.id.tv_refund_amount)
    TextView refundAmount;

    @BindView(R.id.delivery_date)
    TextView deliveryDate;

    @BindView(R.id.delivery_time)
    TextView deliveryTime;

    PreviousOrderDetailsContract.UserActionListener userActionListener;
    /**
     * Created on the first showPreviousOrderDetails call that gets past its null checks, and kept
     * afterwards, so later calls keep the product list passed first.
     */
    private OrderHistoryProductRecyclerAdapter orderHistoryProductRecyclerAdapter;


    public static PreviousOrderDetailsFragement newInstance(int pageNumber, String title) {
        PreviousOrderDetailsFragement fragment = new PreviousOrderDetailsFragement();

        return fragment;
    }

    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The Bundle must carry the id under "order_id"; reading it here sets it before
        // onCreateView sends the request and sets the title.
        orderId = getArguments().getString("order_id");
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
        // The menu must contain action_search, as findItem returns null otherwise and setVisible
        // would then throw NullPointerException.
        MenuItem searchView = menu.findItem(R.id.action_search);
        searchView.setVisible(false);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater
                .inflate(R.layout.content_previous_order_history, container, false);
        // Views are bound before the presenter is built, because loadPreviousOrderDetail calls
        // showProgressBar(true) at once and needs progressBar set.
        ButterKnife.bind(this, rootView);

        // A new presenter is created on every onCreateView, so each rebuild of the view sends a
        // fresh request.
        userActionListener = new PreviousOrderDetailsPresenter(this);
        userActionListener.loadPreviousOrderDetail(orderId);

        setHasOptionsMenu(true); // SHOW OPTIONS MENU FOR THIS FRAGMENT

        // For id 1234 the title reads "ORDER ID: 1234".
        baseActivity.setTitle("ORDER ID: "+orderId);

        return rootView;
    }



    @Override
    public void showPreviousOrderDetails(PreviousOrderDetailsPojo previousOrderDetails) {
        // Nothing is drawn if the response or its data is null, or if baseActivity, the context
        // for the new TextViews, is null.
        if (previousOrderDetails != null && previousOrderDetails.getData() != null && baseActivity != null) {
            TextView textView = new TextView(baseActivity);
            textView.setText("Initial Totals: ");
            textView.setTypeface(null, Typeface.BOLD);
            textView.setTextColor(Color.WHITE);


            // A bold white heading row goes in first, followed by one row per entry.
            totalsLayout.addView(textView);

            for (Total total : previousOrderDetails.getData().getTotals()) {
                // Entries titled "total" in any letter case are skipped, as the net amount is
                // shown separately in totalAmount.
                if (!total.getTitle().equalsIgnoreCase("total")) {
                    TextView totalTextView = new TextView(baseActivity);
                    // Titles containing "Membership" get a minus after the rupee sign: title
                    // "Membership Discount" with value "50" gives "Membership Discount : ₹-50.00",
                    // while "Sub-Total" with "100.5" gives "Sub-Total : ₹100.50". The value must
                    // parse as a double, or Double.valueOf throws NumberFormatException.
                    String colon = total.getTitle().contains("Membership") ? " : ₹-" : " : ₹";
                    totalTextView.setText(total.getTitle() + colon +String.format("%.2f", Double.valueOf(total.getValue())));
                    totalTextView.setTextColor(Color.parseColor("#ffffff"));
                    totalsLayout.addView(totalTextView);
                }
            }

            TextView finalTotlalText= new TextView(baseActivity);
            finalTotlalText.setText("Final Totals: ");
            finalTotlalText.setTypeface(null, Typeface.BOLD);
            finalTotlalText.setTextColor(Color.WHITE);

            finalTotalsLayout.addView(finalTotlalText);

            for (Total total : previousOrderDetails.getData().getFinalTotals()) {
                if (!total.getTitle().equalsIgnoreCase("total")) {
                    TextView totalTextView = new TextView(baseActivity);
                    // Same rule as the initial totals with the test written the other way round:
                    // titles without "Membership" get " : ₹", those with it get " : ₹-".
                    String colon =  !total.getTitle().contains("Membership") ? " : ₹" : " : ₹-" ;
                    totalTextView.setText(total.getTitle() + colon + String.format("%.2f", Double.valueOf(total.getValue())));
                    totalTextView.setTextColor(Color.parseColor("#ffffff"));
                    finalTotalsLayout.addView(totalTextView);
                }
            }


            // Date and payment method share one line; the refund is printed as received, without
            // the two-decimal formatting used for the other amounts.
            dateOrder.setText("Date: " + previousOrderDetails.getData().getDateAdded()+ ", " + previousOrderDetails.getData().getPaymentMethod());
            refundAmount.setText("Refund Amount: " + previousOrderDetails.getData().getRefund());
            // A getTotal of "245.5" becomes "Net Amount: ₹245.50".
            totalAmount.setText("Net Amount: ₹" + String.format("%.2f", Double.valueOf(previousOrderDetails.getData().getTotal())));

            if (orderHistoryProductRecyclerAdapter == null) {
                List<Product> productPojoList = previousOrderDetails.getData().getProducts();
                orderHistoryProductRecyclerAdapter = new OrderHistoryProductRecyclerAdapter(productPojoList);
            }
            // The adapter and layout manager are set only when a different adapter is attached, so
            // a repeated call does not reset the list.
            if (productRecyclerAdapter.getAdapter() != orderHistoryProductRecyclerAdapter) {
                productRecyclerAdapter.setAdapter(orderHistoryProductRecyclerAdapter);
                productRecyclerAdapter.setLayoutManager(new LinearLayoutManager(baseActivity, LinearLayoutManager.VERTICAL, false));
            }
            String deliveryDateString = previousOrderDetails.getData().getDeliveryDate();
            String deliveryTimeString = previousOrderDetails.getData().getDeliveryTime();
            // A null, empty or whitespace-only date hides the line with GONE, so it takes no
            // space; the time below follows the same rule.
            if(deliveryDateString != null && !deliveryDateString.trim().isEmpty()){
                deliveryDate.setVisibility(View.VISIBLE);
                deliveryDate.setText("Delivery Date: " + deliveryDateString);
            }else {
                deliveryDate.setVisibility(View.GONE);
            }
            if(deliveryTimeString !=null && !deliveryTimeString.trim().isEmpty()){
                deliveryTime.setVisibility(View.VISIBLE);
                deliveryTime.setText("Delivery Time: " + deliveryTimeString);
            }else {
                deliveryTime.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public void showProgressBar(boolean value) {
        // true shows the bar; false hides it with GONE so it takes no layout space.
        if(value){
            progressBar.setVisibility(View.VISIBLE);
        }else{
            progressBar.setVisibility(View.GONE);
        }
    }

    @Override
    public void showToast(String message) {
        // The toast needs the activity as context, so it is dropped when baseActivity is null.
        if(baseActivity != null){
            Toast.makeText(baseActivity, message, Toast.LENGTH_LONG).show();
        }
    }

    /**
     * An inner, non-static class, so onCreateViewHolder can inflate rows with the fragment's
     * baseActivity; it holds the list it was given rather than a copy.
     */
    class OrderHistoryProductRecyclerAdapter extends RecyclerView.Adapter<OrderHistoryProductRecyclerAdapter.ViewHolder> {
        private final List<Product> productPojo;

        public OrderHistoryProductRecyclerAdapter(List<Product> productPojo) {
            this.productPojo = productPojo;
        }

        @Override
        public OrderHistoryProductRecyclerAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View v = LayoutInflater.from(baseActivity).inflate(R.layout.item_order_history_product_list, parent, false);
            return new OrderHistoryProductRecyclerAdapter.ViewHolder(v);
        }

        @Override
        public void onBindViewHolder(OrderHistoryProductRecyclerAdapter.ViewHolder holder, int position) {
            // Rows are numbered from 1: position 0 with name "Milk" shows "1. Milk".
            holder.tvProductName.setText((position + 1) + ". " + productPojo.get(position).getName());

            // Quantities get a leading space; both the initial and final price columns show the
            // same getPrice value.
            holder.tvQuantityInitial.setText(" " + productPojo.get(position).getInitialQuantity());
            holder.tvSubTotalInitial.setText(productPojo.get(position).getPrice());


            holder.tvQuantityFinal.setText(" " + productPojo.get(position).getFinalQuantity());
            holder.tvSubTotalFinal.setText(productPojo.get(position).getPrice());

        }

        @Override
        public int getItemCount() {
            return productPojo.size();
        }

        /**
         * Holds the five row TextViews, found by id once per inflated row, so binding does not
         * search the layout again.
         */
        class ViewHolder extends RecyclerView.ViewHolder {
            TextView tvProductName;
            TextView tvQuantityInitial;
            TextView tvSubTotalInitial;
            TextView tvQuantityFinal;
            TextView tvSubTotalFinal;

            public ViewHolder(View itemView) {
                super(itemView);
                tvProductName = itemView.findViewById(R.id.tv_product_name);
                tvQuantityInitial = itemView.findViewById(R.id.tv_quantity_initial);
                tvSubTotalInitial = itemView.findViewById(R.id.tv_product_special_price_initial);
                tvQuantityFinal = itemView.findViewById(R.id.tv_quantity_final);
                tvSubTotalFinal = itemView.findViewById(R.id.tv_product_special_price_final);
            }
        }
    }
}
