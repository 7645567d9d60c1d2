/*
 * Binds the views of the activity_base layout, whose root is a DrawerLayout, to typed final
 * fields. Callers can then reach the drawer, the navigation view, the menu rows and the balance
 * labels without doing their own lookups. The inflate overloads turn the layout into a view tree
 * and pass it to bind. bind looks up each required id in turn and builds the instance only when
 * all are found. A missing view stops binding with a NullPointerException naming the first absent
 * id, so a caller gets either a fully filled binding or an exception.
 */
package com.talritia.atcostandroid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.viewbinding.ViewBinding;

import com.talritia.atcostandroid.R;
import com.google.android.material.navigation.NavigationView;

/**
 * The constructor is private, so instances come only from bind, and every public field refers to a
 * view actually found in the tree.
 */
public final class ActivityBaseBinding implements ViewBinding {
  @NonNull
  private final DrawerLayout rootView;

  @NonNull
  public final TextView buyRemewMembership;

  /**
   * This view is not found by id: it is the root itself, which is why bind has no lookup for a
   * drawer layout id.
   */
  @NonNull
  public final DrawerLayout drawerLayout;

  @NonNull
  public final TextView flavorName;

  @NonNull
  public final ImageView imgProfile;

  @NonNull
  public final ImageView ivMembership;

  @NonNull
  public final LinearLayout llCategories;

  @NonNull
  public final LinearLayout navAddressBook;

  @NonNull
  public final LinearLayout navCart;

  @NonNull
  public final LinearLayout navChangePassword;

  @NonNull
  public final LinearLayout navContactUs;

  @NonNull
  public final LinearLayout navEmail;

  @NonNull
  public final LinearLayout navHome;

  @NonNull
  public final LinearLayout navLogin;

  @NonNull
  public final LinearLayout navLogout;

  @NonNull
  public final LinearLayout navMembership;

  @NonNull
  public final LinearLayout navNotification;

  @NonNull
  public final LinearLayout navOrderHistory;

  @NonNull
  public final LinearLayout navPromoCash;

  @NonNull
  public final LinearLayout navReferral;

  @NonNull
  public final LinearLayout navRegister;

  /**
   * findViewById searches the whole subtree below the root, so the nav_* rows are found whether or
   * not they sit inside this NavigationView.
   */
  @NonNull
  public final NavigationView navView;

  @NonNull
  public final LinearLayout navWallet;

  @NonNull
  public final LinearLayout referLinear;

  @NonNull
  public final TextView tvCategories;

  @NonNull
  public final TextView tvMember;

  @NonNull
  public final TextView tvMembership;

  @NonNull
  public final TextView tvPromoCashBal;

  @NonNull
  public final TextView tvStoreCreditBal;

  @NonNull
  public final TextView userEmail;

  @NonNull
  public final TextView userName;

  /**
   * The constructor only stores references; all checking happens in bind before it is called.
   */
  private ActivityBaseBinding(@NonNull DrawerLayout rootView,
      @NonNull TextView buyRemewMembership, @NonNull DrawerLayout drawerLayout,
      @NonNull TextView flavorName, @NonNull ImageView imgProfile, @NonNull ImageView ivMembership,
      @NonNull LinearLayout llCategories, @NonNull LinearLayout navAddressBook,
      @NonNull LinearLayout navCart, @NonNull LinearLayout navChangePassword,
      @NonNull LinearLayout navContactUs, @NonNull LinearLayout navEmail,
      @NonNull LinearLayout navHome, @NonNull LinearLayout navLogin,
      @NonNull LinearLayout navLogout, @NonNull LinearLayout navMembership,
      @NonNull LinearLayout navNotification, @NonNull LinearLayout navOrderHistory,
      @NonNull LinearLayout navPromoCash, @NonNull LinearLayout navReferral,
      @NonNull LinearLayout navRegister, @NonNull NavigationView navView,
      @NonNull LinearLayout navWallet, @NonNull LinearLayout referLinear,
      @NonNull TextView tvCategories, @NonNull TextView tvMember, @NonNull TextView tvMembership,
      @NonNull TextView tvPromoCashBal, @NonNull TextView tvStoreCreditBal,
      @NonNull TextView userEmail, @NonNull TextView userName) {
    this.rootView = rootView;
    this.buyRemewMembership = buyRemewMembership;
    this.drawerLayout = drawerLayout;
    this.flavorName = flavorName;
    this.imgProfile = imgProfile;
    this.ivMembership = ivMembership;
    this.llCategories = llCategories;
    this.navAddressBook = navAddressBook;
    this.navCart = navCart;
    this.navChangePassword = navChangePassword;
    this.navContactUs = navContactUs;
    this.navEmail = navEmail;
    this.navHome = navHome;
    this.navLogin = navLogin;
    this.navLogout = navLogout;
    this.navMembership = navMembership;
    this.navNotification = navNotification;
    this.navOrderHistory = navOrderHistory;
    this.navPromoCash = navPromoCash;
    this.navReferral = navReferral;
    this.navRegister = navRegister;
    this.navView = navView;
    this.navWallet = navWallet;
    this.referLinear = referLinear;
    this.tvCategories = tvCategories;
    this.tvMember = tvMember;
    this.tvMembership = tvMembership;
    this.tvPromoCashBal = tvPromoCashBal;
    this.tvStoreCreditBal = tvStoreCreditBal;
    this.userEmail = userEmail;
    this.userName = userName;
  }

  /**
   * Returns the DrawerLayout at the top of the inflated tree, the same object that the
   * drawerLayout field holds.
   */
  @Override
  @NonNull
  public DrawerLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attachment, so the root gets no layout params from a parent.
   */
  @NonNull
  public static ActivityBaseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBaseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing attachToRoot as false makes inflate return the layout's own root, which bind needs,
    // rather than the parent. A non-null parent still supplies layout params, and attaching is
    // done by hand below.
    View root = inflater.inflate(R.layout.activity_base, parent, false);
    if (attachToParent) {
      // Passing attachToParent as true with a null parent throws a NullPointerException here, so a
      // parent must be given whenever attaching is requested.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBaseBinding bind(@NonNull View rootView) {
    // id is written before each lookup. After a break it still holds the id that failed, so the
    // error below can name it.
    int id;
    // Any break leaves this labelled block and falls through to the throw after it; the only
    // normal exit is the return at its end.
    missingId: {
      id = R.id.buy_remew_membership;
      TextView buyRemewMembership = rootView.findViewById(id);
      if (buyRemewMembership == null) {
        break missingId;
      }

      // The root is cast as soon as the first view is found. A root that is not a DrawerLayout
      // therefore raises ClassCastException here. A missing buy_remew_membership is reported
      // first, as a NullPointerException.
      DrawerLayout drawer_layout = (DrawerLayout) rootView;

      id = R.id.flavor_name;
      TextView flavorName = rootView.findViewById(id);
      if (flavorName == null) {
        break missingId;
      }

      id = R.id.img_profile;
      ImageView imgProfile = rootView.findViewById(id);
      if (imgProfile == null) {
        break missingId;
      }

      id = R.id.iv_membership;
      ImageView ivMembership = rootView.findViewById(id);
      if (ivMembership == null) {
        break missingId;
      }

      id = R.id.ll_categories;
      LinearLayout llCategories = rootView.findViewById(id);
      if (llCategories == null) {
        break missingId;
      }

      id = R.id.nav_address_book;
      LinearLayout navAddressBook = rootView.findViewById(id);
      if (navAddressBook == null) {
        break missingId;
      }

      id = R.id.nav_cart;
      LinearLayout navCart = rootView.findViewById(id);
      if (navCart == null) {
        break missingId;
      }

      id = R.id.nav_change_password;
      LinearLayout navChangePassword = rootView.findViewById(id);
      if (navChangePassword == null) {
        break missingId;
      }

      id = R.id.nav_contact_us;
      LinearLayout navContactUs = rootView.findViewById(id);
      if (navContactUs == null) {
        break missingId;
      }

      id = R.id.nav_email;
      LinearLayout navEmail = rootView.findViewById(id);
      if (navEmail == null) {
        break missingId;
      }

      id = R.id.nav_home;
      LinearLayout navHome = rootView.findViewById(id);
      if (navHome == null) {
        break missingId;
      }

      id = R.id.nav_login;
      LinearLayout navLogin = rootView.findViewById(id);
      if (navLogin == null) {
        break missingId;
      }

      id = R.id.nav_logout;
      LinearLayout navLogout = rootView.findViewById(id);
      if (navLogout == null) {
        break missingId;
      }

      id = R.id.nav_membership;
      LinearLayout navMembership = rootView.findViewById(id);
      if (navMembership == null) {
        break missingId;
      }

      id = R.id.nav_notification;
      LinearLayout navNotification = rootView.findViewById(id);
      if (navNotification == null) {
        break missingId;
      }

      id = R.id.nav_order_history;
      LinearLayout navOrderHistory = rootView.findViewById(id);
      if (navOrderHistory == null) {
        break missingId;
      }

      id = R.id.nav_promo_cash;
      LinearLayout navPromoCash = rootView.findViewById(id);
      if (navPromoCash == null) {
        break missingId;
      }

      id = R.id.nav_referral;
      LinearLayout navReferral = rootView.findViewById(id);
      if (navReferral == null) {
        break missingId;
      }

      id = R.id.nav_register;
      LinearLayout navRegister = rootView.findViewById(id);
      if (navRegister == null) {
        break missingId;
      }

      id = R.id.nav_view;
      NavigationView navView = rootView.findViewById(id);
      if (navView == null) {
        break missingId;
      }

      id = R.id.nav_wallet;
      LinearLayout navWallet = rootView.findViewById(id);
      if (navWallet == null) {
        break missingId;
      }

      id = R.id.refer_linear;
      LinearLayout referLinear = rootView.findViewById(id);
      if (referLinear == null) {
        break missingId;
      }

      id = R.id.tv_categories;
      TextView tvCategories = rootView.findViewById(id);
      if (tvCategories == null) {
        break missingId;
      }

      id = R.id.tv_member;
      TextView tvMember = rootView.findViewById(id);
      if (tvMember == null) {
        break missingId;
      }

      id = R.id.tv_membership;
      TextView tvMembership = rootView.findViewById(id);
      if (tvMembership == null) {
        break missingId;
      }

      id = R.id.tv_promo_cash_bal;
      TextView tvPromoCashBal = rootView.findViewById(id);
      if (tvPromoCashBal == null) {
        break missingId;
      }

      id = R.id.tv_store_credit_bal;
      TextView tvStoreCreditBal = rootView.findViewById(id);
      if (tvStoreCreditBal == null) {
        break missingId;
      }

      id = R.id.user_email;
      TextView userEmail = rootView.findViewById(id);
      if (userEmail == null) {
        break missingId;
      }

      id = R.id.user_name;
      TextView userName = rootView.findViewById(id);
      if (userName == null) {
        break missingId;
      }

      // This cast repeats the one above, so the root argument and the drawerLayout argument are
      // the same view.
      return new ActivityBaseBinding((DrawerLayout) rootView, buyRemewMembership, drawer_layout,
          flavorName, imgProfile, ivMembership, llCategories, navAddressBook, navCart,
          navChangePassword, navContactUs, navEmail, navHome, navLogin, navLogout, navMembership,
          navNotification, navOrderHistory, navPromoCash, navReferral, navRegister, navView,
          navWallet, referLinear, tvCategories, tvMember, tvMembership, tvPromoCashBal,
          tvStoreCreditBal, userEmail, userName);
    }
    // getResourceName returns the full name in the form package:id/entry. For example, when
    // nav_cart is missing, the message ends with id/nav_cart.
    String missingId = rootView.getResources().getResourceName(id);
    // bind throws rather than returning null, which keeps the @NonNull promise on its return
    // value.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
