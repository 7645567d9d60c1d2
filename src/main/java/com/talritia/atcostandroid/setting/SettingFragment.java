/*
 * Builds the settings screen, binds each row to a navigation action and passes logout to the
 * presenter after a confirmation dialog. Most rows open their target in the activity's main
 * container through replace, which adds a back stack entry. The wallet, promo cash and change
 * password rows instead send a bundle with a "setting" type through FragmentUtils and
 * replaceFragment, which skips replacing a visible fragment with the same tag. Back on this screen
 * goes straight to HomeFragment, while the home menu item and a successful logout both restart
 * BaseActivity.
 */
package com.talritia.atcostandroid.setting;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.view.GravityCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import butterknife.ButterKnife;

import com.talritia.atcostandroid.R;
import com.talritia.atcostandroid.base.BaseActivity;
import com.talritia.atcostandroid.base.BaseFragment;
import com.talritia.atcostandroid.chooseaddress.ChooseAddressFragment;
import com.talritia.atcostandroid.contactus.ContactUsFragment;
import com.talritia.atcostandroid.data.signin.SignInRepo;
import com.talritia.atcostandroid.data.signin.SignInRepoImpl;
import com.talritia.atcostandroid.home.HomeFragment;
import com.talritia.atcostandroid.mycart.MyCartFragment;
import com.talritia.atcostandroid.notifications.NotificationFragment;
import com.talritia.atcostandroid.orderhistory.orderhistorylist.OrderHistoryListFragment;
import com.talritia.atcostandroid.util.FragmentUtils;

public class SettingFragment extends BaseFragment implements SettingContract.View {

    LinearLayout logout;
    LinearLayout contact, change_password;
    TextView version;

    LinearLayout
            notification,
            my_cart,
            order_history,
            my_referral, store_credit, promo_trans, address_book, faq;

    private SettingContract.UserActionListener userActionListener;
    private SignInRepo signInRepo;
    String type;

    public static SettingFragment newInstance(int i1, String eventType) {
        SettingFragment fragment = new SettingFragment();
        return fragment;
    }

    public SettingFragment(String type) {
        this.type = type;
    }


    /**
     * The framework uses the no-argument constructor when it recreates the fragment, and that
     * leaves type null.
     */
    public SettingFragment() {

    }

    @Override
    public View onCreateView(final LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_setting, container, false);
        logout = rootView.findViewById(R.id.logout);
        version = rootView.findViewById(R.id.version);
        contact = rootView.findViewById(R.id.contact);
        // A new presenter is made each time the view is created, with this fragment as its view.
        userActionListener = new SettingPresenter(this);
        signInRepo = new SignInRepoImpl();
        ButterKnife.bind(this, rootView);
        // Without this, onCreateOptionsMenu below would not run and the toolbar items would keep
        // their defaults.
        setHasOptionsMenu(true);
        ((BaseActivity) getActivity()).setTitle(getString(R.string.setting));
        // The version label comes from this fixed string, not from the installed package.
        version.setText("4.01");
        notification = rootView.findViewById(R.id.notification);
        address_book = rootView.findViewById(R.id.address_book);
        store_credit = rootView.findViewById(R.id.store_credit);
        promo_trans = rootView.findViewById(R.id.promo_trans);
        my_cart = rootView.findViewById(R.id.my_cart);
        order_history = rootView.findViewById(R.id.order_history);
        my_referral = rootView.findViewById(R.id.my_referral);
        change_password = rootView.findViewById(R.id.change_password);
        faq = rootView.findViewById(R.id.faq);

        // The key listener set below sits on the root, and a ViewGroup only passes key events to
        // its own listener while it holds focus itself, so focus must stay on the root for back to
        // be caught.
        rootView.setFocusableInTouchMode(true);
        rootView.requestFocus();
        rootView.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {

                // Back restores the drawer indicator and swaps in HomeFragment without a back
                // stack entry. The key up is consumed, so the activity does not handle the back
                // press as well.
                if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_UP) {
                    BaseActivity.toggle.setDrawerIndicatorEnabled(true);
                    BaseActivity.toggle.syncState();

                    FragmentTransaction ft = getFragmentManager().beginTransaction();
                    ft.replace(R.id.main_container, new HomeFragment());
                    ft.commit();
                    return true;
                }
                return false;
            }
        });


        // Each of these rows passes "setting" to its target fragment's constructor and opens it
        // with replace, so back returns to this screen.
        notification.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                replace(new NotificationFragment("setting"));
            }
        });
        address_book.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                replace(new ChooseAddressFragment("setting"));
            }
        });


        my_cart.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                replace(new MyCartFragment("setting"));
            }
        });
        order_history.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                replace(new OrderHistoryListFragment("setting"));
            }
        });

        store_credit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The "transactions" value selects the wallet list; the promo row below sends
                // "promo_cash" to the same fragment type under the same tag.
                Bundle bundle = new Bundle();
                bundle.putString("transactions", "wallet");
                bundle.putString("type", "setting");
                replaceFragment(FragmentUtils.getFragment(FragmentUtils.TRANSACTION_FRAGMENT, bundle), getString(R.string.wallet_transaction_fragment));

            }
        });
        promo_trans.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle bundle = new Bundle();
                bundle.putString("transactions", "promo_cash");
                bundle.putString("type", "setting");
                replaceFragment(FragmentUtils.getFragment(FragmentUtils.TRANSACTION_FRAGMENT, bundle), getString(R.string.wallet_transaction_fragment));
            }
        });
        contact.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                replace(new ContactUsFragment("setting"));
            }
        });

        // Logout goes through the confirmation dialog in logout() rather than straight to the
        // presenter.
        logout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                logout();

            }
        });
        // Like the transaction rows, this goes through replaceFragment, so a change password
        // screen already visible under that tag is not replaced.
        change_password.setOnClickListener(view -> {
            Bundle bundle = new Bundle();
            bundle.putString("type", "setting");
            replaceFragment(FragmentUtils.getFragment(FragmentUtils.CHANGE_PASSWORD_OTP_FLOW_FRAGMENT, bundle), getString(R.string.change_password));
        });
        return rootView;
    }


    /**
     * this sets the icons for action bar
     */
    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        // All three items must already be in the menu, since each findItem result is used without
        // a null check.
        super.onCreateOptionsMenu(menu, inflater);
        menu.findItem(R.id.action_search).setVisible(false);
        menu.findItem(R.id.setting).setVisible(false);
        menu.findItem(R.id.menu_home).setVisible(true);
    }


    /**
     * This sets the listener for action bar icons
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Only menu_home is handled here; every other item goes to the superclass.
        switch (item.getItemId()) {
            case R.id.menu_home:
                startActivity(new Intent(getContext(), BaseActivity.class));
                getActivity().finish();
                return true;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * The fragment is added untagged in place of whatever fills main_container, and the
     * transaction is recorded on the back stack so back pops to this screen.
     */
    public void replace(Fragment fragment) {
        FragmentManager manager = getActivity().getSupportFragmentManager();
        FragmentTransaction ft = manager.beginTransaction();
        ft.replace(R.id.main_container, fragment);
        ft.addToBackStack(null);
        ft.commit();
    }

    /**
     * With an empty tag the fragment is added untagged. With a tag, the replace runs only when no
     * fragment has that tag or the tagged one is not visible. Every path then names its back stack
     * entry "setting"; when a tagged replace already called addToBackStack, this later call
     * overwrites that entry's name.
     */
    public void replaceFragment(BaseFragment fragment, String tag) {
        FragmentManager manager = getActivity().getSupportFragmentManager();
        FragmentTransaction ft = manager.beginTransaction();
        if (TextUtils.isEmpty(tag)) {
            ft.replace(R.id.main_container, fragment);
        } else {
            Fragment target = manager.findFragmentByTag(tag);
            if (target == null) {
                ft.replace(R.id.main_container, fragment, tag).addToBackStack(null);
            } else if (!target.isVisible()) {
                ft.replace(R.id.main_container, fragment, tag).addToBackStack(null);
            }
        }
        ft.addToBackStack("setting");
        // Once the activity's state is saved, a plain commit throws IllegalStateException, so the
        // state-loss commit is used then. That transaction can be lost if the activity is later
        // recreated.
        if (manager.isStateSaved()) {
            ft.commitAllowingStateLoss();
        } else {
            ft.commit();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // The listener is set on the static BaseActivity toolbar, so it stays in place after this
        // fragment leaves until something else replaces it.
        BaseActivity.toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                BaseActivity.drawer.openDrawer(GravityCompat.START);
            }
        });
    }

    @Override
    public void logout() {
        AlertDialog.Builder builder = new AlertDialog.Builder(getContext());
        builder.setTitle(R.string.logout);
        builder.setMessage(R.string.logout_msg);
        // Not cancelable, so only Yes or No closes the dialog.
        builder.setCancelable(false);
        builder.setPositiveButton(
                getString(R.string.yes),
                new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {

                        dialog.dismiss();
                        // The activity goes to the presenter as context, and its callback holds it
                        // until the repository answers.
                        userActionListener.logout(getActivity());
                    }
                });
        builder.setNegativeButton(R.string.no,
                new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        dialog.dismiss();
                    }
                });
        builder.show();
    }

    @Override
    public void showToast(String msg, Context context) {
        Toast.makeText(context, msg, Toast.LENGTH_LONG).show();
    }

    @Override
    public void goToHome() {
        startActivity(new Intent(getContext(), BaseActivity.class));
        getActivity().finish();

    }
}
