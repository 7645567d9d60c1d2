/*
 * Turns row actions into cart changes and screen updates. addToCart reads the stored cart and
 * scans each line with a positive quantity against the new item's model to settle one outcome
 * code. It then either shows the matching refusal or, for an allowed item, runs membership and
 * stock gates before addToCartExpress writes the cart. Removal, deletion and membership extension
 * update the same Datum and cart repository and then refresh the row and cart summary through the
 * view. Every view call assumes view was set beforehand.
 */
package com.talritia.atcostandroid.baseproduct;

import android.content.Context;

import com.talritia.atcostandroid.data.cart.CartRepo;
import com.talritia.atcostandroid.data.cart.CartRepoImpl;
import com.talritia.atcostandroid.data.cart.pojo.ProductRealmPojo;
import com.talritia.atcostandroid.data.membership.MembershipRepo;
import com.talritia.atcostandroid.data.membership.MembershipRepoImpl;
import com.talritia.atcostandroid.data.membership.pojo.CustomerMembershipDatum;
import com.talritia.atcostandroid.data.membership.pojo.MembershipPojo;
import com.talritia.atcostandroid.data.product.pojo.Attribute;
import com.talritia.atcostandroid.data.product.pojo.AttributeGroup;
import com.talritia.atcostandroid.data.product.pojo.Datum;
import com.talritia.atcostandroid.data.store.StoreApiRepo;
import com.talritia.atcostandroid.data.store.StoreApiRepoImpl;

import java.util.List;
import java.util.Locale;

import org.joda.time.DateTime;
import org.joda.time.Days;
import org.joda.time.LocalDate;
import org.joda.time.format.DateTimeFormat;
import org.joda.time.format.DateTimeFormatter;

public class BaseProductPresenter implements BaseProductContract.BaseProductActionListener {

    CartRepo cartRepo = CartRepoImpl.getInstance();
    /**
     * Must be non-null before any listener method runs, since every action path calls into it.
     */
    protected BaseProductContract.View view;


    /**
     * Outcome codes for addToCart. Resets to ADD_TO_CART are guarded by errorCode <
     * CANT_ADD_CREDIT, which only holds at 0, so a conflict found for one cart line is never
     * cleared by a later compatible line. A later conflicting line does replace it, so the last
     * conflict wins.
     */
    private static final int ADD_TO_CART = 0;
    private static final int CANT_ADD_CREDIT = 1;
    private static final int CANT_ADD_MULTIPLE_MEMBER = 2;
    private static final int CANT_ADD_MEMBER = 3;
    private static final int CANT_ADD_PRODUCT = 4;
    private static final int CANT_ADD_APPARELS_WITH_PRODUCT = 5;
    private static final int CANT_ADD_CREDIT_WITH_APPARELS = 6;
    private static final int CANT_ADD_PRODUCT_WITH_APPARELS = 7;
    /**
     * The cart as stored, read again from the cart repository on every add.
     */
    List<ProductRealmPojo> cartPojo = null;
    StoreApiRepo storeApiRepo = new StoreApiRepoImpl();
    MembershipRepo membershipRepo = new MembershipRepoImpl();

    @Override
    public void updateCartView(Context context) {
        // Reads the cart afresh and hands the view the list together with the repository's count
        // and amount.
        List<ProductRealmPojo> cartPojo = cartRepo.getCart(context);
        view.updateCartView(cartPojo, cartRepo.getCartCount(), cartRepo.getCartAmount());
    }

    @Override
    public void addToCart(Context context, Datum datum, int position) {
        // getEan and getQuantity are parsed as integers that are compared to the cart quantity
        // below; non-numeric text makes Integer.valueOf throw NumberFormatException before
        // anything is shown.
        int dbQuantity = Integer.valueOf(datum.getEan());
        int quantity = Integer.valueOf(datum.getQuantity());

        int errorCode = ADD_TO_CART;
        cartPojo = cartRepo.getCart(context);

        // Lines are classified by their model: CREDIT and MEMBER by uppercase substring, in that
        // order, and ANF by a whole-model match, with anything else treated as a plain product.
        // Lines with zero quantity are ignored.
        if (cartPojo.size() != 0) {
            for (ProductRealmPojo product : cartPojo) {
                if (product.getCartQuantity() > 0) {
                    // A store-credit line accepts only other credit items.
                    if (product.getModel().toUpperCase().contains("CREDIT")) {
                        if (!datum.getModel().toUpperCase().contains("CREDIT")) {
                            errorCode = CANT_ADD_PRODUCT;
                        } else if (errorCode < CANT_ADD_CREDIT) {
                            errorCode = ADD_TO_CART;
                        }
                    } else if (product.getModel().toUpperCase().contains("MEMBER")) {
                        // A membership line refuses a second membership or any credit and lets
                        // every other item through.
                        if (datum.getModel().toUpperCase().contains("MEMBER")) {
                            errorCode = CANT_ADD_MULTIPLE_MEMBER;
                        } else if (!datum.getModel().toUpperCase().contains("CREDIT")) {
                            if (errorCode < CANT_ADD_CREDIT) {
                                errorCode = ADD_TO_CART;
                            }
                        } else {
                            errorCode = CANT_ADD_CREDIT;
                        }
                    } else if (isRestrictiveANF(product.getModel(), product.getModelRestricted())) {
                        // An apparel line accepts only another ANF item; credit, membership and
                        // other products each get their own refusal code.
                        if (datum.getModel().toUpperCase().contains("CREDIT")) {
                            errorCode = CANT_ADD_CREDIT_WITH_APPARELS;
                        } else if (datum.getModel().toUpperCase().contains("MEMBER")) {
                            errorCode = CANT_ADD_MULTIPLE_MEMBER;
                        } else if (!isRestrictiveANF(datum.getModel(), datum.getModelRestricted())) {
                            errorCode = CANT_ADD_PRODUCT_WITH_APPARELS;
                        } else if (errorCode < CANT_ADD_CREDIT) {
                            errorCode = ADD_TO_CART;
                        }
                    } else {
                        // A plain-product line lets memberships and non-ANF products through and
                        // refuses credit. An item whose model is ANF is always refused here,
                        // because isRestrictiveANF repeats the same test.
                        if (datum.getModel().toUpperCase().contains("MEMBER")) {
                            if (errorCode < CANT_ADD_CREDIT) {
                                errorCode = ADD_TO_CART;
                            }
                        } else if (!datum.getModel().toUpperCase().contains("CREDIT")) {
                            if (datum.getModel().toUpperCase().equals("ANF")) {
                                if (isRestrictiveANF(datum.getModel(), datum.getModelRestricted())) {
                                    errorCode = CANT_ADD_APPARELS_WITH_PRODUCT;
                                } else if (errorCode < CANT_ADD_CREDIT) {
                                    errorCode = ADD_TO_CART;
                                }
                            } else if (errorCode < CANT_ADD_CREDIT) {
                                errorCode = ADD_TO_CART;
                            }
                        } else {
                            errorCode = CANT_ADD_CREDIT;
                        }
                    }
                }
            }
        }
        // Memberships pass two extra gates before the stock checks. First checkMembershipValidity;
        // then, if the customer already has a membership with a valid-till date, the view is asked
        // about extending it and the add stops. extendMembership adds through addToCartExpress
        // without repeating any of these checks.
        if (errorCode == ADD_TO_CART) {
            if (datum.getModel().toUpperCase().contains("MEMBER")) {
                if (!checkMembershipValidity(datum)) {
                    view.showAlertDialog("This Membership exceeds the maximum allowed Membership days.");
                    view.showHideCheckout();
                    return;
                } else if (membershipRepo.getMembershipData() != null &&
                        membershipRepo.getMembershipData().getData() != null &&
                        membershipRepo.getMembershipData().getData().getCustomer().getCustomerMembershipData() != null
                        && membershipRepo.getMembershipData().getData().getCustomer().getCustomerMembershipData().size() > 0 &&
                        membershipRepo.getMembershipData().getData().getCustomer().getCustomerMembershipData().get(0).getMembershipValidTill() != null) {
                    view.showExtendMembershipDialog(membershipRepo.getMembershipData().getData().getCustomer().getCustomerMembershipData().get(0).getMembershipValidTill(), datum, position);
                    view.showHideCheckout();
                    return;
                }
            }
            // With stock checkout off, the stock quantity caps the cart: a quantity of "3" with 3
            // already in the cart shows the item's EAN message instead of adding a fourth. A
            // dbQuantity of 0 skips the second cap.
            if (!storeApiRepo.getStockCheckoutStatus() && quantity <= datum.getCartQuantity()) {
                view.showAlertDialog(datum.getEanMessage());
            } else if (dbQuantity != 0 && dbQuantity <= datum.getCartQuantity()) {
                view.showAlertDialog(datum.getEanMessage());
            } else {
                addToCartExpress(context, datum, position);
            }
        } else if (errorCode == CANT_ADD_CREDIT) {
            view.showAlertDialog("Store Credit cannot be bought with other products, please place separate order for Store Credit.");
        } else if (errorCode == CANT_ADD_MULTIPLE_MEMBER) {
            view.showAlertDialog("Only one Membership can be bought at a time.");
        } else if (errorCode == CANT_ADD_PRODUCT) {
            view.showAlertDialog("Any other product cannot be bought with Store Credit, please place separate order for this product.");
        } else if (errorCode == CANT_ADD_APPARELS_WITH_PRODUCT) {
            view.showAlertDialog("Apparel cannot be bought with other products, please place separate order for Apparels.");
        } else if (errorCode == CANT_ADD_CREDIT_WITH_APPARELS) {
            view.showAlertDialog("Store Credit cannot be bought with Apparels, please place separate order for Store Credit.");
        } else if (errorCode == CANT_ADD_PRODUCT_WITH_APPARELS) {
            view.showAlertDialog("Product cannot be bought with Apparels, please place separate order for Products.");
        }

        // Runs after every outcome, refusals included; the membership branches return early after
        // calling it themselves.
        view.showHideCheckout();
    }

    /**
     * Increments the quantity on the shared Datum first, so the converted ProductRealmPojo carries
     * the new count. It then persists the item and refreshes the row, the cart summary and the
     * notification.
     */
    private void addToCartExpress(Context context, Datum datum, int position) {
        datum.setCartQuantity(datum.getCartQuantity() + 1);
        ProductRealmPojo pojo = cartRepo.convertProductPojo(datum);
        cartRepo.updateCart(context, pojo);
        view.updateListItem(datum, position);
        updateCartView(context);
        view.showInappNotification(pojo.getName() + " added into cart");
        view.showHideCheckout();
    }

    /**
     * Tests only when the item's name, not its model, contains MEMBER. With no stored membership
     * data, no memberships, no attribute groups or no attributes, it returns true.
     */
    private boolean checkMembershipValidity(Datum datum) {
        boolean isValid = true;
        if (datum.getName().toUpperCase().contains("MEMBER")) {
            MembershipPojo membershipPojo = membershipRepo.getMembershipData();
            if (membershipPojo != null && membershipPojo.getData() != null) {
                List<CustomerMembershipDatum> membership = membershipPojo.getData().getCustomer().getCustomerMembershipData();
                if (membership != null && membership.size() > 0) {
                    DateTime currentDateTime = new DateTime();
                    LocalDate currentDate = currentDateTime.toLocalDate();
                    int remainingMaxDays = 0;
                    DateTimeFormatter parser2 = DateTimeFormat.forPattern("yyyy-MM-dd").withLocale(Locale.ENGLISH);
                    // Totals the membership days the customer would hold. The first entry counts
                    // the days from today to its valid-till date, and each later entry adds its
                    // max days: valid till 30 days ahead plus one entry of 60 gives 90.
                    for (int i = 0; i < membership.size(); i++) {
                        CustomerMembershipDatum customerMembershipDatum = membership.get(i);
                        if (i == 0) {
                            // parseLocalDate throws IllegalArgumentException for text not in
                            // yyyy-MM-dd form, and Integer.parseInt below throws on non-numeric
                            // days.
                            LocalDate maxDate = parser2.parseLocalDate(customerMembershipDatum.getMembershipValidTill());
                            remainingMaxDays = Days.daysBetween(currentDate, maxDate).getDays();
                        } else {
                            remainingMaxDays += Integer.parseInt(customerMembershipDatum.getMembershipMaxDays());
                        }
                    }
                    if (datum.getAttributeGroups() != null && datum.getAttributeGroups().size() > 0) {
                        List<Attribute> attributes = ((AttributeGroup) datum.getAttributeGroups().get(0)).getAttribute();
                        if (attributes.size() > 0) {
                            int membershipMaxValidity = 0;
                            // Only the first attribute group is read. Continuing the example, a
                            // Membership Duration of 365 gives 455, which fails against a Max
                            // Membership Validity of 400 and passes against 500; equality also
                            // fails.
                            for (Attribute attribute : attributes) {
                                if (attribute.getName().equals("Membership Duration")) {
                                    remainingMaxDays += Integer.parseInt(attribute.getText());
                                } else if (attribute.getName().equals("Max Membership Validity")) {
                                    membershipMaxValidity = Integer.parseInt(attribute.getText());
                                }
                            }
                            // A missing maximum validity is treated as invalid
                            if (membershipMaxValidity == 0 || remainingMaxDays >= membershipMaxValidity) {
                                isValid = false;
                            }
                        }
                    }
                }
            }
        }
        return isValid;
    }

    @Override
    public void removeFromCart(Context context, Datum datum, int position) {
        if (datum.getCartQuantity() > 0) {
            datum.setCartQuantity(datum.getCartQuantity() - 1);
            ProductRealmPojo pojo = cartRepo.convertProductPojo(datum);
            if (cartPojo == null) {
                cartPojo = cartRepo.getCart(context);
            }
            if (datum.getCartQuantity() != 0) {
                cartRepo.updateCart(context, pojo);
            } else {
                cartRepo.deleteFromCart(context, pojo);
            }
            view.updateListItem(datum, position);
            view.showInappNotification(pojo.getName() + " removed from cart");
            updateCartView(context);
        }
        view.showHideCheckout();
    }

    /**
     * Removes the whole line regardless of quantity. The pojo is converted before the quantity is
     * zeroed, so it still carries the old count when passed to deleteFromCart.
     */
    public void deleteFromCart(Context context, Datum datum, int position) {
        ProductRealmPojo pojo = cartRepo.convertProductPojo(datum);
        view.showInappNotification(pojo.getName() + " removed from cart");
        datum.setCartQuantity(0);
        cartRepo.deleteFromCart(context, pojo);
        view.updateListItem(datum, position);
        updateCartView(context);
    }

    @Override
    public void goToProductDescription(Datum datum, int position) {
        view.goToProductDes(datum, position);
    }

    @Override
    public void extendMembership(Context context, Datum datum, int position) {
        addToCartExpress(context, datum, position);
    }

    /**
     * Decides from the model alone: true only for a model equal to ANF, ignoring case.
     */
    private boolean isRestrictiveANF(String model, String modelRestricted) {
        return "ANF".equalsIgnoreCase(model);
    }
}
