/*
 * Drives the choose-address screen: it loads the user's addresses, and on a selection makes two
 * chained network calls before reporting back to the view. onAddressSelected first updates the
 * address through AddressRepoImpl and keeps the id and the response in fields. It then posts the
 * id as the shipping address. Only when that post succeeds does it merge the address into the
 * stored user, save a formatted address string through the view and call onAddressUpdated with the
 * merged user. Any failure along the way reports onAddressUpdated with false and the error
 * message.
 */
package com.talritia.atcostandroid.chooseaddress;

import android.text.TextUtils;

import com.talritia.atcostandroid.TalriTiaApplication;
import com.talritia.atcostandroid.base.TinyDB;
import com.talritia.atcostandroid.data.address.AddressRepo;
import com.talritia.atcostandroid.data.address.AddressRepoImpl;
import com.talritia.atcostandroid.data.address.pojo.Address;
import com.talritia.atcostandroid.data.address.pojo.MultiAddressPojo;
import com.talritia.atcostandroid.data.shippingaddress.ShippingAddressRepo;
import com.talritia.atcostandroid.data.shippingaddress.pojo.BulkCartResponsePojo;
import com.talritia.atcostandroid.data.shippingaddress.pojo.ShippingAddressRequestPojo;
import com.talritia.atcostandroid.data.signin.pojo.SignInRealmPojo;
import com.talritia.atcostandroid.data.signin.pojo.UserAddressPojo;
import com.talritia.atcostandroid.util.RetrofitHelper;

import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ChooseAddressPresenter implements ChooseAddressContract.UserActionListener {
    ChooseAddressContract.View view;
    /**
     * Filled by a successful loadData and read by updateUserInfo; null until then.
     */
    private Map<String, Address> addresses;
    /**
     * addressId and userAddressPojo are set when updateAddress succeeds and are read in the
     * shipping-address callback, so they describe the selection in progress.
     */
    private String addressId;
    private UserAddressPojo userAddressPojo;

    public ChooseAddressPresenter(ChooseAddressContract.View view) {
        this.view = view;
    }

    @Override
    public void loadData() {
        view.showProgress();
        new AddressRepoImpl().getAllAddresses(new AddressRepo.GetAddressCallback() {
            @Override
            public void onSuccess(MultiAddressPojo multiAddressPojo) {
                view.hideProgress();
                // Success needs both the flag and the data. The map is kept to format the chosen
                // address later.
                if (multiAddressPojo.isSuccess() && multiAddressPojo.getData() != null) {
                    addresses = multiAddressPojo.getData().getAddresses();
                    view.populateAddressList(addresses);

                } else if (multiAddressPojo.getError() != null && multiAddressPojo.getError().equals("User is not logged in")) {

                    view.showRelaunchDialog();
                }
            }

            @Override
            public void onFailure(Throwable t) {
                view.hideProgress();
                // Only failures whose message mentions "Internet" are shown; any other failure
                // just ends the progress.
                if (t.getMessage() != null && t.getMessage().contains("Internet")) {
                    view.showAlertDialog(t.getMessage());
                }

            }
        });
    }

    @Override
    public void onAddressSelected(final String addressId) {
        new AddressRepoImpl().updateAddress(addressId, new AddressRepo.UpdateAddressCallback() {
            @Override
            public void onSuccess(UserAddressPojo userAddressPojo) {
               ChooseAddressPresenter.this.addressId = addressId;
               ChooseAddressPresenter.this.userAddressPojo = userAddressPojo;

                ShippingAddressRequestPojo requestPojo = new ShippingAddressRequestPojo(addressId);
                // The shipping post goes out only after the update succeeds, so its callback can
                // rely on the fields just set.
                postShippingAddressService(requestPojo);

            }

            @Override
            public void onFailure(Throwable t) {
                if (t.getMessage() != null && t.getMessage().contains("Internet")) {
                    view.showAlertDialog(t.getMessage());
                }
                // Always reports the failure so the fragment hides progress and accepts taps
                // again. An "Internet" message is also shown as a dialog first.
                view.onAddressUpdated(false, t.getMessage(), null);
            }
        });
    }

    @Override
    public void postShippingAddressService(final ShippingAddressRequestPojo requestPojo) {

        RetrofitHelper retrofitHelper = RetrofitHelper.getInstance(null);
        ShippingAddressRepo.ShippingAddressService service = retrofitHelper.getRetrofit().create(ShippingAddressRepo.ShippingAddressService.class);

        // Sends the current session id and fixed client headers, with the chosen address id in the
        // body.
        Call<BulkCartResponsePojo> call = service.shippingAddress(TalriTiaApplication.SESSION_ID, "YOUR_API_KEY", "android", "4.01",
                requestPojo);
        call.enqueue(new Callback<BulkCartResponsePojo>() {
            @Override
            public void onResponse(Call<BulkCartResponsePojo> call, Response<BulkCartResponsePojo> response) {
                if (response.body() != null && response.body().isSuccess()) {


                    // Merge, save the formatted address, then report. The fragment stores the
                    // returned user in TinyDB, because storeUserAddress only builds it.
                    SignInRealmPojo user = storeUserAddress(userAddressPojo);
                    updateUserInfo(addressId);
                    view.onAddressUpdated(true, "", user);
                } else {
                 // Uses the server's error text when the body has one, otherwise a default
                 // message. Retrofit gives a null body on a non-2xx response, so that case also
                 // takes the default.
                 String error = response.body() != null && !TextUtils.isEmpty(response.body().getError()) ? response.body().getError() : "Error in shipping, Please try again.";
                    view.onAddressUpdated(false, error, null);
                }


            }

            @Override
            public void onFailure(Call<BulkCartResponsePojo> call, Throwable t) {
                if (t.getMessage() != null && t.getMessage().contains("Internet")) {
                    view.showAlertDialog(t.getMessage());
                }
                view.onAddressUpdated(false, t.getMessage(), null);
            }
        });
    }

    /**
     * Starts from the stored user, or a new one when none is stored, and overwrites its address
     * lines, city, postcode, area, city id, warehouse and address id from the update response. The
     * result is returned, not saved.
     */
    private SignInRealmPojo storeUserAddress(UserAddressPojo userAddressPojo) {
        SignInRealmPojo signInRealmPojo = (SignInRealmPojo) TalriTiaApplication.getTinyDB().getObject(TinyDB.USER, SignInRealmPojo.class);

        if (signInRealmPojo == null) {
            signInRealmPojo = new SignInRealmPojo();
        }
        signInRealmPojo.setAddress1(userAddressPojo.getData().getAddress1());
        signInRealmPojo.setAddress2(userAddressPojo.getData().getAddress2());
        signInRealmPojo.setCity(userAddressPojo.getData().getCity());
        signInRealmPojo.setPincode(userAddressPojo.getData().getPostcode());
        signInRealmPojo.setAreaId(userAddressPojo.getData().getAreaId());
        signInRealmPojo.setCityId(userAddressPojo.getData().getCityId());

        signInRealmPojo.setWarehouseId(userAddressPojo.getData().getWarehouseId());



        signInRealmPojo.setAddressId(userAddressPojo.getData().getAddressId());

        return signInRealmPojo;
    }

    private void updateUserInfo(String addressId) {

        // Expects the map from a successful loadData. An id missing from the map leaves the saved
        // text unchanged.
        Address address = addresses.get(addressId);

        if (address == null) return;

        address.setAddressId(addressId);

        view.savedPreference(getAddress(address));

    }

    /**
     * Each non-empty part is followed by ", " except the postcode. For example, "Flat 2", an empty
     * line, "Town" and "AB1" give "Flat 2, Town, AB1"; with no postcode the result ends in "Town,
     * ". A null address gives "".
     */
    private String getAddress(Address address) {
        String fullAddress = "";
        if (address != null) {
            if (!TextUtils.isEmpty(address.getAddress1())) {
                fullAddress = fullAddress + address.getAddress1();
                fullAddress = fullAddress + ", ";
            }
            if (!TextUtils.isEmpty(address.getAddress2())) {
                fullAddress = fullAddress + address.getAddress2();
                fullAddress = fullAddress + ", ";
            }
            if (!TextUtils.isEmpty(address.getCity())) {
                fullAddress = fullAddress + address.getCity();
                fullAddress = fullAddress + ", ";
            }
            if (!TextUtils.isEmpty(address.getPostcode())) {
                fullAddress = fullAddress + address.getPostcode();
            }
        }
        return fullAddress;
    }

    @Override
    public String getUserAddress() {
        // Formats the stored user's address with a line break after the first part, matching the
        // list rows. Returns "" when no user is stored.
        SignInRealmPojo signInRealmPojo = (SignInRealmPojo) TalriTiaApplication.getTinyDB().getObject(TinyDB.USER, SignInRealmPojo.class);

        if (signInRealmPojo != null) {
            return signInRealmPojo.getAddress1() + ", \n" + signInRealmPojo.getAddress2() + ", " + signInRealmPojo.getCity() + ", " + signInRealmPojo.getPincode();
        }
        return "";
    }




}
