package com.talritia.atcostandroid.data.info.pojo;

import com.google.gson.annotations.SerializedName;

public class AppInfoPojo {

    @SerializedName("data")
    private Data data;

    public Data getData() {
        return data;
    }

    public void setData(Data data) {
        this.data = data;
    }

    public static class Data {

        @SerializedName("meta_title")
        private String metaTitle;
        @SerializedName("meta_description")
        private String metaDescription;
        @SerializedName("meta_keyword")
        private String metaKeyword;

        public String getMetaTitle() {
            return metaTitle;
        }

        public void setMetaTitle(String metaTitle) {
            this.metaTitle = metaTitle;
        }

        public String getMetaDescription() {
            return metaDescription;
        }

        public void setMetaDescription(String metaDescription) {
            this.metaDescription = metaDescription;
        }

        public String getMetaKeyword() {
            return metaKeyword;
        }

        public void setMetaKeyword(String metaKeyword) {
            this.metaKeyword = metaKeyword;
        }
    }
}
