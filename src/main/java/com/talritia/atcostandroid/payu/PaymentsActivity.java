/*
 * Opens PayU's custom browser for a payment and turns its outcome into this activity's result. It
 * parses the form-encoded postData extra to pick out txnid, key and pg, and builds a
 * CustomBrowserConfig that posts that data to the url extra. The anonymous callback reports the
 * outcome. Success sets RESULT_OK and failure sets code 0, both with the merchant and PayU
 * responses under the cb_result and cb_payu_response keys. Terminate, error and approved back all
 * finish without setting a result. When the browser asks for WebView properties, setupWebview
 * records in shared preferences whether the bank page's view is paused.
 */
package com.talritia.atcostandroid.payu;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.webkit.WebView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

import com.talritia.atcostandroid.TalriTiaApplication;
import com.talritia.atcostandroid.R;
import com.talritia.atcostandroid.util.SharedPrefUtil;
import com.payu.custombrowser.Bank;
import com.payu.custombrowser.CustomBrowser;
import com.payu.custombrowser.PayUCustomBrowserCallback;
import com.payu.custombrowser.PayUWebChromeClient;
import com.payu.custombrowser.PayUWebViewClient;
import com.payu.custombrowser.bean.CustomBrowserConfig;

import timber.log.Timber;

public class PaymentsActivity extends FragmentActivity {

    private String url;
    /**
     * Set only when the pg value is exactly "NB", and passed on as the browser's wide-viewport
     * setting.
     */
    private boolean viewPortWide = false;
    String txnId = null;
    private boolean cancelTransaction = false;
    private String postData;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // With no session this finishes before reading the extras, so no browser opens and the
        // caller sees a cancel with null data.
        if (TalriTiaApplication.SESSION_ID == null) {
            finish();
            return;
        }
        // Both extras are expected; postData must be non-null because it is split right below.
        url = getIntent().getExtras().getString("url");
        postData = getIntent().getExtras().getString("postData");
        Timber.d("url:"+url);
        Timber.d("postData:"+postData);
        String key=null;
        // For "&txnid=T1&pg=NB&key=K" the empty first segment and any "name=" segment split to one
        // element and are skipped, leaving txnId T1, viewPortWide true and key K; a value holding
        // a further '=' keeps only the text before it.
        for (String param : postData.split("&")) {
            String[] pair = param.split("=");
            if (pair.length < 2) {
                continue;
            }
            switch (pair[0]) {
                case "txnid":
                    txnId = pair[1];
                    break;
                case "pg":
                    if (pair[1].contentEquals("NB")) viewPortWide = true;
                    break;
                case "key":
                    key = pair[1];
                    break;
            }
        }

        PayUCustomBrowserCallback callback = new PayUCustomBrowserCallback() {
            @Override
            public void onPaymentFailure(String payuResponse, String merchantResponse) {
                Intent intent = new Intent();
                intent.putExtra(getString(R.string.cb_result), merchantResponse);
                intent.putExtra(getString(R.string.cb_payu_response), payuResponse);
                // Zero is the value of Activity.RESULT_CANCELED, so the caller takes its cancel
                // branch but with the response extras present.
                setResult(0, intent);
                finish();
            }

            @Override
            public void onPaymentTerminate() {
                // Finishing without setResult returns RESULT_CANCELED with null data to the
                // caller.
                finish();
            }

            @Override
            public void onPaymentSuccess(String payuResponse, String merchantResponse) {
                Timber.d("PayUresponse:"+payuResponse);
                Timber.d("MerchantResponce:"+merchantResponse);
                Intent intent = new Intent();
                intent.putExtra(getString(R.string.cb_result), merchantResponse);
                intent.putExtra(getString(R.string.cb_payu_response), payuResponse);
                setResult(Activity.RESULT_OK, intent);
                finish();
            }

            @Override
            public void onCBErrorReceived(int code, String cdErrorMessage) {
                Log.d("Payment",cdErrorMessage+" "+code);
                // The error text is shown, then the activity closes with no result set, which the
                // caller also sees as a cancel with null data.
                Toast.makeText(PaymentsActivity.this,cdErrorMessage,Toast.LENGTH_LONG).show();
                finish();
            }

            @Override
            public void setCBProperties(WebView webView, Bank bank) {
                // PayU's own clients are installed first, then setupWebview adds the lifecycle
                // observer for the same bank fragment.
                webView.setWebChromeClient(new PayUWebChromeClient(bank));
                webView.setWebViewClient(new PayUWebViewClient(bank, ""));
                setupWebview(webView,bank);
            }

            @Override
            public void onBackApprove() {
                finish();
            }

            @Override
            public void onBackDismiss() {
                super.onBackDismiss();
            }

            @Override
            public void onBackButton(AlertDialog.Builder builder) {
                super.onBackButton(builder);
            }
        };


        // key stays null and txnId keeps its field value when postData has no such pair.
        CustomBrowserConfig config = new CustomBrowserConfig(key, txnId);

        config.setViewPortWideEnable(viewPortWide);
        config.setAutoApprove(false);
        config.setAutoSelectOTP(false);
        config.setDisableBackButtonDialog(true);
        config.setMerchantSMSPermission(false);
        config.setMerchantResponseTimeout(0);

        config.setPostURL(url);
        config.setPayuPostData(postData);

        // Returns at once; every later outcome arrives through the callback above.
        new CustomBrowser().addCustomBrowser(this, config, callback);
    }

    void setupWebview(WebView webView, Bank bank) {
        // The observer follows the Bank fragment's view lifecycle, not the activity's. ON_PAUSE
        // stores true under is_paused_on_payu, while ON_RESUME and ON_DESTROY store false. Every
        // other event only logs.
        bank.getViewLifecycleOwner().getLifecycle().addObserver(new LifecycleEventObserver() {
            @Override
            public void onStateChanged(@NonNull LifecycleOwner lifecycleOwner, @NonNull Lifecycle.Event event) {
                SharedPrefUtil sharedPrefUtil = SharedPrefUtil.getInstance(PaymentsActivity.this);
                if(event.equals(Lifecycle.Event.ON_PAUSE)){
                    Log.d("mpayu","payu on pause is called") ;
                    // commit writes synchronously, so the flag is on disk before the callback
                    // returns.
                    sharedPrefUtil.getSharedPrefEditorObj().putBoolean("is_paused_on_payu", true).commit();
                }
                else if(event.equals(Lifecycle.Event.ON_RESUME)){
                    Log.d("mpayu","payu on resume is called") ;
                    sharedPrefUtil.getSharedPrefEditorObj().putBoolean("is_paused_on_payu",  false).commit();
                }
                else if(event.equals(Lifecycle.Event.ON_DESTROY)){
                    Log.d("mpayu","payu on destroy is called") ;
                    sharedPrefUtil.getSharedPrefEditorObj().putBoolean("is_paused_on_payu",  false).commit();
                }
                Log.d("mpayu", "final value :" + sharedPrefUtil.getSharedPrefObj().getBoolean("is_paused_on_payu", false));
            }
        });
    }

}
