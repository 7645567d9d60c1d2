/*
 * Wraps the order-finish layout, whose root is a RelativeLayout, in an object that holds 11 typed
 * child views, including an androidx Toolbar. Either inflate method builds the tree from
 * R.layout.content_order_finish and then calls bind. bind looks up every id in a fixed order. It
 * returns a binding only when all are present and otherwise throws with the first missing id.
 */
package com.talritia.atcostandroid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;

import com.talritia.atcostandroid.R;

/**
 * Once built, every public field refers to a live child of rootView and is never null.
 */
public final class ContentOrderFinishBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView homeBtn;

  @NonNull
  public final LinearLayout llBankRefNum;

  @NonNull
  public final TextView messageOrderFinishTv;

  @NonNull
  public final TextView orderDescription;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final LinearLayout progressContainer;

  @NonNull
  public final TextView textView3;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvBankRefNum;

  @NonNull
  public final TextView tvOrderId;

  @NonNull
  public final TextView tvTitleToolbar;

  /**
   * Private, so bind is the only creator and every argument has already been checked for null.
   */
  private ContentOrderFinishBinding(@NonNull RelativeLayout rootView, @NonNull TextView homeBtn,
      @NonNull LinearLayout llBankRefNum, @NonNull TextView messageOrderFinishTv,
      @NonNull TextView orderDescription, @NonNull ProgressBar progressBar,
      @NonNull LinearLayout progressContainer, @NonNull TextView textView3, @NonNull Toolbar toolbar,
      @NonNull TextView tvBankRefNum, @NonNull TextView tvOrderId,
      @NonNull TextView tvTitleToolbar) {
    this.rootView = rootView;
    this.homeBtn = homeBtn;
    this.llBankRefNum = llBankRefNum;
    this.messageOrderFinishTv = messageOrderFinishTv;
    this.orderDescription = orderDescription;
    this.progressBar = progressBar;
    this.progressContainer = progressContainer;
    this.textView3 = textView3;
    this.toolbar = toolbar;
    this.tvBankRefNum = tvBankRefNum;
    this.tvOrderId = tvOrderId;
    this.tvTitleToolbar = tvTitleToolbar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // Returns the same root that bind received.
    return rootView;
  }

  @NonNull
  public static ContentOrderFinishBinding inflate(@NonNull LayoutInflater inflater) {
    // Returns a detached tree. With no parent, the root's XML layout_ attributes are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContentOrderFinishBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies only layout params here, and attaching happens below. If attachToParent
    // is true, parent must not be null.
    View root = inflater.inflate(R.layout.content_order_finish, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContentOrderFinishBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      // id is set before each lookup so that a break leaves it naming the view that was not found.
      // The first missing id in this order is the one reported.
      id = R.id.home_btn;
      TextView homeBtn = rootView.findViewById(id);
      if (homeBtn == null) {
        break missingId;
      }

      id = R.id.ll_bank_ref_num;
      LinearLayout llBankRefNum = rootView.findViewById(id);
      if (llBankRefNum == null) {
        break missingId;
      }

      id = R.id.message_order_finish_tv;
      TextView messageOrderFinishTv = rootView.findViewById(id);
      if (messageOrderFinishTv == null) {
        break missingId;
      }

      id = R.id.order_description;
      TextView orderDescription = rootView.findViewById(id);
      if (orderDescription == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      ProgressBar progressBar = rootView.findViewById(id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.progress_container;
      LinearLayout progressContainer = rootView.findViewById(id);
      if (progressContainer == null) {
        break missingId;
      }

      id = R.id.textView3;
      TextView textView3 = rootView.findViewById(id);
      if (textView3 == null) {
        break missingId;
      }

      id = R.id.toolbar;
      // Typed as androidx.appcompat.widget.Toolbar. A platform android.widget.Toolbar with this id
      // would throw ClassCastException rather than being treated as missing.
      Toolbar toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv_bank_ref_num;
      TextView tvBankRefNum = rootView.findViewById(id);
      if (tvBankRefNum == null) {
        break missingId;
      }

      id = R.id.tv_order_id;
      TextView tvOrderId = rootView.findViewById(id);
      if (tvOrderId == null) {
        break missingId;
      }

      id = R.id.tv_title_toolbar;
      TextView tvTitleToolbar = rootView.findViewById(id);
      if (tvTitleToolbar == null) {
        break missingId;
      }

      // Every lookup succeeded. The cast fails with ClassCastException if the root is not a
      // RelativeLayout.
      return new ContentOrderFinishBinding((RelativeLayout) rootView, homeBtn, llBankRefNum,
          messageOrderFinishTv, orderDescription, progressBar, progressContainer, textView3, toolbar,
          tvBankRefNum, tvOrderId, tvTitleToolbar);
    }
    // Only reached after a break. getResourceName converts the failing id into its resource name
    // for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
