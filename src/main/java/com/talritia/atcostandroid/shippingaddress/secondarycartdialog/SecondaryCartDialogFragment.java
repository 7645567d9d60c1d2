/*
 * Read-only dialog listing the products of the secondary cart named by the cart_id argument. On
 * view creation it binds views, builds the list adapter, creates a SecondaryCartPresenter and asks
 * it to load the cart. The presenter then calls the View methods to toggle the progress bar, fill
 * the list, toast errors or dismiss. Rows show image, name, price and quantity, and the adapter
 * sets no row click handler.
 */
package com.talritia.atcostandroid.shippingaddress.secondarycartdialog;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.talritia.atcostandroid.R;
import com.talritia.atcostandroid.data.shippingaddress.pojo.secondarycart.SecondaryCartData;
import com.talritia.atcostandroid.data.shippingaddress.pojo.secondarycart.SecondaryCartPojo;
import com.talritia.atcostandroid.util.ImageLoader;

import java.util.List;
import java.util.Objects;

public class SecondaryCartDialogFragment extends DialogFragment implements
        SecondaryCartContract.View {

    @BindView(R.id.product_list)
    RecyclerView productRecyclerView;
    @BindView(R.id.progressBar)
    ProgressBar progressBar;
    @BindView(R.id.close_bt)
    ImageView closeButton;
    View mView;
    private SecondaryProductRecyclerAdapter secondaryProductRecyclerAdapter;
    /**
     * Cart to load; empty when the key is missing, null when there are no arguments at all.
     */
    private String cartId;
    private SecondaryCartContract.UserActionListener userActionListener;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            cartId = getArguments().getString("cart_id", "");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        mView = inflater.inflate(R.layout.content_secondary_cart_dialog, container);
        // Both lookups throw NullPointerException unless the fragment is hosted as a dialog; the
        // window resizes when the soft keyboard opens.
        Objects.requireNonNull(Objects.requireNonNull(getDialog()).getWindow()).setSoftInputMode(
                WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);

        // Must precede initRecyclerView and the load call, which touch the bound list and progress
        // bar.
        ButterKnife.bind(this, mView);

        initRecyclerView();
        userActionListener = new SecondaryCartPresenter(this);

        // Results come back through the View callbacks showProducts, showToast and closeDialog.
        userActionListener.loadSecondaryCart(cartId);

        return mView;
    }

    @Override
    public void onStart() {
        super.onStart();

        // Width fills the screen and height follows content; skipped when no dialog or window
        // exists.
        if (getDialog() != null && getDialog().getWindow() != null) {
            getDialog().getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
    }

    private void initRecyclerView() {
        // Without an activity no adapter is created, and showProducts then ignores loaded data.
        if (getActivity() == null)
            return;

        productRecyclerView.addItemDecoration(new DividerItemDecoration(getActivity(), DividerItemDecoration.VERTICAL));
        secondaryProductRecyclerAdapter = new SecondaryProductRecyclerAdapter(getActivity());
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        productRecyclerView.setLayoutManager(linearLayoutManager);
        productRecyclerView.setAdapter(secondaryProductRecyclerAdapter);
    }

    @OnClick(R.id.close_bt)
    public void closeDialog(View view) {
        closeDialog();
    }

    @Override
    public void showToast(String s) {
        if (getActivity() != null)
            Toast.makeText(getActivity(), s, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void showProducts(SecondaryCartPojo secondaryCartPojo) {
        if (secondaryProductRecyclerAdapter != null)
            secondaryProductRecyclerAdapter.setProductList(secondaryCartPojo);
    }

    @Override
    public void showProgressBar(boolean progressBar) {
        // GONE removes the bar from layout instead of only hiding it.
        if (progressBar)
            this.progressBar.setVisibility(View.VISIBLE);
        else
            this.progressBar.setVisibility(View.GONE);
    }

    @Override
    public void closeDialog() {
        // Throws NullPointerException if there is no dialog to dismiss.
        Objects.requireNonNull(getDialog()).dismiss();
    }

    /**
     * Inner class so it can use the enclosing fragment's getContext when inflating rows.
     */
    class SecondaryProductRecyclerAdapter extends RecyclerView.Adapter<SecondaryProductRecyclerAdapter.ViewHolder> {

        private Context context;
        /**
         * Null until setProductList, which getItemCount treats as zero rows.
         */
        private List<SecondaryCartData> secondaryCartList;
        private ImageLoader imageLoader;

        public SecondaryProductRecyclerAdapter(Context context) {
            this.context = context;
            this.imageLoader = new ImageLoader();
        }

        @Override
        public SecondaryProductRecyclerAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View itemView = LayoutInflater.from(getContext())
                    .inflate(R.layout.item_secondary_cart_dialog, parent, false);
            return new SecondaryProductRecyclerAdapter.ViewHolder(itemView);
        }

        public class ViewHolder extends RecyclerView.ViewHolder {
            ImageView image;
            TextView name;
            TextView price;
            TextView quantity;

            ViewHolder(View itemView) {
                super(itemView);
                image = itemView.findViewById(R.id.iv_product_image);
                name = itemView.findViewById(R.id.tv_product_name);
                price = itemView.findViewById(R.id.tv_product_special_price);
                quantity = itemView.findViewById(R.id.tv_quantity);
            }
        }

        @Override
        public void onBindViewHolder(final SecondaryProductRecyclerAdapter.ViewHolder holder, int position) {
            // Each bind writes every field of the holder, so recycled rows carry nothing over from
            // a previous item.
            SecondaryCartData item = secondaryCartList.get(position);

            imageLoader.loadImage(item.getImage(), R.drawable.placeholder_new, holder.image);
            holder.name.setText(item.getName());
            holder.price.setText(item.getPrice());
            holder.quantity.setText(item.getQuantity());
        }

        @Override
        public int getItemCount() {
            return secondaryCartList == null ? 0 : secondaryCartList.size();
        }

        public void setProductList(SecondaryCartPojo secondaryCartPojo) {
            // Replaces the list wholesale and redraws all rows; the payload's title is not used
            // here.
            this.secondaryCartList = secondaryCartPojo.getSecondaryCartDataList();
            notifyDataSetChanged();
        }

    }
}
