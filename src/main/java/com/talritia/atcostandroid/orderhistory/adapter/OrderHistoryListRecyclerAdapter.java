/*
 * Binds a list of orders to rows of the item_order_history_list layout and turns taps on a row's
 * buttons into calls on the contract's UserActionListener. The fragment passes a Data object to
 * setData and then notifies the adapter. getItemCount reads that object's order list, and
 * onBindViewHolder fills each recycled ViewHolder from the order at that position. Each optional
 * view gets its visibility set in both branches, because a holder can still show what it had for
 * an earlier order. Row, cancel and track taps go through ViewHolder.onClick with the clicked
 * view, while post-pay, contact, feedback and refund taps call the listener directly.
 */
package com.talritia.atcostandroid.orderhistory.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.talritia.atcostandroid.R;
import com.talritia.atcostandroid.data.orderhistorylist.orderhistorypojo.Data;
import com.talritia.atcostandroid.data.orderhistorylist.orderhistorypojo.Order;
import com.talritia.atcostandroid.orderhistory.orderhistorylist.OrderHistoryListContract;

public class OrderHistoryListRecyclerAdapter extends RecyclerView.Adapter<OrderHistoryListRecyclerAdapter.ViewHolder> {

    /**
     * Null until setData is called. Until then getItemCount reports no rows, so binding never
     * reads it.
     */
    private Data data;
    /**
     * Used only to get the inflater for new rows.
     */
    private Context context;
    /**
     * Receives every tap from the rows. The fragment passes its OrderHistoryListPresenter here.
     */
    private OrderHistoryListContract.UserActionListener userActionListener;

    public Data getData() {
        return data;
    }

    public void setData(Data data) {
        this.data = data;
    }

    public OrderHistoryListRecyclerAdapter(Context context, OrderHistoryListContract.UserActionListener userActionListener) {
        this.context = context;
        this.userActionListener = userActionListener;
    }

    @Override
    public OrderHistoryListRecyclerAdapter.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        // attachToRoot is false because RecyclerView attaches the row itself.
        View v = LayoutInflater.from(context).inflate(R.layout.item_order_history_list, viewGroup, false);
        return new OrderHistoryListRecyclerAdapter.ViewHolder(v);
    }

    @Override
    public void onBindViewHolder(OrderHistoryListRecyclerAdapter.ViewHolder holder, int position) {
        // RecyclerView only asks for positions below getItemCount, so data and its order list are
        // non-null here.
        final Order order = getData().getOrders().get(position);

        // Stored so ViewHolder.onClick passes this order to gotToOrder. Without it, a recycled
        // holder would report the order it showed before.
        holder.setData(order);

        // String concatenation puts a space before each value and turns a null into the text null.
        // For example, a null order id shows as " null".
        holder.tvdate.setText(" " + order.getDateAdded());
        holder.tvOrderID.setText(" " + order.getOrderId());
        holder.tvStatus.setText(" " + order.getStatus());
        holder.tvTotal.setText(" " + order.getTotal());

        // Cancel shows only when canCancel is Yes and the status is Processing, both compared
        // case-insensitively. canCancel "yes" with status "PROCESSING" shows it; "Yes" with
        // "Shipped" hides it.
        if (!TextUtils.isEmpty(order.getCanCancel()) && "Yes".equalsIgnoreCase(order.getCanCancel())
                && "Processing".equalsIgnoreCase(order.getStatus())) {
            holder.tvCancelOrder.setVisibility(View.VISIBLE);
        } else {
            holder.tvCancelOrder.setVisibility(View.GONE);
        }

        if (order.getStatus().equals("Shipped")) {
            holder.tvTrackOrder.setVisibility(View.GONE);
        } else {
            holder.tvTrackOrder.setVisibility(View.GONE);
        }

        if (order.isFeedback()) {
            holder.tvFeedback.setVisibility(View.VISIBLE);
        } else {
            holder.tvFeedback.setVisibility(View.GONE);
        }

        // The listener captures this bind's order directly instead of reading a tag. It is
        // replaced on every bind, so a recycled row reports its current order.
        holder.tvFeedback.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                userActionListener.goToFeedback(order.getOrderId());
            }
        });
        // Post-pay and refund store the order as the view's tag, and the click reads it back, so
        // the handler always uses the order from the latest bind.
        if (order.isPostPay()) {
            holder.tvPostPay.setVisibility(View.VISIBLE);
            holder.tvPostPay.setTag(order);
            holder.tvPostPay.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    userActionListener.postPay((Order) v.getTag());
                }
            });
        } else {
            holder.tvPostPay.setVisibility(View.GONE);
        }

        // Contact us gets no visibility change here and is wired for every order.
        holder.tvContactUs.setTag(order);
        holder.tvContactUs.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                userActionListener.contactUs((Order) v.getTag());
            }
        });

        // The date and time rows show only for values that are non-empty after trimming, so a date
        // of "  " hides its row.
        if(order.getDeliveryDate() != null && !order.getDeliveryDate().trim().isEmpty()) {
            holder.deliveryDateLayout.setVisibility(View.VISIBLE);
            holder.deliverDate.setText(" " + order.getDeliveryDate());
        } else {
            holder.deliveryDateLayout.setVisibility(View.GONE);
        }

        if(order.getDeliveryTime() != null && !order.getDeliveryTime().trim().isEmpty()){
            holder.deliveryTimeLayout.setVisibility(View.VISIBLE);
            holder.deliveryTime.setText(" " + order.getDeliveryTime());
        } else {
            holder.deliveryTimeLayout.setVisibility(View.GONE);
        }

        // Unlike the date and time checks, the OTP is not trimmed, so a value made only of spaces
        // still shows the row.
        if(order.getOtp() != null && !order.getOtp().isEmpty()){
            holder.otpLayout.setVisibility(View.VISIBLE);
            holder.otp.setText(" " + order.getOtp());
        } else {
            holder.otpLayout.setVisibility(View.GONE);
        }


        if (order.isRefundable()) {
            holder.tvRefund.setVisibility(View.VISIBLE);
            holder.tvRefund.setTag(order);
            holder.tvRefund.setOnClickListener(view ->{
                Order order1 = (Order) view.getTag();
                userActionListener.gotoRefundPage(order1.getOrderId());
            });
        } else {
            holder.tvRefund.setVisibility(View.GONE);
        }
    }

    @Override
    public int getItemCount() {
        // Zero rows while data or its order list is null, for example before the first successful
        // load.
        return getData() != null && getData().getOrders() != null ? getData().getOrders().size() : 0;
    }

    /**
     * Its onClick handles the whole row plus the cancel and track views. The clicked view is
     * passed on so the fragment can tell them apart by id.
     */
    class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        TextView tvOrderID, tvTotal, tvStatus, tvdate, tvCancelOrder, tvPostPay,tvContactUs,
                tvFeedback,deliverDate,deliveryTime,otp,tvRefund;
        TextView tvTrackOrder;
        LinearLayout deliveryDateLayout,deliveryTimeLayout,otpLayout;
        /**
         * Set on every bind. It is null only in a holder that was never bound.
         */
        private Order order;


        public ViewHolder(View itemView) {
            super(itemView);

            tvOrderID = itemView.findViewById(R.id.tv_order_id);
            tvTotal = itemView.findViewById(R.id.tv_total);
            tvStatus = itemView.findViewById(R.id.tv_status);
            tvdate = itemView.findViewById(R.id.tv_date);
            tvCancelOrder = itemView.findViewById(R.id.tv_cancel_order);
            tvPostPay = itemView.findViewById(R.id.tv_post_pay);
            tvContactUs = itemView.findViewById(R.id.tv_contact_us);
            tvCancelOrder.setOnClickListener(this);
            tvTrackOrder = itemView.findViewById(R.id.tv_track_order);
            tvTrackOrder.setOnClickListener(this);
            tvFeedback = itemView.findViewById(R.id.tv_feedback);
            deliveryDateLayout = itemView.findViewById(R.id.delivery_date_layout);
            deliveryTimeLayout = itemView.findViewById(R.id.delivery_time_layout);
            otpLayout = itemView.findViewById(R.id.otp_layout);
            deliverDate = itemView.findViewById(R.id.tv_delivery_date);
            deliveryTime = itemView.findViewById(R.id.tv_delivery_time);
            otp = itemView.findViewById(R.id.tv_otp);
            tvRefund = itemView.findViewById(R.id.tv_refund_order);

            itemView.setOnClickListener(this);

        }

        @Override
        public void onClick(View view) {
            // getAdapterPosition gives the row's current position, which cancelOrder later uses to
            // update that row.
            userActionListener.gotToOrder(view, order, getAdapterPosition());
        }

        void setData(Order order) {
            this.order = order;
        }
    }
}
