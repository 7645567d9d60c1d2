/*
 * Runs the shipping-address step of checkout and reports every outcome back to the view.
 * checkCartItemsOnShippingAddress turns the local cart into request items and sends them through
 * emptyCart. If that succeeds, loadData posts the signed-in user's stored address id, and its
 * success chains into getShippingMethods, which hands the delivery options and user details to the
 * view. postPaymentAddress then posts the same address id and, on success, forwards the chosen
 * delivery option to the next screen. A failure whose message is exactly "User is not logged in"
 * leads to the relaunch dialog, error code 101 leads to the invalid-cart dialog, and other
 * failures show alert dialogs.
 */
package com.talritia.atcostandroid.shippingaddress;

import android.content.Context;
import android.text.TextUtils;

import com.talritia.atcostandroid.data.cart.CartRepo;
import com.talritia.atcostandroid.data.cart.CartRepoImpl;
import com.talritia.atcostandroid.data.cart.pojo.BulkCartItem;
import com.talritia.atcostandroid.data.cart.pojo.ProductRealmPojo;
import com.talritia.atcostandroid.data.membership.MembershipRepo;
import com.talritia.atcostandroid.data.membership.MembershipRepoImpl;
import com.talritia.atcostandroid.data.membership.pojo.MembershipPojo;
import com.talritia.atcostandroid.data.orderdetail.pojo.CartItemRequestPojo;
import com.talritia.atcostandroid.data.shippingaddress.ShippingAddressRepo;
import com.talritia.atcostandroid.data.shippingaddress.ShippingAddressRepoImpl;
import com.talritia.atcostandroid.data.shippingaddress.pojo.PaymentAddressRequestPojo;
import com.talritia.atcostandroid.data.shippingaddress.pojo.ShippingAddressRequestPojo;
import com.talritia.atcostandroid.data.shippingaddress.pojo.shippingmethod.DeliveryOptionsPojo;
import com.talritia.atcostandroid.data.shippingaddress.pojo.shippingmethod.ShippingMethodResponsePojoNew;
import com.talritia.atcostandroid.data.signin.SignInRepo;
import com.talritia.atcostandroid.data.signin.SignInRepoImpl;
import com.talritia.atcostandroid.data.signin.pojo.SignInRealmPojo;

import java.util.ArrayList;
import java.util.List;

import timber.log.Timber;

public class ShippingAddressPresenter implements ShippingAddressContract.UserActionListener {

    private final ShippingAddressContract.View view;
    /**
     * Created in the constructor and shared by loadData, getShippingMethods and
     * postPaymentAddress.
     */
    private ShippingAddressRepo shippingAddressRepo;
    /**
     * Used only in getShippingMethods to fill the user data; loadData and postPaymentAddress each
     * read user details from a fresh SignInRepoImpl instead.
     */
    private SignInRepo signInRepo;

    public ShippingAddressPresenter(ShippingAddressContract.View view) {
        this.shippingAddressRepo = new ShippingAddressRepoImpl();
        this.signInRepo = new SignInRepoImpl();
        this.view = view;
    }

    @Override
    public void getStoreBalance() {
        // Only the success signal matters here: the membership result is not read, the side nav is
        // refreshed from it, and a failure is ignored.
        MembershipRepo repo = new MembershipRepoImpl();
        repo.getMembership(new MembershipRepo.MembershipCallback() {
            @Override
            public void isSuccess(MembershipPojo membershipPojo) {
                view.updateSideNav();
            }

            @Override
            public void isFailure(Throwable throwable) {

            }
        }, true);
    }

    @Override
    public void checkCartItemsOnShippingAddress(final Context context) {
        // The progress bar is turned off in every callback branch below, but the UI elements are
        // shown again only in getShippingMethods, after loadData succeeds.
        view.showProgressBar(true);
        view.hideUIElements(true);
        CartRepo repo = CartRepoImpl.getInstance();

        List<ProductRealmPojo> productRealmPojos = repo.getCart(context);
        // Each cart line becomes an id plus its quantity as text; for example, a product with cart
        // quantity 3 is sent as "3".
        List<CartItemRequestPojo> cartItemRequestPojos = new ArrayList<>(productRealmPojos.size());
        for (ProductRealmPojo pojo : productRealmPojos) {
            cartItemRequestPojos.add(new CartItemRequestPojo(pojo.getId(), String.valueOf(pojo.getCartQuantity())));
        }

        repo.emptyCart(context, new CartRepo.ProccedCallback() {
            @Override
            public void onSuccessConfirmed(ArrayList<BulkCartItem> warnings, String error, int errorCode) {
                view.showProgressBar(false);
                // The next step runs only when the server returns at least one item and no error
                // text. For example, two warning items with a null error lead to loadData, while
                // an empty list with an empty error ends at "Some error occurred.".
                if (warnings != null && warnings.size() > 0 && TextUtils.isEmpty(error)) {
                    loadData();
                } else {
                    // Error code 101 is checked before the message, so an invalid cart wins even
                    // when the error text also says the user is logged out.
                    if (errorCode == 101) {
                        view.showInvalidCartDialog(error);
                    }  else if (error != null && error.equals("User is not logged in")) {
                        view.showRelaunchDialog();
                    } else {
                        if (TextUtils.isEmpty(error)) {
                            error = "Some error occurred.";
                        }
                        view.showAlertDialog(error, true);
                    }
                }
            }

            @Override
            public void onFailure(Throwable t) {
                view.showProgressBar(false);
                view.refreshProcessing();
                // A message that contains "Internet" is shown as it is; any other failure,
                // including one with a null message, is replaced by the generic text in both a
                // toast and a dialog.
                if (t.getMessage() != null && t.getMessage().contains("Internet")) {
                    view.showAlertDialog(t.getMessage(), true);
                } else {
                    view.showToast("Error occurred.");
                    view.showAlertDialog("Error occurred.", true);
                }
            }
        }, cartItemRequestPojos);
    }

    /**
     * Returns true at the first item whose warning message is not blank after trimming, and false
     * for an empty list; every warning message must be non-null.
     */
    private boolean isWarningAvailable(ArrayList<BulkCartItem> data) {
        for (int i = 0; i < data.size(); i++) {
            if (data.get(i).getWarningMessage().trim().length() > 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void loadData() {
        view.showProgressBar(true);
        view.hideUIElements(true);
        SignInRealmPojo signInRealmPojo = new SignInRepoImpl().getUserDetails();
        // A null result means there is no stored session: the restart dialog is shown and no
        // request is sent.
        if (signInRealmPojo == null) {
            view.showProgressBar(false);
            view.hideUIElements(false);
            view.showAlertDialog("Error in Login. Please restart the app.", true);
        } else {
            // The request carries only the stored address id.
            ShippingAddressRequestPojo pojo = new ShippingAddressRequestPojo(signInRealmPojo.getAddressId());

            shippingAddressRepo.postShippingAddressService(new ShippingAddressRepo.PostShippingAddressCallback() {
                @Override
                public void onSuccess() {
                    // The progress bar stays on here; getShippingMethods turns it off in both of
                    // its callbacks.
                    getShippingMethods();
                }

                @Override
                public void onFailure(Throwable error) {
                    view.showProgressBar(false);
                    if (error.getMessage() != null && error.getMessage().equals("User is not logged in")) {
                        view.showRelaunchDialog();
                    } else {
                        view.showAlertDialog("Error in getting Delivery info", true);
                    }
                }
            }, pojo);
        }
    }

    @Override
    public void getShippingMethods() {
        // This does not show the progress bar itself; it relies on loadData having already done
        // so.
        shippingAddressRepo.getShippingMethodServiceNew(new ShippingAddressRepo.GetShippingMethodCallback() {
            @Override
            public void getShippingMethods(ShippingMethodResponsePojoNew responsePojo) {
                view.showProgressBar(false);
                view.hideUIElements(false);
                // The success flag is checked first. Error code 101 counts only on a response that
                // did not succeed, and a null response or any other code gives the generic
                // shipping alert.
                if (responsePojo != null && responsePojo.isSuccess()) {
                    view.populateDeliveryOptions(responsePojo);
                    // Uses the signInRepo field, read again after the network round trip.
                    view.showUserData(signInRepo.getUserDetails());
                } else if (responsePojo != null && responsePojo.getErrorCode() == 101) {
                    view.showInvalidCartDialog(responsePojo.getError());
                } else {
                    view.showAlertDialog("Error in shipping, Please try again.", true);
                }
            }

            @Override
            public void onFailure(Throwable error) {
                view.showProgressBar(false);
                if (error.getMessage() != null && error.getMessage().equals("User is not logged in")) {
                    view.showRelaunchDialog();
                } else {
                    Timber.e(error, "Error in getting Delivery info");
                    view.showAlertDialog("Error in getting Delivery info", true);
                }
            }
        });
    }

    @Override
    public void postPaymentAddress(final DeliveryOptionsPojo deliveryOptionsPojo) {
        // Repeats the session check from loadData but does not change the progress bar if the user
        // is missing.
        SignInRealmPojo signInRealmPojo = new SignInRepoImpl().getUserDetails();
        if (signInRealmPojo == null) {
            view.showAlertDialog("Error in Login. Please restart the app.", true);
        } else {
            // The literal "existing" is sent together with the same stored address id that
            // loadData used for shipping.
            PaymentAddressRequestPojo paymentAddressPojo = new PaymentAddressRequestPojo(signInRealmPojo.getAddressId(), "existing");
            view.showProgressBar(true);

            shippingAddressRepo.postPaymentAddressService(new ShippingAddressRepo.PostPaymentAddressCallback() {
                @Override
                public void onSuccess() {
                    view.showProgressBar(false);
                    // The option passed in by the caller is forwarded unchanged, so the selection
                    // made on screen carries to the next screen.
                    view.gotoNextScreen(deliveryOptionsPojo);
                }

                @Override
                public void onFailure(Throwable error) {
                    view.showProgressBar(false);
                    // A failure with a null message only hides the progress bar and shows nothing.
                    if (error.getMessage() != null) {
                        view.showAlertDialog(error.getMessage(), true);
                    }
                }
            }, paymentAddressPojo);
        }

    }
}
