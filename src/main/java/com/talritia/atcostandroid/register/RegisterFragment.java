/*
 * Drives a form that either registers a new account or updates an existing one, depending on the
 * "updateData" argument. onCreate reads the arguments and creates the presenter. onCreateView
 * binds the views, asks the presenter for area names and sets the title and button text for the
 * mode. The presenter answers through showAreaName, which fills the locality spinner and a
 * matching Datum list whose index 0 is a null hint. onClickRegister checks the fields in a fixed
 * order and shows only the first failure. On success it sets isProcessing and calls the
 * presenter's register or update method. The presenter later calls onRegisterComplete or
 * refreshProcessing, which clears isProcessing so the form can be submitted again.
 */
package com.talritia.atcostandroid.register;

import android.content.Context;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.InputFilter;
import android.text.Spanned;
import android.text.method.PasswordTransformationMethod;
import android.util.Patterns;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatSpinner;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.talritia.atcostandroid.R;
import com.talritia.atcostandroid.base.BaseActivity;
import com.talritia.atcostandroid.base.BaseFragment;
import com.talritia.atcostandroid.base.TinyDB;
import com.talritia.atcostandroid.data.register.areapojo.AreaPojo;
import com.talritia.atcostandroid.data.register.areapojo.Datum;
import com.talritia.atcostandroid.data.signin.SignInRepoImpl;
import com.talritia.atcostandroid.data.signin.pojo.SignInRealmPojo;
import com.talritia.atcostandroid.dynamic_linking.DynamicLinkUtil;
import com.talritia.atcostandroid.dynamic_linking.Router;
import com.talritia.atcostandroid.util.DeviceUtil;
import com.talritia.atcostandroid.util.FragmentUtils;
import com.talritia.atcostandroid.util.SharedPrefUtil;
import com.talritia.atcostandroid.util.StringUtil;

import java.util.ArrayList;

public class RegisterFragment extends BaseFragment implements RegisterContract.View {

    @BindView(R.id.address1)
    EditText address1;
    @BindView(R.id.address2)
    AppCompatSpinner address2;
    @BindView(R.id.city)
    EditText city;
    @BindView(R.id.confirm_password)
    EditText confirmPassword;
    @BindView(R.id.email)
    EditText email;
    @BindView(R.id.first_name)
    EditText firstName;
    @BindView(R.id.last_name)
    EditText lastName;
    @BindView(R.id.login_signup)
    TextView loginSignView;
    @BindView(R.id.pb_login)
    ProgressBar pbLogin;
    @BindView(R.id.password)
    EditText password;
    @BindView(R.id.post_code)
    EditText postCode;
    @BindView(R.id.telephone)
    EditText telephone;
    @BindView(R.id.btn_register_done)
    Button registerOrUpdateBtn;
    @BindView(R.id.refferal_code)
    EditText refferal_code_et;

    private RegisterContract.UserActionListener userActionListener;

    /**
     * Index into both the spinner entries and datumArrayList; it stays 0 (the hint) until the user
     * picks an item.
     */
    private int selectedPos;
    /**
     * Fixed city id, used both to load the area list and as the city sent with the form.
     */
    private String cityId = "1";
    private boolean updateData;
    /**
     * Kept parallel to the spinner entries: index 0 is null for the hint and index i holds the
     * area shown at spinner position i.
     */
    private ArrayList<Datum> datumArrayList = new ArrayList<>();
    private String mobileNumber;

    private boolean isComingFromDynamicRoute = false;
    private String referral_code;

    public RegisterFragment() {
        // Required empty public constructor
    }

    /**
     * Returns a new fragment with no arguments bundle; param1 and param2 are not read.
     */
    public static RegisterFragment newInstance(int param1, String param2) {
        RegisterFragment fragment = new RegisterFragment();
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Created here, before onCreateView, because that method calls loadAreaNames on it right
        // away.
        userActionListener = new RegisterPresenter(this);
        if (getArguments() != null) {
            // Each key is read only if present, so a missing key leaves the default (false or
            // null).
            if (getArguments().containsKey("updateData")) {
                this.updateData = getArguments().getBoolean("updateData");
            }
            if (getArguments().containsKey("number")) {
                this.mobileNumber = getArguments().getString("number");
            }
            // A referral code is taken only when DynamicLinkUtil reports a dynamic route in the
            // arguments; otherwise referral_code stays null.
            if (DynamicLinkUtil.isDynamicRouteExit(getArguments())) {
                isComingFromDynamicRoute = true;
                if (getArguments().containsKey(Router.REFERRAL_CODE)) {
                    referral_code = getArguments().getString(Router.REFERRAL_CODE);
                }
            }
        }

    }

    @Override
    public void showToast(String message) {
        // No toast is shown when baseActivity is null.
        if (baseActivity != null) {
            Toast.makeText(baseActivity, message, Toast.LENGTH_LONG).show();
        }
    }

    @Override
    public void showProgressBar(boolean show) {
        if (show) {
            pbLogin.setVisibility(View.VISIBLE);
        } else {
            pbLogin.setVisibility(View.GONE);
        }
    }

    @Override
    public void showAreaName(AreaPojo areaNames) {
        // Area results may arrive after the activity is gone or finishing; then the spinner is
        // left untouched.
        if (baseActivity == null || getActivity() == null || getActivity().isFinishing()) {
            return;
        }
        ArrayList<String> items = new ArrayList<>();
        // The first spinner entry is a hint without an area
        items.add("*Locality");
        // Clearing first and adding null keeps the indexes aligned, e.g. areas [A, B] give items
        // ["*Locality", A, B] and datumArrayList [null, A, B], so position 2 maps to B.
        datumArrayList.clear();
        datumArrayList.add(null);
        for (int i = 0; i < areaNames.getData().size(); i++) {
            items.add(areaNames.getData().get(i).getName());
            datumArrayList.add(areaNames.getData().get(i));
        }
        ArrayAdapter adapter = new ArrayAdapter(baseActivity, R.layout.item_spinner_dark, items);
        address2.setAdapter(adapter);
        // The listener only records the position; the validation in onClickRegister reads it
        // later.
        address2.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                selectedPos = position;
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

    }

    @Override
    public void onRegisterComplete(boolean statusComplete, SignInRealmPojo signInPojo) {
        // Cleared first so the form can be submitted again after both success and failure.
        isProcessing = false;
        if (statusComplete && signInPojo != null) {
            if (baseActivity != null) {
                // The signed-in user is stored in TinyDB before the side nav is refreshed from the
                // stored credentials.
                TinyDB.getInstance(baseActivity).putObject(TinyDB.USER, signInPojo);
                baseActivity.updateSideNav(new SignInRepoImpl().areUserCredentialsPresent());
                // Calling equalsIgnoreCase on the literal tolerates a missing "previous" value,
                // but getArguments() itself must be non-null here.
                if ("myCart".equalsIgnoreCase(getArguments().getString("previous"))) {
                    showToast("Registration successful");
                    baseActivity.replaceFragment(FragmentUtils.getFragment(FragmentUtils.MYCART_FRAGMENT, null), null);
                } else {
                    showToast("Registration successful");
                    baseActivity.replaceFragment(FragmentUtils.getFragment(FragmentUtils.HOME_FRAGMENT, null), null);
                    // The stack is cleared only on the home path; the cart path keeps the back
                    // stack.
                    baseActivity.cleanFragmentStack();
                }
            }

        } else {
            showToast("Error occurred while registration.");
        }
    }

    @Override
    public void refreshProcessing() {
        // Only clears the in-flight flag; the form keeps what the user entered.
        isProcessing = false;
    }

    @Override
    public void openLoginPage() {
        if (baseActivity != null) {
            Bundle bundle = new Bundle();
            // Opens the login screen with loginViaOtp set to true.
            bundle.putBoolean("loginViaOtp", true);
            baseActivity.replaceFragment(FragmentUtils.getFragment(FragmentUtils.LOGIN_FRAGMENT, bundle), null);
        }
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater menuInflater) {
        super.onCreateOptionsMenu(menu, menuInflater);
        // The menu must contain action_search; this fragment hides it. Menu callbacks are enabled
        // by setHasOptionsMenu in onCreateView.
        menu.findItem(R.id.action_search).setVisible(false);
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = layoutInflater.inflate(R.layout.content_register, container, false);
        ButterKnife.bind(this, rootView);
        // Runs each time the view is created; the result comes back through showAreaName.
        userActionListener.loadAreaNames(cityId);
        String titleName = "";
        if (updateData) {
            titleName = getResources().getString(R.string.update);
            // In update mode, a "number" argument takes priority over the stored "mobile_number"
            // preference.
            if (mobileNumber != null && !mobileNumber.isEmpty()) {
                telephone.setText(mobileNumber);
            } else {
                telephone.setText(getMobileNumber());
            }
            loginSignView.setVisibility(View.VISIBLE);
        } else {
            titleName = getResources().getString(R.string.register);
            loginSignView.setVisibility(View.GONE);
        }
        if (isComingFromDynamicRoute && !StringUtil.isEmptyString(referral_code)) {
            refferal_code_et.setText(referral_code);
        }
        ((BaseActivity) getActivity()).setTitle(titleName);
        registerOrUpdateBtn.setText(titleName);
        setHasOptionsMenu(true);
        // A newly created view starts able to submit.
        isProcessing = false;
        password.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
        password.setTransformationMethod(new PasswordTransformationMethod());
        confirmPassword.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
        confirmPassword.setTransformationMethod(new PasswordTransformationMethod());
        // Both password fields share the same whitespace-rejecting filter.
        password.setFilters(new InputFilter[]{filter});
        confirmPassword.setFilters(new InputFilter[]{filter});
        // Touching the spinner hides the keyboard using address1's window token; returning false
        // lets the spinner still handle the touch and open.
        address2.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                InputMethodManager inputManager = (InputMethodManager) baseActivity.getApplicationContext()
                        .getSystemService(Context.INPUT_METHOD_SERVICE);
                inputManager.hideSoftInputFromWindow(address1.getWindowToken(), 0);
                return false;
            }
        });
        return rootView;
    }


    // Rejects any input that contains whitespace
    InputFilter filter = new InputFilter() {
        // Returning "" drops the whole inserted chunk if any character in it is whitespace; null
        // accepts it unchanged. For example, pasting "ab c" inserts nothing, while typing "abc" is
        // kept.
        public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
            for (int i = start; i < end; i++) {
                if (Character.isWhitespace(source.charAt(i))) {
                    return "";
                }
            }
            return null;
        }
    };

    @OnClick(R.id.login_signup)
    public void onClickLoginSignUp() {
        if (baseActivity != null) {
            baseActivity.logoutFromAccountUpdate();
            baseActivity.replaceFragment(FragmentUtils.getFragment(FragmentUtils.LOGIN_FRAGMENT, null), null);
        }
    }


    @OnClick(R.id.btn_register_done)
    public void onClickRegister() {
        // Checks run top to bottom and stop at the first failure, so only one message shows; e.g.
        // an empty last name is reported before a bad email is checked.
        if ("".equals(firstName.getText().toString().trim())) {
            Toast.makeText(getContext(), "Please enter your first name.", Toast.LENGTH_LONG).show();
        } else if ("".equals(lastName.getText().toString().trim())) {
            Toast.makeText(getContext(), "Please enter your last name.", Toast.LENGTH_LONG).show();
        } else if ("".equals(email.getText().toString().trim())) {
            Toast.makeText(getContext(), "Please enter your email.", Toast.LENGTH_LONG).show();
        } else if (!isValidEmail(email.getText().toString().trim())) {
            Toast.makeText(getContext(), "Please enter valid email.", Toast.LENGTH_LONG).show();
        } else if ("".equals(telephone.getText().toString().trim())) {
            Toast.makeText(getContext(), "Please enter your telephone.", Toast.LENGTH_LONG).show();
        } else if (validatePhone()) {
            Toast.makeText(getContext(), "Invalid telephone number.", Toast.LENGTH_LONG).show();
        } else if ("".equals(address1.getText().toString().trim())) {
            Toast.makeText(getContext(), "Please enter House/Flat and Society.", Toast.LENGTH_LONG).show();
        } else if (address1.getText().toString().trim().length() <= 2) {
            Toast.makeText(getContext(), "Address should be greater than 2 characters.", Toast.LENGTH_LONG).show();
        } else if (validateAddress()) {
            Toast.makeText(getContext(), "house/flat address is not valid.", Toast.LENGTH_LONG).show();
        } else if (datumArrayList.size() == 0) {
            showToast("Locality field is empty.");
        } else if (datumArrayList.get(selectedPos) == null) {
            showToast("Please select locality.");
        } else if (password.getText().toString().length() < 6) {
            Toast.makeText(getContext(), "Password must be 6 characters long.", Toast.LENGTH_LONG).show();
        } else if ("".equals(password.getText().toString().trim())) {
            Toast.makeText(getContext(), "Please enter your password.", Toast.LENGTH_LONG).show();
        } else if ("".equals(confirmPassword.getText().toString().trim())) {
            Toast.makeText(getContext(), "Please enter your confirm password.", Toast.LENGTH_LONG).show();
        } else if (!password.getText().toString().trim().equals(confirmPassword.getText().toString().trim())) {
            Toast.makeText(getContext(), "Both password must be same.", Toast.LENGTH_LONG).show();
        } else if (!isProcessing) {
            isProcessing = true;
            hideTouchKeyPad(getView());
            // Both branches pass the same values; only the presenter method differs. City,
            // passwords and the referral code are sent untrimmed.
            if (updateData) {
                userActionListener.onClickUpdateData(firstName.getText().toString().trim(), lastName.getText().toString().trim(),
                        email.getText().toString().trim(), telephone.getText().toString().trim(), address1.getText().toString().trim(),
                        datumArrayList.get(selectedPos).getName(), datumArrayList.get(selectedPos).getAreaId(), cityId,
                        datumArrayList.get(selectedPos).getWarehouseId(), city.getText().toString(),
                        postCode.getText().toString().trim(), password.getText().toString(), confirmPassword.getText().toString(),
                        refferal_code_et.getText().toString(), DeviceUtil.getDeviceId(requireContext()));
            } else {
                userActionListener.onClickRegisterDone(firstName.getText().toString().trim(), lastName.getText().toString().trim(),
                        email.getText().toString().trim(), telephone.getText().toString().trim(), address1.getText().toString().trim(),
                        datumArrayList.get(selectedPos).getName(), datumArrayList.get(selectedPos).getAreaId(), cityId,
                        datumArrayList.get(selectedPos).getWarehouseId(), city.getText().toString(),
                        postCode.getText().toString().trim(), password.getText().toString(), confirmPassword.getText().toString(),
                        refferal_code_et.getText().toString(), DeviceUtil.getDeviceId(requireContext()));
            }
        }
    }


    // Returns true when the address is invalid
    private boolean validateAddress() {
        // Valid (false) when the trimmed text contains at least one digit or Latin letter; e.g.
        // "12B" is valid and "#/-" is not. Empty text also counts as invalid.
        if (!address1.getText().toString().trim().equals("")) {
            String temp = address1.getText().toString().trim();
            if (temp.matches(".*[0-9].*") || temp.matches(".*[A-Za-z].*")) {
                return false;
            } else {
                return true;
            }
        }
        return true;
    }

    // Returns true when the phone number is invalid
    private boolean validatePhone() {
        // Exactly 10 characters are required and the first must not be "0": "9123456789" passes,
        // "0123456789" and "912345678" fail. Only the length is checked here, not whether each
        // character is a digit.
        if (telephone.getText().toString().length() != 10) {
            return true;
        } else {
            String firstDigit = telephone.getText().toString().substring(0, 1);
            if (firstDigit.equals("0")) {
                return true;
            } else {
                return false;
            }
        }
    }

    /**
     * Null is invalid; any other string must fully match Android's Patterns.EMAIL_ADDRESS.
     */
    public final static boolean isValidEmail(String target) {
        if (target == null) {
            return false;
        } else {
            return Patterns.EMAIL_ADDRESS.matcher(target).matches();
        }
    }

    public String getMobileNumber() {
        // Reads the "mobile_number" preference, with an empty string when none is stored.
        return SharedPrefUtil.getInstance(null).getSharedPrefObj().getString("mobile_number", "");
    }
}
