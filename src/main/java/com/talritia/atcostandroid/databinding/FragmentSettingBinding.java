/*
 * Wraps the fragment_setting layout in a holder with twelve typed child references: eleven
 * LinearLayouts and one TextView. The two inflate methods create the view tree and hand it to
 * bind, while bind alone can wrap a tree inflated elsewhere. bind checks the IDs one after another
 * and constructs the holder only if all twelve exist. When one is absent it throws a
 * NullPointerException carrying that ID's resource name. The root LinearLayout is reached through
 * getRoot.
 */
package com.talritia.atcostandroid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.talritia.atcostandroid.R;

public final class FragmentSettingBinding implements ViewBinding {
  /**
   * Root of the tree, held privately and returned by getRoot; its type is LinearLayout because
   * bind casts the given root to it.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout addressBook;

  @NonNull
  public final LinearLayout changePassword;

  @NonNull
  public final LinearLayout contact;

  @NonNull
  public final LinearLayout faq;

  @NonNull
  public final LinearLayout logout;

  @NonNull
  public final LinearLayout myCart;

  @NonNull
  public final LinearLayout myReferral;

  @NonNull
  public final LinearLayout notification;

  @NonNull
  public final LinearLayout orderHistory;

  @NonNull
  public final LinearLayout promoTrans;

  @NonNull
  public final LinearLayout storeCredit;

  @NonNull
  public final TextView version;

  /**
   * Only bind calls this, after every lookup has returned non-null, so each public field is always
   * set.
   */
  private FragmentSettingBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout addressBook, @NonNull LinearLayout changePassword,
      @NonNull LinearLayout contact, @NonNull LinearLayout faq, @NonNull LinearLayout logout,
      @NonNull LinearLayout myCart, @NonNull LinearLayout myReferral,
      @NonNull LinearLayout notification, @NonNull LinearLayout orderHistory,
      @NonNull LinearLayout promoTrans, @NonNull LinearLayout storeCredit,
      @NonNull TextView version) {
    this.rootView = rootView;
    this.addressBook = addressBook;
    this.changePassword = changePassword;
    this.contact = contact;
    this.faq = faq;
    this.logout = logout;
    this.myCart = myCart;
    this.myReferral = myReferral;
    this.notification = notification;
    this.orderHistory = orderHistory;
    this.promoTrans = promoTrans;
    this.storeCredit = storeCredit;
    this.version = version;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSettingBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form with a null parent and no attaching; the returned root carries no
    // parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never asked to attach. parent only informs layout params, and addView below
    // does the attaching when requested. A true attachToParent with a null parent throws a
    // NullPointerException at addView.
    View root = inflater.inflate(R.layout.fragment_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSettingBinding bind(@NonNull View rootView) {
    // Kept outside the labeled block so its last value survives a break and identifies the missing
    // view.
    int id;
    // Lookups run in declaration order, from address_book through version, and the first null
    // stops the sequence. If, say, both faq and logout are missing, only faq is reported. A found
    // view of the wrong class causes a ClassCastException at its assignment instead.
    missingId: {
      id = R.id.address_book;
      LinearLayout addressBook = rootView.findViewById(id);
      if (addressBook == null) {
        break missingId;
      }

      id = R.id.change_password;
      LinearLayout changePassword = rootView.findViewById(id);
      if (changePassword == null) {
        break missingId;
      }

      id = R.id.contact;
      LinearLayout contact = rootView.findViewById(id);
      if (contact == null) {
        break missingId;
      }

      id = R.id.faq;
      LinearLayout faq = rootView.findViewById(id);
      if (faq == null) {
        break missingId;
      }

      id = R.id.logout;
      LinearLayout logout = rootView.findViewById(id);
      if (logout == null) {
        break missingId;
      }

      id = R.id.my_cart;
      LinearLayout myCart = rootView.findViewById(id);
      if (myCart == null) {
        break missingId;
      }

      id = R.id.my_referral;
      LinearLayout myReferral = rootView.findViewById(id);
      if (myReferral == null) {
        break missingId;
      }

      id = R.id.notification;
      LinearLayout notification = rootView.findViewById(id);
      if (notification == null) {
        break missingId;
      }

      id = R.id.order_history;
      LinearLayout orderHistory = rootView.findViewById(id);
      if (orderHistory == null) {
        break missingId;
      }

      id = R.id.promo_trans;
      LinearLayout promoTrans = rootView.findViewById(id);
      if (promoTrans == null) {
        break missingId;
      }

      id = R.id.store_credit;
      LinearLayout storeCredit = rootView.findViewById(id);
      if (storeCredit == null) {
        break missingId;
      }

      id = R.id.version;
      TextView version = rootView.findViewById(id);
      if (version == null) {
        break missingId;
      }

      // Reached only after all twelve lookups passed; casting the root throws a ClassCastException
      // if it is not a LinearLayout.
      return new FragmentSettingBinding((LinearLayout) rootView, addressBook, changePassword,
          contact, faq, logout, myCart, myReferral, notification, orderHistory, promoTrans,
          storeCredit, version);
    }
    // For example, with the eleven LinearLayouts present but no version view, id is R.id.version.
    // The exception text then ends with a resource name of the form package:id/version.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
