/*
 * Shows one product's HTML description and a horizontal image gallery, drawing data from either a
 * Datum or a ProductRealmPojo set on the fragment before it is created. onCreate builds the
 * gallery image list and the title, and onCreateView binds views, renders the description and sets
 * the activity title. Tapping a gallery image opens FullImageViewActivity with that image's URL.
 * The search menu item is hidden while this fragment is shown.
 */
package com.talritia.atcostandroid.productdetails;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.text.Html;
import android.text.Spanned;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.text.HtmlCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.talritia.atcostandroid.R;
import com.talritia.atcostandroid.base.BaseActivity;
import com.talritia.atcostandroid.base.BaseFragment;
import com.talritia.atcostandroid.data.cart.pojo.ProductRealmPojo;
import com.talritia.atcostandroid.data.product.pojo.Datum;
import com.talritia.atcostandroid.util.ImageLoader;
import com.talritia.atcostandroid.util.StringUtil;

import java.util.ArrayList;
import java.util.List;

public class ProductDetailsFragment extends BaseFragment implements ProductDetailsContract.View {
    @BindView(R.id.tv_desc)
    TextView productDesc;
    @BindView(R.id.rv_product_gallery)
    RecyclerView productGallery;
    private Datum datum;
    private ProductRealmPojo productRealmPojo;
    private String productName;
    private ProductGalleryRecyclerAdapter productGalleryRecyclerAdapter;
    private LinearLayoutManager linearLayoutManager;
    /**
     * Created in onCreateView; the presenter class has no methods, so nothing is called on it
     * here.
     */
    ProductDetailsContract.UserActionListener userActionListener;

    public Datum getDatum() {
        return datum;
    }

    public void setDatum(Datum datum) {
        this.datum = datum;
    }

    public ProductRealmPojo getProductRealmPojo() {
        return productRealmPojo;
    }

    public void setProductRealmPojo(ProductRealmPojo productRealmPojo) {
        this.productRealmPojo = productRealmPojo;
    }

    /**
     * Returns a fresh fragment whose arguments are not stored; the product must be given through
     * setDatum or setProductRealmPojo before onCreate runs.
     */
    public static ProductDetailsFragment newInstance(int columnCount, String searchKeyWord) {
        ProductDetailsFragment fragment = new ProductDetailsFragment();
        return fragment;
    }

    /**
     * Datum wins over productRealmPojo; if neither is set, the gallery is empty and the title
     * stays the default text.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        productName = "TalriTia.in";
        List<String> imageList = new ArrayList<>();
        if (datum != null && datum.getImages() != null) {
            if (datum.getImages().size() > 0) {
                // The raw double cast assumes every element of getImages is a String; any other
                // element fails when assigned to img.
                for (String img : (List<String>) (List) datum.getImages()) {
                    imageList.add(img);
                }
                // A single gallery image is replaced by the main product image
                if (imageList.size() <= 1) {
                    // For example, gallery images [a] become [main image], [] becomes [main
                    // image], and [a, b, c] stay as three.
                    imageList = new ArrayList<>();
                    imageList.add(datum.getImage());
                }
            } else {
                imageList.add(datum.getImage());
            }
            productName = datum.getName();
        } else {
            if (productRealmPojo != null) {
                // An empty image string is skipped, so the gallery may have no items.
                if (!TextUtils.isEmpty(productRealmPojo.getImage()))
                    imageList.add(productRealmPojo.getImage());
                productName = productRealmPojo.getName();
            }
        }
        // The list is fixed here; later calls to the setters do not refresh the gallery.
        productGalleryRecyclerAdapter = new ProductGalleryRecyclerAdapter(imageList);
        linearLayoutManager = new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.content_product_desc, container, false);
        ButterKnife.bind(this, view);
        userActionListener = new ProductDetailsPresenter();
        String desc = null;
        if (datum != null) {
            desc = datum.getDescription();
        } else if (productRealmPojo != null) {
            desc = productRealmPojo.getDescription();
        }
        // Escaped HTML is unescaped first, so that fromHtml parses it as markup rather than
        // showing the tags as text.
        if (StringUtil.isEncodedString(desc)) {
            desc = StringUtil.getHtmlDecodeString(desc);
        }
        if (!TextUtils.isEmpty(desc)) {
            Spanned spanned;
            // Both branches render the same string; API 24 and up use the framework call with
            // compact spacing, older devices the compat call in legacy mode.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                spanned = Html.fromHtml(desc, Html.FROM_HTML_MODE_COMPACT);
                productDesc.setText(spanned);
            } else {
                spanned = HtmlCompat.fromHtml(desc, HtmlCompat.FROM_HTML_MODE_LEGACY);
                productDesc.setText(spanned);
            }

        }
        // A new layout manager is attached here rather than the one built in onCreate.
        productGallery.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));
        productGallery.setAdapter(productGalleryRecyclerAdapter);
        ((BaseActivity) getActivity()).setTitle(productName);
        // Needed for onCreateOptionsMenu to be called, where the search item is hidden.
        setHasOptionsMenu(true);
        return view;
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
        MenuItem item = menu.findItem(R.id.action_search);
        // Assumes the host's menu contains action_search; if not, item is null.
        item.setVisible(false);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Restores the product title on return, as another screen may have changed the shared
        // activity title.
        if (baseActivity != null && productName != null) {
            baseActivity.setTitle(productName);
        }
    }

    /**
     * Inner adapter, so it can use getActivity and startActivity of the fragment; each row shows
     * one image URL from the list.
     */
    class ProductGalleryRecyclerAdapter extends RecyclerView.Adapter<ProductGalleryRecyclerAdapter.ViewHolder> {
        private final List<String> productPojo;
        private ImageLoader imageLoader;

        public ProductGalleryRecyclerAdapter(List<String> productPojo) {
            this.productPojo = productPojo;
            imageLoader = new ImageLoader();
        }

        @Override
        public ProductGalleryRecyclerAdapter.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
            View view = LayoutInflater.from(getActivity())
                    .inflate(R.layout.item_product_gallery, viewGroup, false);
            return new ProductGalleryRecyclerAdapter.ViewHolder(view);
        }

        @Override
        public void onBindViewHolder(final ProductGalleryRecyclerAdapter.ViewHolder holder, int position) {
            imageLoader.loadImage(productPojo.get(position), R.drawable.placeholder_new, holder.ivProductImage, false);
            // The tag carries the URL into the click listener, which reads it from the clicked
            // view rather than from the bound position.
            holder.ivProductImage.setTag(productPojo.get(position));
            holder.ivProductImage.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(getActivity(), FullImageViewActivity.class);
                    // Key must match the extra read by FullImageViewActivity.
                    intent.putExtra("imageUrl", (String) v.getTag());
                    startActivity(intent);
                }
            });
        }

        @Override
        public int getItemCount() {
            return productPojo.size();
        }

        class ViewHolder extends RecyclerView.ViewHolder {
            ImageView ivProductImage;

            public ViewHolder(View binding) {
                super(binding);
                ivProductImage = binding.findViewById(R.id.product_image);
            }
        }
    }
}
