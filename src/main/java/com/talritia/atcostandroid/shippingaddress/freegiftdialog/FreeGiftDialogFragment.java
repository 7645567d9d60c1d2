/*
 * Dialog listing free gift products for a slot so the user can pick one. On view creation it binds
 * views, builds the adapter, creates a FreeGiftPresenter and asks it to load the slot's items. The
 * presenter then calls the View methods to toggle progress, fill the list, toast errors or
 * dismiss. Tapping a row hands its product id to the parent fragment through PassDataInterface and
 * dismisses the dialog, and the product id from the arguments marks the current choice.
 */
package com.talritia.atcostandroid.shippingaddress.freegiftdialog;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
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
import com.talritia.atcostandroid.shippingaddress.ShippingAddressFragment;
import com.talritia.atcostandroid.util.ImageLoader;

import java.util.List;
import java.util.Objects;

/**
 * Must be shown as a child of a fragment implementing FreeGiftContract.PassDataInterface, since
 * onCreateView casts the parent fragment to it.
 */
public class FreeGiftDialogFragment extends DialogFragment implements
        FreeGiftContract.View {

    @BindView(R.id.product_list)
    RecyclerView productRecyclerView;
    @BindView(R.id.progressBar)
    ProgressBar progressBar;
    @BindView(R.id.close_bt)
    ImageView closeButton;
    View mView;
    @BindView(R.id.title)
    TextView titleTextView;
    private SecondaryProductRecyclerAdapter secondaryProductRecyclerAdapter;
    /**
     * Slot whose items are loaded; empty when the key is missing, null when the fragment has no
     * arguments at all.
     */
    private String slotId;
    /**
     * Product id already chosen; an empty value leaves every row unmarked.
     */
    private String freeProductId;
    private FreeGiftContract.UserActionListener userActionListener;
    private FreeGiftContract.PassDataInterface passDataListener;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            slotId = getArguments().getString("slot_id", "");
            freeProductId = getArguments().getString("free_product_id", "");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        mView = inflater.inflate(R.layout.content_secondary_cart_dialog, container);
        // Both lookups throw NullPointerException unless the fragment is hosted as a dialog; the
        // window then resizes when the soft keyboard opens.
        Objects.requireNonNull(Objects.requireNonNull(getDialog()).getWindow()).setSoftInputMode(
                WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);

        // Binding must come before any use of the view fields below, including the progress bar
        // the presenter toggles at the start of loadSecondaryCart.
        ButterKnife.bind(this, mView);
        // Set before initRecyclerView because the adapter captures this listener; a parent that
        // does not implement the interface makes this cast throw ClassCastException, and with no
        // parent fragment the listener is null.
        passDataListener = (FreeGiftContract.PassDataInterface)getParentFragment();

        titleTextView.setText("");

        initRecyclerView();
        userActionListener = new FreeGiftPresenter(this);

        // Results come back through the View callbacks showProducts, showToast and closeDialog.
        userActionListener.loadSecondaryCart(slotId);

        return mView;
    }

    @Override
    public void onStart() {
        super.onStart();

        // Width fills the screen and height follows the list content; skipped when the dialog or
        // its window is absent.
        if (getDialog() != null && getDialog().getWindow() != null) {
            getDialog().getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
    }

    private void initRecyclerView() {
        // Without an activity the adapter stays null, so showProducts later ignores any loaded
        // data.
        if (getActivity() == null)
            return;

        productRecyclerView.addItemDecoration(new DividerItemDecoration(getActivity(), DividerItemDecoration.VERTICAL));
        secondaryProductRecyclerAdapter = new SecondaryProductRecyclerAdapter(getActivity(), passDataListener, freeProductId);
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
        // Guards the case where initRecyclerView returned early without creating an adapter.
        if (secondaryProductRecyclerAdapter != null)
            secondaryProductRecyclerAdapter.setProductList(secondaryCartPojo);
    }

    @Override
    public void showProgressBar(boolean progressBar) {
        if (progressBar)
            this.progressBar.setVisibility(View.VISIBLE);
        else
            this.progressBar.setVisibility(View.GONE);
    }

    @Override
    public void closeDialog() {
        Objects.requireNonNull(getDialog()).dismiss();
    }

    @Override
    public void passData(String productId) {
        // Only runs when a parent fragment exists, and that parent must be a
        // ShippingAddressFragment for the cast to succeed; the dialog is dismissed in either case.
        if(getParentFragment() != null){
            ((ShippingAddressFragment)getParentFragment()).setSelectedFreeItem(productId);
        }

        closeDialog();
    }

    class SecondaryProductRecyclerAdapter extends RecyclerView.Adapter<SecondaryProductRecyclerAdapter.ViewHolder> {

        private Context context;
        private FreeGiftContract.PassDataInterface view;
        /**
         * Null until setProductList runs, which getItemCount reports as zero rows.
         */
        private List<SecondaryCartData> secondaryCartList;
        private String freeProductId;
        private ImageLoader imageLoader;

        public SecondaryProductRecyclerAdapter(Context context, FreeGiftContract.PassDataInterface view, String freeProductId) {
            this.context = context;
            this.view = view;
            this.imageLoader = new ImageLoader();
            this.freeProductId = freeProductId;
        }

        @Override
        public SecondaryProductRecyclerAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View itemView = LayoutInflater.from(getContext())
                    .inflate(R.layout.item_free_gift_dialog, parent, false);
            return new SecondaryProductRecyclerAdapter.ViewHolder(itemView);
        }

        public class ViewHolder extends RecyclerView.ViewHolder {
            ImageView image;
            TextView name;
            TextView quantity;
            ImageView selectedIcon;

            ViewHolder(View itemView) {
                super(itemView);
                image = itemView.findViewById(R.id.iv_product_image);
                name = itemView.findViewById(R.id.tv_product_name);
                quantity = itemView.findViewById(R.id.tv_quantity);
                selectedIcon = itemView.findViewById(R.id.selected_icon);
            }
        }

        @Override
        public void onBindViewHolder(final SecondaryProductRecyclerAdapter.ViewHolder holder, int position) {
            final SecondaryCartData item = secondaryCartList.get(position);

            imageLoader.loadImage(item.getImage(), R.drawable.placeholder_new, holder.image);
            holder.name.setText(item.getName());
            holder.quantity.setText(item.getQuantity());

            // Set on every bind so the listener refers to the item this holder currently shows; it
            // notifies the parent first, then dismisses the enclosing dialog.
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    SecondaryProductRecyclerAdapter.this.view.setSelectedFreeItem(item.getProductId());
                    closeDialog();
                }
            });

            // Both branches set visibility because holders are recycled: with freeProductId P1,
            // the P1 row shows the icon and a holder reused for P2 hides it again. An empty
            // freeProductId hides every icon.
            if (!TextUtils.isEmpty(freeProductId) && freeProductId.equals(item.getProductId())) {
                holder.selectedIcon.setVisibility(View.VISIBLE);
            } else {
                holder.selectedIcon.setVisibility(View.GONE);
            }
        }

        @Override
        public int getItemCount() {
            // Zero rows before the first load or when the payload carries no list.
            return secondaryCartList == null ? 0 : secondaryCartList.size();
        }

        public void setProductList(SecondaryCartPojo secondaryCartPojo) {
            // Replaces the whole list and redraws every row; the title changes only when the
            // payload carries one, so a null title keeps the previous text.
            this.secondaryCartList = secondaryCartPojo.getSecondaryCartDataList();
            notifyDataSetChanged();

            if (secondaryCartPojo.getTitle() != null) {
                FreeGiftDialogFragment.this.titleTextView.setText(secondaryCartPojo.getTitle());
            }
        }

    }
}
