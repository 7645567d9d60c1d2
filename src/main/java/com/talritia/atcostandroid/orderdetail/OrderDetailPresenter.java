/*
 * Drives the order-review screen. loadData fetches the server cart totals, and only when that
 * succeeds does it request store settings and store details. Those fill the view with totals, the
 * delivery charge, user data and year/month/date spinners built from the quick-checkout delivery
 * window. The updateYear, updateMonth, updateDate and updateSlot callbacks cascade through
 * yearTable and monthTable and keep the chosen values in fields. onConfirmBtnClick depends on
 * those fields and on the totals computed during loading: it rechecks the slot against the current
 * time, sends the local cart to the order repository and routes the result to the finish or
 * online-payment screen.
 */
package com.talritia.atcostandroid.orderdetail;

import android.content.Context;
import android.text.TextUtils;

import com.talritia.atcostandroid.data.cart.CartRepo;
import com.talritia.atcostandroid.data.cart.CartRepoImpl;
import com.talritia.atcostandroid.data.cart.pojo.ProductRealmPojo;
import com.talritia.atcostandroid.data.orderdetail.OrderDetailRepo;
import com.talritia.atcostandroid.data.orderdetail.OrderDetailRepoImpl;
import com.talritia.atcostandroid.data.orderdetail.pojo.CartItemRequestPojo;
import com.talritia.atcostandroid.data.orderdetail.pojo.PaymentMethodRequestPojo;
import com.talritia.atcostandroid.data.signin.SignInRepo;
import com.talritia.atcostandroid.data.signin.SignInRepoImpl;
import com.talritia.atcostandroid.data.store.StoreApiRepo;
import com.talritia.atcostandroid.data.store.StoreApiRepoImpl;
import com.talritia.atcostandroid.data.store.pojo.StorePojo;
import com.talritia.atcostandroid.data.storesettings.StoreSettingsRepo;
import com.talritia.atcostandroid.data.storesettings.StoreSettingsRepoImpl;
import com.talritia.atcostandroid.data.storesettings.cartpojo.GetCartServiceApiPOJO;
import com.talritia.atcostandroid.data.storesettings.cartpojo.Product;
import com.talritia.atcostandroid.data.storesettings.cartpojo.Total;
import com.talritia.atcostandroid.data.storesettings.pojo.Data;
import com.talritia.atcostandroid.data.storesettings.pojo.StoreSettingsPojo;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;

import org.joda.time.DateTime;
import org.joda.time.LocalDate;
import org.joda.time.format.DateTimeFormat;

public class OrderDetailPresenter implements OrderDetailContract.UserActionListener {

    private final OrderDetailContract.View view;
    private OrderDetailRepo orderDetailRepo;
    private CartRepo cartRepo;
    private SignInRepo signInRepo;

    private StoreSettingsRepo storeSettingsRepo;
    private StoreApiRepo storeApiRepo;

    /**
     * Current picker selections, written only by the update methods; onConfirmBtnClick parses
     * date, month and year together, so all three must be set before confirming.
     */
    private String date, month, year, slot;
    /**
     * Server-formatted totals such as "₹1,250.00"; when a flat delivery charge applies,
     * totalAmount is replaced by a bare number like "440.0", and that value is what the finish and
     * payment screens receive.
     */
    String totalAmount = null, totalItems = null;
    private String subTotalAmount;
    /**
     * Amount text for the cart summary, kept apart from totalAmount so the currency sign can be
     * put back after totalAmount loses it.
     */
    private String totalAmountText;
    private Data storeSettingsPojoData;
    private boolean isTodayDeliveryAvailable;
    /**
     * Per-day flag, reset at the start of each loop pass in calculateDates.
     */
    private boolean dateUnavailable = false;

    /**
     * Reference time for slot checks; it is set in calculateDates and again just before the
     * confirm check, so isValidDeliverySlot must not run before one of those.
     */
    DateTime currentDateTime;

    /**
     * deliverySlots holds the slots offered for the selected day; dates collects each available
     * day number in order, and its first entry seeds the initial slot calculation.
     */
    private ArrayList<String> deliverySlots, dates = new ArrayList<>(), months = new ArrayList<>(), years = new ArrayList<>();
    /**
     * Year to short month names, kept in insertion order, so the first key is the earliest year
     * and its first month is the earliest month.
     */
    private LinkedHashMap<String, ArrayList<String>> yearTable = new LinkedHashMap<>();
    /**
     * Short month name to day numbers, keyed by month text alone, so a date lookup needs only the
     * month.
     */
    private LinkedHashMap<String, ArrayList<String>> monthTable = new LinkedHashMap<>();

    /**
     * Creates its own repository instances, except the cart repo, which comes from a shared
     * instance.
     */
    public OrderDetailPresenter(OrderDetailContract.View mView) {
        this.view = mView;
        orderDetailRepo = new OrderDetailRepoImpl();
        cartRepo = CartRepoImpl.getInstance();
        signInRepo = new SignInRepoImpl();
        storeSettingsRepo = new StoreSettingsRepoImpl();
        storeApiRepo = new StoreApiRepoImpl();
    }


    @Override
    public void loadData() {

        // The bar stays up until one of the nested callbacks hides it, and each failure path hides
        // it as well.
        view.showProgressBar(true);
        storeSettingsRepo.getCartService(new StoreSettingsRepo.GetCartServiceApiCallback() {
            @Override
            public void getCartService(GetCartServiceApiPOJO getCartServiceApiPOJO) {

                String MembeshipDiscount = null;

                // An unsuccessful cart response ends loading with no delivery data: the spinners
                // stay empty and the store requests are never made.
                if (getCartServiceApiPOJO.isSuccess()) {

                    String storeCreditUsed = "0.0";
                    // Totals are matched by title, ignoring case; a repeated title keeps the last
                    // text, and a missing one leaves its value unchanged (storeCreditUsed defaults
                    // to "0.0").
                    for (Total total : getCartServiceApiPOJO.getData().getTotals()) {
                        if ("Store Credit".equalsIgnoreCase(total.getTitle())) {
                            storeCreditUsed = total.getText();
                        } else if ("Total".equalsIgnoreCase(total.getTitle())) {
                            totalAmount = total.getText();
                        } else if ("Sub-Total".equalsIgnoreCase(total.getTitle())) {
                            subTotalAmount = total.getText();

                        } else if ("Membership Discount".equalsIgnoreCase(total.getTitle())) {
                            MembeshipDiscount = total.getText();
                        }
                    }

                    int totalProducts = 0;
                    for (Product product : getCartServiceApiPOJO.getData().getProducts()) {
                        // Quantities arrive as strings: items "2" and "3" give totalItems "5", and
                        // non-numeric text throws NumberFormatException out of the callback.
                        int productQty = Integer.parseInt(product.getQuantity());
                        totalProducts += productQty;
                    }
                    totalItems = String.valueOf(totalProducts);

                    totalAmountText = totalAmount;
                    view.showTotal("Store Credit used: " + storeCreditUsed, "Net Payable: " + totalAmount, MembeshipDiscount);

                    // Settings and store details are requested one after the other without
                    // waiting. Both read the shared totalAmountText, so whichever callback runs
                    // last leaves the updated amount on screen.
                    storeSettingsRepo.getStoreSettings(new StoreSettingsRepo.StoreSettingsApiCallback() {
                        @Override
                        public void getStoreSettings(StoreSettingsPojo storeSettingsPojo) {
                            view.showProgressBar(false);

                            if (!storeSettingsPojo.isSuccess() || storeSettingsPojo.getData() == null) {
                                view.showAlertDialog("Some error occurred. Please try again.");
                                return;
                            }
                            storeSettingsPojoData = storeSettingsPojo.getData();
                            deliverySlots = storeSettingsPojoData.getDeliverySlots();

                            // The break right after the removal ends the for-each, so the changed
                            // list is not iterated further; only the first entry containing
                            // "Select" is dropped.
                            for (String slot : deliverySlots) {
                                // drop the "Select ..." placeholder entry from the slot list
                                if(slot.contains("Select")) {
                                    deliverySlots.remove(slot);
                                    break;
                                }
                            }
                            // Must follow the storeSettingsPojoData assignment above, since
                            // calculateDates reads that field.
                            calculateDates();

                            view.showCartData(totalItems, totalAmountText);
                            view.showUserData(signInRepo.getUserDetails());
                            ArrayList<String> keyYears = new ArrayList<>(yearTable.keySet());
                            view.populateYearSpinner(keyYears);
                            view.populateMonthSpinner(yearTable.get(keyYears.get(0)));
                            view.populateDateSpinner(monthTable.get(yearTable.get(keyYears.get(0)).get(0)));
                        }

                        @Override
                        public void onFailure(Throwable throwable) {
                            view.showProgressBar(false);
                            // Messages mentioning "Internet" get a blocking dialog and other
                            // messages a toast; an empty message shows nothing.
                            if(!TextUtils.isEmpty(throwable.getMessage())){
                                if(throwable.getMessage().contains("Internet"))
                                    view.showAlertDialog(throwable.getMessage());
                                else view. showToast(throwable.getMessage());
                            }
                        }
                    }, true);

                    storeApiRepo.getStoreDetails(new StoreApiRepo.GetStoreApiCallback() {
                        @Override
                        public void getStoreApi(StorePojo storePojo) {

                            // A missing store or data object skips delivery pricing entirely and
                            // only hides the progress bar.
                            if (storePojo != null && storePojo.getData() != null) {
                                float storeFreeTotal = 0f, storeFlatCost = 0f;
                                // An empty free-delivery threshold stays 0, so any non-negative
                                // subtotal qualifies for free delivery.
                                if (!TextUtils.isEmpty(storePojo.getData().getStoreFreeTotal())) {
                                    storeFreeTotal = Float.parseFloat(storePojo.getData().getStoreFreeTotal());
                                }

                                if (!TextUtils.isEmpty(storePojo.getData().getStoreFlatCost()))
                                    storeFlatCost = Float.parseFloat(storePojo.getData().getStoreFlatCost());

                                // substring(1) strips the leading currency sign and commas are
                                // removed, so "₹1,250.00" becomes 1250.0; both totals must already
                                // have been set from the cart response.
                                float totalCart = Float.parseFloat(totalAmount.substring(1).replaceAll(",", ""));
                                float total = Float.parseFloat(subTotalAmount.substring(1).replaceAll(",", ""));

                                //get these values from store api
                                if (total >= storeFreeTotal) {
                                    // The shipping type is recorded in the order repo for the
                                    // later confirmation request.
                                    orderDetailRepo.setShippingType("free.free", 0f);
                                    view.showDeliveryCharges("Delivery Charges: \u20b90.0");
                                } else {
                                    // The threshold is tested on the subtotal, but the charge is
                                    // added to the total: subtotal 400, total 400, threshold 500
                                    // and flat cost 40 give totalAmount "440.0" and text "₹440.0".
                                    totalAmount = String.valueOf(totalCart + storeFlatCost);
                                    totalAmountText = "\u20b9" + totalAmount;
                                    orderDetailRepo.setShippingType("flat.flat", storeFlatCost);

                                    view.showDeliveryCharges("Delivery Charges: \u20b9" + storeFlatCost);
                                    view.showCartData(totalItems, "\u20b9" + totalAmount);
                                    view.showDeliveryChargeDialog(storeFlatCost + "", storeFreeTotal + "", totalAmount);
                                }
                            }
                            view.showProgressBar(false);
                        }

                        @Override
                        public void onFailure(Throwable throwable) {
                            view.showProgressBar(false);
                            if (throwable.getMessage() != null && throwable.getMessage().contains("Internet"))
                                view.showAlertDialog(throwable.getMessage());
                            else
                                view.showToast("Error occurred.");
                        }
                    }, false);
                } else {
                    view.showProgressBar(false);
                    view.showTotal("Store Credit used: " + "0.0", null, null);
                }

            }

            @Override
            public void onFailure(Throwable throwable) {
                view.showProgressBar(false);
                view.showTotal("Store Credit used: " + "none", null, null);
            }
        }, true);

    }

    /**
     * Walks qcMax + 1 consecutive days starting qcMin days from now, skips unavailable ones and
     * files each kept day under its year and month. For example, on the 30th of December, qcMin 1
     * and qcMax 2 give the 31st, then the 1st and 2nd filed under the next year. It then sets
     * deliverySlots for the first kept day.
     */
    void calculateDates() {

        currentDateTime = new DateTime();

        // Both settings values must be integer strings, or parseInt throws.
        int qcMin = Integer.parseInt(storeSettingsPojoData.getQuickcheckoutDeliveryMin());
        int qcMax = Integer.parseInt(storeSettingsPojoData.getQuickcheckoutDeliveryMax());

        ArrayList<String> yearList = new ArrayList<>(), monthList = new ArrayList<>();

        for (int i = 0; i <= qcMax; i++) {
            DateTime dateTime = currentDateTime.plusDays(qcMin + i);

            String year = String.valueOf(dateTime.getYear());
            String month = dateTime.monthOfYear().getAsShortText();
            String date = String.valueOf(dateTime.getDayOfMonth());
            ArrayList<String> months, dates;

            // The day is excluded only when this text ("1-01-2027", "25-12-2026") exactly equals
            // an entry of the unavailable dates.
            String dateToCheck = dateTime.toString("d-MM-yyyy");
            dateUnavailable = false;

            for (String s : storeSettingsPojoData.getUnavailableDates()) {
                if (dateToCheck.equals(s))
                    dateUnavailable = true;
            }
            if (!dateUnavailable) {
                // A new year key gets a fresh month list; an existing one gains the month only if
                // it is absent, which keeps months in first-seen order.
                if (yearTable.get(year) == null) {
                    months = new ArrayList<>();
                    months.add(month);
                } else {
                    months = yearTable.get(year);
                    if (!months.contains(month))
                        months.add(month);
                }
                yearTable.put(year, months);

                // Days are appended with no duplicate check, so a month name reached again in a
                // later year adds to the same list.
                if (monthTable.get(month) == null) {
                    dates = new ArrayList<>();
                    dates.add(date);
                } else {
                    dates = monthTable.get(month);
                    dates.add(date);
                }
                monthTable.put(month, dates);

                this.dates.add(dateTime.getDayOfMonth() + "");
                if (!this.months.contains(dateTime.monthOfYear().getAsShortText()))
                    this.months.add(dateTime.monthOfYear().getAsShortText());
                if (!(years.contains(year)))
                    years.add(year);
            }

        }
        // Needs at least one available day; if every day is unavailable, dates is empty and get(0)
        // throws.
        calculateSlots(Integer.parseInt(dates.get(0)));

    }

    /**
     * Rebuilds deliverySlots from the settings list and, when checkedDate equals today's day of
     * the month, drops slots whose cutoff has passed; only the day number is compared, not the
     * month.
     */
    void calculateSlots(int checkedDate) {
        deliverySlots = new ArrayList<>(storeSettingsPojoData.getDeliverySlots());
        if (new DateTime().getDayOfMonth() == checkedDate) {
            // Checks whether delivery is still available or not
            // If not, remove that slot from deliverySlots
            for (int i = 0; i < deliverySlots.size(); i++) {
                if (!isValidDeliverySlot(deliverySlots.get(i), 0)) {
                    // Stepping i back after a removal keeps the element that shifted into index i
                    // from being skipped.
                    deliverySlots.remove(i);
                    i--;
                }
            }
        }
    }

    /**
     * Turns the start of a slot like "2:30PM-4PM" into minutes of the day. The slot is rejected
     * when the selected date is today and currentDateTime is past the start minus diff hours plus
     * pBuffer minutes. With diff 2 and pBuffer 5, "2:30PM" gives 870 - 120 + 5 = 755, so the slot
     * fails after 12:35.
     */
    private boolean isValidDeliverySlot(String deliverySlot, int pBuffer) {
        float diff = 0f;

        // pBuffer : additional time buffer in minutes
        // diff : Gap to be maintained between current time and the time slot in hours
        //        with which order should be placed.

        if (storeSettingsPojoData != null && storeSettingsPojoData.getQuickcheckoutDeliveryTimeSlotDiffrence() != null)
            diff = Float.parseFloat(storeSettingsPojoData.getQuickcheckoutDeliveryTimeSlotDiffrence());

        if (deliverySlot == null || deliverySlot.length() == 0)
            return false;

        // Slot text must contain '-' and end its start time with a two-letter AM/PM suffix;
        // without '-', indexOf returns -1 and substring throws.
        String startTime = deliverySlot.substring(0, deliverySlot.indexOf("-"));
        String hoursStart, minutesStart = null;
        if (!startTime.contains(":")) {
            hoursStart = startTime.substring(0, startTime.length() - 2);
        } else {
            hoursStart = startTime.substring(0, startTime.indexOf(":"));
            minutesStart = startTime.substring(startTime.indexOf(":") + 1, startTime.length() - 2);
        }

        int hours = Integer.parseInt(hoursStart);
        // PM hours other than 12 move to 24-hour form (2PM becomes 14), and 12PM stays 12.
        if (hours != 12 && 'P' == startTime.charAt(startTime.length() - 2))
            hours += 12;

        int minutes = 0;
        if (minutesStart != null)
            minutes = Integer.parseInt(minutesStart);

        // While date is still null (no day picked yet), this check is skipped and every parsable
        // slot counts as valid, as in the first calculateSlots call from loadData.
        if (date != null && new DateTime().getDayOfMonth() == Integer.parseInt(date)
                && currentDateTime.getMinuteOfDay() > hours * 60 + minutes -
                (diff * 60) + pBuffer)
            return false;
        return true;
    }

    @Override
    public void onConfirmBtnClick(Context context, String pMethod, String referenceId, boolean useStoreCredit) {
        // pMethod : Payment Method
        String pMethodDetail = "@NativeAndroid-" + referenceId + "@ " + pMethod;
        view.showProgressBar(true);

        // Refreshes the reference time so the check uses the moment of confirmation; with a
        // 5-minute buffer, a slot listed under buffer 0 still passes for five more minutes.
        currentDateTime = new DateTime();
        if (!isValidDeliverySlot(slot, 5)) {
            view.showProgressBar(false);
            view.refreshProcessing();
            view.showAlertDialog("Oops...Selected time slot is no more available. Please select next available slots");
            return;
        }

        // Order lines come from the local cart (product id and quantity), not from the server cart
        // fetched in loadData.
        List<ProductRealmPojo> cart = cartRepo.getCart(context);
        List<CartItemRequestPojo> orderPostItems = new ArrayList<>(cart.size());
        for (ProductRealmPojo product : cart) {
            orderPostItems.add(new CartItemRequestPojo(product.getId(), String.valueOf(product.getCartQuantity())));
        }
        // Rebuilds the numeric month from the selected month name with an English-locale parser,
        // so date "15", month "Mar" and year "2026" give month 3; a null selection makes the text
        // unparsable.
        LocalDate ld = DateTimeFormat.forPattern("dd MMMM yyyy").withLocale(Locale.ENGLISH).parseLocalDate(date + " " + month + " " + year);

        orderDetailRepo.beginCartConfirmationProcess(orderPostItems, date, String.valueOf(ld.getMonthOfYear()), year, slot, pMethodDetail, signInRepo, useStoreCredit,
                new OrderDetailRepo.ConfirmOrderCallback() {
                    @Override
                    public void onOrderConfirmed(String orderId, String cashbackLog) {
                        view.showProgressBar(false);
                        // An empty order id is treated as failure and gets an alert and
                        // refreshProcessing.
                        if(!TextUtils.isEmpty(orderId)) {
                            view.gotoOrderFinishScreen(orderId, totalAmount);
                            return;
                        }
                        view.showAlertDialog(" Unable to process the order right now. Please relaunch the app and try again.");
                        view.refreshProcessing();
                    }

                    @Override
                    public void onOnlineOrderConfirmed(String orderId, PaymentMethodRequestPojo paymentMethodRequestPojo, String cashbackLog) {
                        // Order creation with online payment method.
                        if(!TextUtils.isEmpty(orderId)) {
                            // The progress bar is not hidden on this path, unlike the failure path
                            // below.
                            view.gotoPayUScreen(orderId, totalAmount, paymentMethodRequestPojo);
                            return;
                        }
                        view.showProgressBar(false);
                        view.showAlertDialog(" Unable to process the order right now. Please relaunch the app and try again.");
                        view.refreshProcessing();
                    }

                    @Override
                    public void onFailure(Throwable throwable) {
                        view.showProgressBar(false);
                        if(throwable.getMessage() != null && throwable.getMessage().contains("Internet"))
                            view.showAlertDialog(throwable.getMessage());
                        else
                            view.showToast("Error occurred.");
                        view.refreshProcessing();
                    }
                });
    }

    /**
     * Setting date before calculateSlots is what turns on the today-cutoff check in
     * isValidDeliverySlot; pDate must be a day-number string.
     */
    @Override
    public void updateDate(String pDate) {
        date = pDate;

        // when the date is selected, get available slots for that date
        // if it's today's date then remove the passed slots from the deliverySlots list
        calculateSlots(Integer.parseInt(date));
        view.populateSlotSpinner(deliverySlots);
    }

    @Override
    public void updateMonth(String pMonth) {
        // when a month is selected, populate the date
        month = pMonth;
        // A month absent from monthTable yields null for the date spinner.
        view.populateDateSpinner(monthTable.get(month));
    }

    @Override
    public void updateYear(String pYear) {
        // and when the year is selected, populate the month(s)
        year = pYear;
        view.populateMonthSpinner(yearTable.get(year));
    }

    @Override
    public void updateSlot(String pSlot) {
        // The stored slot is checked again only at confirm time.
        slot = pSlot;
    }

    @Override
    public void isDetached(boolean task) {
        // Passes the view's detached state on to the order repository.
        orderDetailRepo.isDetached(task);
    }

}
