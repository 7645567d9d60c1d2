/*
 * Shows the products of one RefundData as list rows, each with a name, formatted total, image, a
 * refund button and a check indicator. RecyclerView calls getItemCount, then onCreateViewHolder
 * and onBindViewHolder for each visible position, reading the Product at that index of the shared
 * RefundData. Pressing a row's button flips that Product's selectedForRefund flag in place and
 * sets the check's visibility to match. It then hands the whole RefundData to the contract
 * listener. setData only stores the reference and does not notify the RecyclerView itself.
 */
package com.talritia.atcostandroid.refund.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.talritia.atcostandroid.R;
import com.talritia.atcostandroid.data.refund.refundpojo.Product;
import com.talritia.atcostandroid.data.refund.refundpojo.RefundData;
import com.talritia.atcostandroid.refund.RefundProductListContract;
import com.talritia.atcostandroid.util.ImageLoader;

public class RefundProductListRecyclerAdapter extends RecyclerView.Adapter<RefundProductListRecyclerAdapter.ViewHolder> {

    private Context context;
    /**
     * Shared with the listener: the refund button changes its Product objects in place, and the
     * same object is passed to markForRefund.
     */
    private RefundData data;
    private ImageLoader imageLoader;

    public RefundData getData() {
        return data;
    }

    public void setData(RefundData data) {
        this.data = data;
    }

    public RefundProductListRecyclerAdapter(Context context, RefundProductListContract.UserActionListener userActionListener) {
        this.context = context;
        this.userActionListener = userActionListener;
        // One loader is created per adapter and reused for every row's image.
        imageLoader = new ImageLoader();
    }

    private RefundProductListContract.UserActionListener userActionListener;

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater layoutInflater = LayoutInflater.from(context);
        // attachToRoot is false because RecyclerView adds the row view to the parent itself.
        View rootView = layoutInflater.inflate(R.layout.refund_product_item, parent, false);
        return new ViewHolder(rootView);
    }

    @Override
    public void onBindViewHolder(@NonNull final ViewHolder holder, int position) {
        // Data and its product list must be non-null here; getItemCount returns 0 otherwise, so no
        // position is bound without them.
        Product productObj = getData().getProducts().get(position);
        holder.setData(productObj);
        holder.tvTitle.setText(" " + productObj.getName());
        holder.tvPrice.setText(" " + productObj.getFormatted_total());
        imageLoader.loadImage(productObj.getImage(), R.drawable.placeholder_new, holder.imgProduct);
        // The adapter position is stored on the button so the click handler can find its product;
        // rebinding a recycled holder overwrites the tag with the new position.
        holder.btnRefund.setTag(position);

        // INVISIBLE rather than GONE keeps the check's space in the row, so the layout does not
        // shift when it toggles.
        if (productObj.isSelectedForRefund()) {
            holder.refundCheckTv.setVisibility(View.VISIBLE);
        } else {
            holder.refundCheckTv.setVisibility(View.INVISIBLE);
        }

        // Toggles the refund selection of the product stored in the button's tag
        holder.btnRefund.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // The product is looked up again through the tag and getData() rather than the
                // captured productObj, so the tag set at the last bind decides which product
                // flips.
                if (getData().getProducts().get((Integer) holder.btnRefund.getTag()).isSelectedForRefund()) {
                    getData().getProducts().get((Integer) holder.btnRefund.getTag()).setSelectedForRefund(false);
                    holder.refundCheckTv.setVisibility(View.INVISIBLE);
                } else {
                    getData().getProducts().get((Integer) holder.btnRefund.getTag()).setSelectedForRefund(true);
                    holder.refundCheckTv.setVisibility(View.VISIBLE);
                }
                // The full RefundData is sent, not just the toggled product, so the listener sees
                // every product's current flag.
                userActionListener.markForRefund(data);
            }
        });
    }

    @Override
    public int getItemCount() {
        // Returns 0 when no data is set or it has no product list, e.g. before setData is called.
        if (getData() != null && getData().getProducts()!=null )
            return getData().getProducts().size();
        return 0;
    }

    /**
     * Caches the row's view references once per holder so binding does no further findViewById
     * lookups.
     */
    class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        TextView tvTitle, tvPrice, refundCheckTv;
        Button btnRefund;
        ImageView imgProduct;
        private Product product;

        public ViewHolder(View itemView) {
            super(itemView);
            tvTitle = itemView.findViewById(R.id.name_tv);

            tvPrice = itemView.findViewById(R.id.price_tv);
            btnRefund = itemView.findViewById(R.id.refund_btn);
            imgProduct = itemView.findViewById(R.id.iv_product_image);
            refundCheckTv = itemView.findViewById(R.id.refund_check_tv);
            // The holder is the row's click listener, but its onClick body is empty, so taps
            // outside the button do nothing.
            itemView.setOnClickListener(this);
        }

        void setData(Product product) {
            this.product = product;
        }

        @Override
        public void onClick(View view) {

        }
    }
}
