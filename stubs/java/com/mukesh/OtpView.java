/*
 * Stand-in for the OtpView library (com.mukesh.OtpView), which no registry serves: a small working
 * replacement with only the members this app calls. It is a plain one-line text field that takes
 * at most ITEM_COUNT characters and tells its listener when that many have been typed.
 */
package com.mukesh;

import android.content.Context;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextWatcher;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatEditText;

/**
 * Text field for a one-time password of ITEM_COUNT digits.
 */
public class OtpView extends AppCompatEditText {

    /**
     * Length of the app's OTP ("please enter four digit otp").
     */
    public static final int ITEM_COUNT = 4;

    private static final String ANDROID_NAMESPACE = "http://schemas.android.com/apk/res/android";

    private OtpCompletionListener otpCompletionListener;

    public OtpView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setFilters(new InputFilter[]{new InputFilter.LengthFilter(ITEM_COUNT)});
        setMaxLines(1);
        // Digits unless the layout chose another input type.
        if (attrs == null || attrs.getAttributeValue(ANDROID_NAMESPACE, "inputType") == null) {
            setInputType(InputType.TYPE_CLASS_NUMBER);
        }
        addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                if (otpCompletionListener != null && s.length() == ITEM_COUNT) {
                    otpCompletionListener.onOtpCompleted(s.toString());
                }
            }
        });
    }

    /**
     * The listener is called each time the text reaches ITEM_COUNT characters.
     */
    public void setOtpCompletionListener(OtpCompletionListener otpCompletionListener) {
        this.otpCompletionListener = otpCompletionListener;
    }

    /**
     * Receives the complete OTP.
     */
    public interface OtpCompletionListener {
        void onOtpCompleted(String otp);
    }
}
