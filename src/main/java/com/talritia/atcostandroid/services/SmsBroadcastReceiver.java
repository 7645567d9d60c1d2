/*
 * Watches incoming SMS and, for each message part whose displayed sender contains the
 * application's sender name, publishes the one-time code as a local "otp_receiver" broadcast in
 * the "sms_otp" extra. Any exception while reading the parts is swallowed, so a malformed intent
 * sends nothing.
 */
package com.talritia.atcostandroid.services;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.telephony.SmsManager;
import android.telephony.SmsMessage;
import android.text.TextUtils;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.talritia.atcostandroid.TalriTiaApplication;

public class SmsBroadcastReceiver extends BroadcastReceiver {

    final SmsManager sms = SmsManager.getDefault();

    public void onReceive(Context context, Intent intent) {
        Bundle extras = intent.getExtras();
        if (extras != null) {
            try {
                Object[] pdus = (Object[]) extras.get("pdus");
                // Each PDU is decoded and checked on its own, so a message split into several
                // matching parts sends one broadcast per part.
                for (int i = 0; i < pdus.length; i++) {
                    SmsMessage smsMessage = SmsMessage.createFromPdu((byte[]) pdus[i]);
                    String senderAddress = smsMessage.getDisplayOriginatingAddress();
                    String message = smsMessage.getDisplayMessageBody();
                    if (!TextUtils.isEmpty(senderAddress) && senderAddress.contains(TalriTiaApplication.senderName)) {
                        Intent broadcast = new Intent("otp_receiver");

                        // You can add extra data to pass any information to the listeners
                        broadcast.putExtra("sms_otp", getOTP(message));

                        // Send the broadcast
                        LocalBroadcastManager.getInstance(context).sendBroadcast(broadcast);
                    }
                }
            } catch (Exception e) {

            }

        }
    }

    private String getOTP(String message) {
        String otp = message.trim();
        // The text around the "<otp>" placeholder is stripped from the message. For example, the
        // format "Your code is <otp>. Thanks" splits into "Your code is " and ". Thanks", and
        // removing both from "Your code is 4821. Thanks" leaves "4821". A format ending in the
        // placeholder splits into one piece, so only the prefix is removed.
        String[] stringArr = TalriTiaApplication.messageFormat.split("<otp>");
        if (stringArr.length > 0) {
            if (stringArr.length == 1) {
                otp = otp.replace(stringArr[0], "");
            } else {
                otp = otp.replace(stringArr[0], "");
                otp = otp.replace(stringArr[1], "");
            }
        }
        return otp.trim();
    }
}
