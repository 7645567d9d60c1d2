/*
 * Acts as the presenter for a BaseContract.View and sends every result back to that view. It maps
 * navigation-drawer clicks to screens, checks the app version and subscribes to FCM topics. It
 * builds side-menu text from stored sign-in and membership data, fetches balances and order
 * ratings, and handles logout. loadSideMenuData relies on checkMembershipStatus to fill
 * renewMessage and membershipMessage before they are passed to populateSideMenu. Several methods
 * cast the view to Activity, so the view must be an Activity.
 */
package com.talritia.atcostandroid.base;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Handler;
import android.text.TextUtils;

import com.talritia.atcostandroid.R;
import com.talritia.atcostandroid.data.cart.CartRepo;
import com.talritia.atcostandroid.data.cart.CartRepoImpl;
import com.talritia.atcostandroid.data.feedback.FeedbackRepo;
import com.talritia.atcostandroid.data.feedback.FeedbackRepoImpl;
import com.talritia.atcostandroid.data.feedback.pojo.FeedbackPojo;
import com.talritia.atcostandroid.data.feedback.pojo.SkipFeedbackData;
import com.talritia.atcostandroid.data.feedback.pojo.SkipFeedbackPojo;
import com.talritia.atcostandroid.data.info.AppInfoRepo;
import com.talritia.atcostandroid.data.info.AppInfoRepoImpl;
import com.talritia.atcostandroid.data.info.pojo.AppInfoPojo;
import com.talritia.atcostandroid.data.info.pojo.FcmChannelInfoPojo;
import com.talritia.atcostandroid.data.membership.MembershipRepo;
import com.talritia.atcostandroid.data.membership.MembershipRepoImpl;
import com.talritia.atcostandroid.data.membership.pojo.Customer;
import com.talritia.atcostandroid.data.membership.pojo.CustomerMembershipDatum;
import com.talritia.atcostandroid.data.membership.pojo.MembershipPojo;
import com.talritia.atcostandroid.data.register.RegisterRepo;
import com.talritia.atcostandroid.data.register.RegisterRepoImpl;
import com.talritia.atcostandroid.data.register.areapojo.AreaPojo;
import com.talritia.atcostandroid.data.register.areapojo.AreaPostData;
import com.talritia.atcostandroid.data.signin.SignInRepo;
import com.talritia.atcostandroid.data.signin.SignInRepoImpl;
import com.talritia.atcostandroid.data.signin.pojo.SignInPojo;
import com.talritia.atcostandroid.data.signin.pojo.SignInRealmPojo;
import com.talritia.atcostandroid.util.SharedPrefUtil;
import com.google.firebase.messaging.FirebaseMessaging;

import java.util.List;
import java.util.Map;

import org.joda.time.DateTime;
import org.joda.time.Days;
import org.joda.time.format.DateTimeFormat;

import timber.log.Timber;

public class BasePresenter implements BaseContract.UserActionListener {

    MembershipRepo membershipRepo = new MembershipRepoImpl();
    private final BaseContract.View baseView;
    private CartRepo cartRepo = CartRepoImpl.getInstance();
    private AppInfoRepo appInfoRepo = new AppInfoRepoImpl();
    /**
     * checkMembershipStatus writes these two messages and loadSideMenuData reads them. They start
     * empty.
     */
    private String renewMessage = "";
    private String membershipMessage = "";
    private SignInRepo signInRepo = new SignInRepoImpl();
    RegisterRepo registerRepo = new RegisterRepoImpl();
    private FeedbackRepo feedbackRepo =  new FeedbackRepoImpl();

    public BasePresenter(BaseContract.View baseView) {
        this.baseView = baseView;
    }

    @Override
    public void navViewClick(int id) {
        // Ids that match none of these cases are ignored.
        switch(id) {
            case R.id.nav_home:
                baseView.goToHome();
                break;
            case R.id.nav_cart:
                baseView.goToCart();
                break;
            case R.id.nav_order_history:
                baseView.goToOrderHistory();
                break;
            case R.id.nav_change_password:
                baseView.goToChangePassword();
                break;
            case R.id.nav_contact_us:
                baseView.goToContactUs();
                break;
        }
    }

    @Override
    public void checkLogin() {
        SignInRepo repo = new SignInRepoImpl();
        baseView.updateSideNav(repo.areUserCredentialsPresent());
    }

    @Override
    public void cartExpired(Context context) {
        cartRepo.clearCart(context);
    }

    @Override
    public void getFcmChannels() {
        appInfoRepo.getFcmChannels(new AppInfoRepo.GetFcmChannelCallback() {
            @Override
            public void getFcmChannels(FcmChannelInfoPojo fcmChannelinfoPojo) {
                // Each level of the response is null-checked before it is used. Every channel
                // whose name is not "iOS" becomes an FCM topic subscription under that name.
                if(fcmChannelinfoPojo!=null && fcmChannelinfoPojo.getSuccess()!=null && fcmChannelinfoPojo.getSuccess().getChannels()!=null) {
                    List<Map<String, String>> channels = fcmChannelinfoPojo.getSuccess().getChannels();
                    for (int i = 0; i < channels.size(); i++) {
                        if (!channels.get(i).get("name").equals("iOS"))
                            FirebaseMessaging.getInstance().subscribeToTopic(channels.get(i).get("name"));
                    }
                }
            }
            @Override
            public void onFailure(Throwable e) {
                Timber.e(e, "Error in getting App info on App Launch");
            }
        });
    }


    @Override
    public void getAppInfo(final String currentVersionName) {
        appInfoRepo.getAppInfo(new AppInfoRepo.GetAppInfoCallback() {
            @Override
            public void getAppInfo(AppInfoPojo appInfoPojo) {
                if(appInfoPojo!=null) {
                    // Both versions are compared as floats. For example, current "2.3" against
                    // server "2.4" gives 2.3 < 2.4, so the dialog opens. The meta title decides
                    // the boolean argument, and Boolean.parseBoolean is true only for "true" in
                    // any letter case.
                    if (appInfoPojo.getData() != null && appInfoPojo.getData().getMetaKeyword()!=null && Float.parseFloat(currentVersionName) < Float.parseFloat(appInfoPojo.getData().getMetaKeyword())) {
                        baseView.showAppUpdateDialog(appInfoPojo.getData().getMetaDescription(), Boolean.parseBoolean(appInfoPojo.getData().getMetaTitle()));
                    }
                }
            }

            @Override
            public void onFailure(Throwable e) {
                Timber.e(e, "Error in getting App info on App Launch");
            }
        });
    }

    @Override
    public void loadSideMenuData() {
        // Every branch below sets storeCredit. promotionalCredit stays null when there is no
        // membership data.
        String name = "", email = "", storeCredit, promotionalCredit = null;
        if(signInRepo.getUserDetails() != null) {
            name = signInRepo.getUserDetails().getFirstname() + " "+ signInRepo.getUserDetails().getLastname();
            email = signInRepo.getUserDetails().getEmail();
            // This cast needs the view to be an Activity. Address2 is saved alone, and the joined
            // address from getAddress is saved beside it.
            SharedPreferences.Editor editor = SharedPrefUtil.getInstance((Activity) baseView).getSharedPrefEditorObj();
            editor.putString("s_address", signInRepo.getUserDetails().getAddress2());
            editor.putString("s_address_full", getAddress(signInRepo.getUserDetails()));
            editor.commit();
        }
        if(membershipRepo.getMembershipData()!=null) {
            Customer customer = membershipRepo.getMembershipData().getData().getCustomer();
            String balance = customer.getTransactionBalance();
            // The balance is cut, not rounded, to two decimals after the point. For example,
            // "1234.5678" becomes "1234.56". A value with fewer decimals, or none, is padded with
            // zeros, so "50" becomes "50.00".
            if(!TextUtils.isEmpty(balance)) {
                // The cut uses the first dot found. For example, "7.5" becomes "7.500", which
                // gives "7.50".
                String padded = (balance.contains(".") ? balance : balance + ".") + "00";
                storeCredit = "Store Credit \u20B9 "+padded.substring(0, padded.indexOf(".")+3);
            }
            else storeCredit = "Store Credit \u20B9 0.00";
            promotionalCredit = customer.getPromoBalance();
            // This call sets renewMessage and membershipMessage, which populateSideMenu receives
            // below.
            checkMembershipStatus();
        }
        else {
            // With no membership data loaded, the menu offers "Buy", shows no membership text and
            // shows zero credit.
            renewMessage = "Buy";
            membershipMessage = "";
            storeCredit = "Store Credit \u20B90.00";
        }
        baseView.populateSideMenu(name, email, storeCredit, promotionalCredit, renewMessage, membershipMessage);
    }

    @Override
    public void checkMembershipApi() {
        // If the user is signed in but membership data is not yet loaded, this retries every 5
        // seconds until it is, or until the view's activity is destroyed. Signed-out users get no retry.
        if(signInRepo.areUserCredentialsPresent()) {
            if(membershipRepo.getMembershipData()!=null) baseView.updateSideNav(new SignInRepoImpl().areUserCredentialsPresent());
            else {
                Timber.w("Called checkMembershipApi again since login not complete");
                // new Handler() binds to the calling thread's Looper, so this method must run on a
                // thread that has one, such as the main thread.
                Handler handler = new Handler();
                handler.postDelayed(new Runnable(){
                    public void run() {
                        // Once the Activity is destroyed, the retry chain ends. A view that is not
                        // an Activity keeps being retried.
                        if(baseView instanceof Activity && ((Activity) baseView).isDestroyed()) return;
                        checkMembershipApi();
                    }
                }, 5000);
            }
        }
    }

    @Override
    public void logout(Context context, final  boolean isClearCartInSideNav) {
        signInRepo.logout(new SignInRepo.LogoutCallback() {
            @Override
            public void onSuccess(SignInPojo o) {
                signInRepo.removeUserCredentials();
                baseView.updateSideNav(false);
                MembershipRepoImpl.setMembershipPojo(null);
                if(isClearCartInSideNav) {
                    baseView.updateCartView();
                    baseView.showToast("Logout Successful");
                }
                SharedPreferences.Editor editor = SharedPrefUtil.getInstance((Activity) baseView).getSharedPrefEditorObj();
                editor.putString("s_address_full", "");
                editor.putString("address_id", "");
                editor.commit();
            }
            @Override
            public void onFailure(Throwable e) {
                // Only errors whose message mentions "Internet" reach the user. Other failures are
                // silent.
                if (e.getMessage() != null && e.getMessage().contains("Internet"))
                    baseView.showAlertDialog(e.getMessage());
            }
        });
    }

    /**
     * Sets the side-menu membership texts. Days left are counted from today to the first entry's
     * end date, plus the maximum days of each later entry. For example, 3 days to the end date
     * plus a second entry of 30 gives 33. The renewal window comes from the first entry's advance
     * period alone.
     */
    void checkMembershipStatus() {
        MembershipRepo membershipRepo = new MembershipRepoImpl();
        if(membershipRepo.getMembershipData() != null) {
            Customer customer = membershipRepo.getMembershipData().getData().getCustomer();
            if(customer.getCustomerMembershipData() != null && customer.getCustomerMembershipData().size() > 0) {
                CustomerMembershipDatum customerMembershipDatum = customer.getCustomerMembershipData().get(0);
                String membershipEndDate = customerMembershipDatum.getMembershipValidTill();
                DateTime currentDate = new DateTime();
                // The end date is read as yyyy-MM-dd and compared as dates only, so the time of
                // day does not change the count.
                DateTime membershipEndDateTime = DateTimeFormat.forPattern("yyyy-MM-dd").parseLocalDate(membershipEndDate).toDateTimeAtStartOfDay();
                int daysLeft = Days.daysBetween(currentDate.toLocalDate(), membershipEndDateTime.toLocalDate()).getDays();
                for(int i = 1; i < customer.getCustomerMembershipData().size() ; i++) {
                    daysLeft += Integer.parseInt(customer.getCustomerMembershipData().get(i).getMembershipMaxDays());
                }
                int daysBeforeRenewal = Integer.parseInt(customerMembershipDatum.getMembershipRenewalAdvancePeriod());
                if(daysLeft >= 0) {   //membership Active
                    membershipMessage = daysLeft+ " days left";
                    renewMessage = "";
                    // For example, 5 days left with an advance period of 7 gives "Renew", opens
                    // the renewal dialog and shows "5 days left". Inside the window, 1 gives "1
                    // day left" and 0 gives "Expiring Today".
                    if(daysLeft<=daysBeforeRenewal) { //membership renew advance times
                        renewMessage = "Renew";
                        baseView.showMembershipRenewDialog();
                        if(daysLeft == 1) membershipMessage = daysLeft+ " day left";
                        else if(daysLeft == 0)  membershipMessage = "Expiring Today";
                    }
                }
                else if(daysLeft < 0)  {
                    membershipMessage = "";
                    renewMessage = "Buy";
                }
            }
            else {
                membershipMessage = "";
                renewMessage = "Buy";
            }
        }
        else  {
            membershipMessage = "";
            renewMessage = "Buy";
        }
    }

    /**
     * Joins the non-empty parts with ", " in the order address1, address2, city, pincode. For
     * example, "12 Road", "Pune" and "411001" give "12 Road, Pune, 411001". A null input gives an
     * empty string.
     */
    private String getAddress(SignInRealmPojo signInRealmPojo) {
        String address = "";
        if(signInRealmPojo!=null) {
            if(!TextUtils.isEmpty(signInRealmPojo.getAddress1())) {address+=signInRealmPojo.getAddress1(); address += ", ";}
            if(!TextUtils.isEmpty(signInRealmPojo.getAddress2())) {address+=signInRealmPojo.getAddress2(); address += ", ";}
            if(!TextUtils.isEmpty(signInRealmPojo.getCity())) {address+=signInRealmPojo.getCity(); address += ", ";}
            if(!TextUtils.isEmpty(signInRealmPojo.getPincode())) address+=signInRealmPojo.getPincode();
        }
        return address;
    }

    @Override
    public void getBalance() {
        // Signed-out users trigger no request at all.
        if(!signInRepo.areUserCredentialsPresent()) return;
        MembershipRepo membershipRepo = new MembershipRepoImpl();
        membershipRepo.getMembership(new MembershipRepo.MembershipCallback() {
            @Override
            public void isSuccess(MembershipPojo membershipPojo) {
                if(membershipPojo!=null && membershipPojo.isSuccess()) {
                    String balance = "";
                    // The customer is read from the repository's stored membership data, not from
                    // the membershipPojo argument.
                    Customer customer = membershipRepo.getMembershipData().getData().getCustomer();
                    String transactionBalance = customer.getTransactionBalance();
                    // This truncates the same way as in loadSideMenuData. For example, "10.999"
                    // becomes "10.99", and "10.5" becomes "10.50".
                    if(!TextUtils.isEmpty(transactionBalance)) {
                        String padded = (transactionBalance.contains(".") ? transactionBalance : transactionBalance + ".") + "00";
                        balance = "Store Credit \u20B9 "+padded.substring(0, padded.indexOf(".")+3);
                    }
                    else balance = "Store Credit \u20B9 0.00";
                    String promoBalance = customer.getPromoBalance();
                    baseView.showBalance(balance, promoBalance);
                }
            }
            // Failures are ignored, so the view keeps whatever balance it last showed.
            @Override public void isFailure(Throwable throwable) {}
        }, true);

    }

    @Override
    public void getOrderRating() {
        if(!signInRepo.areUserCredentialsPresent()) return;
        feedbackRepo.getOrderRating(new FeedbackRepo.GetOrderRatingCallback() {
            @Override
            public void onSuccess(FeedbackPojo feedbackPojo) {
                // A rating dialog opens only when the response succeeds and names an order. The
                // response also decides whether a skip button is offered.
                if(feedbackPojo!=null && feedbackPojo.isSuccess() && feedbackPojo.getOrderId()!=null) baseView.showRatingDialog(feedbackPojo.getOrderId(), feedbackPojo.isShowSkipButton());
            }

            @Override
            public void onFailure(Throwable throwable) {
                throwable.printStackTrace();
            }
        });
    }

    @Override
    public void skipOrderRating(SkipFeedbackData skipFeedbackData) {
        feedbackRepo.skipOrderRating(new FeedbackRepo.SkipOrderRatingCallback() {
            @Override
            public void onSuccess(SkipFeedbackPojo skipFeedbackPojo) {}

            @Override
            public void onFailure(Throwable throwable) {
                throwable.printStackTrace();
            }
        }, skipFeedbackData);
    }

    @Override
    public void postArea(AreaPostData areaPostData) {
        registerRepo.postArea(new RegisterRepo.AreaCallback() {
            @Override
            public void getAreasComplete(AreaPojo areaPojo) {
            }

            @Override
            public void onFailure(Throwable e) {
            }
        },areaPostData);

    }
}
