/*
 * Feeds a home-screen RecyclerView whose first row, when any banner exists, is an image slider,
 * and whose remaining rows are category tiles. When banners are present, the item count and every
 * category index shift by one, and positions are mapped back before category data is read. Banner
 * and category taps go to the HomeAdapterListener given to setHomeAdapterListener. setBannerHeight
 * must run before the banner row is created, because that is when its size is fixed. Tile images
 * load through ImageLoader, and banner slides load through Picasso via the slider's image service.
 */
package com.talritia.atcostandroid.home.adapter;

import android.content.Context;
import android.text.Html;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.talritia.atcostandroid.R;
import com.talritia.atcostandroid.data.category.pojo.CategoryPojo;
import com.talritia.atcostandroid.data.category.pojo.Datum;
import com.talritia.atcostandroid.data.home.Banner;
import com.talritia.atcostandroid.slider.Slider;
import com.talritia.atcostandroid.slider.adapters.SliderAdapter;
import com.talritia.atcostandroid.slider.event.OnSlideClickListener;
import com.talritia.atcostandroid.slider.viewholder.ImageSlideViewHolder;
import com.talritia.atcostandroid.util.ImageLoader;

import java.util.ArrayList;

public class HomeAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private ArrayList<Banner> banners;
    private Context context;
    /**
     * Created once in the constructor and shared by every category tile bound by this adapter.
     */
    ImageLoader imageLoader;
    private CategoryPojo categoryPojoList;
    private HomeAdapterListener listener;
    /**
     * Banner row size; width and height stay 0 until setBannerHeight is called.
     */
    private int width;
    private int height;
    // View Types
    public static final int TYPE_BANNER = 0;
    /**
     * TYPE_BANNER is only ever returned for position 0, and every other row is TYPE_ITEM.
     */
    public static final int TYPE_ITEM = 1;

    public HomeAdapter(Context context, ArrayList<Banner> banners, CategoryPojo categoryPojo) {
        this.context = context;
        this.categoryPojoList = categoryPojo;
        this.banners = banners;
        imageLoader = new ImageLoader();
    }

    public void setBannerHeight(int width, int height) {
        this.width = width;
        this.height = height;
    }

    public void setHomeAdapterListener(HomeAdapterListener listener) {
        this.listener = listener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        if (viewType == TYPE_BANNER) {
            View view = LayoutInflater.from(viewGroup.getContext())
                    .inflate(R.layout.layout_banner, viewGroup, false);
            // The banner row gets the fixed width and height from setBannerHeight, replacing the
            // layout params it was inflated with.
            view.setLayoutParams(new LinearLayout.LayoutParams(width, height));
            return new BHolderView(view);
        } else if (viewType == TYPE_ITEM) {
            View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_home_grid, viewGroup, false);
            RecyclerView.LayoutParams params = new GridLayoutManager.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            // Tiles wrap their content with a 1-pixel margin on each side, which leaves thin gaps
            // between grid cells.
            params.setMargins(1, 1, 1, 1);
            view.setLayoutParams(params);
            return new CHolderView(view);
        } else {
            // Not reached in practice, since getItemViewType only yields the two types handled
            // above.
            return null;
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        if (viewHolder instanceof BHolderView) {
            BHolderView holder = (BHolderView) viewHolder;
            // The slider's image service is registered on every bind, before the adapter is set,
            // so slides load through Picasso.
            Slider.init(new PicassoImageLoadingService(context));
            holder.slider.setAdapter(new BannerAdapter(listener));
            holder.slider.setOnSlideClickListener(new OnSlideClickListener() {
                @Override
                public void onSlideClick(int position) {
                    // A negative slide position is clamped to 0, so the first banner is reported.
                    if (position < 0) {
                        position = 0;
                    }
                    Banner banner = banners.get(position);
                    listener.clickOnBanner(banner);
                }
            });
        } else if (viewHolder instanceof CHolderView) {
            // Adapter positions are mapped to category indexes. Example: with banners present,
            // position 3 reads category 2; without banners, it reads category 3.
            Datum datum = categoryPojoList.getData().get(isBannerDataAvailable() ? position - 1 : position);
            CHolderView holder = (CHolderView) viewHolder;
            // The category index is stored as the tag, so the click handler reads the index this
            // row is currently bound to rather than one captured earlier.
            holder.view.setTag(isBannerDataAvailable() ? position - 1 : position);
            holder.tvGrid.setText(Html.fromHtml(datum.getName()));
            try {
                imageLoader.loadImage(datum.getImage(), R.drawable.placeholder, holder.ivGrid);
            }catch (OutOfMemoryError e){
                // An OutOfMemoryError while loading a tile image is caught and logged instead of
                // propagating out of the bind.
                Log.d("TalriTia",e.getMessage());
            }
            holder.view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    int pos = (Integer) v.getTag();
                    Datum datum = categoryPojoList.getData().get(pos);
                    listener.clickOnCategory(datum,pos);
                }
            });
        }
    }

    @Override
    public int getItemViewType(int position) {
        // Position 0 is a banner only when the banner list is non-empty; otherwise it is the first
        // category tile.
        if (position == 0 && isPositionBanner(position)) {
            return TYPE_BANNER;
        } else {
            return TYPE_ITEM;
        }
    }

    @Override
    public int getItemCount() {
        // All banners share one slider row. Example: 5 categories and 3 banners give 6 rows; 5
        // categories and no banners give 5.
        return getCategorySize() + (getBannerSize() > 0 ? 1 : 0);
    }

    private boolean isPositionBanner(int position) {
        return position == 0 && isBannerDataAvailable();
    }

    private boolean isBannerDataAvailable() {
        return (banners.size() > 0);
    }

    private boolean isCategoryDataAvailable() {
        return (categoryPojoList != null && categoryPojoList.getData() != null && categoryPojoList.getData().size() > 0);
    }

    private int getCategorySize() {
        // Returns 0 when the pojo or its data list is null, so the item count stays valid before
        // categories arrive.
        return (categoryPojoList != null && categoryPojoList.getData() != null) ? categoryPojoList.getData().size() : 0;
    }

    private int getBannerSize() {
        return banners.size();
    }

    /**
     * Reads the outer adapter's banners list directly, so a slide index equals the banner index
     * that onSlideClick looks up.
     */
    public class BannerAdapter extends SliderAdapter {
        private HomeAdapterListener listener;

        public BannerAdapter(HomeAdapterListener listener) {
            this.listener = listener;
        }

        @Override
        public int getItemCount() {
            return banners.size();
        }

        @Override
        public void onBindViewImageSlide(int pos, ImageSlideViewHolder viewHolder) {
            Banner banner = banners.get(pos);
            Log.d("Url", String.valueOf(banner.getImage()));
            // A banner whose image string is null or empty is left unbound, keeping whatever the
            // slide holder already shows.
            if (!TextUtils.isEmpty(banner.getImage()))
                viewHolder.bindImageSlide(banner.getImage());
        }
    }

    public class BHolderView extends RecyclerView.ViewHolder {
        Slider slider;

        public BHolderView(View itemView) {
            super(itemView);
            slider = itemView.findViewById(R.id.banner_slider);
            // The interval is set once per holder, so a recycled banner row keeps it.
            slider.setInterval(5000);
        }
    }

    public class CHolderView extends RecyclerView.ViewHolder {
        /**
         * The whole row is kept as the click target and as the holder of the category-index tag.
         */
        View view;
        ImageView ivGrid;
        TextView tvGrid;

        public CHolderView(View itemView) {
            super(itemView);
            view = itemView;
            ivGrid = itemView.findViewById(R.id.iv_grid_item);
            tvGrid = itemView.findViewById(R.id.tv_grid_item);
        }
    }
}
