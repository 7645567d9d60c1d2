/*
 * Fetches store details through Retrofit and keeps the reply in a static field shared by every
 * instance, so later calls and the two state checks read it without a request. getStoreDetails
 * sends a request only when nothing is cached or forceNewCall is set, while
 * checkStoreApiInMemoryState and getStockCheckoutStatus read whatever reply was stored last.
 * submitQuery builds a contact-form body, posts it, and parses the raw JSON reply by hand into a
 * ContactUsPojo. Cached results reach the callback at once; network results arrive later from
 * Retrofit's enqueue callbacks.
 */
package com.talritia.atcostandroid.data.store;

import android.text.TextUtils;

import com.talritia.atcostandroid.TalriTiaApplication;
import com.talritia.atcostandroid.contactus.ContactUs;
import com.talritia.atcostandroid.contactus.ContactUsPojo;
import com.talritia.atcostandroid.data.store.pojo.StorePojo;
import com.talritia.atcostandroid.util.RetrofitHelper;

import okhttp3.ResponseBody;

import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;

public class StoreApiRepoImpl implements StoreApiRepo {

    /**
     * Stays null until a reply with a body arrives. An empty-bodied reply sets it back to null.
     */
    private static StorePojo storePojo=null;

    @Override
    public boolean checkStoreApiInMemoryState() {
        if (storePojo != null) {
            return storePojo.getData() != null;
        } else
            return false;
    }

    @Override
    public boolean getStockCheckoutStatus() {
        // A cached value of "1" gives true and "0" gives false. Any other value, a null value, or
        // no cached data gives false, because equalsIgnoreCase returns false for a null argument.
        if(storePojo!= null && storePojo.getData()!= null){
            String stock = storePojo.getData().getStoreStockCheckout();
            if("0".equalsIgnoreCase(stock)){
                return false;
            }else if("1".equalsIgnoreCase(stock)){
                return true;
            }
        }
        return false;
    }

    @Override
    public void getStoreDetails(GetStoreApiCallback getStoreApiCallback, boolean forceNewCall) {
        // The cache test looks only at storePojo, so a cached reply whose data is null is still
        // returned. On a cache hit, the callback runs on the calling thread before this method
        // returns.
        if(storePojo==null || forceNewCall){
            RetrofitHelper retrofitHelper = RetrofitHelper.getInstance(null);
            Retrofit retrofit = retrofitHelper.getRetrofit();

            // Sends the merchant id, client "android" and version "4.01" headers.
            Call<StorePojo> storeDetails = retrofit.create(StoreApiService.class).storeApi("YOUR_MERCHANT_ID","android","4.01");

            storeDetails.enqueue(new Callback<StorePojo>() {
                @Override
                public void onResponse(Call<StorePojo> call, Response<StorePojo> response) {
                    // A non-2xx reply has a null body. The cache then becomes null, onFailure is
                    // called, and the next call fetches again.
                    storePojo = response.body();
                    if (storePojo == null) {
                        getStoreApiCallback.onFailure(new Exception("Empty store response, HTTP " + response.code()));
                        return;
                    }
                    getStoreApiCallback.getStoreApi(storePojo);
                }

                @Override
                public void onFailure(Call<StorePojo> call, Throwable t) {
                    // A transport failure does not touch the cache, so any earlier reply stays
                    // available.
                    getStoreApiCallback.onFailure(t);
                }
            });
        }else{
            getStoreApiCallback.getStoreApi(storePojo);
        }
    }

    @Override
    public void submitQuery(ContactUsApiCallback contactUsApiCallback, String orderNumber, String email, String name, String emailContent) {
        // Copies the four arguments into the request body as order_id, email, name and enquiry.
        ContactUs contactUs = new ContactUs();
        contactUs.setOrder_id(orderNumber);
        contactUs.setEmail(email);
        contactUs.setName(name);
        contactUs.setEnquiry(emailContent);

        RetrofitHelper retrofitHelper = RetrofitHelper.getInstance(null);
        Retrofit retrofit = retrofitHelper.getRetrofit();

        // Uses the raw-body variant so the reply can be parsed below. The session header comes
        // from TalriTiaApplication.SESSION_ID.
        Call<ResponseBody> sendQueryToServer = retrofit.create(StoreApiService.class).sendQueryTemp(TalriTiaApplication.SESSION_ID, "YOUR_MERCHANT_ID",
                "android", "4.01", contactUs);

        sendQueryToServer.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                // Any exception thrown while reading or parsing goes to onFailure instead of
                // onSuccess. This includes a JSONException and the exception raised when body() is
                // null.
                try {
                    String queryResponse = response.body().string();
                    JSONObject queryResponseJsonObject = new JSONObject(queryResponse);

                    ContactUsPojo contactUsPojo = new ContactUsPojo();

                    // optBoolean gives false when "success" is missing or is not a boolean.
                    contactUsPojo.setSuccess(queryResponseJsonObject.optBoolean("success"));

                    // On success, the error is set to the "error" text, or to "" when the key is
                    // absent.
                    if (contactUsPojo.isSuccess() == true) {
                        contactUsPojo.setError(queryResponseJsonObject.optString("error"));
                    } else if (queryResponseJsonObject.optJSONObject("error") != null) {
                        String enquiry = queryResponseJsonObject.optJSONObject("error").optString("enquiry","");
                        String name = queryResponseJsonObject.optJSONObject("error").optString("name","");
                        String email = queryResponseJsonObject.optJSONObject("error").optString("email","");
                        if( !TextUtils.isEmpty(email) ){
                            contactUsPojo.setError(email);
                        }else if(!TextUtils.isEmpty(name)){
                            contactUsPojo.setError(name);
                        }else if(!TextUtils.isEmpty(enquiry)){
                            contactUsPojo.setError(enquiry);
                        }else{
                            contactUsPojo.setError("Something went wrong");
                        }
                    } else {
                        // This branch covers a failed reply whose "error" is a string or is
                        // missing.
                        contactUsPojo.setError("Something went wrong");
                    }

                    // onSuccess is called even when the server reported failure, so the receiver
                    // must check isSuccess.
                    contactUsApiCallback.onSuccess(contactUsPojo);

                } catch (Exception e) {
                    contactUsApiCallback.onFailure(e);
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                contactUsApiCallback.onFailure(t);
            }
        });
    }
}
