/*
 * Parses a response whose success key holds an object, not a boolean. That object lists channels,
 * each a map from string key to string value; a nested object as a value fails parsing.
 */
package com.talritia.atcostandroid.data.info.pojo;

import com.google.gson.annotations.SerializedName;

import java.util.List;
import java.util.Map;

public class FcmChannelInfoPojo {

    @SerializedName("success")
    private Success success;

    public Success getSuccess() {
        return success;
    }

    public static class Success {

        @SerializedName("channels")
        private List<Map<String, String>> channels;

        public List<Map<String, String>> getChannels() {
            return channels;
        }
    }
}
