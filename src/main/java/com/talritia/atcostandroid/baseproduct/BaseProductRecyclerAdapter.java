/*
 * Binds each product of a ProductPojo to a list row showing price, stock overlay, delivery date,
 * cart quantity and a label. Rows are recycled, so every visibility and paint flag is set on both
 * branches of each bind. Before display, each bind copies the cart quantity from the supplied cart
 * list onto the Datum, so later actions work from that count. Increment, decrement and row clicks
 * go through the action listener with the Datum and position stored at bind time.
 */
package com.talritia.atcostandroid.baseproduct;

import android.content.Context;
import android.graphics.Paint;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.talritia.atcostandroid.R;
import com.talritia.atcostandroid.data.cart.pojo.ProductRealmPojo;
import com.talritia.atcostandroid.data.product.pojo.Datum;
import com.talritia.atcostandroid.data.product.pojo.ProductPojo;
import com.talritia.atcostandroid.util.ImageLoader;
import com.talritia.atcostandroid.util.StringUtil;

import java.util.List;

public class BaseProductRecyclerAdapter extends RecyclerView.Adapter<BaseProductRecyclerAdapter.ViewHolder> {


    private final ProductPojo productPojo;
    /**
     * When true, the out-of-stock overlay is never shown.
     */
    private final boolean stockCheckout;
    private Context context;

    protected BaseProductContract.BaseProductActionListener userActionListener;
    /**
     * Cart lines used to sync quantities; when null, each Datum keeps whatever quantity it already
     * holds.
     */
    private List<ProductRealmPojo> cart;

    private ImageLoader imageLoader;


    public BaseProductRecyclerAdapter(ProductPojo productPojo, Context context, BaseProductContract.BaseProductActionListener userActionListener,
                                      boolean stockCheckout,
                                      List<ProductRealmPojo> cart) {
        imageLoader = new ImageLoader();
        this.productPojo = productPojo;
        this.context = context;
        this.userActionListener = userActionListener;
        this.stockCheckout = stockCheckout;
        this.cart = cart;
    }

    /**
     * Only swaps the list; rows pick up the new quantities the next time they are bound.
     */
    public void updateCart(List<ProductRealmPojo> cart) {
        this.cart = cart;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(context);
        View v = inflater.inflate(R.layout.item_new_product_list, parent, false);

        return new ViewHolder(v);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // Null entries return early, leaving the recycled holder's previous content and click
        // target in place.
        Datum productPojo = this.productPojo.getData().get(position);
        if (productPojo == null) {
            return;
        }

        // Reset first, because recycled holders may still show the overlay from another product.
        holder.flOutOfStock.setVisibility(View.GONE);
        if (!stockCheckout && productPojo.getQuantity() != null && productPojo.getQuantity().length() > 0) {
            // A quantity below 1 shows the overlay; non-numeric text makes parseInt throw.
            if (Integer.parseInt(productPojo.getQuantity()) < 1) {
                holder.flOutOfStock.setVisibility(View.VISIBLE);
            } else {
                holder.flOutOfStock.setVisibility(View.GONE);
            }
        }

        // Stored before the views are filled, so clicks on this row act on this Datum and
        // position.
        holder.setData(productPojo, position);
        holder.tvProductPrice.setText(productPojo.getPriceFormated());
        if (!TextUtils.isEmpty(productPojo.getSpecialFormated())) {
            holder.tvProductSpecialPrice.setText(productPojo.getSpecialFormated());
            // A special price strikes through the regular price; the else branch clears the flag
            // bit so recycled rows don't keep the strike.
            holder.tvProductPrice.setPaintFlags(holder.tvProductPrice.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
        } else {
            holder.tvProductSpecialPrice.setText("");
            holder.tvProductPrice.setPaintFlags(holder.tvProductPrice.getPaintFlags() & ~Paint.STRIKE_THRU_TEXT_FLAG);
        }

        if (!TextUtils.isEmpty(productPojo.getEstimatedDeliveryDate())) {
            holder.expectedDeliveryTv.setVisibility(View.VISIBLE);
            holder.expectedDeliveryTv.setText(productPojo.getEstimatedDeliveryDate());
        } else {
            holder.expectedDeliveryTv.setVisibility(View.GONE);
        }

        holder.tvProductName.setText(productPojo.getName());


        // Copies the cart quantity onto the Datum itself, matched by id. A product absent from the
        // cart gets a quantity of 0.
        if (cart != null) {
            boolean inCart = false;
            for (ProductRealmPojo product : cart) {
                if (productPojo.getId().equals(product.getId())) {
                    productPojo.setCartQuantity(product.getCartQuantity());
                    inCart = true;
                    break;
                }
            }
            if (!inCart) {
                productPojo.setCartQuantity(0);
            }
        }
        int quantity = productPojo.getCartQuantity();
        // A negative quantity is displayed as 0.
        if (quantity >= 0) {
            holder.tvQuantity.setText(quantity + "");
        } else {
            holder.tvQuantity.setText("0");
        }

        holder.tvMore.setVisibility(View.GONE);
        if (StringUtil.isEmptyString(productPojo.getDescription())) {
            // Writes the name into the Datum itself when the description is empty.
            productPojo.setDescription(productPojo.getName());
        }

        imageLoader.loadImage(productPojo.getImage(), R.drawable.placeholder_new, holder.ivProductImage);

        holder.zoomView.setVisibility(View.GONE);
        if(TextUtils.isEmpty(productPojo.getLabelText())) {
            holder.label_text.setVisibility(View.GONE);
        }
        else {
            // The label appears only when the cart holds more than is available today, e.g. 5 in
            // the cart against 3 available; otherwise it is hidden.
            if(productPojo.getCartQuantity() > productPojo.getAvailableQuantityToday()) {
                holder.label_text.setVisibility(View.VISIBLE);
                holder.label_text.setText(productPojo.getLabelText());
            }
            else {
                holder.label_text.setVisibility(View.GONE);
            }
        }


    }

    @Override
    public int getItemCount() {
        // Counts every entry of getData(), nulls included.
        return productPojo.getData().size();
    }

    /**
     * Holds one row's views and the Datum and position it was last bound to.
     */
    class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        ImageView ivProductImage;
        ImageView ivIncrement;
        ImageView ivDecrement;
        TextView tvProductName;
        TextView tvProductPrice;
        ImageView tvMore;
        TextView tvQuantity;
        RelativeLayout productLayout;
        TextView tvProductSpecialPrice;
        FrameLayout flOutOfStock;
        TextView expectedDeliveryTv;
        Datum productPojo;
        private int position;
        ImageView zoomView;
        TextView label_text;

        public ViewHolder(View itemView) {
            super(itemView);
            ivProductImage = itemView.findViewById(R.id.iv_product_image);
            ivIncrement = itemView.findViewById(R.id.iv_increment);
            ivDecrement = itemView.findViewById(R.id.iv_decrement);
            tvProductName = itemView.findViewById(R.id.tv_product_name);
            tvProductPrice = itemView.findViewById(R.id.tv_product_price);
            tvMore = itemView.findViewById(R.id.more_btn);
            tvQuantity = itemView.findViewById(R.id.tv_quantity);
            productLayout = itemView.findViewById(R.id.product_layout);
            tvProductSpecialPrice = itemView.findViewById(R.id.tv_product_special_price);
            flOutOfStock = itemView.findViewById(R.id.fl_out_of_stock);
            expectedDeliveryTv = itemView.findViewById(R.id.expectedDelivery);
            zoomView = itemView.findViewById(R.id.zoomView);
            label_text = itemView.findViewById(R.id.label);

            ivIncrement.setOnClickListener(this);
            ivDecrement.setOnClickListener(this);
            productLayout.setOnClickListener(this);
        }

        @Override
        public void onClick(View view) {
            // Dispatches by view id; other ids do nothing.
            switch (view.getId()) {
                case R.id.iv_increment:
                    userActionListener.addToCart(context, productPojo, position);
                    break;
                case R.id.iv_decrement:
                    userActionListener.removeFromCart(context, productPojo, position);
                    break;
                case R.id.product_layout:
                    userActionListener.goToProductDescription(productPojo, position);
                    break;
            }
        }

        void setData(Datum productPojo, int position) {
            this.productPojo = productPojo;
            this.position = position;
        }
    }
}
