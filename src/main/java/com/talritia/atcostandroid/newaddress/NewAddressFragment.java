/*
 * Shows a form for a new address, fills a locality spinner from area data, checks the input and
 * hands it to a NewAddressPresenter created in onCreate. onCreateView binds the views, hides the
 * host's action bar, locks the drawer and asks the presenter for the areas of cityId;
 * onDestroyView undoes the bar and drawer changes. The spinner labels and datumArrayList stay
 * index-aligned, with null at index 0 for the placeholder row, so selectedPos picks the matching
 * Datum. The inherited isProcessing flag blocks a second save until the presenter answers through
 * onAddressSaved or refreshProcessing, after which the fragment stores the user and address, pops
 * itself and reports to its target fragment.
 */
package com.talritia.atcostandroid.newaddress;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatSpinner;
import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.talritia.atcostandroid.R;
import com.talritia.atcostandroid.base.BaseActivity;
import com.talritia.atcostandroid.base.BaseFragment;
import com.talritia.atcostandroid.base.TinyDB;
import com.talritia.atcostandroid.data.register.areapojo.AreaPojo;
import com.talritia.atcostandroid.data.register.areapojo.Datum;
import com.talritia.atcostandroid.data.signin.pojo.SignInRealmPojo;
import com.talritia.atcostandroid.util.SharedPrefUtil;

import java.util.ArrayList;
import java.util.Objects;

public class NewAddressFragment extends BaseFragment implements NewAddressContract.View {
    @BindView(R.id.pb_login)
    ProgressBar pbLogin;
    @BindView(R.id.address1)
    EditText address1;
    @BindView(R.id.address2)
    AppCompatSpinner address2;
    @BindView(R.id.city)
    EditText city;
    @BindView(R.id.post_code)
    EditText postCode;
    @BindView(R.id.first_name)
    EditText etFirstName;
    @BindView(R.id.last_name)
    EditText etLastName;

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.tv_title_toolbar)
    TextView titleToolbar;

    private NewAddressContract.UserActionListener userActionListener;
    /**
     * Area lookup uses this city id; nothing in this class assigns it again.
     */
    private String cityId = "1";
    /**
     * Parallel to the spinner labels: index 0 holds null for the "*Locality" row and index i holds
     * the Datum shown at spinner position i.
     */
    private ArrayList<Datum> datumArrayList = new ArrayList<>();
    /**
     * Spinner position last reported by the item-selected listener; it starts at 0, the
     * placeholder row.
     */
    private int selectedPos;
    /**
     * Locality name of the last submitted save, read later by getAddress to build the stored
     * address text.
     */
    private String address2String;
    protected View mView;
    /**
     * Set when a save is submitted and cleared by resetFormUI, which returns the composed address
     * only while it is set.
     */
    private boolean isAddressBtnClicked = false;

    /**
     * Last area data received, kept so resetFormUI can rebuild the spinner after clearing the
     * list.
     */
    private AreaPojo mAreaPojo;

    public static NewAddressFragment newInstance(int sectionNumber, String page) {
        NewAddressFragment fragment = new NewAddressFragment();
        return fragment;
    }

    @Override
    public void showToast(String messgae) {
        // Skips the toast when baseActivity, inherited from BaseFragment, is null.
        if (baseActivity != null)
            Toast.makeText(baseActivity, messgae, Toast.LENGTH_LONG).show();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Created here so the presenter already exists when onCreateView calls loadAreaNames.
        userActionListener = new NewAddressPresenter(this);
    }

    @Override
    public void showProgressBar(boolean flag) {
        if (flag)
            pbLogin.setVisibility(View.VISIBLE);
        else
            pbLogin.setVisibility(View.GONE);
    }

    @Override
    public void showAreaName(AreaPojo areaPojo) {
        mAreaPojo = areaPojo;
        drawAddressLocalitySpinner(areaPojo);
    }

    /**
     * Builds the label list with a leading placeholder and appends the matching entries to
     * datumArrayList, which is not cleared here; resetFormUI clears it before redrawing. For two
     * areas A and B the spinner shows [*Locality, A, B] and datumArrayList becomes [null, A, B].
     */
    private void drawAddressLocalitySpinner(AreaPojo areaPojo){
        try {
            ArrayList<String> datumArrayList1 = new ArrayList();
            datumArrayList1.add("*Locality");
            datumArrayList.add(null);
            for (Datum datum : areaPojo.getData()) {
                datumArrayList1.add(datum.getName());
                datumArrayList.add(datum);
            }
            ArrayAdapter adapter2 = new ArrayAdapter(baseActivity, R.layout.item_spinner, datumArrayList1);
            address2.setAdapter(adapter2);
            address2.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                @Override
                public void onItemSelected(AdapterView<?> adapterView, View view, int position, long l) {
                    selectedPos = position;
                }

                @Override
                public void onNothingSelected(AdapterView<?> adapterView) {

                }
            });
        }catch (Exception e){
            // Any failure inside, such as areaPojo or its data being null, is only logged, and the
            // spinner keeps whatever adapter it had.
            Log.d("DevLog",e.getMessage());
        }
    }

    @Override
    public void onAddressSaved(boolean isSuccess, String errorMessage, SignInRealmPojo signInRealmPojo) {

        // Clears the busy flag whatever the outcome, so the save button works again.
        isProcessing = false;

        // Only a successful shipping step brings a user object: it is stored in TinyDB and the
        // composed address is saved under s_address_full.
        if(signInRealmPojo!=null) {
            TinyDB.getInstance(getActivity()).putObject(TinyDB.USER, signInRealmPojo);
            String saveAddressLocal = getAddress();
            if(!TextUtils.isEmpty(saveAddressLocal))
                savedPreference(saveAddressLocal);
        }

        // Leaves this screen first; the target fragment then gets the outcome as a result.
        if (getFragmentManager() != null)
            getFragmentManager().popBackStack();

        // The extras "added" and "message" carry the outcome, with RESULT_OK on success and
        // RESULT_CANCELED otherwise.
        if (getTargetFragment() != null) {
            Intent intent = new Intent();
            intent.putExtra("added", isSuccess);
            intent.putExtra("message", errorMessage);
            getTargetFragment().onActivityResult(
                    getTargetRequestCode(), isSuccess ? Activity.RESULT_OK
                            : Activity.RESULT_CANCELED, intent);
        }

    }

    @Override
    public void refreshProcessing() {
        isProcessing = false;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        mView = inflater.inflate(R.layout.content_new_address, container, false);
        // Must run before any bound view below is touched.
        ButterKnife.bind(this, mView);

        // Expects the host to be a BaseActivity with a support action bar; requireNonNull throws
        // if there is no bar.
        if(getActivity()!=null) {
            // hide the activity's action bar
            Objects.requireNonNull(((BaseActivity) getActivity()).getSupportActionBar()).hide();
            // lock drawer
            ((BaseActivity) getActivity()).setDrawerLocked(true);
        }
        titleToolbar.setText("NEW ADDRESS");
        toolbar.setNavigationIcon(getResources().getDrawable(R.drawable.ic_arrow_back_white_24dp));
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(getActivity()!=null)
                    getActivity().onBackPressed();
            }
        });
        
        // Starts the area load; the spinner is filled later, when the presenter calls
        // showAreaName.
        userActionListener.loadAreaNames(cityId);

        isProcessing = false;

        // Closes the soft keyboard when the spinner is touched; returning false lets the spinner
        // still handle the touch and open.
        address2.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent event) {

                InputMethodManager imm = (InputMethodManager) baseActivity.getApplicationContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(address1.getWindowToken(), 0);

                return false;

            }
        });

        return mView;
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
        // Hides the search action on this screen.
        MenuItem searchItem = menu.findItem(R.id.action_search);
        searchItem.setVisible(false);
    }

    /**
     * Runs the checks in order and shows only the first failing message: names, address text,
     * length over two characters, at least one letter or digit, a loaded locality list and a real
     * locality choice. For example "12" fails the length check, while "#--" passes length but
     * fails validateAddress. Only when all pass and no save is in flight is the request sent.
     */
    @OnClick(R.id.btn_register_done)
    public void onClickRegister() {
        if ("".equals(etFirstName.getText().toString().trim())) {
            Toast.makeText(getContext(), "Please enter your first name.", Toast.LENGTH_LONG).show();
        } else if ("".equals(etLastName.getText().toString().trim())) {
            Toast.makeText(getContext(), "Please enter your last name.", Toast.LENGTH_LONG).show();
        } else if ("".equals(address1.getText().toString().trim())) {
            Toast.makeText(getContext(), "Please enter House/Flat and Society.", Toast.LENGTH_LONG).show();
        } else if((address1.getText().toString().trim().length()<=2)) {
            Toast.makeText(getContext(), "Address should be greater than 2 characters.", Toast.LENGTH_LONG).show();
        }else if (validateAddress()) {
            Toast.makeText(getContext(), "house/flat address is not valid.", Toast.LENGTH_LONG).show();
        } else if(datumArrayList.size()==0){
            showToast("Locality field is empty.");
        } else if(datumArrayList.get(selectedPos)==null){
            showToast("Please select locality.");
    } else if(!isProcessing){

        isAddressBtnClicked = true;

            // Blocks repeated taps until onAddressSaved or refreshProcessing clears the flag.
            isProcessing = true;

            hideTouchKeyPad(getView());
            // Remembered for getAddress, which runs only after the response arrives.
            address2String = datumArrayList.get(selectedPos).getName();
    userActionListener.onClickSaveNewAddress(address1.getText().toString(),
            address2String,
            city.getText().toString(),
            postCode.getText().toString(),
            etFirstName.getText().toString(),
            etLastName.getText().toString(),
            datumArrayList.get(selectedPos).getAreaId());
    }
    }

    // Returns true when the address is empty or contains no letter or digit
    private boolean validateAddress() {
        boolean doNotAcceptAlphaChars = false;

        if (!address1.getText().toString().trim().equals("")) {
            String toCheckString = address1.getText().toString().trim();
            // For "A1" both patterns match, so the method returns false and the address is
            // accepted.
            doNotAcceptAlphaChars = toCheckString.matches(".*[0-9].*")
                    || toCheckString.matches(".*[A-Za-z].*");
        }
        return !doNotAcceptAlphaChars;
    }

    /**
     * Clears the names, address line, post code and locality list, then redraws the spinner from
     * mAreaPojo; the city field is left as it is. Returns the composed address only when a save
     * was submitted since the last reset, otherwise an empty string.
     */
    public String resetFormUI() {
        String address="";
        if(isAddressBtnClicked) {
            isAddressBtnClicked = false;
            address = getAddress();
        }
        etFirstName.setText("");
        etLastName.setText("");
        address1.setText("");
        postCode.setText("");
        datumArrayList.clear();
        if(mAreaPojo!=null)
            drawAddressLocalitySpinner(mAreaPojo);

        return address;
    }

    /**
     * Joins address line, locality, city and post code with ", ", e.g. "Flat 4, North, Town, 123".
     */
    private String getAddress(){
        String address = "";
        address += address1.getText().toString();
        address += ", " + address2String;
        address += ", " + city.getText().toString();
        address += ", " + postCode.getText().toString();

        return address;
    }

    public void savedPreference(String address) {
        SharedPreferences.Editor editor = SharedPrefUtil.getInstance(getActivity()).getSharedPrefEditorObj();
        editor.putString("s_address_full", address);
        // commit writes synchronously, so the value is stored before this method returns.
        editor.commit();
    }

    @Override
    public void onDestroyView() {
        // Restores the action bar and unlocks the drawer that onCreateView changed.
        super.onDestroyView();
        if(getActivity()!=null) {
            Objects.requireNonNull(((BaseActivity) getActivity()).getSupportActionBar()).show();
            ((BaseActivity) getActivity()).setDrawerLocked(false);
        }
    }
}
