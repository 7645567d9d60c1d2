/*
 * Runs the registration, account-update and area-lookup actions for the register screen and turns
 * each repository reply into calls on the view. Each action turns on the progress bar, hands a
 * request and an anonymous callback to the shared RegisterRepo, and every repository callback
 * turns the bar off again before it does anything else. When a register or update reply succeeds,
 * server fields and some form fields are merged into the stored SignInRealmPojo. The credentials,
 * address id and user details are saved through SignInRepoImpl, and the view is told of the
 * success. Only after that is a session id fetched, stored globally and used before signIn is
 * called with the device id.
 */
package com.talritia.atcostandroid.register;

import android.text.TextUtils;

import com.talritia.atcostandroid.TalriTiaApplication;
import com.talritia.atcostandroid.data.register.RegisterRepo;
import com.talritia.atcostandroid.data.register.RegisterRepoImpl;
import com.talritia.atcostandroid.data.register.areapojo.AreaPojo;
import com.talritia.atcostandroid.data.register.pojo.AccountUpdatePojo;
import com.talritia.atcostandroid.data.register.pojo.Data;
import com.talritia.atcostandroid.data.register.pojo.RegisterPojo;
import com.talritia.atcostandroid.data.register.pojo.RegisterRequestPojo;
import com.talritia.atcostandroid.data.session.SessionIdRepo;
import com.talritia.atcostandroid.data.session.SessionIdRepoImpl;
import com.talritia.atcostandroid.data.signin.SignInRepoImpl;
import com.talritia.atcostandroid.data.signin.pojo.SignInRealmPojo;
import com.talritia.atcostandroid.data.signin.pojo.SignInRequestPojo;

public class RegisterPresenter implements RegisterContract.UserActionListener{

    /**
     * One repository instance per presenter, shared by all three actions.
     */
    RegisterRepo registerRepo=new RegisterRepoImpl();

    /**
     * Every callback calls into this view without a null check, so it has to stay usable until the
     * repository calls back.
     */
    RegisterContract.View view;

    public RegisterPresenter(RegisterContract.View view){
        this.view =view;
    }


    /**
     * Packs the form fields into a RegisterRequestPojo and registers the user. deviceId is not
     * part of the request; it is used only for the sign-in that follows a successful registration.
     */
    @Override
    public void onClickRegisterDone(final String firstName, final String lastName, final String email, final String telephone, final String address1, final String areaName, final String areaId, final String cityId, final String warehouseId, final String city, final String postcode, final String password, final String confirmPassword, final String referralCode, final String deviceId) {
        // Every path through the callback below turns this off first, so the bar is never left
        // spinning after a reply or a failure.
        view.showProgressBar(true);

        RegisterRequestPojo registerRequestPojo=new RegisterRequestPojo(
                firstName,
                lastName,
                email,
                telephone,
                address1,
                areaName,
                areaId,
                cityId,
                warehouseId,
                city,
                postcode,
                password,
                confirmPassword,
                referralCode
        );

        // The callback comes first and the request is the last argument to the repository.
        registerRepo.registerUser(new RegisterRepo.RegisterCallback(){


            @Override
            public void onRegisterComplete(RegisterPojo pojo) {
                view.showProgressBar(false);
                // A null body counts as a failure: the view gets false and no user details.
                if(pojo==null){
                    view.onRegisterComplete(false,null);
                }
                else {
                    Data data=pojo.getData();
                    // Success needs both a Data object and the success flag. A reply with
                    // success=true but no data falls into the else branch.
                    if(data!=null && pojo.isSuccess()) {
                        // Credentials are saved from what the user typed, not from the server
                        // reply.
                        SignInRequestPojo signInRequestPojo = new SignInRequestPojo(
                                email,
                                password
                                );
                        SignInRepoImpl signInRepo=new SignInRepoImpl();
                        // Starting from the stored record keeps any field not set below at its
                        // earlier value. A new object is used only when nothing is stored yet.
                        SignInRealmPojo signInRealmPojo=signInRepo.getUserDetails();
                        if(signInRealmPojo==null){
                            signInRealmPojo = new SignInRealmPojo();
                        }
                        // Address lines, city and pincode come from the form (areaName becomes
                        // address2). Every other field is copied from the server's Data.
                        signInRealmPojo.setAddress1(address1);
                        signInRealmPojo.setAddress2(areaName);

                            signInRealmPojo.setCityId(data.getCityId());

                        signInRealmPojo.setAddressId(data.getAddressId());
                        signInRealmPojo.setApproved(data.getApproved());
                        signInRealmPojo.setAreaId(data.getAreaId());
                        signInRealmPojo.setWarehouseId(data.getWarehouseId());
                        signInRealmPojo.setCity(city);
                        signInRealmPojo.setCustomerGroupId(data.getCustomerGroupId());
                        signInRealmPojo.setCustomerId(data.getCustomerId());
                        signInRealmPojo.setDateAdded(data.getDateAdded());
                        signInRealmPojo.setEmail(data.getEmail());
                        signInRealmPojo.setFax(data.getFax());
                        signInRealmPojo.setFirstname(data.getFirstname());
                        signInRealmPojo.setIp(data.getIp());
                        signInRealmPojo.setLastname(data.getLastname());
                        signInRealmPojo.setNewsletter(data.getNewsletter());
                        signInRealmPojo.setPincode(postcode);
                        signInRealmPojo.setSafe(data.getSafe());
                        signInRealmPojo.setSession(data.getSession());
                        signInRealmPojo.setStoreId(data.getStoreId());
                        signInRealmPojo.setTelephone(data.getTelephone());
                        // All three saves happen before the view is told of success on the next
                        // line, so the view can read the fresh details.
                        signInRepo.storeUserCredentials(signInRequestPojo);
                        signInRepo.saveAddressId(data.getAddressId());
                        signInRepo.storeUserDetails(signInRealmPojo);
                        view.onRegisterComplete(true, signInRealmPojo);
                        // The session id is requested only after the view has been told of
                        // success, so a failure here cannot undo the registration result.
                        SessionIdRepo sessionIdRepo = new SessionIdRepoImpl();
                        sessionIdRepo.getSessionId(new SessionIdRepo.GetSessionIdCallback() {
                            @Override
                            public void onSessionIdLoaded(String sessionId) {
                                // The global session id is set before signIn runs. signIn gets
                                // null for its first two arguments and only the device id.
                                TalriTiaApplication.SESSION_ID = sessionId;
                                signInRepo.signIn(null, null, deviceId);
                            }

                            @Override
                            public void onFailure(Throwable t) {
                                // A failed session fetch only shows its message when it has one.
                                // The progress bar is not touched because it is already off.
                                if(!TextUtils.isEmpty(t.getMessage()))
                                    view.showToast(t.getMessage());
                            }
                        });

                    }
                    else{
                        // On a failed reply, softRegister sends the user to the login page instead
                        // of showing the server warning.
                        if(pojo.softRegister){
                            view.openLoginPage();
                        }
                        else {
                            // Resets the form's processing state before showing the server
                            // warning.
                            view.refreshProcessing();
                            view.showToast(pojo.getError().getWarning());
                        }
                    }
                }
            }

            @Override
            public void onFailure(Throwable t) {
                // Network or parse failures land here rather than in onRegisterComplete, so the
                // bar is hidden and processing reset here as well.
                view.showProgressBar(false);
                view.refreshProcessing();
                // Null or empty messages show nothing. The match is case-sensitive, so "No
                // Internet connection" opens an alert dialog, while "timeout" or "no internet"
                // only shows a toast.
                if(!TextUtils.isEmpty(t.getMessage())) {
                    if(t.getMessage().contains("Internet"))
                        view.showAlertDialog(t.getMessage());
                    else
                        view.showToast(t.getMessage());
                }
            }
        },registerRequestPojo);

    }

    /**
     * Sends the same fields as registration to the account-update endpoint. Success is still
     * reported through view.onRegisterComplete, and the local record and session are refreshed the
     * same way.
     */
    @Override
    public void onClickUpdateData(final String firstName, final String lastName, final String email, final String telephone, final String address1, final String areaName, final String areaId, final String cityId, final String warehouseId, final String city, final String postcode, final String password, final String confirmPassword, final String referralCode, final String deviceId) {
        view.showProgressBar(true);

        RegisterRequestPojo registerRequestPojo=new RegisterRequestPojo(
                firstName,
                lastName,
                email,
                telephone,
                address1,
                areaName,
                areaId,
                cityId,
                warehouseId,
                city,
                postcode,
                password,
                confirmPassword,
                referralCode
        );

        // Unlike registration, this callback has no softRegister branch: any unsuccessful reply
        // shows the server warning.
        registerRepo.accountUpdate(new RegisterRepo.AccountUpdateCallback() {
            @Override
            public void onUpdateComplete(AccountUpdatePojo pojo) {
                view.showProgressBar(false);
                if(pojo==null){
                    view.onRegisterComplete(false,null);
                }
                else {
                    Data data=pojo.getData();
                    if(data!=null && pojo.isSuccess()) {
                        SignInRequestPojo signInRequestPojo = new SignInRequestPojo(
                                email,
                                password
                        );
                        SignInRepoImpl signInRepo=new SignInRepoImpl();
                        // Reuses the stored record so that fields this update does not set keep
                        // their previous values.
                        SignInRealmPojo signInRealmPojo=signInRepo.getUserDetails();
                        if(signInRealmPojo==null){
                            signInRealmPojo = new SignInRealmPojo();
                        }
                        signInRealmPojo.setAddress1(address1);
                        signInRealmPojo.setAddress2(areaName);

                        signInRealmPojo.setCityId(data.getCityId());

                        signInRealmPojo.setAddressId(data.getAddressId());
                        signInRealmPojo.setApproved(data.getApproved());
                        signInRealmPojo.setAreaId(data.getAreaId());
                        signInRealmPojo.setWarehouseId(data.getWarehouseId());
                        signInRealmPojo.setCity(city);
                        signInRealmPojo.setCustomerGroupId(data.getCustomerGroupId());
                        signInRealmPojo.setCustomerId(data.getCustomerId());
                        signInRealmPojo.setDateAdded(data.getDateAdded());
                        signInRealmPojo.setEmail(data.getEmail());
                        signInRealmPojo.setFax(data.getFax());
                        signInRealmPojo.setFirstname(data.getFirstname());
                        signInRealmPojo.setIp(data.getIp());
                        signInRealmPojo.setLastname(data.getLastname());
                        signInRealmPojo.setNewsletter(data.getNewsletter());
                        signInRealmPojo.setPincode(postcode);
                        signInRealmPojo.setSafe(data.getSafe());
                        signInRealmPojo.setSession(data.getSession());
                        signInRealmPojo.setStoreId(data.getStoreId());
                        signInRealmPojo.setTelephone(data.getTelephone());
                        signInRepo.storeUserCredentials(signInRequestPojo);
                        // The address id is saved here through storeAddressId, whereas the
                        // registration path calls saveAddressId.
                        signInRepo.storeAddressId(data.getAddressId());
                        signInRepo.storeUserDetails(signInRealmPojo);
                        view.onRegisterComplete(true, signInRealmPojo);
                        SessionIdRepo sessionIdRepo = new SessionIdRepoImpl();
                        sessionIdRepo.getSessionId(new SessionIdRepo.GetSessionIdCallback() {
                            @Override
                            public void onSessionIdLoaded(String sessionId) {
                                // Sets the global session id before signIn, as in the registration
                                // path.
                                TalriTiaApplication.SESSION_ID = sessionId;
                                signInRepo.signIn(null, null, deviceId);
                            }

                            @Override
                            public void onFailure(Throwable t) {
                                if(!TextUtils.isEmpty(t.getMessage()))
                                    view.showToast(t.getMessage());
                            }
                        });

                    }
                    else{
                        // A null pojo is handled above, so getError is only reached when a reply
                        // exists but is not a success.
                        view.refreshProcessing();
                        view.showToast(pojo.getError().getWarning());
                    }
                }
            }

            @Override
            public void onFailure(Throwable t) {
                // Same failure handling as registration: hide the bar, reset processing, then
                // choose a dialog or a toast by the "Internet" substring.
                view.showProgressBar(false);
                view.refreshProcessing();
                if(!TextUtils.isEmpty(t.getMessage())) {
                    if(t.getMessage().contains("Internet"))
                        view.showAlertDialog(t.getMessage());
                    else
                        view.showToast(t.getMessage());

                }
            }
        },registerRequestPojo);


    }

    /**
     * Fetches the areas for one city id and passes the reply straight to the view, even if it is
     * null.
     */
    @Override
    public void loadAreaNames(String cityId) {
        view.showProgressBar(true);
        registerRepo.getAreasFromCityId(new RegisterRepo.AreaCallback() {
            @Override
            public void getAreasComplete(AreaPojo pojo) {
                view.showProgressBar(false);
                view.showAreaName(pojo);
            }

            @Override
            public void onFailure(Throwable t) {
                view.showProgressBar(false);
                // refreshProcessing is called only on failure. A successful area load leaves the
                // form's processing state alone.
                view.refreshProcessing();
                if(!TextUtils.isEmpty(t.getMessage())){
                    if(t.getMessage().contains("Internet"))
                        view.showAlertDialog(t.getMessage());
                    else
                        view.showToast(t.getMessage());
                }
            }
        },cityId);
    }



}
