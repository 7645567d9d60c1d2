/*
 * Drives the new-address screen: it loads areas for the locality list and saves an address in two
 * network steps. onClickSaveNewAddress keeps the address parts, posts them through AddressRepo,
 * and on success sends the returned address id to the shipping-address service through
 * postShippingAddressService. Only when that second call succeeds does savedNewAddress copy the
 * kept parts and the id onto the cached user, which reaches the view through onAddressSaved. A
 * failed area load or first save step clears the view's busy state and shows an alert for messages
 * containing "Internet" or a toast otherwise, while a failed shipping step reports through
 * onAddressSaved.
 */
package com.talritia.atcostandroid.newaddress;

import android.text.TextUtils;

import com.talritia.atcostandroid.TalriTiaApplication;
import com.talritia.atcostandroid.base.TinyDB;
import com.talritia.atcostandroid.data.address.AddressRepo;
import com.talritia.atcostandroid.data.address.AddressRepoImpl;
import com.talritia.atcostandroid.data.address.pojo.NewAddressRequestPojo;
import com.talritia.atcostandroid.data.address.pojo.NewAddressResponsePojo;
import com.talritia.atcostandroid.data.register.RegisterRepo;
import com.talritia.atcostandroid.data.register.RegisterRepoImpl;
import com.talritia.atcostandroid.data.register.areapojo.AreaPojo;
import com.talritia.atcostandroid.data.shippingaddress.ShippingAddressRepo;
import com.talritia.atcostandroid.data.shippingaddress.pojo.BulkCartResponsePojo;
import com.talritia.atcostandroid.data.shippingaddress.pojo.ShippingAddressRequestPojo;
import com.talritia.atcostandroid.data.signin.pojo.SignInRealmPojo;
import com.talritia.atcostandroid.util.RetrofitHelper;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class NewAddressPresenter implements NewAddressContract.UserActionListener {
    AddressRepo addressRepo;
    RegisterRepo registerRepo;
    NewAddressContract.View view;

    /**
     * Response of the first save step, read by savedNewAddress for the address id; it is set
     * before the shipping call starts.
     */
    NewAddressResponsePojo responsePojo;

    /**
     * Parts of the address being saved, kept until the shipping step succeeds; first and last name
     * are not kept.
     */
    String address1, address2, city, postcode, areaId;

    public NewAddressPresenter(NewAddressContract.View view) {
        addressRepo = new AddressRepoImpl();
        registerRepo = new RegisterRepoImpl();
        this.view = view;
    }

    @Override
    public void onClickSaveNewAddress(String address1, String address2, String city, String postcode, String firstName, String lastName, String areaId) {

        // The bar stays visible across both network steps and is hidden only in a failure handler
        // or in the shipping response.
        view.showProgressBar(true);

        this.address1 = address1;
        this.address2 = address2;
        this.city = city;
        this.postcode = postcode;
        this.areaId = areaId;

        addressRepo.saveNewAddress(new NewAddressRequestPojo(address1, address2, city, firstName, lastName, postcode, areaId), new AddressRepo.NewAddressCallback() {

            @Override
            public void onSuccess(NewAddressResponsePojo newAddressResponse) {
                responsePojo = newAddressResponse;
                // The returned id is turned into its string form by concatenation before being
                // sent on.
                ShippingAddressRequestPojo pojo = new ShippingAddressRequestPojo(newAddressResponse.getAddressId()+"");
                postShippingAddressService(pojo);
            }

            @Override
            public void onFailure(Throwable throwable) {
                view.showProgressBar(false);
                view.refreshProcessing();
                // With no message, the failure ends after hiding the bar and clearing the busy
                // state.
                if (TextUtils.isEmpty(throwable.getMessage()))
                    return;
                if(throwable.getMessage().contains("Internet"))
                    view.showAlertDialog(throwable.getMessage());
                else
                    view.showToast("" + throwable.getMessage());
            }
        });
    }

    @Override
    public void loadAreaNames(String cityId) {

        view.showProgressBar(true);

        registerRepo.getAreasFromCityId(new RegisterRepo.AreaCallback() {
            @Override
            public void getAreasComplete(AreaPojo areaPojo) {

                view.showProgressBar(false);
                view.showAreaName(areaPojo);

            }

            @Override
            public void onFailure(Throwable throwable) {

                view.showProgressBar(false);
                view.refreshProcessing();
                if(!TextUtils.isEmpty(throwable.getMessage()))
                    if(throwable.getMessage().contains("Internet"))
                        view.showAlertDialog(throwable.getMessage());
                    else
                        view.showToast("" + throwable.getMessage());

            }
        }, cityId);
    }

    @Override
    public void postShippingAddressService(ShippingAddressRequestPojo shippingAddressRequestPojo) {

        // Builds the service from RetrofitHelper's Retrofit instance on every call.
        ShippingAddressRepo.ShippingAddressService shippingAddressService =
                RetrofitHelper.getInstance(null).getRetrofit().create(ShippingAddressRepo.ShippingAddressService.class);
        Call<BulkCartResponsePojo> call = shippingAddressService.shippingAddress(TalriTiaApplication.SESSION_ID, "YOUR_SECRET_KEY", "android", "4.01", shippingAddressRequestPojo);

        call.enqueue(new Callback<BulkCartResponsePojo>() {
            @Override
            public void onResponse(Call<BulkCartResponsePojo> call, Response<BulkCartResponsePojo> response) {
                view.showProgressBar(false);
                // Success needs a body whose isSuccess is true; a missing body or a false flag
                // goes to the else branch, with the server's error text if present or a fixed
                // retry message.
                if (response.body() != null && response.body().isSuccess()) {
                    SignInRealmPojo signInRealmPojo = savedNewAddress();
                    view.onAddressSaved(true,"", signInRealmPojo);
                }else {
                    view.onAddressSaved(false,
                            response.body() != null && !TextUtils.isEmpty(response.body().getError()) ?  response.body().getError() : "Error in shipping, Please try again.",
                            null);
                }
            }

            @Override
            public void onFailure(Call<BulkCartResponsePojo> call, Throwable t) {
                view.showProgressBar(false);
                // The throwable's message is passed as it is and may be null.
                view.onAddressSaved(false,t.getMessage(), null);
            }
        });
    }

    /**
     * Starts from the user cached in TinyDB, or a new object if none is found, and overwrites only
     * its address fields and address id; it does not store the result, which the fragment does in
     * onAddressSaved.
     */
    private SignInRealmPojo savedNewAddress(){
        SignInRealmPojo signInRealmPojo = (SignInRealmPojo) TalriTiaApplication.getTinyDB().getObject(TinyDB.USER, SignInRealmPojo.class);
        if (signInRealmPojo==null){
            signInRealmPojo = new SignInRealmPojo();
        }
        signInRealmPojo.setAddress1(address1);
        signInRealmPojo.setAddress2(address2);
        signInRealmPojo.setCity(city);
        signInRealmPojo.setPincode(postcode);
        // responsePojo was set by the first step's onSuccess, which runs before this call.
        signInRealmPojo.setAddressId(""+responsePojo.getAddressId());

        return signInRealmPojo;

    }
}
