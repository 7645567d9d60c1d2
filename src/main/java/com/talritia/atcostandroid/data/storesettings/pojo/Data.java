/*
 * Holds the store's quick-checkout delivery settings as Gson maps them from JSON, with a getter
 * and setter for each value. Each @SerializedName key fills the matching String field.
 * Numeric-looking values such as the min, max and slot difference therefore arrive as text, and
 * callers must parse them. The two lists carry no Gson annotations and are set through their
 * setters.
 */
package com.talritia.atcostandroid.data.storesettings.pojo;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class Data{

	@SerializedName("quickcheckout_delivery")
	@Expose
	private String quickcheckoutDelivery;

	@SerializedName("quickcheckout_delivery_max")
	@Expose
	private String quickcheckoutDeliveryMax;

	@SerializedName("quickcheckout_delivery_time")
	@Expose
	private String quickcheckoutDeliveryTime;

	@SerializedName("quickcheckout_delivery_required")
	@Expose
	private String quickcheckoutDeliveryRequired;

	@SerializedName("quickcheckout_delivery_unavailable")
	@Expose
	private String quickcheckoutDeliveryUnavailable;

	@SerializedName("quickcheckout_delivery_min")
	@Expose
	private String quickcheckoutDeliveryMin;

	@SerializedName("quickcheckout_delivery_days_of_week")
	@Expose
	private String quickcheckoutDeliveryDaysOfWeek;

	/**
	 * The JSON key keeps the spelling diffrence, and the field and accessors copy it; changing the
	 * key string stops this value from being parsed.
	 */
	@SerializedName("quickcheckout_delivery_time_slot_diffrence")
	@Expose
	private String quickcheckoutDeliveryTimeSlotDiffrence;

	@SerializedName("quickcheckout_delivery_times")
	@Expose
	private String quickcheckoutDeliveryTimes;
	private ArrayList<String> deliverySlots;
	private ArrayList<String> unavailableDates;

	public String getQuickcheckoutDelivery(){
		return quickcheckoutDelivery;
	}

	public void setQuickcheckoutDelivery(String quickcheckoutDelivery){
		this.quickcheckoutDelivery = quickcheckoutDelivery;
	}

	public String getQuickcheckoutDeliveryMax(){
		return quickcheckoutDeliveryMax;
	}

	public void setQuickcheckoutDeliveryMax(String quickcheckoutDeliveryMax){
		this.quickcheckoutDeliveryMax = quickcheckoutDeliveryMax;
	}

	public String getQuickcheckoutDeliveryTime(){
		return quickcheckoutDeliveryTime;
	}

	public void setQuickcheckoutDeliveryTime(String quickcheckoutDeliveryTime){
		this.quickcheckoutDeliveryTime = quickcheckoutDeliveryTime;
	}

	public String getQuickcheckoutDeliveryRequired(){
		return quickcheckoutDeliveryRequired;
	}

	public void setQuickcheckoutDeliveryRequired(String quickcheckoutDeliveryRequired){
		this.quickcheckoutDeliveryRequired = quickcheckoutDeliveryRequired;
	}

	public String getQuickcheckoutDeliveryUnavailable(){
		return quickcheckoutDeliveryUnavailable;
	}

	public void setQuickcheckoutDeliveryUnavailable(String quickcheckoutDeliveryUnavailable){
		this.quickcheckoutDeliveryUnavailable = quickcheckoutDeliveryUnavailable;
	}

	public String getQuickcheckoutDeliveryMin(){
		return quickcheckoutDeliveryMin;
	}

	public void setQuickcheckoutDeliveryMin(String quickcheckoutDeliveryMin){
		this.quickcheckoutDeliveryMin = quickcheckoutDeliveryMin;
	}

	public String getQuickcheckoutDeliveryDaysOfWeek(){
		return quickcheckoutDeliveryDaysOfWeek;
	}

	public void setQuickcheckoutDeliveryDaysOfWeek(String quickcheckoutDeliveryDaysOfWeek){
		this.quickcheckoutDeliveryDaysOfWeek = quickcheckoutDeliveryDaysOfWeek;
	}

	public String getQuickcheckoutDeliveryTimeSlotDiffrence(){
		return quickcheckoutDeliveryTimeSlotDiffrence;
	}

	public void setQuickcheckoutDeliveryTimeSlotDiffrence(String quickcheckoutDeliveryTimeSlotDiffrence){
		this.quickcheckoutDeliveryTimeSlotDiffrence = quickcheckoutDeliveryTimeSlotDiffrence;
	}

	public String getQuickcheckoutDeliveryTimes(){
		return quickcheckoutDeliveryTimes;
	}

	public void setQuickcheckoutDeliveryTimes(String quickcheckoutDeliveryTimes){
		this.quickcheckoutDeliveryTimes = quickcheckoutDeliveryTimes;
	}

	/**
	 * Returns the stored list itself, not a copy, so changes a caller makes show through later
	 * calls; it stays null until something sets it.
	 */
	public ArrayList<String> getDeliverySlots() {
		return deliverySlots;
	}

	public void setDeliverySlots(ArrayList<String> deliverySlots) {
		this.deliverySlots = deliverySlots;
	}

	/**
	 * Like getDeliverySlots, this hands back the same list instance, or null if it was never set.
	 */
	public ArrayList<String> getUnavailableDates() {
		return unavailableDates;
	}

	public void setUnavailableDates(ArrayList<String> unavailableDates) {
		this.unavailableDates = unavailableDates;
	}
}
