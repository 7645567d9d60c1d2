/*
 * Formats and cleans strings for display: Indian-locale currency formatting, treating the text
 * null as empty, detecting and decoding a fixed set of HTML entities, choosing a free-shipping
 * message and wrapping an image URL in a small HTML page.
 */
package com.talritia.atcostandroid.util;

import android.text.TextUtils;

import java.text.NumberFormat;
import java.util.Locale;

import timber.log.Timber;

/**
 * Helper class for string operations
 */
public class StringUtil {
    private static NumberFormat currencyInstance;

    private StringUtil() {
    }

    public static String currencyFormatter(float amount) {
        // The formatter is created on first use and then reused; its en-IN locale decides the
        // currency symbol and digit grouping.
        if (currencyInstance == null) {
            currencyInstance = NumberFormat.getCurrencyInstance(new Locale("en", "IN"));
        }
        return currencyInstance.format(amount);
    }

    public static boolean isEmptyString(String data) {
        // Null, empty, and any casing of the word null, such as NULL or Null, all count as empty.
        return TextUtils.isEmpty(data) || data.toLowerCase().equals("null");
    }

    /**
     * Only these six named entities count. Numeric forms such as "&#39;" are not detected.
     */
    public static boolean isEncodedString(String data) {
        return !isEmptyString(data) && (data.contains("&quot;") ||
                data.contains("&amp;") ||
                data.contains("&apos;") ||
                data.contains("&lt;") ||
                data.contains("&gt;") ||
                data.contains("&deg;")
        );
    }

    /**
     * Replacements run in order, so "&amp;lt;" becomes "&lt;" and then "<". Null or empty input
     * returns "".
     */
    public static String getHtmlDecodeString(String data) {
        try {
            if (!TextUtils.isEmpty(data)) {
                if (data.contains("&quot;"))
                    data = data.replaceAll("&quot;", "\"");
                if (data.contains("&amp;"))
                    data = data.replaceAll("&amp;", "&");
                if (data.contains("&apos;"))
                    data = data.replaceAll("&apos;", "'");
                if (data.contains("&lt;"))
                    data = data.replaceAll("&lt;", "<");
                if (data.contains("&gt;"))
                    data = data.replaceAll("&gt;", ">");
                if (data.contains("&deg;"))
                    data = data.replaceAll("&deg;", "\u00ba");
            } else {
                data = "";
            }
        } catch (Exception e) {
            // On an exception, data is returned with whatever replacements had already been made.
            Timber.e("StringUtil-->" + e);
        }

        return data;
    }

    public static String getFreeShippingMessage(String shippingTopMsg, String shippingBottomMsg, String freeShippingAmount) {
        String msg = shippingBottomMsg;
        // The top message wins when it is usable, with its free_shipping_amount token replaced;
        // for example, Add free_shipping_amount more with amount 50 becomes Add 50 more. Otherwise
        // the bottom message is used unchanged.
        if (!StringUtil.isEmptyString(shippingTopMsg)) {
            msg = shippingTopMsg.replace("free_shipping_amount", freeShippingAmount);
        }

        // A result that is null, empty or the text null comes back as an empty string, so the
        // method never returns null.
        if (StringUtil.isEmptyString(msg)) {
            msg = new String();
        }
        return msg;

    }

    public static String getHtmlString(String imageUrl) {
        // A usable URL goes into a centred img tag at 100% width and 93% height; otherwise the
        // page shows an invalid-path message.
        String htmlString = !StringUtil.isEmptyString(imageUrl) ?
                "<html>" + "<head>" + "</head>" + "<body> <center> <img width=\"100%\" height=\"93%\" src=\"" + imageUrl + "\"> </center> </body>" + "</html>"
                : "<html>" + "<head>" + "</head>" + "<body> <center> Invalid image path ! </center> </body>" + "</html>";
        return htmlString;
    }
}
