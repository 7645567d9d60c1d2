/*
 * Binds BaseActivity's navigation drawer, toolbar and side-menu widgets from a root view into the
 * activity's fields, and attaches click handlers that forward taps to the activity's navigation
 * methods. The constructor looks up each required view by id, casts it and stores it on the
 * target. For every clickable item it also keeps the view in a private field so that unbind can
 * detach that listener later. unbind may run only once: it nulls the activity's bound fields and
 * removes all listeners, and a second call throws.
 */
package com.talritia.atcostandroid.base;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatSpinner;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.talritia.atcostandroid.R;
import com.google.android.material.navigation.NavigationView;

/**
 * Implements Butter Knife's Unbinder, so the activity can hold this object and release every
 * binding with one unbind call.
 */
public class BaseActivity_ViewBinding implements Unbinder {
  /**
   * The activity that receives the bindings. It is non-null from construction until unbind, and
   * unbind also uses it as its already-cleared marker.
   */
  private BaseActivity target;

  /**
   * Each view field below holds a clicked view only so that unbind can remove its listener. There
   * are fourteen of them, one for each listener set in the constructor.
   */
  private View view2131297081;

  private View view2131296692;

  private View view2131297076;

  private View view2131297085;

  private View view2131297083;

  private View view2131297084;

  private View view2131297080;

  private View view2131297071;

  private View view2131297078;

  private View view2131297082;

  private View view2131297072;

  private View view2131297087;

  private View view2131297086;

  private View view2131297073;

  @UiThread
  public BaseActivity_ViewBinding(BaseActivity target) {
    // Binds against the window's decor view, so each id below is searched for in the whole
    // activity view tree. This constructor must run after the content view is set, or the required
    // lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BaseActivity_ViewBinding(final BaseActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws when the id is absent or the widget is of another class, and
    // the message names the field from the description string. Layout edits must therefore keep
    // these ids and widget types.
    target.flavor_name = Utils.findRequiredViewAsType(source, R.id.flavor_name, "field 'flavor_name'", TextView.class);
    // Views that are both stored in a field and given a click handler are found once, then cast
    // for the field. The same reference is kept for unbind.
    view = Utils.findRequiredView(source, R.id.nav_login, "field 'navLogin' and method 'goToLogin'");
    target.navLogin = Utils.castView(view, R.id.nav_login, "field 'navLogin'", LinearLayout.class);
    view2131297081 = view;
    // DebouncingOnClickListener ignores a click that arrives right after another one, so a quick
    // double tap runs goToLogin only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.goToLogin();
      }
    });
    view = Utils.findRequiredView(source, R.id.nav_register, "field 'navRegister' and method 'goToRegister'");
    target.navRegister = Utils.castView(view, R.id.nav_register, "field 'navRegister'", LinearLayout.class);
    view2131297084 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.goToRegister();
      }
    });
    view = Utils.findRequiredView(source, R.id.nav_order_history, "field 'navOrderHistory' and method 'goToOrderHistory'");
    target.navOrderHistory = Utils.castView(view, R.id.nav_order_history, "field 'navOrderHistory'", LinearLayout.class);
    view2131297080 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.goToOrderHistory();
      }
    });
    // navEmail gets a field but no listener here, so its taps reach no handler from this class.
    target.navEmail = Utils.findRequiredViewAsType(source, R.id.nav_email, "field 'navEmail'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.nav_membership, "field 'navMembership' and method 'goToMemberShip'");
    target.navMembership = Utils.castView(view, R.id.nav_membership, "field 'navMembership'", LinearLayout.class);
    view2131297076 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.goToMemberShip();
      }
    });
    view = Utils.findRequiredView(source, R.id.nav_wallet, "field 'navWallet' and method 'goToWalletTransaction'");
    target.navWallet = Utils.castView(view, R.id.nav_wallet, "field 'navWallet'", LinearLayout.class);
    view2131297087 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.goToWalletTransaction();
      }
    });
    view = Utils.findRequiredView(source, R.id.nav_change_password, "field 'navChangePassword' and method 'goToChangePassword'");
    target.navChangePassword = Utils.castView(view, R.id.nav_change_password, "field 'navChangePassword'", LinearLayout.class);
    view2131297082 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.goToChangePassword();
      }
    });
    view = Utils.findRequiredView(source, R.id.nav_logout, "field 'navLogout' and method 'logout'");
    target.navLogout = Utils.castView(view, R.id.nav_logout, "field 'navLogout'", LinearLayout.class);
    view2131297083 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.logout();
      }
    });
    view = Utils.findRequiredView(source, R.id.nav_address_book, "field 'navAddressBook' and method 'goToAddressBook'");
    target.navAddressBook = Utils.castView(view, R.id.nav_address_book, "field 'navAddressBook'", LinearLayout.class);
    view2131297071 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.goToAddressBook();
      }
    });
    // navigationView and the header and balance widgets below are plain field bindings with no
    // listeners.
    target.navigationView = Utils.findRequiredViewAsType(source, R.id.nav_view, "field 'navigationView'", NavigationView.class);
    target.llCategories = Utils.findRequiredViewAsType(source, R.id.ll_categories, "field 'llCategories'", LinearLayout.class);
    target.userName = Utils.findRequiredViewAsType(source, R.id.user_name, "field 'userName'", TextView.class);
    target.userEmail = Utils.findRequiredViewAsType(source, R.id.user_email, "field 'userEmail'", TextView.class);
    target.storeCreditBal = Utils.findRequiredViewAsType(source, R.id.tv_store_credit_bal, "field 'storeCreditBal'", TextView.class);
    target.promoCashBal = Utils.findRequiredViewAsType(source, R.id.tv_promo_cash_bal, "field 'promoCashBal'", TextView.class);
    view = Utils.findRequiredView(source, R.id.nav_promo_cash, "field 'navPromoCash' and method 'goToPromoCashTransaction'");
    target.navPromoCash = Utils.castView(view, R.id.nav_promo_cash, "field 'navPromoCash'", LinearLayout.class);
    view2131297078 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.goToPromoCashTransaction();
      }
    });
    target.tvMembershipBalance = Utils.findRequiredViewAsType(source, R.id.tv_membership, "field 'tvMembershipBalance'", TextView.class);
    target.buyRenewMem = Utils.findRequiredViewAsType(source, R.id.buy_remew_membership, "field 'buyRenewMem'", TextView.class);
    target.tvCategories = Utils.findRequiredViewAsType(source, R.id.tv_categories, "field 'tvCategories'", TextView.class);
    target.spinnerCategory = Utils.findRequiredViewAsType(source, R.id.spinner_category, "field 'spinnerCategory'", AppCompatSpinner.class);
    target.tvTitleToolbar = Utils.findRequiredViewAsType(source, R.id.tv_title_toolbar, "field 'tvTitleToolbar'", TextView.class);
    view = Utils.findRequiredView(source, R.id.nav_notification, "field 'navNotification' and method 'goToNotification'");
    target.navNotification = Utils.castView(view, R.id.nav_notification, "field 'navNotification'", LinearLayout.class);
    view2131297085 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.goToNotification();
      }
    });
    // selectAddress is the only handler that receives the clicked view, passed on as v.
    view = Utils.findRequiredView(source, R.id.address_layout, "field 'addressLayout' and method 'selectAddress'");
    target.addressLayout = Utils.castView(view, R.id.address_layout, "field 'addressLayout'", LinearLayout.class);
    view2131296692 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.selectAddress(v);
      }
    });
    target.addressTextView = Utils.findRequiredViewAsType(source, R.id.address_textview, "field 'addressTextView'", TextView.class);
    // nav_referral and refer_linear are bound as fields only; neither gets a click listener in
    // this class.
    target.nav_referral = Utils.findRequiredViewAsType(source, R.id.nav_referral, "field 'nav_referral'", LinearLayout.class);
    target.refer_linear = Utils.findRequiredViewAsType(source, R.id.refer_linear, "field 'refer_linear'", LinearLayout.class);
    // nav_home, nav_cart and nav_contact_us are not stored on the activity. The local reference is
    // kept only so that unbind can clear their listeners.
    view = Utils.findRequiredView(source, R.id.nav_home, "method 'goToHome'");
    view2131297072 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.goToHome();
      }
    });
    view = Utils.findRequiredView(source, R.id.nav_cart, "method 'goToCart'");
    view2131297086 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.goToCart();
      }
    });
    view = Utils.findRequiredView(source, R.id.nav_contact_us, "method 'goToContactUs'");
    view2131297073 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.goToContactUs();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // Copying target to a local and nulling the field first makes a second unbind fail at once
    // with IllegalStateException, before it touches any view.
    BaseActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling these fields drops the activity's references to views from the bound layout.
    target.flavor_name = null;
    target.navLogin = null;
    target.navRegister = null;
    target.navOrderHistory = null;
    target.navEmail = null;
    target.navMembership = null;
    target.navWallet = null;
    target.navChangePassword = null;
    target.navLogout = null;
    target.navAddressBook = null;
    target.navigationView = null;
    target.llCategories = null;
    target.userName = null;
    target.userEmail = null;
    target.storeCreditBal = null;
    target.promoCashBal = null;
    target.navPromoCash = null;
    target.tvMembershipBalance = null;
    target.buyRenewMem = null;
    target.tvCategories = null;
    target.spinnerCategory = null;
    target.tvTitleToolbar = null;
    target.navNotification = null;
    target.addressLayout = null;
    target.addressTextView = null;
    target.nav_referral = null;
    target.refer_linear = null;

    // Clearing each listener cuts the link from the view to its anonymous listener, which captures
    // target. Every field here was assigned in the constructor, so none is null at this point.
    view2131297081.setOnClickListener(null);
    view2131297081 = null;
    view2131297084.setOnClickListener(null);
    view2131297084 = null;
    view2131297080.setOnClickListener(null);
    view2131297080 = null;
    view2131297076.setOnClickListener(null);
    view2131297076 = null;
    view2131297087.setOnClickListener(null);
    view2131297087 = null;
    view2131297082.setOnClickListener(null);
    view2131297082 = null;
    view2131297083.setOnClickListener(null);
    view2131297083 = null;
    view2131297071.setOnClickListener(null);
    view2131297071 = null;
    view2131297078.setOnClickListener(null);
    view2131297078 = null;
    view2131297085.setOnClickListener(null);
    view2131297085 = null;
    view2131296692.setOnClickListener(null);
    view2131296692 = null;
    view2131297072.setOnClickListener(null);
    view2131297072 = null;
    view2131297086.setOnClickListener(null);
    view2131297086 = null;
    view2131297073.setOnClickListener(null);
    view2131297073 = null;
  }
}
