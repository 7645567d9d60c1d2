/*
 * Backs a shopping cart screen. It reads the locally stored product list from a shared cart
 * repository, pushes products and totals to a view, and applies rules on mixing store credit,
 * membership and other products before an item's count goes up. Membership products are checked
 * against the customer's existing membership days from the membership repository. Placing an order
 * checks sign-in state, validates each membership item, sends item ids and counts to the cart
 * repository, and routes the view by the callback result. Refreshing calls the repository's
 * solo-empty call, fetches fresh details for a cart snapshot, writes them back and reloads through
 * loadCart.
 */
package com.talritia.atcostandroid.mycart;

import android.content.Context;
import android.text.TextUtils;

import com.talritia.atcostandroid.data.cart.CartRepo;
import com.talritia.atcostandroid.data.cart.CartRepoImpl;
import com.talritia.atcostandroid.data.cart.pojo.BulkCartItem;
import com.talritia.atcostandroid.data.cart.pojo.CartDetails;
import com.talritia.atcostandroid.data.cart.pojo.CartDetailsData;
import com.talritia.atcostandroid.data.cart.pojo.CartDetailsPojo;
import com.talritia.atcostandroid.data.cart.pojo.ProductRealmPojo;
import com.talritia.atcostandroid.data.membership.MembershipRepo;
import com.talritia.atcostandroid.data.membership.MembershipRepoImpl;
import com.talritia.atcostandroid.data.membership.pojo.CustomerMembershipDatum;
import com.talritia.atcostandroid.data.membership.pojo.MembershipPojo;
import com.talritia.atcostandroid.data.orderdetail.pojo.CartItemRequestPojo;
import com.talritia.atcostandroid.data.signin.SignInRepo;
import com.talritia.atcostandroid.data.signin.SignInRepoImpl;
import com.talritia.atcostandroid.data.signin.pojo.SignInPojo;
import com.talritia.atcostandroid.data.store.StoreApiRepo;
import com.talritia.atcostandroid.data.store.StoreApiRepoImpl;

import java.util.ArrayList;
import java.util.List;

import org.joda.time.DateTime;
import org.joda.time.Days;
import org.joda.time.LocalDate;
import org.joda.time.format.DateTimeFormat;
import org.joda.time.format.DateTimeFormatter;

public class MyCartPresenter implements MyCartContract.UserActionListener {

    /**
     * Result codes for the mixing check in addToCart. ADD_TO_CART (0) is the only code that lets
     * the add go ahead, and the scan loop relies on that by testing the code against 1.
     */
    private static final int CANT_ADD_MULTIPLE_MEMBER = 2;
    private static final int CANT_ADD_CREDIT = 1;
    private static final int ADD_TO_CART = 0;
    private static final int CANT_ADD_MEMBER = 3;
    private static final int CANT_ADD_PRODUCT = 4;

    MyCartContract.View view;
    CartRepo cartRepo;
    SignInRepo signInRepo;
    MembershipRepo membershipRepo;
    StoreApiRepo storeApiRepo;

    /**
     * The cart repository comes from getInstance, so its cart is shared with whatever else uses
     * that instance, while the sign-in, store and membership repositories are created new for each
     * presenter.
     */
    public MyCartPresenter(MyCartContract.View view) {
        this.view = view;
        cartRepo = CartRepoImpl.getInstance();
        signInRepo = new SignInRepoImpl();
        storeApiRepo = new StoreApiRepoImpl();
        membershipRepo = new MembershipRepoImpl();
    }

    @Override
    public void loadCart(Context context) {
        List<ProductRealmPojo> productList = cartRepo.getCart(context);
        view.showProducts(productList);
        updateCartView();
        MembershipPojo commonData = membershipRepo.getMembershipData();

        boolean isMemberBought = false;
        if (commonData != null && commonData.getData() != null) {
            // A membership only counts as bought when the customer's membership list is present
            // and holds at least one entry.
            isMemberBought = commonData.getData().getCustomer().getCustomerMembershipData() != null && commonData.getData().getCustomer().getCustomerMembershipData().size() > 0;
            if (isMemberBought) {
                view.showMembershipDiscountMsg("Membership <font color='#5BC8FA'>DISCOUNT</font> will be displayed while placing order.");
            } else {
                view.showMembershipDiscountMsg("Buy Membership to get extra <font color='#5BC8FA'>DISCOUNT</font>.");
            }
        } else {
            view.showMembershipDiscountMsg("Buy Membership to get extra <font color='#5BC8FA'>DISCOUNT</font>.");
        }
        if (isMemberBought) {
            for (ProductRealmPojo pojo : productList) {
                boolean exceedsMembershipDays = checkMembershipValidity(pojo);
                if (!exceedsMembershipDays) {
                    view.showAlertDialog("This Membership exceeds the maximum allowed Membership days.");
                    break;
                }
            }
        }

    }

    @Override
    public void addToCart(Context context, int quantity) {
        List<ProductRealmPojo> cartList = cartRepo.getCart(context);
        // The quantity argument is used as the index of the product in the cart list.
        // Integer.valueOf below throws NumberFormatException if getEan() or the stock quantity
        // isn't numeric.
        ProductRealmPojo cartPojo = cartRepo.getCart(context).get(quantity);
        int ean = Integer.valueOf(cartPojo.getEan());
        int talriTiaQuantity = Integer.valueOf(cartPojo.getQuantity());
        if (cartList == null)
            cartList = cartRepo.getCart(context);
        // Starts as "allowed" and is overwritten by the first conflict found. After that the loop
        // condition skips the remaining items, so only the first conflict is reported.
        int addToCartCriteria = ADD_TO_CART;
        // Store Credit and Membership products can't be mixed freely with other products
        if (cartList.size() != 0) {
            for (ProductRealmPojo productRealmPojo : cartList) {
                // Only lines with a count above zero take part. Types are inferred from the
                // upper-cased product name containing "CREDIT" or "MEMBER". For example, a cart
                // holding one "Store Credit" line plus an added "Rice" gives CANT_ADD_PRODUCT.
                if (productRealmPojo.getCartQuantity() > 0
                        && addToCartCriteria < 1) {

                    if (productRealmPojo.getName().toUpperCase().contains("CREDIT")) {
                        if (!cartPojo.getName().toUpperCase().contains("CREDIT")) {
                            addToCartCriteria = CANT_ADD_PRODUCT;
                        }
                    } else if (productRealmPojo.getName().toUpperCase().contains("MEMBER")) {
                        if (cartPojo.getName().toUpperCase().contains("MEMBER")) {
                            addToCartCriteria = CANT_ADD_MULTIPLE_MEMBER;
                        } else if (cartPojo.getName().toUpperCase().contains("CREDIT")) {
                            addToCartCriteria = CANT_ADD_CREDIT;
                        }
                    } else {
                        if (!cartPojo.getName().toUpperCase().contains("MEMBER") &&
                                cartPojo.getName().toUpperCase().contains("CREDIT")) {
                            addToCartCriteria = CANT_ADD_CREDIT;

                        }
                    }
                }
            }
        }

        // The checks run in a fixed order: mixing conflicts first, then membership day limits,
        // then stock. Only the last branch changes the cart.
        if (addToCartCriteria == CANT_ADD_PRODUCT) {
            view.showAlertDialog("Any other product cannot be bought with Store Credit, please place " +
                    "separate order for this product.");
        } else if (addToCartCriteria == CANT_ADD_CREDIT) {
            view.showAlertDialog("Store Credit cannot be bought with other products, " +
                    "please place separate order for Store Credit.");
        } else if (addToCartCriteria == CANT_ADD_MULTIPLE_MEMBER) {
            view.showAlertDialog("Only one Membership can be bought at a time.");
        } else if (cartPojo.getName().toUpperCase().contains("MEMBER") && !checkMembershipValidity(cartPojo)) {
            view.showAlertDialog("This Membership exceeds the maximum allowed Membership days.");
        } else if (storeApiRepo.getStockCheckoutStatus() || talriTiaQuantity > cartPojo.getCartQuantity()) {
            if (ean != 0) {
                if (ean > cartPojo.getCartQuantity()) {
                    cartRepo.addToCart(context, quantity);
                    view.showInappNotification(cartPojo.getName() + " added into cart");

                    view.updateListItem(cartPojo, quantity);
                    updateCartView();
                } else {
                    view.showAlertDialog(cartPojo.getEanMessage());
                }
            } else {
                cartRepo.addToCart(context, quantity);

                view.showInappNotification(cartPojo.getName() + " added into cart");
                view.updateListItem(cartPojo, quantity);
                updateCartView();
            }
        } else {
            view.showAlertDialog(cartPojo.getEanMessage());
        }
    }

    /**
     * Returns true when the product is not a membership or no membership data exists. Otherwise it
     * sums the days left: days from today to the first membership's valid-till date, plus each
     * later entry's max days, plus the product's own max days. For example, 30 + 90 + 365 = 485.
     * That sum is compared with the product's membershipValidTill parsed as an integer: 540 gives
     * true, and 0 or empty gives false.
     */
    private boolean checkMembershipValidity(ProductRealmPojo cartPojo) {
        if (cartPojo.getName().toUpperCase().contains("MEMBER")) {
            MembershipPojo membershipDataPojo = membershipRepo.getMembershipData();

            if (membershipDataPojo != null && membershipDataPojo.getData() != null) {
                List<CustomerMembershipDatum> list = membershipDataPojo.getData().getCustomer().getCustomerMembershipData();
                if (list != null && list.size() > 0) {
                    DateTime dateTime = new DateTime();
                    DateTimeFormatter dateTimeFormatter = DateTimeFormat.forPattern("yyyy-MM-dd");
                    int totalUserDays = 0;
                    for (int i = 0; i < list.size(); i++) {
                        CustomerMembershipDatum membershipDatum = list.get(i);
                        if (i == 0) {
                            // Dates must be in yyyy-MM-dd form, and max-day strings must be
                            // integers. Otherwise parsing throws and the exception leaves the
                            // calling method.
                            LocalDate membershipValidTill = dateTimeFormatter.parseLocalDate(membershipDatum.getMembershipValidTill());
                            totalUserDays = totalUserDays + Days.daysBetween(dateTime.toLocalDate(), membershipValidTill).getDays();
                        } else {
                            totalUserDays = totalUserDays + Integer.parseInt(membershipDatum.getMembershipMaxDays());
                        }
                    }
                    if (!TextUtils.isEmpty(cartPojo.getMembershipMaxDays())) {
                        totalUserDays = totalUserDays + Integer.parseInt(cartPojo.getMembershipMaxDays());
                    }
                    int memberMaxDays = 0;
                    if (!TextUtils.isEmpty(cartPojo.getMembershipValidTill())) {
                        memberMaxDays = Integer.parseInt(cartPojo.getMembershipValidTill());
                    }
                    return memberMaxDays != 0 && totalUserDays < memberMaxDays;
                }
            }
        }
        return true;
    }

    @Override
    public void removeFromCart(Context context, int position) {
        // A count above one is lowered by one in place. A count of exactly one removes the whole
        // line through deleteFromCart. A count of zero leaves the cart unchanged.
        if ((cartRepo.getCart(context).get(position)).getCartQuantity() > 1) {
            view.showInappNotification((cartRepo.getCart(context).get(position)).getName() + " removed from cart");
            cartRepo.removeFromCart(context, position);
            // Passing null with the position asks the view to redraw that row from its current
            // data.
            view.updateListItem(null, position);
            updateCartView();
        } else if ((cartRepo.getCart(context).get(position)).getCartQuantity() == 1) {
            deleteFromCart(context, position);
        }
    }

    @Override
    public void deleteFromCart(Context context, int position) {
        // The name is read before deleting, because afterwards that position refers to a different
        // item or none.
        view.showInappNotification(cartRepo.getCart(context).get(position).getName() + " removed from cart");
        cartRepo.deleteFromCart(context, position);
        view.removeListItem(position);
        updateCartView();
    }

    @Override
    public void onClickPlaceOrder(Context context) {
        syncCartData(context, true);
    }

    /**
     * The account-update redirect is checked before the credentials check, so a user needing an
     * update is never sent to sign-in. The progress bar is turned off on each exit after it is
     * shown: the membership failure, success and failure callbacks.
     */
    private void syncCartData(final Context context, final boolean isPlaceOrder) {
        if (signInRepo.isMoveToUpdateScreen()) {
            view.goToAccountUpdateScreen();
            return;
        }
        if (!signInRepo.areUserCredentialsPresent()) {
            view.gotoSignInScreen();
            return;
        }

        view.showProgressBar(true);
        List<ProductRealmPojo> cartList = cartRepo.getCart(context);
        List<CartItemRequestPojo> dataList = new ArrayList<>(cartList.size());
        boolean failed = false;
        // Every membership item is validated before any request is built, so one over-limit
        // membership blocks the whole order.
        for (ProductRealmPojo productRealmPojo : cartList) {
            boolean exceedsMembershipDays = checkMembershipValidity(productRealmPojo);
            if (!exceedsMembershipDays) {
                view.showAlertDialog("This Membership exceeds the maximum allowed Membership days.");
                view.showProgressBar(false);
                failed = true;
                break;
            }
        }
        if (!failed) {
            for (ProductRealmPojo productRealmPojo : cartList) {
                // Each line is sent as its product id and its cart count as a string. Lines with a
                // count of zero are included as well.
                CartItemRequestPojo pojo = new CartItemRequestPojo(productRealmPojo.getId(), String.valueOf(productRealmPojo.getCartQuantity()));
                dataList.add(pojo);
            }
            cartRepo.emptyCart(context, new CartRepo.ProccedCallback() {
                @Override
                public void onSuccessConfirmed(ArrayList<BulkCartItem> audititemList, String message, int responseCode) {
                    view.showProgressBar(false);
                    view.refreshProcessing();

                    // Success requires a non-empty audit list and an empty message. Any message,
                    // even with items, falls through to the error handling below.
                    if ((audititemList != null) && (audititemList.size() > 0) &&
                            (TextUtils.isEmpty(message))) {
                        // Sign-in state is checked again here because it may have changed while
                        // the request was running.
                        if (signInRepo.areUserCredentialsPresent()) {
                            if (isPlaceOrder) {
                                view.gotoOrderDetailScreen();
                            }
                        } else if (signInRepo.isMoveToUpdateScreen()) {
                            view.goToAccountUpdateScreen();
                        } else {
                            view.gotoSignInScreen();
                        }
                    } else {
                        // Response code 101 is passed to the view's redirection dialog together
                        // with the server message. Other failures become a relaunch prompt for the
                        // exact text "User is not logged in", or a toast.
                        if (responseCode == 101) {
                            view.showRedirectionDialog(message, responseCode);
                        } else {
                            if (message != null && message.equals("User is not logged in")) {
                                view.showRelaunchDialog();
                            } else {
                                String errorMessage;
                                if (TextUtils.isEmpty(message)) {
                                    errorMessage = "Some error occurred.";
                                } else {
                                    errorMessage = message;
                                }
                                view.showToast(errorMessage);
                            }
                        }
                    }
                }

                @Override
                public void onFailure(Throwable throwable) {
                    view.showProgressBar(false);
                    view.refreshProcessing();
                    // Only failures whose message mentions "Internet" get a dialog, which shows
                    // the raw message. Every other error gets a generic toast.
                    if (throwable.getMessage() != null && throwable.getMessage().contains("Internet")) {
                        view.showAlertDialog(throwable.getMessage());
                    } else {
                        view.showToast("Error occurred.");
                    }
                }
            }, dataList);
        }
    }

    @Override
    public void goToProductDes(ProductRealmPojo cartPojo, int position) {
        view.goToProductDes(cartPojo, position);
    }

    private void updateCartView() {
        // The third value is the saving amount minus the cart amount, so a saving amount of 120
        // and a cart amount of 100 show 20.
        view.updateCartView(cartRepo.getCartCount(),
                cartRepo.getCartAmount(), cartRepo.getSavingAmount() - cartRepo.getCartAmount());
    }

    /**
     * Stops at the first item whose warning message is non-blank after trimming. A null warning
     * message would throw.
     */
    private boolean isWarningAvailable(ArrayList<BulkCartItem> audititemList) {
        boolean isAvailable = false;
        for (int i = 0; i < audititemList.size(); i++) {
            if (audititemList.get(i).getWarningMessage().trim().length() > 0) {
                isAvailable = true;
                break;
            }
        }
        return isAvailable;
    }

    @Override
    public void updateCountTotal(Context context) {
        cartRepo.updateCountTotal(context);
    }

    @Override
    public void getLatestCartItemDetails(final Context context) {
        view.showProgressBar(true);
        view.hideUIElements(true);

        final List<CartDetails> cartDetailsList = convertProductRealmToCartDetail(cartRepo.getCart(context));
        cartRepo.soloEmptyCart(new CartRepo.EmptyCartCallback() {
            @Override
            public void onSuccess(SignInPojo signInPojo) {
                cartRepo.getCartDetails(cartDetailsList, new CartRepo.GetCartDetailsCallback() {
                    @Override
                    public void onSuccess(CartDetailsPojo cartDetailsPojo) {
                        view.showProgressBar(false);
                        view.hideUIElements(false);
                        if (cartDetailsPojo != null && cartDetailsPojo.getData() != null &&
                                cartDetailsPojo.getData().size() > 0) {
                            for (int i = 0; i < cartDetailsPojo.getData().size(); i++) {
                                CartDetailsData cartDetailsData = cartDetailsPojo.getData().get(i);

                                // Each returned detail is converted and written over the matching
                                // local item. Totals are recomputed once after the loop.
                                ProductRealmPojo productRealmPojo = cartRepo.convertCartDetailsToCartPojo(cartDetailsData);
                                cartRepo.updateCart(context, productRealmPojo);
                            }
                            cartRepo.updateCountTotal(context);
                        }
                        // loadCart runs even when no details come back, so the screen still
                        // redraws from whatever is stored locally.
                        loadCart(context);
                    }

                    @Override
                    public void onFailure(Throwable throwable) {
                        // The progress bar is turned off here, and the view is asked to show its
                        // no-items state.
                        view.showProgressBar(false);
                        view.showNoItemFound();
                        if (throwable.getMessage() != null && throwable.getMessage().contains("Internet")) {
                            view.showAlertDialog(throwable.getMessage());
                        }
                    }
                });
            }

            @Override
            public void onFailure(Throwable throwable) {
                view.showProgressBar(false);
                view.hideUIElements(false);
                if (throwable.getMessage() != null && throwable.getMessage().contains("Internet")) {
                    view.showAlertDialog(throwable.getMessage());
                } else {
                    view.showToast("Error occurred.");
                }
            }
        });
    }


    /**
     * Keeps only each product's id and cart count, in cart order. An empty cart gives an empty
     * list.
     */
    private List<CartDetails> convertProductRealmToCartDetail(List<ProductRealmPojo> realmPojoList) {
        List<CartDetails> cartDetailsArrayList = new ArrayList<>();
        for (ProductRealmPojo pojo : realmPojoList) {
            CartDetails cartDetails = new CartDetails(pojo.getId(), pojo.getCartQuantity());
            cartDetailsArrayList.add(cartDetails);
        }
        return cartDetailsArrayList;
    }

    @Override
    public void updateCartItemInDB(Context context, ProductRealmPojo cartItem, int quantity) {
        cartRepo.updateCart(context, cartItem);
        updateCartView();
    }

}
