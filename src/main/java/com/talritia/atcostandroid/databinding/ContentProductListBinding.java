/*
 * Gives typed access to the ten child views of the content_product_list layout: a tab strip and
 * ViewPager, a cart bar with its count, total and place-order texts, a message container, an image
 * and a progress bar. Callers get an instance from an inflate overload, which creates the tree and
 * calls bind, or from bind directly on a tree already inflated. bind resolves each id under the
 * root in a fixed sequence and stores the results in final fields through the private constructor.
 */
package com.talritia.atcostandroid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.talritia.atcostandroid.R;
import com.google.android.material.tabs.TabLayout;

public final class ContentProductListBinding implements ViewBinding {
  /**
   * The layout's root element, cast to RelativeLayout by bind; llCartBar is also a RelativeLayout
   * but comes from its own id lookup.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout freeDeliveryMessageContainer;

  @NonNull
  public final ImageView ivPurchaseOrder;

  @NonNull
  public final RelativeLayout llCartBar;

  @NonNull
  public final TextView messageTv;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TabLayout subCategoryTab;

  @NonNull
  public final ViewPager subViewPager;

  @NonNull
  public final TextView tvCartItemCount;

  @NonNull
  public final TextView tvCartTotalAmount;

  @NonNull
  public final TextView tvPlaceOrder;

  /**
   * Private, so every instance comes from bind with all ten views already checked as non-null.
   */
  private ContentProductListBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout freeDeliveryMessageContainer, @NonNull ImageView ivPurchaseOrder,
      @NonNull RelativeLayout llCartBar, @NonNull TextView messageTv,
      @NonNull ProgressBar progressBar, @NonNull TabLayout subCategoryTab,
      @NonNull ViewPager subViewPager, @NonNull TextView tvCartItemCount,
      @NonNull TextView tvCartTotalAmount, @NonNull TextView tvPlaceOrder) {
    this.rootView = rootView;
    this.freeDeliveryMessageContainer = freeDeliveryMessageContainer;
    this.ivPurchaseOrder = ivPurchaseOrder;
    this.llCartBar = llCartBar;
    this.messageTv = messageTv;
    this.progressBar = progressBar;
    this.subCategoryTab = subCategoryTab;
    this.subViewPager = subViewPager;
    this.tvCartItemCount = tvCartItemCount;
    this.tvCartTotalAmount = tvCartTotalAmount;
    this.tvPlaceOrder = tvPlaceOrder;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ContentProductListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContentProductListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached and attaches afterwards only on request, which keeps the returned root the
    // layout itself; a true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.content_product_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContentProductListBinding bind(@NonNull View rootView) {
    // Updated before every lookup so that, on failure, it identifies the view that broke the
    // chain.
    int id;
    // The first null result breaks to the error path and leaves the remaining ids unchecked. For
    // example, if free_delivery_message_container and iv_purchase_order resolve but ll_cart_bar is
    // absent, id holds R.id.ll_cart_bar and only that name is reported.
    missingId: {
      id = R.id.free_delivery_message_container;
      LinearLayout freeDeliveryMessageContainer = rootView.findViewById(id);
      if (freeDeliveryMessageContainer == null) {
        break missingId;
      }

      id = R.id.iv_purchase_order;
      ImageView ivPurchaseOrder = rootView.findViewById(id);
      if (ivPurchaseOrder == null) {
        break missingId;
      }

      id = R.id.ll_cart_bar;
      RelativeLayout llCartBar = rootView.findViewById(id);
      if (llCartBar == null) {
        break missingId;
      }

      id = R.id.message_tv;
      TextView messageTv = rootView.findViewById(id);
      if (messageTv == null) {
        break missingId;
      }

      // progress_bar is an id also looked up by the other bindings here; findViewById searches
      // only within this root, so it resolves to this layout's own bar.
      id = R.id.progress_bar;
      ProgressBar progressBar = rootView.findViewById(id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.sub_category_tab;
      TabLayout subCategoryTab = rootView.findViewById(id);
      if (subCategoryTab == null) {
        break missingId;
      }

      id = R.id.sub_view_pager;
      ViewPager subViewPager = rootView.findViewById(id);
      if (subViewPager == null) {
        break missingId;
      }

      id = R.id.tv_cart_item_count;
      TextView tvCartItemCount = rootView.findViewById(id);
      if (tvCartItemCount == null) {
        break missingId;
      }

      id = R.id.tv_cart_total_amount;
      TextView tvCartTotalAmount = rootView.findViewById(id);
      if (tvCartTotalAmount == null) {
        break missingId;
      }

      id = R.id.tv_place_order;
      TextView tvPlaceOrder = rootView.findViewById(id);
      if (tvPlaceOrder == null) {
        break missingId;
      }

      // Reached only after all ten lookups succeed; the root cast throws ClassCastException if the
      // layout's top element is not a RelativeLayout.
      return new ContentProductListBinding((RelativeLayout) rootView, freeDeliveryMessageContainer,
          ivPurchaseOrder, llCartBar, messageTv, progressBar, subCategoryTab, subViewPager,
          tvCartItemCount, tvCartTotalAmount, tvPlaceOrder);
    }
    // Converts the failing numeric id into its package:type/entry resource name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
