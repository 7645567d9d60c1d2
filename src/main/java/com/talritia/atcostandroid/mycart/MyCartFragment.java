/*
 * Shows the shopping cart: the fragment is the view side of MyCartContract, binds its views with
 * ButterKnife in onCreateView, creates a MyCartPresenter there and asks it for the latest cart, so
 * no presenter callback may arrive before onCreateView has run. The presenter calls back into
 * methods such as showProducts, updateCartView and showRedirectionDialog, and updateCartView
 * re-reads CartRepo and lets that list decide the final visibility. The inner
 * ProductRecyclerAdapter draws one row per cart product and sends each row click to the presenter
 * with the position saved at bind time. currentProductPojo is shared by the adapter, the
 * place-order check and updateCartView. totalBill passes the bill to the free-delivery banner, and
 * the inherited isProcessing flag blocks a second place-order request until refreshProcessing or
 * goToProductDes clears it.
 */
package com.talritia.atcostandroid.mycart;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Paint;
import android.os.Bundle;
import android.os.Handler;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.RelativeLayout.LayoutParams;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.talritia.atcostandroid.R;
import com.talritia.atcostandroid.base.BaseActivity;
import com.talritia.atcostandroid.base.BaseFragment;
import com.talritia.atcostandroid.base.TinyDB;
import com.talritia.atcostandroid.data.cart.CartRepo;
import com.talritia.atcostandroid.data.cart.CartRepoImpl;
import com.talritia.atcostandroid.data.cart.pojo.BulkCartItem;
import com.talritia.atcostandroid.data.cart.pojo.ProductRealmPojo;
import com.talritia.atcostandroid.data.signin.SignInRepo;
import com.talritia.atcostandroid.data.signin.SignInRepoImpl;
import com.talritia.atcostandroid.data.signin.pojo.SignInRealmPojo;
import com.talritia.atcostandroid.productdetails.ProductDetailsFragment;
import com.talritia.atcostandroid.util.FragmentUtils;
import com.talritia.atcostandroid.util.ImageLoader;
import com.talritia.atcostandroid.util.StringUtil;
import com.talritia.atcostandroid.util.UserUtil;

import java.util.ArrayList;
import java.util.List;

public class MyCartFragment extends BaseFragment implements MyCartContract.View {


    @BindView(R.id.tv_cart_item_count)
    TextView tvCartItemCount;


    @BindView(R.id.tv_cart_total_amount)
    TextView tvCartTotalAmount;


    @BindView(R.id.rv_product_list)
    RecyclerView rvProductList;

    @BindView(R.id.lv_cart_main)
    RelativeLayout lvCrtMain;

    @BindView(R.id.tv_place_order)
    TextView tvPlaceOrder;

    @BindView(R.id.inapp_notification_layout)
    LinearLayout inappNotificationlayout;


    @BindView(R.id.inapp_notification)
    TextView tvInappNotification;

    @BindView(R.id.progress_bar)
    ProgressBar progressBar;
    public static String BULK_ITEMS = "bulk_items";

    /**
     * Bill from the last updateCartView call; checkForMinimumFreeDelivery subtracts it from the
     * free-shipping threshold.
     */
    private float totalBill;

    @BindView(R.id.tv_mem_disc_text)
    public TextView tvMemDisc;

    @BindView(R.id.savings_text)
    public TextView tvSavings;

    @BindView(R.id.free_delivery_message_container_cart)
    public LinearLayout freeDeliveryMessageContainer;

    @BindView(R.id.message_tv_cart)
    public TextView messageTv;

    @BindView(R.id.no_output)
    public TextView tvNoOutput;

    @BindView(R.id.changeAddressView)
    public CardView changeAddressView;

    @BindView(R.id.tv_address)
    public TextView addressTv;

    @BindView(R.id.edit_btn)
    public ImageView editButton;

    @BindView(R.id.lv_your_savings)
    public CardView savingCardView;

    private ProductRecyclerAdapter productRecyclerAdapter;

    private MyCartContract.UserActionListener userActionListener;
    /**
     * List the place-order minimum check walks; updateCartView replaces it with the repository
     * cart whenever that cart has items.
     */
    private List<ProductRealmPojo> currentProductPojo;
    private View mView;

    /**
     * Request codes handed to the host with addFragment so onActivityResult can tell which screen
     * returned; 101 is used by goToChooseAddress.
     */
    private int ORDER_DETAIL_REQUEST_CODE = 100;
    private int CHOOSE_ADDRESS_REQUEST_CODE = 101;

    /**
     * Start offset in milliseconds for the next warning banner; showWarningMessage adds 2000 per
     * warning and onActivityResult sets it to 1000 after an order-detail result.
     */
    private int delayTime = 0;

    /**
     * When equal to "setting" (any case), onCreateView puts a back arrow on the shared toolbar and
     * onDestroyView restores the drawer toggle.
     */
    String type;

    public MyCartFragment() {

    }

    public MyCartFragment(String type) {
        this.type = type;
    }


    public static MyCartFragment newInstance(int index, String title) {
        MyCartFragment fragment = new MyCartFragment();
        return fragment;
    }

    @Override
    public void showProgressBar(boolean progress) {
        if (progress) {
            progressBar.setVisibility(View.VISIBLE);
        } else {
            progressBar.setVisibility(View.GONE);
        }
    }

    @Override
    public void showNoItemFound() {
        // getString needs an attached context, so a detached fragment returns before touching any
        // view.
        if (getActivity() == null || !isAdded()) {
            return;
        }

        tvNoOutput.setText(getString(R.string.empty_cart));
        tvNoOutput.setVisibility(View.VISIBLE);

    }

    @Override
    public void showAlertDialog(String msg) {
        super.showAlertDialog(msg);
    }

    @Override
    public void refreshProcessing() {
        // Clears the guard set by onClickPlaceOrder so the next tap on place order reaches the
        // presenter again.
        isProcessing = false;
    }

    @Override
    public void showMembershipDiscountMsg(String msg) {
        // The message can carry HTML markup, which Html.fromHtml turns into styled text.
        tvMemDisc.setText(Html.fromHtml(msg));
    }

    /**
     * Posts each non-blank warning to a Handler with a growing delay, so banners appear one after
     * another; with delayTime 0 and three warnings they show at 0, 2000 and 4000 ms and delayTime
     * ends at 6000, carrying over to the next call. Each item's warning message must be non-null,
     * because trim is called on it.
     */
    private void showWarningMessage(final ArrayList<BulkCartItem> bundleItems) {

        if (bundleItems == null) {
            return;
        }

        for (int i = 0; i < bundleItems.size(); i++) {

            final BulkCartItem bulkCartItem = bundleItems.get(i);

            if (bulkCartItem.getWarningMessage().trim().length() > 0) {
                Handler handler = new Handler();
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        showInappNotification(bulkCartItem.getWarningMessage());
                    }
                }, delayTime);

                delayTime += 2000;
            }
        }
    }

    @Override
    public void showProducts(List<ProductRealmPojo> productPojo) {

        // The adapter and layout manager are created on the first call, or again when the list
        // lost its adapter. Later calls keep the list already held and only take productPojo when
        // none is held, so fresh data reaches the adapter through updateCartView, which swaps in
        // the repository cart.
        if (productRecyclerAdapter == null || rvProductList.getAdapter() == null) {
            currentProductPojo = productPojo;
            productRecyclerAdapter = new ProductRecyclerAdapter(productPojo);
            rvProductList.setAdapter(productRecyclerAdapter);
            rvProductList.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
        } else {
            if (currentProductPojo == null) {
                currentProductPojo = productPojo;
            }
            productRecyclerAdapter.setProductPojo(currentProductPojo);
            productRecyclerAdapter.notifyDataSetChanged();
        }

        // An empty or missing list shows the empty-cart text and hides both the order button and
        // the cart container.
        if (currentProductPojo != null && currentProductPojo.size() > 0) {
            tvNoOutput.setVisibility(View.GONE);
            tvPlaceOrder.setVisibility(View.VISIBLE);
            lvCrtMain.setVisibility(View.VISIBLE);

        } else {
            showNoItemFound();
            tvPlaceOrder.setVisibility(View.GONE);
            lvCrtMain.setVisibility(View.GONE);
        }

        userActionListener.updateCountTotal(baseActivity);
    }

    @Override
    public void updateListItem(ProductRealmPojo pojo, int position) {
        // Only the row at position is rebound, and it reads from the adapter's own list, not from
        // pojo.
        productRecyclerAdapter.notifyItemChanged(position);
    }

    @Override
    public void removeListItem(int position) {
        // Rows store their position at bind time, and a removal shifts every later row, so the
        // whole list is rebound instead of a single notifyItemRemoved.
        productRecyclerAdapter.notifyDataSetChanged();
    }

    @Override
    public void updateCartView(int count, float billAmount, float saving) {

        // Stored before checkForMinimumFreeDelivery runs, because that method reads totalBill
        // instead of taking the amount as a parameter.
        totalBill = billAmount;

        checkForMinimumFreeDelivery();
        tvCartItemCount.setText("" + count);

        tvCartTotalAmount.setText("NET AMOUNT    " + StringUtil.currencyFormatter(billAmount));

        // A zero bill hides the order button and the total; the empty-cart text appears only if
        // the held list is also empty, so a cart holding only items with a zero bill keeps its
        // list visible.
        if (billAmount == 0) {
            tvPlaceOrder.setVisibility(View.INVISIBLE);
            tvCartTotalAmount.setVisibility(View.INVISIBLE);
            if (currentProductPojo != null) {
                if (currentProductPojo.size() == 0) {
                    showNoItemFound();
                    lvCrtMain.setVisibility(View.GONE);
                }
            }
        } else {
            tvPlaceOrder.setVisibility(View.VISIBLE);
            tvCartTotalAmount.setVisibility(View.VISIBLE);
            tvNoOutput.setVisibility(View.GONE);
            lvCrtMain.setVisibility(View.VISIBLE);

        }

        // The savings line is rewritten only for a non-zero bill, so a zero bill leaves the
        // previous savings text in place.
        if (billAmount == 0) {
            tvPlaceOrder.setVisibility(View.GONE);
        } else {
            tvPlaceOrder.setVisibility(View.VISIBLE);
            tvSavings.setText("You are saving    " + StringUtil.currencyFormatter(saving));
        }

        // The repository cart has the last word on visibility. showCartUi overrides the settings
        // above, and the adapter (with the list Checkout checks) only switches to the repository
        // list when that list is non-empty.
        CartRepo cartRepo = CartRepoImpl.getInstance();
        if (productRecyclerAdapter != null && cartRepo != null) {
            List<ProductRealmPojo> cartItems = cartRepo.getCart(baseActivity);
            if (cartItems != null && cartItems.size() > 0) {
                productRecyclerAdapter.setProductPojo(cartItems);
                currentProductPojo = cartItems;
                productRecyclerAdapter.notifyDataSetChanged();
            }

            showCartUi(cartItems);

        } else {
            // Before showProducts has created the adapter the empty state is shown, whatever count
            // was passed in.
            showCartUi(null);
        }

    }

    /**
     * Single switch between the filled and the empty cart layout, decided only by whether
     * cartItems has at least one item.
     */
    private void showCartUi(List<ProductRealmPojo> cartItems) {
        if (cartItems != null && cartItems.size() > 0) {

            tvNoOutput.setVisibility(View.GONE);
            tvPlaceOrder.setVisibility(View.VISIBLE);
            lvCrtMain.setVisibility(View.VISIBLE);

        } else {
            showNoItemFound();
            tvPlaceOrder.setVisibility(View.GONE);
            lvCrtMain.setVisibility(View.GONE);
        }
    }


    @Override
    public void gotoOrderDetailScreen() {
        if (baseActivity != null) {
            // The shipping-address screen replaces this one through the host activity; nothing
            // happens while the fragment has no activity.
            BaseFragment shipingfragment = FragmentUtils.getFragment(FragmentUtils.SHIPPING_ADDRESS_FRAGMENT, null);
            baseActivity.replaceFragment(shipingfragment, getString(R.string.shipping_address_fragment));
        }
    }

    @Override
    public void gotoSignInScreen() {
        Bundle bundle = new Bundle();
        // The login screen receives "myCart" under the key "previous".
        bundle.putString("previous", "myCart");
        if (baseActivity != null) {
            baseActivity.replaceFragment(FragmentUtils.getFragment(FragmentUtils.LOGIN_FRAGMENT, bundle), getContext().getString(R.string.login_fragment));
        }
    }

    @Override
    public void showToast(String msg) {
        if (baseActivity != null) {
            Toast.makeText(baseActivity, msg, Toast.LENGTH_LONG).show();
        }
    }

    @Override
    public void goToProductDes(ProductRealmPojo productPojo, int postition) {
        // The guard is cleared because leaving for product details ends any pending action. The
        // cast requires FragmentUtils to return a ProductDetailsFragment for
        // PRODUCT_DETAIL_FRAGMENT, and the product is handed over by a setter, not a bundle.
        isProcessing = false;
        BaseFragment productDetailFragment = FragmentUtils.getFragment(FragmentUtils.PRODUCT_DETAIL_FRAGMENT, null);
        ProductDetailsFragment productDetailsFragment = (ProductDetailsFragment) productDetailFragment;
        productDetailsFragment.setProductRealmPojo(productPojo);

        if (baseActivity != null) {
            baseActivity.replaceFragment(productDetailFragment, getContext().getString(R.string.product_details_fragment));
        }
    }

    /**
     * Draws cart rows from productPojo, which is the same list object the fragment holds in
     * currentProductPojo, so changes made while binding, such as filling in a description, show up
     * in the fragment's data too.
     */
    public class ProductRecyclerAdapter extends RecyclerView.Adapter<ProductRecyclerAdapter.ViewHolder> {
        private List<ProductRealmPojo> productPojo = null;
        private ImageLoader imageLoader;
        /**
         * Set only through setBulkCartItems and read only by isWarningMessage.
         */
        private ArrayList<BulkCartItem> bulkCartItems;

        public ProductRecyclerAdapter(List<ProductRealmPojo> productPojo) {
            this.productPojo = productPojo;
            imageLoader = new ImageLoader();
        }

        public List<ProductRealmPojo> getProductPojo() {
            return productPojo;
        }

        public void setProductPojo(List<ProductRealmPojo> productPojo) {
            this.productPojo = productPojo;
        }

        public void setBulkCartItems(ArrayList<BulkCartItem> bulkCartItems) {
            this.bulkCartItems = bulkCartItems;
        }

        @Override
        public ProductRecyclerAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(getActivity()).inflate(R.layout.item_new_cart_product_list, parent, false);
            return new ViewHolder(view);
        }

        @Override
        public void onBindViewHolder(final ViewHolder holder, final int position) {

            // The holder keeps this product and bind position for its click handler.
            holder.setData(productPojo.get(position), position);

            holder.ivDelete.setVisibility(View.VISIBLE);

            // The price is kept as a string and parsed here, so a value that is not a number
            // throws NumberFormatException during binding.
            float productPrice = Float.parseFloat(productPojo.get(position).getPrice());
            holder.tvProductPrice.setText(StringUtil.currencyFormatter(productPrice));

            String formattedSplPrice = productPojo.get(position).getSpecialPriceFormatted();

            // Strike through the regular price when a special price applies
            if (!TextUtils.isEmpty(formattedSplPrice) && formattedSplPrice.length() > 0) {
                holder.tvProductPrice.setPaintFlags(holder.tvProductPrice.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
            } else {
                // Holders are recycled, so the strike-through flag has to be cleared explicitly or
                // it would stay on rows that no longer have a special price.
                holder.tvProductPrice.setPaintFlags(holder.tvProductPrice.getPaintFlags() & ~Paint.STRIKE_THRU_TEXT_FLAG);
            }

            holder.tvProductName.setText(productPojo.get(position).getName());

            int productCount = productPojo.get(position).getCartQuantity();
            // A negative quantity is displayed as 0.
            if (productCount >= 0) {
                holder.tvQuantity.setText("" + productCount);
            } else {
                holder.tvQuantity.setText("" + '0');
            }
            float totalAmount;
            // The row total uses the special price when there is one: quantity 3, price 50,
            // special price 40 gives 120. Without a special price the special-price field shows
            // the regular price and the total is 3 × 50 = 150.
            if (!TextUtils.isEmpty(productPojo.get(position).getSpecialPrice())) {
                float splPrice = Float.parseFloat(productPojo.get(position).getSpecialPrice());
                totalAmount = productCount * splPrice;
                holder.tvProductSpecialPrice.setText(StringUtil.currencyFormatter(splPrice));
            } else {
                totalAmount = productCount * productPrice;
                holder.tvProductSpecialPrice.setText(StringUtil.currencyFormatter(productPrice));
            }

            holder.tvTotalAmount.setText(StringUtil.currencyFormatter(totalAmount));

            imageLoader.loadImage(productPojo.get(position).getImage(), R.drawable.placeholder_new, holder.ivProductImage);


            // The more button is hidden on every row.
            holder.tvMore.setVisibility(View.GONE);
            // An empty description is filled in with the product name on the shared pojo itself.
            if (StringUtil.isEmptyString(productPojo.get(position).getDescription())) {
                productPojo.get(position).setDescription(productPojo.get(position).getName());
            }

            // An item in error loses its steppers and total and shows the overlay with the server
            // message; the update button appears only when errorType is exactly "Remove, Update".
            if (productPojo.get(position).isError()) {
                holder.ivIncrement.setVisibility(View.INVISIBLE);
                holder.ivDecrement.setVisibility(View.INVISIBLE);
                holder.tvTotalAmount.setVisibility(View.INVISIBLE);
                holder.outOfStockView.setVisibility(View.VISIBLE);

                String errorType = productPojo.get(position).getErrorType();

                if (errorType != null) {
                    if (errorType.equals("Remove, Update")) {
                        holder.updateButton.setVisibility(View.VISIBLE);

                    } else {
                        holder.updateButton.setVisibility(View.GONE);

                    }
                }
                holder.textView.setText(productPojo.get(position).getErrorMessage());
            } else {
                holder.ivIncrement.setVisibility(View.VISIBLE);
                holder.ivDecrement.setVisibility(View.VISIBLE);
                holder.tvTotalAmount.setVisibility(View.VISIBLE);
                holder.outOfStockView.setVisibility(View.GONE);
                holder.updateButton.setVisibility(View.GONE);
            }

            // The estimated delivery string is shown exactly as stored, and the view is hidden
            // when it is empty.
            if (!TextUtils.isEmpty(productPojo.get(position).getEstimatedDeliveryDate())) {
                holder.expectedDeliveryTv.setVisibility(View.VISIBLE);
                holder.expectedDeliveryTv.setText(productPojo.get(position).getEstimatedDeliveryDate());
            } else {
                holder.expectedDeliveryTv.setVisibility(View.GONE);
            }

            // The label appears only when the cart asks for more than is available today: quantity
            // 5 with 3 available shows it, and quantity 3 hides it.
            if (TextUtils.isEmpty(productPojo.get(position).getLabelText())) {
                holder.labelText.setVisibility(View.GONE);
            } else {
                if (productPojo.get(position).getCartQuantity() > productPojo.get(position).getAvailableQuantityToday()) {
                    holder.labelText.setVisibility(View.VISIBLE);
                    holder.labelText.setText(productPojo.get(position).getLabelText());
                } else {
                    holder.labelText.setVisibility(View.GONE);
                }
            }
        }

        /**
         * True when a bulk item whose product id matches this product, ignoring case, has a
         * non-blank warning; false for a null or empty bulk list.
         */
        private boolean isWarningMessage(ProductRealmPojo product) {
            if (bulkCartItems == null || bulkCartItems.size() == 0) {
                return false;
            }

            for (int i = 0; i < bulkCartItems.size(); i++) {
                if (product.getId().equalsIgnoreCase(bulkCartItems.get(i).getProduct_id())) {

                    if (bulkCartItems.get(i).getWarningMessage().trim().length() > 0) {
                        return true;
                    }
                }
            }

            return false;
        }

        @Override
        public int getItemCount() {
            // productPojo must not be null here, since its size is read directly.
            return productPojo.size();
        }

        /**
         * Looks up its views once and routes all six click targets through one onClick by view id.
         */
        class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

            ImageView ivProductImage, ivIncrement, ivDecrement, ivDelete;
            TextView tvProductName, tvProductPrice, tvQuantity, tvTotalAmount, tvProductSpecialPrice;
            ImageView tvMore;
            ProductRealmPojo productPojo;
            private int position;
            RelativeLayout productLayout;
            View outOfStockView;
            TextView textView;
            Button button;
            TextView expectedDeliveryTv;
            Button updateButton;
            private TextView labelText;

            public ViewHolder(View itemView) {
                super(itemView);
                ivProductImage = itemView.findViewById(R.id.iv_product_image);
                ivIncrement = itemView.findViewById(R.id.iv_increment);
                ivDecrement = itemView.findViewById(R.id.iv_decrement);
                ivDelete = itemView.findViewById(R.id.iv_delete);
                tvProductName = itemView.findViewById(R.id.tv_product_name);
                tvProductPrice = itemView.findViewById(R.id.tv_product_price);
                tvQuantity = itemView.findViewById(R.id.tv_quantity);
                tvTotalAmount = itemView.findViewById(R.id.tv_total_amount);
                tvProductSpecialPrice = itemView.findViewById(R.id.tv_product_special_price);
                tvMore = itemView.findViewById(R.id.more_btn);
                productLayout = itemView.findViewById(R.id.product_layout);
                outOfStockView = itemView.findViewById(R.id.fl_out_of_stock);
                textView = itemView.findViewById(R.id.txt_not_cuurently_available);
                button = itemView.findViewById(R.id.btn_remove);
                expectedDeliveryTv = itemView.findViewById(R.id.expectedDelivery);
                updateButton = itemView.findViewById(R.id.btn_update);
                labelText = itemView.findViewById(R.id.label);

                ivIncrement.setOnClickListener(this);

                ivDecrement.setOnClickListener(this);
                ivDelete.setOnClickListener(this);
                productLayout.setOnClickListener(this);
                button.setOnClickListener(this);
                updateButton.setOnClickListener(this);
            }

            @Override
            public void onClick(View v) {
                // Every action passes the position saved in setData, which is the position at the
                // last bind.
                switch (v.getId()) {
                    case R.id.iv_increment:
                        userActionListener.addToCart(baseActivity, position);
                        break;
                    case R.id.iv_decrement:
                        userActionListener.removeFromCart(baseActivity, position);
                        break;
                    case R.id.iv_delete:
                    case R.id.btn_remove:
                        userActionListener.deleteFromCart(baseActivity, position);
                        break;
                    case R.id.product_layout:
                        userActionListener.goToProductDes(productPojo, position);
                        break;
                    // Only rows in error act on update, and the EAN string must parse as an int:
                    // "2" sets quantity 2, clears the error and writes the item through the
                    // presenter.
                    case R.id.btn_update:
                        int quantity;
                        if (productPojo.isError()) {
                            // The EAN field carries the quantity the server allows
                            quantity = Integer.parseInt(productPojo.getEan());

                            productPojo.setCartQuantity(quantity);
                            productPojo.setError(false);

                            // An allowed quantity of zero deletes the row instead of storing a
                            // zero quantity.
                            if (productPojo.getCartQuantity() == 0) {
                                userActionListener.deleteFromCart(baseActivity, position);
                            } else {
                                userActionListener.updateCartItemInDB(baseActivity, productPojo, position);
                            }
                        }
                }
            }

            void setData(ProductRealmPojo productPojo, int position) {
                this.productPojo = productPojo;
                this.position = position;
            }
        }
    }


    @Override
    public void showInappNotification(String msg) {
        // Banners from the presenter stay visible for 1500 ms.
        showNotification(msg, 1500);
    }

    /**
     * Shows the banner now and posts its own hide after delay. Because an earlier hide is not
     * cancelled, the 2000 ms spacing in showWarningMessage is what keeps a 1500 ms banner from
     * being hidden by the one before it.
     */
    private void showNotification(String msg, int delay) {
        inappNotificationlayout.setVisibility(View.VISIBLE);
        tvInappNotification.setText(msg);
        Handler handler = new Handler();
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                inappNotificationlayout.setVisibility(View.GONE);
            }
        }, delay);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Views are bound before the presenter exists and before the cart is requested, so
        // callbacks from getLatestCartItemDetails find bound views.
        mView = inflater.inflate(R.layout.content_cart_product_list, container, false);
        ButterKnife.bind(this, mView);
        userActionListener = new MyCartPresenter(this);

        baseActivity.setTitle("MY CART");
        setHasOptionsMenu(true);

        isProcessing = false;
        hideTouchKeyPad(mView);
        tvNoOutput.setText(getString(R.string.empty_cart));

        userActionListener.getLatestCartItemDetails(baseActivity);

        // Expects a host that is an AppCompatActivity with a support action bar.
        if (type != null && type.equalsIgnoreCase("setting")) {

            ((AppCompatActivity) getActivity()).getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            ((AppCompatActivity) getActivity()).getSupportActionBar().setDisplayShowHomeEnabled(true);
            // toolbar is a static field on BaseActivity, so onDestroyView puts the drawer icon and
            // click back on the shared toolbar.
            BaseActivity.toolbar.setNavigationIcon(R.drawable.ic_back_arrow_24_orange);
            BaseActivity.toolbar.setNavigationOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (baseActivity != null) {
                        baseActivity.onBackPressed();
                    }

                }
            });
        }

        return mView;
    }

    @Override
    public void onDestroyView() {
        if (type != null && type.equalsIgnoreCase("setting")) BaseActivity.restoreDrawerToggle();
        super.onDestroyView();
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
        // The title set here from a string resource replaces the "MY CART" set in onCreateView.
        baseActivity.setTitle(getString(R.string.my_cart));

        // All four items must exist in the menu already inflated, since findItem returns null for
        // a missing id.
        menu.findItem(R.id.action_search).setVisible(false);
        menu.findItem(R.id.menu_home).setVisible(false);
        menu.findItem(R.id.login).setVisible(false);
        menu.findItem(R.id.setting).setVisible(false);
    }

    /**
     * Does nothing until a list is held. The first product with a non-zero quantity below its
     * minimum blocks the order: minimum "5" with quantity 2 opens a dialog, while quantity 0 is
     * skipped. The minimum must parse as an integer.
     */
    @OnClick(R.id.tv_place_order)
    void onClickPlaceOrder() {
        if (currentProductPojo == null) {
            return;
        }

        hideTouchKeyPad(mView);

        ProductRealmPojo productRealmPojo = null;
        for (ProductRealmPojo temp : currentProductPojo) {
            if ((temp.getMinimum() != null) && (temp.getCartQuantity() != 0) && (temp.getCartQuantity() < Integer.valueOf(temp.getMinimum()))) {

                productRealmPojo = temp;
                break;
            }
        }

        if (productRealmPojo != null) {
            showAlertDialog("Minimum order amount for " + productRealmPojo.getName() + " is " + productRealmPojo.getMinimum());
        } else if (!isProcessing) {
            isProcessing = true;
            userActionListener.onClickPlaceOrder(baseActivity);
        }
    }

    @OnClick(R.id.tv_continue_shopping)
    void onClickContinueShopping() {
        hideTouchKeyPad(mView);
        // The home screen is put in place first and then the fragment stack is cleared.
        BaseFragment dashBoardProductFragment = FragmentUtils.getFragment(FragmentUtils.HOME_FRAGMENT, null);
        baseActivity.replaceFragment(dashBoardProductFragment, null);
        baseActivity.cleanFragmentStack();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {

        super.onActivityResult(requestCode, resultCode, data);
        // After the order-detail screen the address is always refreshed, and on RESULT_OK the cart
        // is reloaded with warnings starting 1000 ms later.
        if (requestCode == ORDER_DETAIL_REQUEST_CODE) {
            updateAddress();
            if (resultCode == Activity.RESULT_OK) {
                delayTime = 1000;
                userActionListener.getLatestCartItemDetails(baseActivity);
            }

        } else if (requestCode == CHOOSE_ADDRESS_REQUEST_CODE) {
            // data can be null, and getStringExtra can return null; TextUtils.isEmpty accepts
            // both, so no banner is shown then.
            String message = "";
            if (data != null) {
                message = data.getStringExtra("message");
            }
            if (resultCode == Activity.RESULT_OK) {
                updateAddress();
                userActionListener.getLatestCartItemDetails(baseActivity);
            } else {
                if (!TextUtils.isEmpty(message)) {
                    showNotification(message, 2500);
                }
            }

        }
    }

    // Updates the address on UI
    private void updateAddress() {
        // A logged-in user gets the address card with the product list placed below it. Otherwise
        // the card is hidden and the list sits below the savings card. The cast requires the
        // list's parent to be a RelativeLayout.
        SignInRepo signInRepo = new SignInRepoImpl();
        boolean isLoggedIn = signInRepo.areUserCredentialsPresent();
        final LayoutParams lp
                = (LayoutParams) rvProductList.getLayoutParams();

        if (isLoggedIn) {
            SignInRealmPojo signInRealmPojo
                    = (SignInRealmPojo) TinyDB.getInstance
                    (getContext()).getObject(TinyDB.USER, SignInRealmPojo.class);

            // Without a stored user an empty object is used, which produces an empty address
            // string.
            if (signInRealmPojo == null) {
                signInRealmPojo = new SignInRealmPojo();
            }
            changeAddressView.setVisibility(View.VISIBLE);
            lp.addRule(RelativeLayout.BELOW, R.id.changeAddressView);

            String address = getAddress(signInRealmPojo);
            addressTv.setText(address);

            // The address text rides on the edit button's tag so goToChooseAddress can pass it on.
            editButton.setTag(address);
        } else {
            changeAddressView.setVisibility(View.GONE);
            lp.addRule(RelativeLayout.BELOW, R.id.lv_your_savings);
        }

    }

    /**
     * Joins the non-empty parts, each of the first three followed by ", ": address1 "A" and city
     * "C" with no address2 or pincode give "A, C, ".
     */
    private String getAddress(SignInRealmPojo signInRealmPojo) {
        String address = "";
        if (signInRealmPojo != null) {

            if (!TextUtils.isEmpty(signInRealmPojo.getAddress1())) {
                address += signInRealmPojo.getAddress1();
                address += ", ";
            }

            if (!TextUtils.isEmpty(signInRealmPojo.getAddress2())) {
                address += signInRealmPojo.getAddress2();
                address += ", ";
            }

            if (!TextUtils.isEmpty(signInRealmPojo.getCity())) {
                address += signInRealmPojo.getCity();
                address += ", ";
            }

            if (!TextUtils.isEmpty(signInRealmPojo.getPincode())) {
                address += signInRealmPojo.getPincode();
            }
        }
        return address;
    }

    @OnClick(R.id.edit_btn)
    public void goToChooseAddress(View view) {
        // The tag is set only by updateAddress for a logged-in user, so before that the bundle
        // gets a null address.
        Bundle bundle = new Bundle();
        bundle.putString("selected_address", (String) view.getTag());
        if (baseActivity != null) {
            // Passing this fragment and CHOOSE_ADDRESS_REQUEST_CODE lets the result come back to
            // the choose-address branch of onActivityResult.
            baseActivity.addFragment(this, FragmentUtils.getFragment(FragmentUtils.CHOOSE_ADDRESS_FRAGMENT, bundle), getContext().getString(R.string.shipping_address_fragment), CHOOSE_ADDRESS_REQUEST_CODE);
        }
    }

    @Override
    public void goToAccountUpdateScreen() {
        if (baseActivity != null) {
            Bundle bundle = new Bundle();
            // The register screen is opened with updateData set to true.
            bundle.putBoolean("updateData", true);
            baseActivity.replaceFragment(FragmentUtils.getFragment(FragmentUtils.REGISTER_FRAGMENT, bundle), null);
        }

    }

    @Override
    public void hideUIElements(boolean hide) {

        // The list becomes INVISIBLE, which keeps its layout space, while the other views are
        // removed with GONE.
        if (hide) {
            rvProductList.setVisibility(View.INVISIBLE);
            tvPlaceOrder.setVisibility(View.GONE);
            savingCardView.setVisibility(View.GONE);
            changeAddressView.setVisibility(View.GONE);
        } else {
            tvPlaceOrder.setVisibility(View.VISIBLE);
            savingCardView.setVisibility(View.VISIBLE);
            rvProductList.setVisibility(View.VISIBLE);
            // The address card is not shown directly; updateAddress decides again from the login
            // state.
            updateAddress();
        }
    }

    @Override
    public void showRedirectionDialog(String msg, final int errorCode) {
        if (baseActivity != null) {
            AlertDialog.Builder builder = new AlertDialog.Builder(baseActivity);
            // The dialog cannot be dismissed without OK, and OK reloads the cart only for
            // errorCode 101.
            builder.setMessage(msg).setCancelable(false).setPositiveButton("OK", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialogInterface, int i) {
                    if (errorCode == 101) {
                        userActionListener.getLatestCartItemDetails(baseActivity);
                    }
                }
            });
            AlertDialog alert = builder.create();
            alert.show();
        }
    }


    /**
     * Shows the free-delivery banner only after every check passes: an attached fragment, free
     * shipping enabled, a logged-in user with details and a threshold. With threshold "500" and
     * totalBill 320 the remainder is 180, which is formatted as "180.0" into the shipping message;
     * with totalBill 600 the eligible message is shown. When any check fails the banner is left as
     * it was.
     */
    private void checkForMinimumFreeDelivery() {
        if (getActivity() == null || !isAdded()) {
            return;
        }

        if (!UserUtil.isFreeShippingEnabled(baseActivity.getApplicationContext())) {
            return;
        }

        SignInRepo signInRepo = new SignInRepoImpl();
        if (!signInRepo.areUserCredentialsPresent()) {
            return;
        }

        SignInRealmPojo signInRealmPojo = signInRepo.getUserDetails();

        if (signInRealmPojo == null) {
            return;
        }

        if (StringUtil.isEmptyString(signInRealmPojo.getFreeShippingTotal())) {
            return;
        }

        float badge = Float.parseFloat(signInRealmPojo.getFreeShippingTotal());
        float remainder = badge - totalBill;
        String msg;

        if (remainder > 0) {
            msg = StringUtil.getFreeShippingMessage(signInRealmPojo.getFreeShippingMessage(), signInRealmPojo.getFreeEligibleMessage(), Float.toString(remainder));
        } else {
            msg = signInRealmPojo.getFreeEligibleMessage();
        }

        freeDeliveryMessageContainer.setVisibility(View.VISIBLE);
        messageTv.setText(msg);

    }


}
