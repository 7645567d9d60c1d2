/*
 * Runs a PayU payment for one order. onCreate reads orderId and amount from the arguments and
 * resolves the PayU and fallback URLs, and onCreateView starts GetHashesFromServerTask. The task
 * GETs the getHash endpoint with the session headers. A 307/308 with a Location starts a fresh
 * task for that address; otherwise the task parses the "data" object. On success it builds
 * form-encoded post data with the server's hash and starts PaymentsActivity with request code 100.
 * onActivityResult then clears the cart and opens the order-finish screen, or shows a toast and
 * removes this fragment. A back-key listener set in onResume asks before cancelling.
 */
package com.talritia.atcostandroid.payu;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.talritia.atcostandroid.TalriTiaApplication;
import com.talritia.atcostandroid.R;
import com.talritia.atcostandroid.base.BaseActivity;
import com.talritia.atcostandroid.base.BaseFragment;
import com.talritia.atcostandroid.data.cart.CartRepoImpl;
import com.talritia.atcostandroid.data.ordersummary.pojo.PaymentMethodRequestPojo;
import com.talritia.atcostandroid.data.signin.SignInRepoImpl;
import com.talritia.atcostandroid.util.AppConfig;
import com.talritia.atcostandroid.util.FragmentUtils;
import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.UnsupportedEncodingException;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.ProtocolException;
import java.net.URL;
import java.net.URLEncoder;

import org.json.JSONException;
import org.json.JSONObject;

import timber.log.Timber;

public class PaymentsFragment extends BaseFragment{
    private String postData;
    private boolean cancelTransaction;
    private String orderId;

    @BindView(R.id.pb_login)
    ProgressBar spinner;

    /**
     * Static fields are shared by every instance of this fragment, so each onCreate overwrites the
     * values left by the previous one.
     */
    private static String amount;

    private static String transaction_Id;
    private static String key  ="YOUR_PAYU_KEY";
    /**
     * Filled in onCreate from the base URL plus the success and failure suffixes, then sent as
     * surl and furl.
     */
    private static String s_Url = new String();
    private static String f_Url = new String();

    private Bundle bundle;

    private PaymentMethodRequestPojo paymentMethodRequestPojo;

    /**
     * PayU base URL resolved in onCreate; PaymentsActivity posts the form data to it.
     */
    private String url = "";

    /**
     * Form-encodes a value as UTF-8, e.g. "Blue Shirt" becomes "Blue+Shirt". UTF-8 is always
     * supported, so the raw fallback is not reached in practice.
     */
    static String encode(String value) {
        try {
            return URLEncoder.encode(value, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            return value;
        }
    }

    public PaymentMethodRequestPojo getPaymentMethodRequestPojo() {
        return paymentMethodRequestPojo;
    }

    public void setPaymentMethodRequestPojo(PaymentMethodRequestPojo paymentMethodRequestPojo) {
        this.paymentMethodRequestPojo = paymentMethodRequestPojo;
    }

    /**
     * Static method for interacting with PaymentsFragment
     */
    public static PaymentsFragment newInstance(int index, String fragment) {

        PaymentsFragment f = new PaymentsFragment();

        return f;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        url = AppConfig.getPayuBaseUrl(getContext());
        s_Url = AppConfig.getBaseUrl(getContext())+AppConfig.getPayUFallback_S_SuffixUrl();
        f_Url = AppConfig.getBaseUrl(getContext())+AppConfig.getPayUFallback_F_SuffixUrl();
        SignInRepoImpl sp = new SignInRepoImpl();

        sp.getUserDetails();
        // Arguments must exist and carry "amount", since replace is called on it; orderId may be
        // absent, which later skips the order-finish step.
        bundle=getArguments();
        orderId=bundle.getString("orderId");
        amount = bundle.getString("amount");
        amount = amount.replace("\\u20b","");
        // Strips currency text, e.g. "₹499" becomes "499"; the post data instead takes its amount
        // from the server response.
        amount = amount.replace("₹","");
    }

    /**
     * Inflates the payment layout and starts fetching the payment hash.
     */
    @Override
    public View onCreateView(LayoutInflater inflater,  ViewGroup container, Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.content_payment, container, false);
        ButterKnife.bind(this,view);
        setHasOptionsMenu(true);
        ((BaseActivity)getActivity()).setTitle("Processing");
        pay(view);
        return view;
    }

    public void pay(View view) {
        // udf1=MobileApp here matches the udf1 value later placed in the post data.
        String getHashUrl = AppConfig.getBaseUrl(getContext())+"index.php?route=rest/PayU/getHash&udf1=MobileApp";
        new GetHashesFromServerTask().execute(getHashUrl);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Non-null here because onCreateView always returns an inflated view.
        View view = getView();
        // The view must hold focus for the key listener below to receive the back key.
        view.setFocusableInTouchMode(true);
        view.requestFocus();
        view.setOnKeyListener((v, keyCode, event) -> {
            // Only ACTION_UP is handled, so one press opens one dialog; returning true consumes
            // it, while false leaves other keys to normal handling.
            if (event.getAction() == KeyEvent.ACTION_UP && (keyCode == KeyEvent.KEYCODE_BACK)) {
                if (baseActivity == null) return false;
                AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(baseActivity);
                alertDialogBuilder.setCancelable(false);
                alertDialogBuilder.setMessage("Do you really want to cancel the transaction ?");
                alertDialogBuilder.setPositiveButton("Ok", (dialogInterface, i) -> {
                    if (baseActivity == null) return;
                    cancelTransaction = true;
                    dialogInterface.dismiss();
                    Toast.makeText(baseActivity, "Transaction canceled.", Toast.LENGTH_LONG).show();
                    // After confirmation the activity's own back handling runs, leaving this
                    // screen.
                    baseActivity.onBackPressed();
                });
                alertDialogBuilder.setNegativeButton("Cancel", (dialogInterface, i) -> dialogInterface.dismiss());
                alertDialogBuilder.show();
                return true;
            }
            return false;
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // 100 is the request code used when PaymentsActivity is started.
        if(requestCode ==100) {
            if (resultCode == Activity.RESULT_OK) {
                if(data!=null) {
                    Timber.d(requestCode+" "+resultCode+" "+data.getStringExtra(getString(R.string.cb_result)));
                    Timber.d(requestCode+" "+resultCode+" "+data.getStringExtra(getString(R.string.cb_payu_response)));
                    if (!TextUtils.isEmpty(orderId)){
                        String payuResponse = data.getStringExtra(getString(R.string.cb_payu_response));
                        if(!TextUtils.isEmpty(payuResponse)){
                            // The PayU response must be a JSON object with a bank_ref_no string,
                            // or parsing and getAsString throw.
                            JsonObject jsonObject = new Gson().fromJson(payuResponse, JsonElement.class).getAsJsonObject();
                            Bundle bundle=new Bundle();
                            bundle.putString("orderId",orderId);
                            bundle.putString("bank_ref_num",jsonObject.get("bank_ref_no").getAsString());
                            // The cart is cleared before the order-finish fragment replaces this
                            // one.
                            CartRepoImpl.getInstance().clearCart(baseActivity);
                            ((BaseActivity)getActivity()).replaceFragment(FragmentUtils.getFragment(FragmentUtils.ORDER_FINISH_FRAGMENT,bundle),null);
                        }
                        else{
                            Timber.e("OnActivityResultPayloadNull");
                        }
                    }

                }
                else{
                    Timber.e("OnActivityResultPayloadNull");
                }

            }
            // A separate check, not an else. Code 0 from a failed payment arrives with extras: the
            // toast shows only when "result" is non-empty. A plain finish arrives with null data
            // and shows "Transaction canceled.". In both cases the fragment is removed if still
            // attached.
            if (resultCode == Activity.RESULT_CANCELED) {
                if (data != null) {
                    String result = data.getStringExtra("result");
                    if(!TextUtils.isEmpty(result))
                    Toast.makeText(getActivity(),"Transaction Failed. Try again later.", Toast.LENGTH_LONG).show();
                } else {
                    Toast.makeText(getActivity(), "Transaction canceled.", Toast.LENGTH_LONG).show();
                }
                if(baseActivity!=null) baseActivity.removeFragment(this);
            }
        }
    }

    /**
     * Carries either a redirect (retry true with the target url) or the parsed "data" object,
     * which may be null; a fresh instance means no retry and no data.
     */
    private class PaymentResponse{
        private String url;
        JSONObject jsonObject;
        boolean retry;

        public boolean isRetry() {
            return retry;
        }

        public void setRetry(boolean retry) {
            this.retry = retry;
        }

        public JSONObject getJsonObject() {
            return jsonObject;
        }

        public void setJsonObject(JSONObject jsonObject) {
            this.jsonObject = jsonObject;
        }

        public String getUrl() {
            return url;
        }

        public void setUrl(String url) {
            this.url = url;
        }
    }

    class GetHashesFromServerTask extends AsyncTask<String, String, PaymentResponse> {

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            // Shown before the request; hidden in onPostExecute only when the fragment is still
            // attached.
            spinner.setVisibility(View.VISIBLE);
        }

        @Override
        protected PaymentResponse doInBackground(String... params) {
            return makeCall(params[0]);
        }

        private PaymentResponse makeCall(String urlStr){
            PaymentResponse paymentResponse = new PaymentResponse();
            HttpURLConnection httpURLConnection = null;
            try {
                URL url = new URL(urlStr);
                httpURLConnection = (HttpURLConnection) url.openConnection();
                httpURLConnection.setRequestMethod("GET");
                httpURLConnection.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
                // The session id ties the hash request to the logged-in user.
                httpURLConnection.setRequestProperty("X-Oc-Session", TalriTiaApplication.SESSION_ID);
                httpURLConnection.setRequestProperty("X-Oc-Merchant-Id", "YOUR_MERCHANT_ID");
                httpURLConnection.setRequestProperty("client", "android");

                int statusCode = httpURLConnection.getResponseCode();
                // Temporary/permanent redirect: retry against the new location
                if (statusCode == 307 || statusCode == 308){
                    String location = httpURLConnection.getHeaderField("Location");
                    if(location!=null){
                        paymentResponse.setRetry(true);
                        paymentResponse.setUrl(location);
                        return paymentResponse;
                    }
                }
                InputStream inputStream = httpURLConnection.getInputStream();
                // Each read appends exactly the count of chars returned, so the final partial
                // 1024-char chunk is not padded.
                StringBuffer stringBuffer = new StringBuffer();
                InputStreamReader reader = new InputStreamReader(inputStream, "UTF-8");
                int bytes;
                char[] bytesArr = new char[1024];
                while ((bytes = reader.read(bytesArr)) != -1) {
                    stringBuffer.append(bytesArr, 0, bytes);
                }
                reader.close();

                Timber.d("PayUResponse"+stringBuffer.toString());
                JSONObject jsonObject = new JSONObject(stringBuffer.toString());
                // optJSONObject yields null when "data" is missing or not an object, which sends
                // onPostExecute to its error branch.
                paymentResponse.setJsonObject(jsonObject.optJSONObject("data"));
                paymentResponse.setRetry(false);
                return paymentResponse;
            } catch (MalformedURLException e) {
                e.printStackTrace();
            } catch (ProtocolException e) {
                e.printStackTrace();
            } catch (IOException e) {
                e.printStackTrace();
            } catch (JSONException e) {
                e.printStackTrace();
            } finally {
                // Runs on every path, including the early redirect return.
                if (httpURLConnection != null) {
                    httpURLConnection.disconnect();
                }
            }
            // Reached after any caught exception, returning no data and no retry, so the error
            // toast is shown.
            return paymentResponse;
        }

        @Override
        protected void onPostExecute(PaymentResponse paymentResponse) {
            // Each redirect starts a new task that shows the spinner again and resends the same
            // headers to the Location URL.
            if (paymentResponse.isRetry()){
                new GetHashesFromServerTask().execute(paymentResponse.getUrl());
                return;
            }
            // When the fragment has detached, the result is dropped and nothing further happens.
            if(null!=baseActivity) {
                spinner.setVisibility(View.GONE);
                JSONObject jsonObject = paymentResponse.getJsonObject();
                // optBoolean gives false when "success" is missing, so such a response counts as a
                // failure.
                if (jsonObject != null && jsonObject.optBoolean("success")) {
                    transaction_Id = jsonObject.optString("txnid");
                    Timber.d(s_Url+" "+f_Url);

                    // lets create the post params
                    postData = "&txnid="
                            + jsonObject.optString("txnid")
                            + "&device_type=1"
                            + "&ismobileview=1"
                            + "&productinfo="
                            + encode(jsonObject
                            .optString("productinfo"))
                            + "&key="
                            + jsonObject.optString("key")
                            + "&surl="
                            + s_Url
                            + "&furl="
                            + f_Url
                            + "&instrument_id="
                            + "YOUR_INSTRUMENT_ID"
                            + "&firstname="
                            + encode(jsonObject.optString("firstname"))
                            + "&email="
                            + encode(jsonObject.optString("email"))
                            + "&amount="
                            + jsonObject.optString("amount")
                            + "&udf1="
                            + "MobileApp"
                            + "&hash=";

                    postData += jsonObject.optString("hash");
                    Timber.d(postData);

                    Intent intent = new Intent(baseActivity, PaymentsActivity.class);
                    intent.putExtra("url", url);
                    intent.putExtra("postData", postData);

                    // The request code must stay 100 to match onActivityResult.
                    startActivityForResult(intent, 100);
                }
                else{
                    // On a failed hash request the back stack is popped, leaving the payment
                    // screen, and an error toast is shown.
                    getFragmentManager().popBackStack();
                    Toast.makeText(baseActivity,"Error occurred while transaction.", Toast.LENGTH_LONG).show();
                }

            }
        }
    }

}
