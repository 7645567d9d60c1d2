/*
 * Shows the user's saved addresses in a list, lets the user pick one as the delivery address or
 * add a new one, and reports the result to the fragment that opened it. onCreateView binds the
 * views and creates a ChooseAddressPresenter, which calls back into populateAddressList,
 * onAddressUpdated and the progress methods. A tap passes the row's address id to the presenter.
 * The outcome is kept in mIsUpdated and mMessage, written to TinyDB and shared preferences, and
 * shown in the header label. Leaving the screen hands that last outcome to the target fragment in
 * onDestroy.
 */
package com.talritia.atcostandroid.chooseaddress;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.talritia.atcostandroid.R;
import com.talritia.atcostandroid.base.BaseActivity;
import com.talritia.atcostandroid.base.BaseFragment;
import com.talritia.atcostandroid.base.TinyDB;
import com.talritia.atcostandroid.data.address.pojo.Address;
import com.talritia.atcostandroid.data.signin.pojo.SignInRealmPojo;
import com.talritia.atcostandroid.util.FragmentUtils;
import com.talritia.atcostandroid.util.SharedPrefUtil;

import java.util.Map;

public class ChooseAddressFragment extends BaseFragment implements ChooseAddressContract.View {
    public static final String SELECTED_ADDRESS = "selected_address";
    @BindView(R.id.listview)
    ListView lvAddressList;
    @BindView(R.id.progress_bar)
    ProgressBar progressBar;
    @BindView(R.id.tv_address)
    TextView addressTv;

    View mView;
    /**
     * type is only compared, ignoring case, with "setting", which switches the toolbar to a back
     * arrow and restores the drawer toggle when the view goes.
     */
    String type;
    private ChooseAddressContract.UserActionListener userActionListener;

    /**
     * Request code handed to the add-address screen in onNewAddress and matched again in
     * onActivityResult.
     */
    private int NEW_ADDRESS_REQUEST_CODE = 104;
    /**
     * mIsUpdated and mMessage hold the latest outcome from onAddressUpdated. They start as not
     * updated with no message, so leaving before any change reports RESULT_CANCELED with a null
     * message.
     */
    private boolean mIsUpdated = false;
    private String mMessage=null;


    public ChooseAddressFragment() {

    }

    public ChooseAddressFragment(String type) {
        this.type = type;
    }

    /**
     * The fragment keeps type1, which onCreateView compares with "setting".
     */
    public static ChooseAddressFragment newInstance(int placeType, String type1) {
        return new ChooseAddressFragment(type1);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        mView = inflater.inflate(R.layout.content_choose_address, container, false);
        // Views must be bound before the presenter starts, because loadData calls showProgress,
        // which touches progressBar.
        ButterKnife.bind(this, mView);
        setHasOptionsMenu(true);
        // A new presenter is built each time the view is created, so its address map and selection
        // fields start empty.
        userActionListener = new ChooseAddressPresenter(this);
        userActionListener.loadData();
        ((BaseActivity) getActivity()).setTitle("CHANGE ADDRESS");
        if (type != null) {
            // Setting mode swaps the toolbar's drawer icon for a back arrow that pops this screen;
            // onDestroyView undoes it.
            if (type.equalsIgnoreCase("setting")) {
                ((AppCompatActivity) getActivity()).getSupportActionBar().setDisplayHomeAsUpEnabled(true);
                ((AppCompatActivity) getActivity()).getSupportActionBar().setDisplayShowHomeEnabled(true);
                BaseActivity.toolbar.setNavigationIcon(R.drawable.ic_back_arrow_24_orange);
                BaseActivity.toolbar.setNavigationOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        baseActivity.onBackPressed();
                    }
                });
            }
        }


        return mView;
    }

    @Override
    public void onDestroyView() {
        // Pairs with the setting-mode toolbar change in onCreateView, handing the shared static
        // toolbar back to the drawer.
        if (type != null && type.equalsIgnoreCase("setting")) BaseActivity.restoreDrawerToggle();
        super.onDestroyView();
    }


    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
        // Hides the search, home, login and settings items. Each must already be in the menu,
        // because findItem returns null otherwise.
        menu.findItem(R.id.action_search).setVisible(false);
        menu.findItem(R.id.menu_home).setVisible(false);
        menu.findItem(R.id.login).setVisible(false);
        menu.findItem(R.id.setting).setVisible(false);
        ((BaseActivity) getActivity()).setTitle("CHANGE ADDRESS");
    }

    @Override
    public void populateAddressList(final Map<String, Address> addresses) {
        hideProgress();
        // Only the map's values are listed. Each row carries its address id as a view tag, so map
        // keys and item ids are not needed.
        Object[] addressArray = addresses.values().toArray();
        CustomAdapter customAdapter = new CustomAdapter(addressArray);

        lvAddressList.setAdapter(customAdapter);
        lvAddressList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                // Ignore taps while an update is still running
                if (progressBar.isShown()) {
                    return;
                } else {
                    showProgress();
                }
                // The tag is the address id set in CustomAdapter.getView.
                userActionListener.onAddressSelected((String) view.getTag());

            }
        });
    }

    @Override
    public void onAddressUpdated(boolean success, String message, SignInRealmPojo pojo) {
        // Ends the progress shown by the tap handler, which lets rows accept taps again.
        hideProgress();
        onClickSelectAddress(null);
        // Reads back the text stored under "s_address_full". On a successful selection the
        // presenter has already written it through savedPreference before calling here.
        String pref_address = getSelectedAddress();
        if (!TextUtils.isEmpty(pref_address)) {
            savedPreference(pref_address);
        }
        mIsUpdated = success;
        mMessage = message;
        // A null pojo, as from failures or onActivityResult, keeps the stored user. Otherwise the
        // merged user replaces it, and this must happen before setSelectedAddressOnUi reads it
        // back.
        if (pojo != null) {
            TinyDB tinyDB = TinyDB.getInstance(getActivity());
            tinyDB.putObject(TinyDB.USER, pojo);
        }


        setSelectedAddressOnUi(null);
    }

    @OnClick(R.id.tv_continue_shopping)
    public void onContinueShopping(View view) {

        // Passes the latest outcome. For example, a failed selection followed by Continue shows
        // that failure's message as a dialog when there is no target fragment.
        closeAddressFragment(mMessage,mIsUpdated);
    }

    @OnClick(R.id.tv_new_address)
    public void onNewAddress(View view) {
        if (baseActivity != null) {
            // This fragment is passed along with NEW_ADDRESS_REQUEST_CODE, so the add screen's
            // result returns to onActivityResult here.
            baseActivity.addFragment(ChooseAddressFragment.this, FragmentUtils.getFragment(FragmentUtils.ADD_NEW_ADDRESS_FRAGMENT, null), getContext().getString(R.string.new_address_fragment), NEW_ADDRESS_REQUEST_CODE);

        }

    }

    /**
     * With a target fragment, the screen is popped and onDestroy sends the result. Without one, a
     * non-empty message is shown as a dialog and the screen stays open.
     */
    private void closeAddressFragment(String message, boolean success) {
        if (baseActivity != null) {
            if (getTargetFragment() != null) {
                baseActivity.onBackPressed();
            } else if (! TextUtils.isEmpty(message)) {
                showAlertDialog(message);
            } else {
                baseActivity.onBackPressed();
            }
        }
    }

    @OnClick(R.id.changeAddressView)
    public void onClickSelectAddress(View view) {
    }

    private void setSelectedAddressOnUi(Bundle recreateArgument) {
        // The label comes from the stored TinyDB user, not from the list, so it changes only after
        // a new user has been stored.
        String address = userActionListener.getUserAddress();
        addressTv.setText(address);
    }

    private String getSelectedAddress() {
        // Returns an empty string when nothing has been saved yet.
        return SharedPrefUtil.getInstance(getActivity()).getSharedPrefObj().getString("s_address_full","");
    }

    @Override
    public void onResume() {
        super.onResume();
        // Refreshes the label from the stored user each time the screen resumes, including the
        // first time it is shown after onCreateView.
        setSelectedAddressOnUi(null);
    }

    @Override
    public void savedPreference(String address) {
        SharedPreferences.Editor editor = SharedPrefUtil.getInstance(getActivity()).getSharedPrefEditorObj();
        editor.putString("s_address_full", address);
        // commit writes synchronously, so a following read of "s_address_full" already sees the
        // new value.
        editor.commit();
    }
    private void setupBackButtonListner()
    {
        // The root view must be focusable and focused to receive hardware key events.
        mView.setFocusableInTouchMode(true);
        mView.requestFocus();
        mView.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                // Acts only on key release and consumes that event, so one back press is handled
                // once; other keys fall through.
                if (keyCode == KeyEvent.KEYCODE_BACK
                        && event.getAction() == KeyEvent.ACTION_UP) {
                    if (baseActivity != null) {
                        if (getTargetFragment() != null) {
                            Intent intent = new Intent();
                            intent.putExtra("message", mMessage);
                            getTargetFragment().onActivityResult(getTargetRequestCode(), mIsUpdated ? Activity.RESULT_OK : Activity.RESULT_CANCELED, intent);
                            baseActivity.onBackPressed();
                        } else if (! TextUtils.isEmpty(mMessage)) {
                            showAlertDialog(mMessage);
                        } else {
                            baseActivity.onBackPressed();
                        }

                    }
                    return true;
                }
                return false;
            }
        });
    }

    /**
     * Adapter over the array taken in populateAddressList. The array is fixed, so a reload builds
     * a new adapter.
     */
    class CustomAdapter extends BaseAdapter {
        private final Object[] addressArray;

        public CustomAdapter(Object[] addressArray) {
            this.addressArray = addressArray;
        }

        @Override
        public int getCount() {
            return addressArray.length;
        }

        @Override
        public Object getItem(int i) {
            return addressArray[i];
        }

        @Override
        public long getItemId(int i) {
            return 0;
        }

        @Override
        public View getView(int i, View view, ViewGroup viewGroup) {
            // Inflates a row only when there is no recycled view to reuse.
            if (view == null) {
                LayoutInflater inflater = baseActivity.getLayoutInflater();
                view = inflater.inflate(R.layout.item_choose_address, null);
            }
            Address address = (Address) addressArray[i];
            // For "Flat 2", "High St", "Town" and "AB1", this puts "Flat 2," on one line and "High
            // St, Town, AB1" on the next.
            String fullAddress = address.getAddress1() + ", \n" + address.getAddress2() + ", " + address.getCity() + ", " + address.getPostcode();
            // The tag carries the address id to the item click listener.
            view.setTag(address.getAddressId());


            TextView addressTv = view.findViewById(R.id.address_textview);

            addressTv.setText(fullAddress);
            return view;
        }
    }


    /**
     * Reports the last outcome to the target on destroy, once, for every exit: Continue
     * (closeAddressFragment) and the system back button alike. RESULT_OK only when the last
     * update succeeded; "message" holds the last message, which may be null or empty.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        if (getTargetFragment() != null) {
            Intent intent = new Intent();
            intent.putExtra("message", mMessage);
            getTargetFragment().onActivityResult(getTargetRequestCode(), mIsUpdated ? Activity.RESULT_OK : Activity.RESULT_CANCELED, intent);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only results from the add-address screen that carry a data intent are handled; a null
        // intent is ignored.
        if (requestCode == NEW_ADDRESS_REQUEST_CODE && data != null) {
            boolean added = data.getBooleanExtra("added", false);
            String message = data.getStringExtra("message");
            // Reports the add outcome through the same path as a selection, with no user object so
            // TinyDB keeps its user, then reloads so the new address appears in the list.
            onAddressUpdated(added, message, null);
            userActionListener.loadData();
        }
    }


    @Override
    public void showProgress() {
        // Presenter callbacks can arrive after the fragment detaches, and the getActivity check
        // skips the view update in that case.
        if (getActivity() != null) {
            progressBar.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void hideProgress() {
        if (getActivity() != null) {
            progressBar.setVisibility(View.GONE);
        }

    }

}
