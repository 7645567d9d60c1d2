/*
 * Parses a response whose data object carries three meta strings: title, description and keyword.
 */
package com.talritia.atcostandroid.data.info.pojo;

import com.google.gson.annotations.SerializedName;

public class AppInfoPojo {

    @SerializedName("data")
    private Data data;

    /**
     * Returns null when the response has no data key, so check it before reading the meta fields.
     */
    public Data getData() {
        return data;
    }

    public static class Data {

        /**
         * Each field stays null when its key is missing.
         */
        @SerializedName("meta_title")
        private String metaTitle;
        @SerializedName("meta_description")
        private String metaDescription;
        @SerializedName("meta_keyword")
        private String metaKeyword;

        public String getMetaTitle() {
            return metaTitle;
        }

        public String getMetaDescription() {
            return metaDescription;
        }

        public String getMetaKeyword() {
            return metaKeyword;
        }
    }
}
