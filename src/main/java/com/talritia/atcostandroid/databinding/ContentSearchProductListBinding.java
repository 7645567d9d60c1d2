/*
 * Binds the content_search_product_list layout, whose SwipeRefreshLayout root holds a product
 * RecyclerView and its texts together with a cart bar and a saving bar. It reuses ids also bound
 * elsewhere, such as ll_cart_bar, tv_cart_item_count, rv_product_list and tv_mem_disc_text; each
 * lookup is confined to this root, so they do not clash. bind resolves eleven ids in order and
 * takes the twelfth view, refreshCategory, from the root itself, then stores all of them in final
 * fields.
 */
package com.talritia.atcostandroid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import com.talritia.atcostandroid.R;

public final class ContentSearchProductListBinding implements ViewBinding {
  /**
   * The same object later exposed as refreshCategory; bind casts it to SwipeRefreshLayout.
   */
  @NonNull
  private final SwipeRefreshLayout rootView;

  @NonNull
  public final ImageView ivPurchaseOrder;

  @NonNull
  public final RelativeLayout llCartBar;

  @NonNull
  public final TextView noOutput;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final SwipeRefreshLayout refreshCategory;

  @NonNull
  public final RecyclerView rvProductList;

  @NonNull
  public final RelativeLayout savingBar;

  @NonNull
  public final TextView savingsText;

  @NonNull
  public final TextView tvCartItemCount;

  @NonNull
  public final TextView tvCartTotalAmount;

  @NonNull
  public final TextView tvMemDiscText;

  @NonNull
  public final TextView tvPlaceOrder;

  /**
   * Private, so every instance comes from bind after each child lookup has returned a non-null
   * view.
   */
  private ContentSearchProductListBinding(@NonNull SwipeRefreshLayout rootView,
      @NonNull ImageView ivPurchaseOrder, @NonNull RelativeLayout llCartBar,
      @NonNull TextView noOutput, @NonNull ProgressBar progressBar,
      @NonNull SwipeRefreshLayout refreshCategory, @NonNull RecyclerView rvProductList,
      @NonNull RelativeLayout savingBar, @NonNull TextView savingsText,
      @NonNull TextView tvCartItemCount, @NonNull TextView tvCartTotalAmount,
      @NonNull TextView tvMemDiscText, @NonNull TextView tvPlaceOrder) {
    this.rootView = rootView;
    this.ivPurchaseOrder = ivPurchaseOrder;
    this.llCartBar = llCartBar;
    this.noOutput = noOutput;
    this.progressBar = progressBar;
    this.refreshCategory = refreshCategory;
    this.rvProductList = rvProductList;
    this.savingBar = savingBar;
    this.savingsText = savingsText;
    this.tvCartItemCount = tvCartItemCount;
    this.tvCartTotalAmount = tvCartTotalAmount;
    this.tvMemDiscText = tvMemDiscText;
    this.tvPlaceOrder = tvPlaceOrder;
  }

  @Override
  @NonNull
  public SwipeRefreshLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ContentSearchProductListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContentSearchProductListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached and attaches afterwards only on request, so bind receives the layout's own
    // root; attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.content_search_product_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContentSearchProductListBinding bind(@NonNull View rootView) {
    // Holds the id of the current lookup so that, after a break, the error path knows which view
    // was missing.
    int id;
    // The first null lookup breaks out to the error path and skips all later checks. For example,
    // with iv_purchase_order, ll_cart_bar and no_output present but progress_bar absent, id stays
    // R.id.progress_bar and only that name is reported.
    missingId: {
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

      id = R.id.no_output;
      TextView noOutput = rootView.findViewById(id);
      if (noOutput == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      ProgressBar progressBar = rootView.findViewById(id);
      if (progressBar == null) {
        break missingId;
      }

      // The root itself, so it has no lookup and no null check; a root of another type fails here
      // with ClassCastException before the remaining ids are searched.
      SwipeRefreshLayout refreshCategory = (SwipeRefreshLayout) rootView;

      id = R.id.rv_product_list;
      RecyclerView rvProductList = rootView.findViewById(id);
      if (rvProductList == null) {
        break missingId;
      }

      // saving_bar and savings_text are separate ids, and each is checked on its own, so either
      // one can be the one named in the failure.
      id = R.id.saving_bar;
      RelativeLayout savingBar = rootView.findViewById(id);
      if (savingBar == null) {
        break missingId;
      }

      id = R.id.savings_text;
      TextView savingsText = rootView.findViewById(id);
      if (savingsText == null) {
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

      id = R.id.tv_mem_disc_text;
      TextView tvMemDiscText = rootView.findViewById(id);
      if (tvMemDiscText == null) {
        break missingId;
      }

      id = R.id.tv_place_order;
      TextView tvPlaceOrder = rootView.findViewById(id);
      if (tvPlaceOrder == null) {
        break missingId;
      }

      // Reached only when all eleven lookups succeeded; rootView and refreshCategory are the same
      // instance.
      return new ContentSearchProductListBinding((SwipeRefreshLayout) rootView, ivPurchaseOrder,
          llCartBar, noOutput, progressBar, refreshCategory, rvProductList, savingBar, savingsText,
          tvCartItemCount, tvCartTotalAmount, tvMemDiscText, tvPlaceOrder);
    }
    // Converts the failed numeric id into its package:type/entry resource name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
