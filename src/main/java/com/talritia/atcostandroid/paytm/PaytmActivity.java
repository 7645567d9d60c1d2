/*
 * Hosts a Paytm transaction for one order. It reads the order id, merchant id, transaction token,
 * amount and callback URL from its launching intent, builds a PaytmOrder and starts the SDK's
 * TransactionManager. The outcome can arrive either through the transaction callback or through
 * onActivityResult. Both paths map a RESPCODE of "01" to RESULT_OK and anything else to
 * RESULT_CANCELED, and put the BANKTXNID under "bank_ref" in the result intent. Error callbacks
 * show a toast and finish without setting a result, so the caller receives Android's default
 * RESULT_CANCELED.
 */
package com.talritia.atcostandroid.paytm;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.widget.Toast;

import androidx.fragment.app.FragmentActivity;

import com.paytm.pgsdk.PaytmOrder;
import com.paytm.pgsdk.PaytmPaymentTransactionCallback;
import com.paytm.pgsdk.TransactionManager;

import java.io.Serializable;

import org.json.JSONException;
import org.json.JSONObject;

public class PaytmActivity extends FragmentActivity implements Serializable{
    /**
     * Base URL of the payment gateway. onCreate overwrites it before any use, so the value
     * assigned there is the one the payment page URL is built from.
     */
    String host= "https://securegw-stage.paytm.in/";
    private String callback;
    private String orderId;
    private String mid;
    private String token;
    private String amount;

    /**
     * Request code passed to startTransaction. onActivityResult parses a result only when it
     * carries this code.
     */
    private final int PAYTM_REQUEST_CODE = 102;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        host= "https://securegw.paytm.in/";
        // All five extras are read as strings and are null if the launcher omitted them.
        // PaytmFragment supplies each one.
        orderId = getIntent().getStringExtra("orderId");
        mid = getIntent().getStringExtra("mid");
        token = getIntent().getStringExtra("token");
        amount = getIntent().getStringExtra("amount");
        callback = getIntent().getStringExtra("callback");

        Log.d("mdata",orderId+" , "+mid+" , "+amount+" , "+callback );
        PaytmOrder paytmOrder = new PaytmOrder(orderId, mid, token, amount, callback);
        TransactionManager transactionManager = new TransactionManager(paytmOrder, new PaytmPaymentTransactionCallback() {
            @Override
            public void onTransactionResponse(Bundle inResponse) {
                // A null bundle ends the activity without setting a result.
                if(inResponse==null){
                    Toast.makeText(PaytmActivity.this,"Unable to get TransactionResponse",Toast.LENGTH_LONG).show();
                }
                else{
                    Log.d("myash", "on response success"+inResponse.toString()+" full:"+inResponse.get("RESPCODE"));
                    Log.d("BundleDebug", inResponse.getString("response", ""));
                    // Missing keys default to empty strings. A response without RESPCODE therefore
                    // falls to RESULT_CANCELED, and one without BANKTXNID sends an empty bank_ref.
                    String responseMessage = inResponse.getString("RESPCODE", "");
                    String bankRefNumber = inResponse.getString("BANKTXNID", "");
                    Intent intent = new Intent();
                    intent.putExtra("bank_ref",bankRefNumber);
                    if (responseMessage.equals("01")) {
                        setResult(RESULT_OK , intent);
                    }else{
                        setResult(RESULT_CANCELED , intent);
                    }
                }
                // Runs after every branch, so the launching fragment receives whatever result was
                // set.
                finish();
            }


            @Override
            public void networkNotAvailable() {
                Toast.makeText(PaytmActivity.this, "network not available.", Toast.LENGTH_LONG).show();
                finish();
            }


            @Override
            public void onErrorProceed(String s) {
                Log.d("myash", "on error");
                Toast.makeText(PaytmActivity.this, s, Toast.LENGTH_LONG).show();
                finish();
            }


            @Override
            public void clientAuthenticationFailed(String s) {
                Toast.makeText(PaytmActivity.this, s, Toast.LENGTH_LONG).show();
                finish();
            }


            @Override
            public void someUIErrorOccurred(String s) {
                Toast.makeText(PaytmActivity.this, s, Toast.LENGTH_LONG).show();
                finish();
            }


            // Finishes without a toast or a result.
            @Override
            public void onErrorLoadingWebPage(int i, String s, String s1) {
                finish();
            }


            @Override
            public void onBackPressedCancelTransaction() {
                Log.d("myash", "on back press");
                finish();
            }


            @Override
            public void onTransactionCancel(String inErrorMessage, Bundle inResponse) {
                Toast.makeText(PaytmActivity.this, inErrorMessage, Toast.LENGTH_LONG).show();
                finish();
            }
        });
        // The payment page URL is the host plus the API path, e.g. the production host followed by
        // theia/api/v1/showPaymentPage.
        transactionManager.setShowPaymentUrl(host + "theia/api/v1/showPaymentPage");
        // With app invoke enabled, the payment can complete in another activity, and that outcome
        // comes back through onActivityResult.
        transactionManager.setAppInvokeEnabled(true);
        transactionManager.setEnableAssist(true);
        transactionManager.startTransaction(this, PAYTM_REQUEST_CODE);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        Log.d("myash", "on activity result success");
        // Any other request code, or a null intent, finishes without a result, which the caller
        // reads as canceled.
        if(requestCode == PAYTM_REQUEST_CODE && intent != null) {
            Log.d("myash",intent.toString() + intent.getStringExtra("nativeSdkForMerchantMessage")
                    + intent.getStringExtra("response"));
            String response = intent.getStringExtra("response");
            String responseMessage = "";
            String bankRefNumber = "";
            // The result JSON arrives as a string extra. If the extra is missing, responseMessage
            // stays empty and the result is canceled. If parsing fails partway, whatever was read
            // first is kept: with RESPCODE "01" read and then BANKTXNID missing, the result is
            // RESULT_OK with an empty bank_ref.
            if(response != null) {
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    responseMessage = jsonObject.getString("RESPCODE");
                    bankRefNumber = jsonObject.getString("BANKTXNID");
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
            Intent intent1 = new Intent();
            intent1.putExtra("bank_ref",bankRefNumber);
            if (responseMessage.equals("01")) {
                setResult(RESULT_OK , intent1);
            }else{
                setResult(RESULT_CANCELED , intent1);
            }
            finish();
        }
        else{
            finish();
        }
    }
}
