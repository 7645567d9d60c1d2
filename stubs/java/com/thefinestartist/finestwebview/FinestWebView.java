/*
 * Stand-in for the FinestWebView library (com.thefinestartist.finestwebview), which no registry
 * serves: a small working replacement with only the Builder calls this app makes. show(url) and
 * load(data, mimeType, encoding) open FinestWebViewActivity (same package; it must be registered
 * in the manifest), which shows a title bar and a WebView.
 */
package com.thefinestartist.finestwebview;

import android.app.Activity;
import android.content.Intent;

/**
 * Entry point; all settings go through Builder.
 */
public class FinestWebView {

    /**
     * Collects the screen's settings, then opens it with show(url) or load(data, ...). Each call
     * opens a new screen with the settings made so far.
     */
    public static class Builder {

        private final Activity activity;
        private String titleDefault;
        private Integer titleColor;
        private Float titleSize;
        private boolean updateTitleFromHtml = true;
        private boolean showUrl = true;
        private boolean webViewSupportZoom;
        private boolean webViewBuiltInZoomControls;

        public Builder(Activity activity) {
            this.activity = activity;
        }

        /**
         * Title shown until the page supplies one (or always, when updateTitleFromHtml is false).
         */
        public Builder titleDefault(String titleDefault) {
            this.titleDefault = titleDefault;
            return this;
        }

        public Builder titleColor(int color) {
            this.titleColor = color;
            return this;
        }

        /**
         * Title text size from a dimension resource.
         */
        public Builder titleSizeRes(int titleSizeRes) {
            this.titleSize = activity.getResources().getDimension(titleSizeRes);
            return this;
        }

        /**
         * Whether the title follows the loaded page's title.
         */
        public Builder updateTitleFromHtml(boolean updateTitleFromHtml) {
            this.updateTitleFromHtml = updateTitleFromHtml;
            return this;
        }

        /**
         * Whether the current URL is shown under the title.
         */
        public Builder showUrl(boolean showUrl) {
            this.showUrl = showUrl;
            return this;
        }

        public Builder webViewSupportZoom(boolean webViewSupportZoom) {
            this.webViewSupportZoom = webViewSupportZoom;
            return this;
        }

        public Builder webViewBuiltInZoomControls(boolean webViewBuiltInZoomControls) {
            this.webViewBuiltInZoomControls = webViewBuiltInZoomControls;
            return this;
        }

        /**
         * Opens the screen on the given URL.
         */
        public void show(String url) {
            Intent intent = createIntent();
            intent.putExtra(FinestWebViewActivity.EXTRA_URL, url);
            activity.startActivity(intent);
        }

        /**
         * Opens the screen showing the given content instead of a URL.
         */
        public void load(String data, String mimeType, String encoding) {
            Intent intent = createIntent();
            intent.putExtra(FinestWebViewActivity.EXTRA_DATA, data);
            intent.putExtra(FinestWebViewActivity.EXTRA_MIME_TYPE, mimeType);
            intent.putExtra(FinestWebViewActivity.EXTRA_ENCODING, encoding);
            activity.startActivity(intent);
        }

        private Intent createIntent() {
            Intent intent = new Intent(activity, FinestWebViewActivity.class);
            intent.putExtra(FinestWebViewActivity.EXTRA_TITLE, titleDefault);
            if (titleColor != null) {
                intent.putExtra(FinestWebViewActivity.EXTRA_TITLE_COLOR, titleColor.intValue());
            }
            if (titleSize != null) {
                intent.putExtra(FinestWebViewActivity.EXTRA_TITLE_SIZE, titleSize.floatValue());
            }
            intent.putExtra(FinestWebViewActivity.EXTRA_UPDATE_TITLE_FROM_HTML, updateTitleFromHtml);
            intent.putExtra(FinestWebViewActivity.EXTRA_SHOW_URL, showUrl);
            intent.putExtra(FinestWebViewActivity.EXTRA_SUPPORT_ZOOM, webViewSupportZoom);
            intent.putExtra(FinestWebViewActivity.EXTRA_BUILT_IN_ZOOM_CONTROLS, webViewBuiltInZoomControls);
            return intent;
        }
    }
}
