/*
 * Holds the referral response as Gson maps it from JSON: a top-level success flag and one data
 * object. The data object carries the referral code, link, texts, reward totals and a list of
 * referred users. Each field is filled from the JSON key named in its SerializedName, and a key
 * that is absent leaves the field null. The nested classes are Serializable so that a list of data
 * objects can be stored in fragment arguments for the user dialog.
 */
package com.talritia.atcostandroid.referral;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class ReferralModel {

    /**
     * Boxed, so it is null when the key is absent; the presenter compares it with Boolean.TRUE
     * rather than unboxing it.
     */
    @SerializedName("success")
    @Expose
    private Boolean success;
    /**
     * A single object, not an array; the presenter wraps it in a one-item list before passing it
     * to the view.
     */
    @SerializedName("data")
    @Expose
    private Data data;

    /**
     * Returns the boxed value unchanged, so callers may receive null.
     */
    public Boolean isSuccess() {
        return success;
    }

    public void setSuccess(Boolean success) {
        this.success = success;
    }

    public Data getData() {
        return data;
    }

    public void setData(Data data) {
        this.data = data;
    }

    @Override
    public String toString() {
        return "ReferralModel{" +
                "success=" + success +
                ", data=" + data +
                '}';
    }

    /**
     * One referred user; every value is kept as the string received, so the date and reward are
     * never parsed.
     */
    public static class UsersList implements Serializable {
        @SerializedName("name")
        @Expose
        private String name;
        @SerializedName("registration_date")
        @Expose
        private String registrationDate;
        /**
         * The user dialog shows this value followed by the word Reward.
         */
        @SerializedName("reward_earned")
        @Expose
        private String rewardEarned;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getRegistrationDate() {
            return registrationDate;
        }

        public void setRegistrationDate(String registrationDate) {
            this.registrationDate = registrationDate;
        }

        public String getRewardEarned() {
            return rewardEarned;
        }

        public void setRewardEarned(String rewardEarned) {
            this.rewardEarned = rewardEarned;
        }

        @Override
        public String toString() {
            return "UsersList{" +
                    "name='" + name + '\'' +
                    ", registrationDate='" + registrationDate + '\'' +
                    ", rewardEarned='" + rewardEarned + '\'' +
                    '}';
        }
    }

    /**
     * The whole referral payload; both the fragment list and the user dialog read it as item 0 of
     * a list.
     */
    public static class Data implements Serializable {

        @SerializedName("description")
        @Expose
        private String description;
        @SerializedName("code")
        @Expose
        private String code;
        @SerializedName("title")
        @Expose
        private String title;
        /**
         * Label text for the total reward, kept separate from the total value itself.
         */
        @SerializedName("total_reward_earned_title")
        @Expose
        private String totalRewardEarnedTitle;
        @SerializedName("referral_id")
        @Expose
        private String referralId;
        @SerializedName("referral_url")
        @Expose
        private String referralUrl;
        /**
         * A string, not a number, so no arithmetic is done on the total here.
         */
        @SerializedName("total_reward_earned")
        @Expose
        private String totalRewardEarned;
        /**
         * Boxed and null when absent; it is a separate value from the size of usersList, and
         * nothing here keeps the two in step.
         */
        @SerializedName("no_of_users_registers")
        @Expose
        private Long noOfUsersRegisters;
        /**
         * Starts as null and stays null if the key is missing; the user dialog calls size on it,
         * so it needs a list to be present.
         */
        @SerializedName("users_list")
        @Expose
        private List<UsersList> usersList = null;
        /**
         * Named with an underscore, unlike the other fields, and its getter and setter follow that
         * name.
         */
        @SerializedName("referral_message")
        @Expose
        private String referral_message;

        public String getDescription() {
            return description;
        }

        public void setDescription(String description) {
            this.description = description;
        }

        public String getCode() {
            return code;
        }

        public void setCode(String code) {
            this.code = code;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getTotalRewardEarnedTitle() {
            return totalRewardEarnedTitle;
        }

        public void setTotalRewardEarnedTitle(String totalRewardEarnedTitle) {
            this.totalRewardEarnedTitle = totalRewardEarnedTitle;
        }

        public String getReferralId() {
            return referralId;
        }

        public void setReferralId(String referralId) {
            this.referralId = referralId;
        }

        public String getReferralUrl() {
            return referralUrl;
        }

        public void setReferralUrl(String referralUrl) {
            this.referralUrl = referralUrl;
        }

        public String getTotalRewardEarned() {
            return totalRewardEarned;
        }

        public void setTotalRewardEarned(String totalRewardEarned) {
            this.totalRewardEarned = totalRewardEarned;
        }

        public Long getNoOfUsersRegisters() {
            return noOfUsersRegisters;
        }

        public void setNoOfUsersRegisters(Long noOfUsersRegisters) {
            this.noOfUsersRegisters = noOfUsersRegisters;
        }

        public List<UsersList> getUsersList() {
            return usersList;
        }

        public void setUsersList(List<UsersList> usersList) {
            this.usersList = usersList;
        }

        public String getReferral_message() {
            return referral_message;
        }

        public void setReferral_message(String referral_message) {
            this.referral_message = referral_message;
        }

        /**
         * Leaves out referral_message, so log output does not show it.
         */
        @Override
        public String toString() {
            return "Data{" +
                    "description='" + description + '\'' +
                    ", code='" + code + '\'' +
                    ", title='" + title + '\'' +
                    ", totalRewardEarnedTitle='" + totalRewardEarnedTitle + '\'' +
                    ", referralId='" + referralId + '\'' +
                    ", referralUrl='" + referralUrl + '\'' +
                    ", totalRewardEarned='" + totalRewardEarned + '\'' +
                    ", noOfUsersRegisters=" + noOfUsersRegisters +
                    ", usersList=" + usersList +
                    '}';
        }
    }

}
