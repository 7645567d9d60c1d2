/*
 * Stand-in for the PayU CustomBrowser SDK, which no registry serves: only the members this app
 * calls. Bank is the fragment that holds the payment page: a WebView that loads nothing from
 * outside. CustomBrowser puts it into the paying activity.
 */
package com.payu.custombrowser;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import androidx.fragment.app.Fragment;

/**
 * The fragment hosting the payment WebView. Once its view exists it hands the WebView and itself
 * to the callback's setCBProperties, then runs the answer CustomBrowser gave it on the main looper.
 */
public class Bank extends Fragment {

    private PayUCustomBrowserCallback callback;
    private Runnable answer;

    void show(PayUCustomBrowserCallback callback, Runnable answer) {
        this.callback = callback;
        this.answer = answer;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return new WebView(requireContext());
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        if (callback != null) {
            callback.setCBProperties((WebView) view, this);
            new Handler(Looper.getMainLooper()).post(answer);
        }
    }
}
