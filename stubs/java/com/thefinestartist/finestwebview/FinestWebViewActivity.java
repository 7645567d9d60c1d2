/*
 * Stand-in for the FinestWebView library (com.thefinestartist.finestwebview), which no registry
 * serves: the screen that FinestWebView.Builder opens. It builds its views in code (no layout):
 * a title bar and a WebView that loads the URL or the content it was given. It must be
 * registered in the app's manifest.
 */
package com.thefinestartist.finestwebview;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Shows one web page or one piece of content under a title bar. Back goes back in the page
 * history first, then closes the screen.
 */
public class FinestWebViewActivity extends Activity {

    static final String EXTRA_URL = "finest_web_view_url";
    static final String EXTRA_DATA = "finest_web_view_data";
    static final String EXTRA_MIME_TYPE = "finest_web_view_mime_type";
    static final String EXTRA_ENCODING = "finest_web_view_encoding";
    static final String EXTRA_TITLE = "finest_web_view_title";
    static final String EXTRA_TITLE_COLOR = "finest_web_view_title_color";
    static final String EXTRA_TITLE_SIZE = "finest_web_view_title_size";
    static final String EXTRA_UPDATE_TITLE_FROM_HTML = "finest_web_view_update_title_from_html";
    static final String EXTRA_SHOW_URL = "finest_web_view_show_url";
    static final String EXTRA_SUPPORT_ZOOM = "finest_web_view_support_zoom";
    static final String EXTRA_BUILT_IN_ZOOM_CONTROLS = "finest_web_view_built_in_zoom_controls";

    private static final int DEFAULT_BAR_COLOR = 0xFF424242;

    private WebView webView;
    private TextView titleView;
    private TextView urlView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);

        Bundle extras = getIntent().getExtras();
        if (extras == null) {
            extras = new Bundle();
        }
        final boolean updateTitleFromHtml = extras.getBoolean(EXTRA_UPDATE_TITLE_FROM_HTML, true);
        final boolean showUrl = extras.getBoolean(EXTRA_SHOW_URL, true);
        int titleColor = extras.getInt(EXTRA_TITLE_COLOR, Color.WHITE);
        int padding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 12,
                getResources().getDisplayMetrics());

        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);

        // The bar here holds only the title and the URL lines, while the library's own screen also
        // has a toolbar with a close button, a menu (refresh, share, copy link, open in a browser)
        // and a progress bar; none of these exist in this stub.
        LinearLayout bar = new LinearLayout(this);
        bar.setOrientation(LinearLayout.VERTICAL);
        bar.setBackgroundColor(resolveBarColor());
        bar.setPadding(padding, padding, padding, padding);

        titleView = new TextView(this);
        titleView.setTextColor(titleColor);
        titleView.setSingleLine(true);
        if (extras.containsKey(EXTRA_TITLE_SIZE)) {
            titleView.setTextSize(TypedValue.COMPLEX_UNIT_PX, extras.getFloat(EXTRA_TITLE_SIZE));
        }
        String title = extras.getString(EXTRA_TITLE);
        titleView.setText(title == null ? "" : title);
        bar.addView(titleView, new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        urlView = new TextView(this);
        urlView.setTextColor(titleColor);
        urlView.setSingleLine(true);
        urlView.setVisibility(showUrl ? View.VISIBLE : View.GONE);
        bar.addView(urlView, new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        root.addView(bar, new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        webView = new WebView(this);
        WebSettings settings = webView.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setSupportZoom(extras.getBoolean(EXTRA_SUPPORT_ZOOM, false));
        settings.setBuiltInZoomControls(extras.getBoolean(EXTRA_BUILT_IN_ZOOM_CONTROLS, false));
        // Links open in this screen, not in another browser.
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
                if (showUrl) {
                    urlView.setText(url);
                }
            }
        });
        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onReceivedTitle(WebView view, String pageTitle) {
                super.onReceivedTitle(view, pageTitle);
                if (updateTitleFromHtml && pageTitle != null && !pageTitle.isEmpty()) {
                    titleView.setText(pageTitle);
                }
            }
        });
        root.addView(webView, new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, 0, 1f));

        setContentView(root);

        String url = extras.getString(EXTRA_URL);
        if (url != null) {
            urlView.setText(url);
            webView.loadUrl(url);
        } else {
            String data = extras.getString(EXTRA_DATA);
            webView.loadDataWithBaseURL(null, data == null ? "" : data,
                    extras.getString(EXTRA_MIME_TYPE), extras.getString(EXTRA_ENCODING), null);
        }
    }

    /**
     * The theme's primary colour, or dark grey when the theme has none.
     */
    private int resolveBarColor() {
        TypedValue value = new TypedValue();
        if (getTheme().resolveAttribute(android.R.attr.colorPrimary, value, true)
                && value.type >= TypedValue.TYPE_FIRST_COLOR_INT
                && value.type <= TypedValue.TYPE_LAST_COLOR_INT) {
            return value.data;
        }
        return DEFAULT_BAR_COLOR;
    }

    @Override
    public void onBackPressed() {
        if (webView != null && webView.canGoBack()) {
            webView.goBack();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    protected void onDestroy() {
        if (webView != null) {
            webView.destroy();
            webView = null;
        }
        super.onDestroy();
    }
}
