/*
 * Wraps the account endpoints behind Retrofit: password, automatic and OTP sign-in, OTP
 * confirmation, forgotten and changed password, logout and the API config fetch. Every sign-in
 * that succeeds follows one order. It saves the login values to shared preferences and merges the
 * returned customer data into the user object cached in TinyDB. It then records the customer id,
 * starts an FCM token upload, and fetches the saved address before reporting completion to the
 * caller. Other methods read those stored keys back to decide login state, and
 * removeUserCredentials wipes them.
 */
package com.talritia.atcostandroid.data.signin;

import android.content.SharedPreferences;
import android.text.TextUtils;
import android.util.Log;

import com.talritia.atcostandroid.TalriTiaApplication;
import com.talritia.atcostandroid.base.TinyDB;
import com.talritia.atcostandroid.data.config.pojo.APIConfig;
import com.talritia.atcostandroid.data.fcm.FcmRepo;
import com.talritia.atcostandroid.data.fcm.FcmRepoImpl;
import com.talritia.atcostandroid.data.fcm.pojo.FcmTokenData;
import com.talritia.atcostandroid.data.fcm.pojo.FcmTokenRegisterPojo;
import com.talritia.atcostandroid.data.signin.pojo.ChangePasswordRequestPojo;
import com.talritia.atcostandroid.data.signin.pojo.ConfirmOtpRequestPojo;
import com.talritia.atcostandroid.data.signin.pojo.Data;
import com.talritia.atcostandroid.data.signin.pojo.OtpPojo;
import com.talritia.atcostandroid.data.signin.pojo.SignInAutoRequestPojo;
import com.talritia.atcostandroid.data.signin.pojo.SignInOtpRequestPojo;
import com.talritia.atcostandroid.data.signin.pojo.SignInPojo;
import com.talritia.atcostandroid.data.signin.pojo.SignInRealmPojo;
import com.talritia.atcostandroid.data.signin.pojo.SignInRequestPojo;
import com.talritia.atcostandroid.data.signin.pojo.UserAddressPojo;
import com.talritia.atcostandroid.environment.Environment;
import com.talritia.atcostandroid.util.RetrofitHelper;
import com.talritia.atcostandroid.util.SharedPrefUtil;
import com.talritia.atcostandroid.util.StringUtil;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.messaging.FirebaseMessaging;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;

import timber.log.Timber;

public class SignInRepoImpl implements SignInRepo {

    /**
     * Set from the response data on each successful signIn, signInAuto or confirmOtp, and null
     * before then; all callbacks of this instance write it, so the last response to arrive wins.
     */
    private String customerId = null;

    public void storeUserDetails(SignInRealmPojo pojo) {
    }

    @Override
    public void signIn(final SignInCallback signinCallback, final SignInRequestPojo signInRequestPojo, String deviceId) {
        SignInRequestPojo finalSignInRequestPojo;
        if (signInRequestPojo == null) {
            finalSignInRequestPojo = new SignInRequestPojo(SharedPrefUtil.getInstance(null).getSharedPrefObj().getString("user_email", ""),
                    SharedPrefUtil.getInstance(null).getSharedPrefObj().getString("password", ""));
        } else {
            finalSignInRequestPojo = signInRequestPojo;
        }

        callNetwork(RetrofitHelper.getInstance(null).getRetrofit(),signinCallback,finalSignInRequestPojo,deviceId);
    }

    /**
     * On a successful response the steps run in this order: save credentials, merge the user
     * cache, set customerId, start the FCM upload, hand completion to getAddress, and only then
     * store the address id.
     */
    private void callNetwork(Retrofit retrofit, final SignInCallback signInCallback, final SignInRequestPojo finalSignInRequestPojo, String deviceId ){
        SignInService signinObj = retrofit.create(SignInService.class);

        Call<SignInPojo> signinCall = signinObj.signIn(TalriTiaApplication.SESSION_ID, "YOUR_AUTH_KEY", "android", "4.01", finalSignInRequestPojo);

        signinCall.enqueue(new Callback<SignInPojo>() {
            @Override
            public void onResponse(Call<SignInPojo> call, Response<SignInPojo> response) {
                // Success needs both an HTTP 2xx status and the body's own success flag; otherwise
                // the caller gets the raw body, which Retrofit leaves null for non-2xx responses.
                if(response.isSuccessful() && response.body().isSuccess()){
                    // The password saved is the one from the request, not from the response; the
                    // OTP flag is false and the soft-register flag and telephone come from the
                    // server.
                    storeUserCredentials(finalSignInRequestPojo.getEmail(), finalSignInRequestPojo.getPassword(), false, response.body().getData().getSoftRegister(), response.body().getData().getTelephone());
                    storeUserDetails(response.body());

                    customerId = response.body().getData().getCustomerId();
                    registerFcmToken(deviceId);
                    // getAddress, not this method, calls onSignInComplete on this path; with an
                    // empty address id it does so at once, before storeAddressId below has run.
                    getAddress(response.body().getData().getAddressId(), signInCallback, response);

                    storeAddressId(response.body().getData().getAddressId());

                }
                else{
                    if(signInCallback != null){
                        signInCallback.onSignInComplete(response.body());
                    }
                }
            }

            @Override
            public void onFailure(Call<SignInPojo> call, Throwable t) {
                // Transport failures such as no network or an unparsable body reach the caller as
                // a Throwable; a null callback makes the call fire-and-forget.
                if(signInCallback != null)
                    signInCallback.onFailure(t);
            }
        });
    }
    @Override
    public void signInAuto(final SignInCallback signInCallback, SignInAutoRequestPojo signInAutoRequestPojo, String deviceId) {
        SignInService signinObj = RetrofitHelper.getInstance(null).getRetrofit().create(SignInService.class);

        // if no request came from repo, fetch email from sharedpref
        if (signInAutoRequestPojo == null) {
            signInAutoRequestPojo = new SignInAutoRequestPojo(SharedPrefUtil.getInstance(null).getSharedPrefObj().getString("user_email", ""),1);
        }
        Call<SignInPojo> signinCall = signinObj.signInAuto(TalriTiaApplication.SESSION_ID, "YOUR_AUTH_KEY", "android", "4.01", signInAutoRequestPojo);
        // Built from preferences before the call, independent of the request argument, so a caller
        // passing another email still leaves the stored email and password in place; soft-register
        // is then always saved as 1.
        final SignInRequestPojo finalSignInRequestPojo = new SignInRequestPojo(SharedPrefUtil.getInstance(null).getSharedPrefObj().getString("user_email", ""),
                SharedPrefUtil.getInstance(null).getSharedPrefObj().getString("password", ""));
        signinCall.enqueue(new Callback<SignInPojo>() {
            @Override
            public void onResponse(Call<SignInPojo> call, Response<SignInPojo> response) {
                if(response.isSuccessful() && response.body().isSuccess()){
                    storeUserCredentials(finalSignInRequestPojo.getEmail(), finalSignInRequestPojo.getPassword(), false, 1, response.body().getData().getTelephone());
                    storeUserDetails(response.body());

                    customerId = response.body().getData().getCustomerId();
                    registerFcmToken(deviceId);
                    getAddress(response.body().getData().getAddressId(), signInCallback, response);

                    storeAddressId(response.body().getData().getAddressId());

                }
                else{
                    if(signInCallback != null){
                        signInCallback.onSignInComplete(response.body());
                    }
                }
            }

            @Override
            public void onFailure(Call<SignInPojo> call, Throwable t) {
                if(signInCallback != null)
                    signInCallback.onFailure(t);
            }
        });
    }

    @Override
    public void signInOtp(final OtpCallback otpCallback, SignInOtpRequestPojo signinOtpRequestPojo, String deviceId) {
        SignInService signinObj = RetrofitHelper.getInstance(null).getRetrofit().create(SignInService.class);
        Call<OtpPojo> otpLogin_call = signinObj.signInOtp(TalriTiaApplication.SESSION_ID, "YOUR_AUTH_KEY", "android", "4.01", signinOtpRequestPojo);
        otpLogin_call.enqueue(new Callback<OtpPojo>() {
            @Override
            public void onResponse(Call<OtpPojo> call, Response<OtpPojo> response) {
                if (response.isSuccessful() && response.body().isSuccess()) {
                    TalriTiaApplication.senderName = response.body().getSenderName();
                    TalriTiaApplication.messageFormat = response.body().getMessageFormat();
                    otpCallback.onSuccess(response.body().getMessage());
                } else {
                    // Uses the String overload of onFailure, preferring the server's error text
                    // and falling back to a fixed message; the Throwable overload is used for
                    // transport failures below.
                    if(response.body() != null && !TextUtils.isEmpty(response.body().getError())){
                        otpCallback.onFailure(response.body().getError());
                    }else{
                        otpCallback.onFailure("Something went wrong with the server.");
                    }
                }
            }

            @Override
            public void onFailure(Call<OtpPojo> call, Throwable t) {
                if(otpCallback != null)
                    otpCallback.onFailure(t);
            }
        });
    }

    @Override
    public void confirmOtp(final SignInCallback signInCallback, ConfirmOtpRequestPojo confirmOtpRequestPojo, final String deviceId) {
        SignInService signinObj = RetrofitHelper.getInstance(null).getRetrofit().create(SignInService.class);
        if (confirmOtpRequestPojo == null) {
            confirmOtpRequestPojo = new ConfirmOtpRequestPojo(SharedPrefUtil.getInstance(null).getSharedPrefObj().getString("mobile_number", ""),
                    SharedPrefUtil.getInstance(null).getSharedPrefObj().getString("password", ""));
        }
        final ConfirmOtpRequestPojo finalconfirmOtpRequestPojo = confirmOtpRequestPojo;
        Call<SignInPojo> confirmOtp_call = signinObj.confirmOtp(TalriTiaApplication.SESSION_ID, "YOUR_AUTH_KEY", "android", "4.01", confirmOtpRequestPojo);
        confirmOtp_call.enqueue(new Callback<SignInPojo>() {
            @Override
            public void onResponse(Call<SignInPojo> call, Response<SignInPojo> response) {
                // Unlike the password flows, this also requires non-null data, since every step
                // below reads it.
                if(response.isSuccessful() && response.body().isSuccess() && response.body().getData() != null){
                    storeUserDetails(response.body());
                    Data data = response.body().getData();
                    // The OTP value is saved under "password" with the OTP flag set, so
                    // areUserCredentialsPresent and isMoveToUpdateScreen treat an OTP login as
                    // having a password; the email comes from the response.
                    storeUserCredentials(data.getEmail(), finalconfirmOtpRequestPojo.getOtp(), true, data.getSoftRegister(), response.body().getData().getTelephone());
                    customerId = data.getCustomerId();
                    registerFcmToken(deviceId);
                    String addId = data.getAddressId();
                    // An address id of null, "" or "0" counts as none: for example "0" skips both
                    // storeAddressId and the address fetch and completes at once, leaving
                    // "address_id" unwritten.
                    if(addId != null && !addId.equals("0")  && !addId.equals("") ) {
                        storeAddressId(addId);
                        getAddress(response.body().getData().getAddressId(), signInCallback, response);
                    } else if (signInCallback != null) {
                        signInCallback.onSignInComplete(response.body());
                    }
                }
                else{
                    if(signInCallback != null){
                        signInCallback.onSignInComplete(response.body());
                    }
                }
            }

            @Override
            public void onFailure(Call<SignInPojo> call, Throwable t) {
                if(signInCallback != null)
                    signInCallback.onFailure(t);
            }
        });
    }

    /**
     * The token fetch runs on its own and the sign-in flow never waits for it; a failure is only
     * logged, and a token is forwarded with the device id.
     */
    private void registerFcmToken(final String deviceId) {
        FirebaseMessaging.getInstance().getToken()
                .addOnCompleteListener(new OnCompleteListener<String>() {
                    @Override
                    public void onComplete(Task<String> task) {
                        if (!task.isSuccessful()) {
                            Log.w("FCM_TOKEN", "Fetching FCM registration token failed", task.getException());
                            return;
                        }

                        // Get new FCM registration token
                        String token = task.getResult();
                        Log.d("FCM_TOKEN", token);
                        storeFcmTokenOnServer(token, deviceId);
                    }
                });
    }

    /**
     * A new FcmRepoImpl serves each upload, and its result is only logged, so a failed sync does
     * not affect sign-in.
     */
    private void storeFcmTokenOnServer(String newToken, final String deviceId) {
        FcmRepo fcmRepo = new FcmRepoImpl();
        FcmTokenData fcmTokenData = new FcmTokenData(newToken, "android", deviceId);
        fcmRepo.registerFcmToken(new FcmRepo.FcmTokenRegisterCallback() {
            @Override
            public void onSuccess(FcmTokenRegisterPojo fcmTokenRegisterPojo) {
                Log.w("FCM_TOKEN", "Token successfully synced to server.");
            }

            @Override
            public void onFailure(Throwable throwable) {
                Log.w("FCM_TOKEN", "Token sync fail.");
            }
        }, fcmTokenData);
    }

    public void storeUserCredentials(SignInRequestPojo signInRequestPojo){
        // Fills the gaps with OTP flag false, soft-register 1 and an empty telephone, so this
        // overwrites any stored mobile number with "".
        storeUserCredentials(signInRequestPojo.getEmail(), signInRequestPojo.getPassword(), false, 1, "");
    }

    public void storeAddressId(final String address_id) {
        saveAddressId(address_id);
    }

    /**
     * commit writes synchronously, so the keys are readable as soon as this returns; a null string
     * value removes its key, for example a null telephone deletes "mobile_number".
     */
    public void storeUserCredentials(final String email, final String password, final boolean isOtpLogin, final int softRegister, final String telephone) {
        SharedPreferences.Editor editor = SharedPrefUtil.getInstance(null).getSharedPrefEditorObj();
        editor.putString("user_email", email);
        editor.putString("password", password);
        editor.putBoolean("is_login_from_otp", isOtpLogin);
        editor.putInt("soft_register", softRegister);
        editor.putString("mobile_number", telephone);
        editor.commit();
    }

    /**
     * Writes only "address_id", which isMoveToUpdateScreen checks; storeAddressId simply delegates
     * here.
     */
    public void saveAddressId(final String address_id){
        SharedPreferences.Editor editor = SharedPrefUtil.getInstance(null).getSharedPrefEditorObj();
        editor.putString("address_id", address_id);
        editor.commit();
    }


    private void saveUserInfo(String email, String password, String s_address, String s_address_full){
        SharedPreferences.Editor editor = SharedPrefUtil.getInstance(null).getSharedPrefEditorObj();
        editor.putString("user_email", email);
        editor.putString("password", password);
        editor.putString("s_address", s_address);
        editor.putString("s_address_full", s_address_full);
        editor.commit();
    }

    @Override
    public void forgotPassword(final ForgotPasswordCallback forgotPasswordCallback, SignInRequestPojo signInRequestPojo) {
        PasswordManageService forgotPasswordObj = RetrofitHelper.getInstance(null).getRetrofit().create(PasswordManageService.class);
        Call<SignInPojo> forgotPasswordCall = forgotPasswordObj.forgotPassword(TalriTiaApplication.SESSION_ID, "YOUR_AUTH_KEY", "android", "4.01",signInRequestPojo);
        forgotPasswordCall.enqueue(new Callback<SignInPojo>() {
            @Override
            public void onResponse(Call<SignInPojo> call, Response<SignInPojo> response) {
                forgotPasswordCallback.onForgotPassword(response.body());
            }

            @Override
            public void onFailure(Call<SignInPojo> call, Throwable t) {
                forgotPasswordCallback.onFailure(t);
            }
        });
    }

    @Override
    public void storeUserDetails(SignInPojo signInPojo) {
        SignInRealmPojo signInRealmPojo = convertToRealmPojo(signInPojo);
        TalriTiaApplication.getTinyDB().putObject(TinyDB.USER, signInRealmPojo);
    }

    /**
     * Update customer's address when it belongs to the stored address id.
     *
     * @param pojo {@link UserAddressPojo}
     */
    public void storeUserAddress(UserAddressPojo pojo) {
        SignInRealmPojo signInRealmPojo = (SignInRealmPojo) TalriTiaApplication.getTinyDB().getObject(
                TinyDB.USER, SignInRealmPojo.class);

        // Copies the address only when the fetched id equals the cached id: cached "12" with
        // response "12" updates, while "12" with "15" is ignored, so a stale lookup cannot
        // overwrite the current address.
        if (signInRealmPojo.getAddressId() != null && pojo.getData().getAddressId() != null
        && signInRealmPojo.getAddressId().equals(pojo.getData().getAddressId())) {
            signInRealmPojo.setAddress1(pojo.getData().getAddress1());
            signInRealmPojo.setAddress2(pojo.getData().getAddress2());
            signInRealmPojo.setCity(pojo.getData().getCity());
            // The server's postcode is stored in the pincode field.
            signInRealmPojo.setPincode(pojo.getData().getPostcode());
            signInRealmPojo.setAreaId(pojo.getData().getAreaId());
            signInRealmPojo.setCityId(pojo.getData().getCityId());
            signInRealmPojo.setWarehouseId(pojo.getData().getWarehouseId());
            TalriTiaApplication.getTinyDB().putObject(TinyDB.USER,
                    signInRealmPojo);
        }
    }

    @Override
    public void getAddress(String addressId, final SignInCallback signInCallback, final Response<SignInPojo> mresponse) {
        // A null or empty id completes at once and on the calling thread, without a network call.
        if (TextUtils.isEmpty(addressId)) {
            if (signInCallback != null) {
                signInCallback.onSignInComplete(mresponse.body());
            }
            return;
        }

        Retrofit retrofit = RetrofitHelper.getInstance(null).getRetrofit();
        GetAddressService getAddressService = retrofit.create(GetAddressService.class);
        Call<UserAddressPojo> call = getAddressService
                .getAddress(TalriTiaApplication.SESSION_ID,
                        "YOUR_AUTH_KEY",
                        "android",
                        "4.01",
                        addressId);
        call.enqueue(new Callback<UserAddressPojo>() {
            @Override
            public void onResponse(Call<UserAddressPojo> call, Response<UserAddressPojo> response) {
                // The cache is touched only when both the body and its data exist; otherwise the
                // previous address stays.
                if (response.body() != null && response.body().getData() != null) {
                    storeUserAddress(response.body());
                }
                if (signInCallback != null) {
                    signInCallback.onSignInComplete(mresponse.body());
                }
            }

            @Override
            public void onFailure(Call<UserAddressPojo> call, Throwable t) {
                Timber.e(t, "Error in getAddress");
                if (signInCallback != null) {
                    signInCallback.onSignInComplete(mresponse.body());
                }
            }
        });
    }

    @Override
    public SignInRealmPojo getUserDetails() {
        SignInRealmPojo signInRealmPojo = (SignInRealmPojo) TalriTiaApplication.getTinyDB().getObject(TinyDB.USER, SignInRealmPojo.class);
        return signInRealmPojo;
    }

    @Override
    public boolean areUserCredentialsPresent() {
        return SharedPrefUtil.getInstance(null).getSharedPrefObj().contains("user_email") &&
                SharedPrefUtil.getInstance(null).getSharedPrefObj().contains("password") &&
                !TextUtils.isEmpty(SharedPrefUtil.getInstance(null).getSharedPrefObj().getString("user_email", "")) &&
                !TextUtils.isEmpty(SharedPrefUtil.getInstance(null).getSharedPrefObj().getString("password", ""));
    }

    @Override
    public boolean isMoveToUpdateScreen() {
        return SharedPrefUtil.getInstance(null).getSharedPrefObj().contains("password") &&
                !TextUtils.isEmpty(SharedPrefUtil.getInstance(null).getSharedPrefObj().getString("password", "")) &&
                TextUtils.isEmpty(SharedPrefUtil.getInstance(null).getSharedPrefObj().getString("address_id", ""));
    }

    @Override
    public boolean isOtpLogin() {
        // Defaults to false when the key was never written.
        return SharedPrefUtil.getInstance(null).getSharedPrefObj().getBoolean("is_login_from_otp", false);
    }

    @Override
    public void removeUserCredentials() {
        SharedPrefUtil sharedPrefUtil = SharedPrefUtil.getInstance(null);
        SharedPreferences.Editor editor = sharedPrefUtil.getSharedPrefEditorObj();
        String s_address = sharedPrefUtil.getSharedPrefObj().getString("s_address", "");
        String s_address_id = sharedPrefUtil.getSharedPrefObj().getString("s_address_id", "");
        Environment environment = sharedPrefUtil.getEnvironment();

        APIConfig apiConfig = sharedPrefUtil.getAPIConfig();

        // Editor.clear is applied first on commit regardless of call order, so the puts that
        // follow survive it.
        editor.clear();

        editor.putString("s_address", s_address);
        editor.putString("s_address_id", s_address_id);
        editor.putString("s_address_id", s_address_id);
        editor.commit();
        // The environment and API config read above are written back after the commit, since the
        // clear removed them too.
        sharedPrefUtil.saveEnvironment(environment);
        sharedPrefUtil.saveAPIConfig(apiConfig);

        TalriTiaApplication.getTinyDB().putObject(TinyDB.USER, new SignInRealmPojo());
    }

    @Override
    public void logout(final LogoutCallback logoutCallback) {
        LogoutService logoutService = RetrofitHelper.getInstance(null).getRetrofit().create(LogoutService.class);
        Call<SignInPojo> logoutCall = logoutService.logout(TalriTiaApplication.SESSION_ID, "YOUR_AUTH_KEY", "android", "4.01");
        logoutCall.enqueue(new Callback<SignInPojo>() {
            @Override
            public void onResponse(Call<SignInPojo> call, Response<SignInPojo> response) {
                if(response.isSuccessful() && response.body().isSuccess()){
                    logoutCallback.onSuccess(response.body());
                } else if (logoutCallback != null) {
                    logoutCallback.onFailure(new IllegalStateException("Something went wrong with the server."));
                }
            }

            @Override
            public void onFailure(Call<SignInPojo> call, Throwable t) {
                if(logoutCallback != null)
                    logoutCallback.onFailure(t);
            }
        });
    }

    @Override
    public void changePassword(ChangePasswordRequestPojo changePasswordRequestPojo,
                               final LogoutCallback logoutCallback) {
        PasswordManageService changePasswordService = RetrofitHelper.getInstance(null).getRetrofit().create(PasswordManageService.class);
        Call<SignInPojo> changePasswordCall = changePasswordService.changePassword(TalriTiaApplication.SESSION_ID,
                "YOUR_AUTH_KEY",
                "android",
                "4.01",
                changePasswordRequestPojo);
        changePasswordCall.enqueue(new Callback<SignInPojo>() {
            @Override
            public void onResponse(Call<SignInPojo> call, Response<SignInPojo> response) {
                if (response.isSuccessful() && response.body().isSuccess()) {
                    logoutCallback.onSuccess(response.body());
                } else {
                    logoutCallback.onFailure(new IllegalStateException(response.body() != null && response.body().getError() != null
                            ? response.body().getError().getWarning() : "Something went wrong with the server."));
                }
            }

            @Override
            public void onFailure(Call<SignInPojo> call, Throwable t) {
                if (logoutCallback != null) {
                    logoutCallback.onFailure(t);
                }
            }
        });

    }

    /**
     * Starts from the cached user so fields the response lacks, such as the address lines set by
     * storeUserAddress, are kept; requires non-null data.
     */
    private SignInRealmPojo convertToRealmPojo(SignInPojo signInPojo) {
        SignInRealmPojo signInRealmPojo = getUserDetails();
        if (signInRealmPojo == null) {
            signInRealmPojo = new SignInRealmPojo();
        }
        // These fields are copied as they are, nulls included, so a missing value clears the
        // cached one.
        signInRealmPojo.setCustomerId(signInPojo.getData().getCustomerId());
        signInRealmPojo.setAddressId(signInPojo.getData().getAddressId());
        signInRealmPojo.setApproved(signInPojo.getData().getApproved());
        signInRealmPojo.setCustomerGroupId(signInPojo.getData().getCustomerGroupId());
        signInRealmPojo.setDateAdded(signInPojo.getData().getDateAdded());
        signInRealmPojo.setEmail(signInPojo.getData().getEmail());
        signInRealmPojo.setFax(signInPojo.getData().getFax());
        signInRealmPojo.setFirstname(signInPojo.getData().getFirstname());
        signInRealmPojo.setLastname(signInPojo.getData().getLastname());
        signInRealmPojo.setIp(signInPojo.getData().getIp());
        signInRealmPojo.setNewsletter(signInPojo.getData().getNewsletter());
        signInRealmPojo.setSafe(signInPojo.getData().getSafe());
        signInRealmPojo.setSession(signInPojo.getData().getSession());
        signInRealmPojo.setStoreId(signInPojo.getData().getStoreId());
        signInRealmPojo.setStatus(signInPojo.getData().getStatus());
        signInRealmPojo.setTelephone(signInPojo.getData().getTelephone());

        // The three free-shipping texts are copied only when non-empty, so an empty value from the
        // server keeps the cached text.
        if(!StringUtil.isEmptyString(signInPojo.getData().getFreeShippingTotal()))
            signInRealmPojo.setFreeShippingTotal(signInPojo.getData().getFreeShippingTotal());

        if(!StringUtil.isEmptyString(signInPojo.getData().getFreeEligibleMessage()))
            signInRealmPojo.setFreeEligibleMessage(signInPojo.getData().getFreeEligibleMessage());

        if(!StringUtil.isEmptyString(signInPojo.getData().getFreeShippingMessage()))
            signInRealmPojo.setFreeShippingMessage(signInPojo.getData().getFreeShippingMessage());

        return signInRealmPojo;
    }

    @Override
    public void config(final ConfigCallback configCallback) {
        Configuration configuration = RetrofitHelper.getInstance(null).getRetrofit().create(Configuration.class);
        Call<APIConfig> configCall = configuration.getConfig("YOUR_AUTH_KEY", "android", "4.01");
        configCall.enqueue(new Callback<APIConfig>() {
            @Override
            public void onResponse(Call<APIConfig> call, Response<APIConfig> response) {
                configCallback.onSuccess(response.body());

            }

            @Override
            public void onFailure(Call<APIConfig> call, Throwable t) {
                if(configCallback != null){
                    configCallback.onFailure(t);
                }
            }
        });
    }
}
