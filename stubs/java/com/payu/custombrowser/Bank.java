/*
 * Stand-in for the PayU CustomBrowser SDK, which no registry serves: only the members this app
 * calls. Bank is the fragment that would hold the payment page; the stand-in never shows it.
 */
package com.payu.custombrowser;

import androidx.fragment.app.Fragment;

/**
 * The fragment hosting the payment WebView. The app only reads its view lifecycle.
 */
public class Bank extends Fragment {
}
