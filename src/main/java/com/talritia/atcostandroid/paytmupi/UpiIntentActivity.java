/*
 * Launches a system chooser for the UPI deep link it receives in the "upi_intent_deeplink" extra,
 * then turns the chosen app's reply into a result for its caller. onCreate builds an ACTION_VIEW
 * intent from the link and starts the chooser for a first creation only. onActivityResult reads
 * the reply's Status extra and, for success, copies the transaction fields into a fresh result
 * intent. Every path through onActivityResult ends in finish, so the activity lives only as long
 * as one payment attempt.
 */
package com.talritia.atcostandroid.paytmupi;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;

import androidx.fragment.app.FragmentActivity;

import com.talritia.atcostandroid.R;

import java.io.Serializable;

public class UpiIntentActivity extends FragmentActivity implements Serializable {

    /**
     * Request code that ties the chooser launch in onCreate to the check in onActivityResult.
     */
    private final int UPI_REQUEST_CODE = 173;
    private String upiDeepLink;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        upiDeepLink = getIntent().getStringExtra("upi_intent_deeplink");
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setData(Uri.parse(upiDeepLink));
        // After a recreation such as a rotation, savedInstanceState is non-null and the pending
        // chooser result still arrives here, so launching again would open a second chooser.
        if (savedInstanceState == null) {
            startActivityForResult(Intent.createChooser(intent, getString(R.string.pay_with)), UPI_REQUEST_CODE, null);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        Log.e("UPI_INTENT", "on activity result success UPI apps");
        String txnId = "";
        String responseCode = "";
        String approvalRefNo = "";
        String txnRef = "";
        String status = "";
        Intent intent = new Intent();
        // Any result code other than RESULT_OK is passed on as RESULT_CANCELED with an empty
        // intent.
        if (resultCode == RESULT_OK) {
            if (requestCode == UPI_REQUEST_CODE) {
                // A reply without a Status extra counts as cancelled; Status values are matched
                // without regard to letter case.
                if (null != data && data.hasExtra("Status")) {
                    status = data.getExtras().get("Status").toString();
                    // Status values other than success, submitted or failure set no result, so the
                    // caller receives the Activity default, RESULT_CANCELED.
                    if (status.equalsIgnoreCase("success")) {
                        intent.putExtra("Status", "success");
                        // Each optional field stays an empty string when the app omits it, so a
                        // success result always carries all four keys.
                        if (data.hasExtra("txnId")) {
                            txnId = data.getExtras().get("txnId").toString();
                        }
                        if (data.hasExtra("responseCode")) {
                            responseCode = data.getExtras().get("responseCode").toString();
                        }

                        if (data.hasExtra("approvalRefNo")) {
                            approvalRefNo = data.getExtras().get("approvalRefNo").toString();
                        }
                        if (data.hasExtra("txnRef")) {
                            txnRef = data.getExtras().get("txnRef").toString();
                        }
                        intent.putExtra("txnId", txnId);
                        intent.putExtra("responseCode", responseCode);
                        intent.putExtra("approvalRefNo", approvalRefNo);
                        intent.putExtra("txnRef", txnRef);
                        setResult(RESULT_OK, intent);
                    } else if (status.equalsIgnoreCase("submitted")) {
                        intent.putExtra("Status", "submitted");
                        setResult(RESULT_OK, intent);
                    } else if (status.equalsIgnoreCase("failure")) {
                        intent.putExtra("Status", "failure");
                        setResult(RESULT_OK, intent);
                    }
                } else {
                    setResult(RESULT_CANCELED, intent);
                }
            }
            finish();
        } else {
            setResult(RESULT_CANCELED, intent);
            finish();
        }
    }

}
