/*
 * Binds each CouponItem to a recycled row. The holder looks its four views up once, and
 * onBindViewHolder fills the text and image and attaches fresh click handlers that capture that
 * row's coupon. Apply hands the coupon to CouponAdapterListener.onCouponApplied, while copy is
 * handled inside the adapter. The row count follows couponList, which setData keeps non-null.
 */
package com.talritia.atcostandroid.coupon.adapter;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.talritia.atcostandroid.R;
import com.talritia.atcostandroid.coupon.CouponAdapterListener;
import com.talritia.atcostandroid.data.coupon.pojo.CouponItem;
import com.talritia.atcostandroid.util.ImageLoader;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.List;

/**
 * Coupon rows (coupon_item): image, code and description, a copy button that puts the code on the
 * clipboard and an apply button that hands the coupon to the listener. setData replaces the list;
 * the caller calls notifyDataSetChanged.
 */
public class CouponRecyclerViewAdapter extends RecyclerView.Adapter<CouponRecyclerViewAdapter.ViewHolder> {

    /**
     * Used to inflate rows, to reach the clipboard service and to show toasts.
     */
    private final Context context;
    private final CouponAdapterListener listener;
    private final ImageLoader imageLoader;
    /**
     * Starts empty so getItemCount and binding work before the first setData.
     */
    private List<CouponItem> couponList = new ArrayList<>();

    public CouponRecyclerViewAdapter(Context context, CouponAdapterListener listener) {
        this.context = context;
        this.listener = listener;
        imageLoader = new ImageLoader();
    }

    /**
     * A null list shows no rows.
     */
    public void setData(List<CouponItem> couponList) {
        this.couponList = couponList == null ? new ArrayList<>() : couponList;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because the RecyclerView adds the row itself; the parent is passed
        // only so the layout's params are read.
        View view = LayoutInflater.from(context).inflate(R.layout.coupon_item, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        // position lies within 0..getItemCount()-1 only if the list has not been swapped by
        // setData without a following notifyDataSetChanged.
        final CouponItem coupon = couponList.get(position);

        // The code comes first; the description follows on its own line when there is one.
        String details = coupon.getCode();
        // Example: code "SAVE10" and description "10% off" give the two-line text "SAVE10\n10%
        // off"; an empty or null description leaves just "SAVE10".
        if (!TextUtils.isEmpty(coupon.getDescription())) {
            details = details + "\n" + coupon.getDescription();
        }
        holder.couponDetails.setText(details);

        // Rows are recycled, so the row's default gift icon is set again when there is no image.
        if (!TextUtils.isEmpty(coupon.getImage_url())) {
            imageLoader.loadImage(coupon.getImage_url(), R.drawable.ic_gift_green, holder.couponImage);
        } else {
            // Cancels any Picasso load still pending for this view from an earlier coupon, so it
            // cannot finish later and replace the default icon.
            Picasso.get().cancelRequest(holder.couponImage);
            holder.couponImage.setImageResource(R.drawable.ic_gift_green);
        }

        // Listeners are set again on every bind, replacing those of the coupon the row showed
        // before. Each click therefore acts on the coupon bound last, captured through the final
        // local.
        holder.copyCoupon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The ClipData label "Coupon code" only describes the clip; the copied text is the
                // code alone.
                ClipboardManager clipboard = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
                ClipData clip = ClipData.newPlainText("Coupon code", coupon.getCode());
                clipboard.setPrimaryClip(clip);
                Toast.makeText(context, "Coupon code copied.", Toast.LENGTH_SHORT).show();
            }
        });

        holder.applyCoupon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only onCouponApplied is called from the row; what applying does is left to the
                // listener.
                listener.onCouponApplied(coupon);
            }
        });
    }

    @Override
    public int getItemCount() {
        return couponList == null ? 0 : couponList.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        TextView couponDetails;
        ImageView couponImage;
        Button copyCoupon;
        Button applyCoupon;

        /**
         * Views are found once per holder, so binding does no lookups. These ids must exist in
         * coupon_item.
         */
        ViewHolder(@NonNull View itemView) {
            super(itemView);
            couponDetails = itemView.findViewById(R.id.couponDetails_tc);
            couponImage = itemView.findViewById(R.id.coupon_iv);
            copyCoupon = itemView.findViewById(R.id.copyCoupon_btn);
            applyCoupon = itemView.findViewById(R.id.applyCoupon_btn);
        }
    }
}
