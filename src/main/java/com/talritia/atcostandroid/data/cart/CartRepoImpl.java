/*
 * Keeps the shopping cart as a single shared instance whose working list mirrors a list persisted
 * in TinyDB, and syncs it with the server over Retrofit. getCart loads the persisted list into
 * memory; the position and item edit methods change that list, and then updateCountTotal
 * recomputes the count, amount and saving figures and writes the list back. Three converters build
 * the stored cart item from catalog, server-cart and cart-detail records, each reading named
 * settings from the first attribute group. Network methods enqueue calls and answer through the
 * caller's callback, and emptyCart chains into postBulkCart, whose parser maps numbered response
 * keys back to positions in the persisted cart.
 */
package com.talritia.atcostandroid.data.cart;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import com.talritia.atcostandroid.TalriTiaApplication;
import com.talritia.atcostandroid.base.TinyDB;
import com.talritia.atcostandroid.data.cart.pojo.BulkCartItem;
import com.talritia.atcostandroid.data.cart.pojo.CartDetails;
import com.talritia.atcostandroid.data.cart.pojo.CartDetailsData;
import com.talritia.atcostandroid.data.cart.pojo.CartDetailsPojo;
import com.talritia.atcostandroid.data.cart.pojo.ProductRealmPojo;
import com.talritia.atcostandroid.data.orderdetail.pojo.BulkCartResponsePojo;
import com.talritia.atcostandroid.data.orderdetail.pojo.CartItemRequestPojo;
import com.talritia.atcostandroid.data.product.pojo.Attribute;
import com.talritia.atcostandroid.data.product.pojo.AttributeGroup;
import com.talritia.atcostandroid.data.product.pojo.Datum;
import com.talritia.atcostandroid.data.signin.pojo.SignInPojo;
import com.talritia.atcostandroid.data.storesettings.cartpojo.GetCartServiceApiPOJO;
import com.talritia.atcostandroid.data.storesettings.cartpojo.Product;
import com.talritia.atcostandroid.util.RetrofitHelper;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import okhttp3.ResponseBody;

import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;

public class CartRepoImpl implements CartRepo {

    /**
     * Lazily created in getInstance; synchronized so concurrent first calls can't build two
     * instances, and all callers then share the same cart list and totals.
     */
    private static CartRepoImpl instance;
    /**
     * Set by each network method before use; postBulkCart reads it without setting it, so it
     * depends on an earlier call such as emptyCart having assigned it.
     */
    Retrofit retrofit;
    /**
     * Totals cached by updateCountTotal and zeroed by clearCart; they are stale until one of those
     * runs after getCart.
     */
    int cartCount = 0;
    float cartAmount = 0f;
    float savingAmount = 0f;
    /**
     * Working copy of the persisted cart, null until getCart or clearCart assigns it; the edit
     * methods index into it, so positions refer to the list as last loaded.
     */
    private ArrayList<ProductRealmPojo> cartPojos;

    private CartRepoImpl() {
    }

    public static synchronized CartRepoImpl getInstance() {
        if (instance == null) {
            instance = new CartRepoImpl();
        }
        return instance;
    }


    private ProccedCallback proccedCallback;

    @Override
    public float getCartAmount() {
        return cartAmount;
    }

    @Override
    public float getSavingAmount() {
        return savingAmount;
    }

    @Override
    public void clearCart(Context context) {
        // Writes an empty list to storage and reuses the same list object as the working copy, so
        // storage and memory agree without reloading.
        TinyDB tinyDB = TinyDB.getInstance(context);
        ArrayList<ProductRealmPojo> cartCourseToSubmit = new ArrayList<>();
        tinyDB.putListObject(TinyDB.CART, cartCourseToSubmit);
        cartPojos = cartCourseToSubmit;
        cartAmount = 0f;
        cartCount = 0;
        savingAmount = 0f;
    }

    @Override
    public void deleteFromCart(Context context, int pos) {
        // A position at or past the end is ignored, but the totals are still recomputed and the
        // list saved.
        if (cartPojos != null && pos < cartPojos.size()) {
            cartPojos.remove(pos);
        }
        updateCountTotal(context);
    }

    @Override
    public void deleteFromCart(Context context, ProductRealmPojo cartPojo) {
        // Matches by id string and removes only the first match, so a duplicate id would leave
        // later copies in place.
        for (int i = 0; i < cartPojos.size(); i++) {
            if (cartPojos.get(i).getId().equals(cartPojo.getId())) {
                cartPojos.remove(i);
                break;
            }
        }
        updateCountTotal(context);
    }

    @Override
    public int getCartCount() {
        return cartCount;
    }

    @Override
    public List<ProductRealmPojo> getCart(Context context) {
        TinyDB tinyDB = TinyDB.getInstance(context);
        // The stored list replaces the working copy; totals are not recomputed here, so callers
        // that need fresh figures call updateCountTotal afterwards.
        ArrayList<ProductRealmPojo> cartCourseToSubmit = tinyDB.getListObject(TinyDB.CART, ProductRealmPojo.class);
        // No stored cart yet becomes an empty list, so callers never receive null.
        if (cartCourseToSubmit == null) {
            cartCourseToSubmit = new ArrayList<>();
        }
        cartPojos = cartCourseToSubmit;
        return cartCourseToSubmit;
    }

    @Override
    public void updateCart(Context context, ProductRealmPojo cartPojo) {
        // Location uses indexOf, i.e. the item's equals; a found item is removed and reinserted at
        // the same position to keep cart order, and an unknown item is appended at the end.
        int pos = cartPojos.indexOf(cartPojo);
        if (pos > -1) {
            cartPojos.remove(pos);
            cartPojos.add(pos, cartPojo);
        } else {
            cartPojos.add(cartPojo);
        }
        if (cartPojos != null) {
            updateCountTotal(context);
        }
    }

    @Override
    public void addToCart(Context context, int pos) {
        // Increments in place on the working list entry, then routes through updateCart, which
        // finds the same object and recounts and saves.
        ProductRealmPojo productRealmPojo = cartPojos.get(pos);
        productRealmPojo.setCartQuantity(productRealmPojo.getCartQuantity() + 1);
        updateCart(context, productRealmPojo);
    }

    @Override
    public void removeFromCart(Context context, int pos) {
        ProductRealmPojo productRealmPojo = cartPojos.get(pos);
        // Decrements with no lower bound; the entry stays in the list even at zero, and deletion
        // goes through deleteFromCart instead.
        productRealmPojo.setCartQuantity(productRealmPojo.getCartQuantity() - 1);
        updateCart(context, productRealmPojo);
    }

    @Override
    public void updateCountTotal(Context context) {
        // Rebuilds all three totals from scratch on each call rather than adjusting them, so an
        // edit path only needs to call this afterwards.
        if (cartPojos != null && cartPojos.size() >= 0) {
            cartAmount = 0.0f;
            cartCount = 0;
            savingAmount = 0.0f;
            for (ProductRealmPojo productRealmPojo : cartPojos) {
                String price;
                cartCount += productRealmPojo.getCartQuantity();

                // The special price wins when non-empty; it must not be null since its length is
                // read.
                if (productRealmPojo.getSpecialPrice().length() == 0) {
                    price = productRealmPojo.getPrice();
                } else {
                    price = productRealmPojo.getSpecialPrice();
                }
                // Commas are stripped before parsing so grouped prices parse: quantity 2 at
                // special "1,299.00" adds 2598.0. savingAmount accumulates quantity times the
                // regular price regardless of any special, so with price "10.00" and special
                // "8.00" at quantity 2 the amount grows by 16 and savingAmount by 20.
                cartAmount = cartAmount + productRealmPojo.getCartQuantity() * Float.parseFloat(price.replaceAll(",", ""));
                savingAmount = savingAmount + productRealmPojo.getCartQuantity() * Float.parseFloat(productRealmPojo.getPrice().replaceAll(",", ""));
            }
            //Save local cart
            TinyDB tinyDB = TinyDB.getInstance(context);
            // Persisting here is what makes the edit methods durable; getCart reloads exactly this
            // list.
            tinyDB.putListObject(TinyDB.CART, cartPojos);
        } else {
            //Save local cart
            TinyDB tinyDB = TinyDB.getInstance(context);
            // With no working list the stored cart is overwritten with an empty list, while the
            // cached totals keep their previous values.
            tinyDB.putListObject(TinyDB.CART, new ArrayList<>());

        }
    }

    @Override
    public ProductRealmPojo convertProductPojo(Datum product) {
        ProductRealmPojo productRealmPojo = new ProductRealmPojo();
        productRealmPojo.setId(product.getId());
        productRealmPojo.setDescription(product.getDescription());
        productRealmPojo.setImage(product.getImage());
        productRealmPojo.setName(product.getName());
        productRealmPojo.setPrice(product.getPrice());
        productRealmPojo.setPriceFormatted(product.getPriceFormated());
        productRealmPojo.setSpecialPrice(product.getSpecial());
        productRealmPojo.setSpecialPriceFormatted(product.getSpecialFormated());
        // Cart quantity is copied as the catalog record holds it, and no special-price fallback is
        // applied here, unlike convertProductToCartPojo.
        productRealmPojo.setCartQuantity(product.getCartQuantity());
        productRealmPojo.setQuantity(product.getQuantity());
        productRealmPojo.setEan(product.getEan());
        productRealmPojo.setMinimum(product.getMinimum());
        productRealmPojo.setEstimatedDeliveryDate(product.getEstimatedDeliveryDate());
        productRealmPojo.setModel(product.getModel());
        productRealmPojo.setModelRestricted(product.getModelRestricted());
        List<AttributeGroup> attributeGroups = product.getAttributeGroups();
        // Only the first attribute group is read; attributes are matched by exact name, unknown
        // names are skipped, and a repeated name overwrites the earlier value with its text.
        if (attributeGroups != null && attributeGroups.size() > 0) {
            List<Attribute> attributes = attributeGroups.get(0).getAttribute();
            if (attributes != null && attributes.size() > 0) {
                for (Attribute attribute : attributes) {
                    if (attribute.getName().equals("Membership Duration")) {
                        productRealmPojo.setMembershipMaxDays(attribute.getText());
                    } else if (attribute.getName().equals("Percentage Discount")) {
                        productRealmPojo.setMembershipDiscountPercent(attribute.getText());
                    } else if (attribute.getName().equals("Renewal Advanced Period")) {
                        productRealmPojo.setMembershipRenewalAdvancePeriod(attribute.getText());
                    } else if (attribute.getName().equals("Max Membership Validity")) {
                        productRealmPojo.setMembershipValidTill(attribute.getText());
                    } else if (attribute.getName().equals("Maximum Discount Per Order")) {
                        productRealmPojo.setMembershipMaxDiscount(attribute.getText());
                    }
                }
            }
        }
        return productRealmPojo;
    }

    @Override
    public ProductRealmPojo convertProductToCartPojo(Product product, String symbol) {
        ProductRealmPojo productRealmPojo = new ProductRealmPojo();
        productRealmPojo.setId(product.getProductId());
        productRealmPojo.setDescription(product.getDescription());
        productRealmPojo.setImage(product.getThumb());
        productRealmPojo.setName(product.getName());
        // A price that contains the currency symbol keeps the original as the formatted text and
        // strips the symbol for the numeric field, e.g. symbol "$" and "$12.50" give formatted
        // "$12.50" and price "12.50"; otherwise both fields come from the product as given.
        if (!TextUtils.isEmpty(product.getPrice()) && product.getPrice().contains(symbol)) {
            productRealmPojo.setPriceFormatted(product.getPrice());
            productRealmPojo.setPrice(product.getPrice().replace(symbol, ""));
        } else {
            productRealmPojo.setPrice(product.getPrice());
            productRealmPojo.setPriceFormatted(product.getPriceFormated());
        }
        if (!TextUtils.isEmpty(product.getSpecial()) && product.getSpecial().contains(symbol)) {
            productRealmPojo.setSpecialPriceFormatted(product.getSpecial());
            productRealmPojo.setSpecialPrice(product.getSpecial().replace(symbol, ""));
        } else {
            // An absent special is stored as an empty string rather than null, which
            // updateCountTotal relies on when it reads the length.
            productRealmPojo.setSpecialPrice(TextUtils.isEmpty(product.getSpecial()) ? "" : product.getSpecial());
            productRealmPojo.setSpecialPriceFormatted(!TextUtils.isEmpty(product.getSpecialFormated()) ? product.getSpecialFormated() : "");
        }
        // An empty special then falls back to the regular price, so items built here carry the
        // regular price as their special when no discount exists.
        if (TextUtils.isEmpty(productRealmPojo.getSpecialPrice())) {
            productRealmPojo.setSpecialPrice(productRealmPojo.getPrice());
        }
        // The server's quantity string becomes the cart quantity; a non-numeric value throws
        // NumberFormatException.
        productRealmPojo.setCartQuantity(Integer.parseInt(product.getQuantity()));
        productRealmPojo.setEan(product.getEan());
        productRealmPojo.setMinimum(product.getMinimum());
        productRealmPojo.setEstimatedDeliveryDate(product.getEstimatedDeliveryDate());
        productRealmPojo.setModel(product.getModel());
        List<AttributeGroup> attributeGroups = product.getAttributeGroups();
        if (attributeGroups != null && attributeGroups.size() > 0) {
            List<Attribute> attributes = attributeGroups.get(0).getAttribute();
            if (attributes != null && attributes.size() > 0) {
                for (Attribute attribute : attributes) {
                    if (attribute.getName().equals("Membership Duration")) {
                        productRealmPojo.setMembershipMaxDays(attribute.getText());
                    } else if (attribute.getName().equals("Percentage Discount")) {
                        productRealmPojo.setMembershipDiscountPercent(attribute.getText());
                    } else if (attribute.getName().equals("Renewal Advanced Period")) {
                        productRealmPojo.setMembershipRenewalAdvancePeriod(attribute.getText());
                    } else if (attribute.getName().equals("Max Membership Validity")) {
                        productRealmPojo.setMembershipValidTill(attribute.getText());
                    } else if (attribute.getName().equals("Maximum Discount Per Order")) {
                        productRealmPojo.setMembershipMaxDiscount(attribute.getText());
                    }
                }
            }
        }
        return productRealmPojo;
    }


    @Override
    public void emptyCart(Context context, ProccedCallback proccedCallback, List<CartItemRequestPojo> cartItemRequestPojoList) {
        // Assigns the shared retrofit field that postBulkCart later reads, so this must happen
        // before the chained upload.
        retrofit = RetrofitHelper.getInstance(null).getRetrofit();
        this.proccedCallback = proccedCallback;
        retrofit = RetrofitHelper.getInstance(null).getRetrofit();
        EmptyCartService emptyCartService = retrofit.create(EmptyCartService.class);
        // The merchant id, client name and version are passed as fixed header values alongside the
        // current session id.
        Call<SignInPojo> emptyCart = emptyCartService.emptyCart(TalriTiaApplication.SESSION_ID, "YOUR_MERCHANT_ID", "android", "4.01");

        emptyCart.enqueue(new Callback<SignInPojo>() {
            @Override
            public void onResponse(Call<SignInPojo> call, Response<SignInPojo> response) {
                // Only a successful empty leads to the upload, so the server cart is cleared
                // before the new items are sent, and the bulk result reaches the callback from
                // postBulkCart.
                if (response != null && response.body() != null && response.body().isSuccess()) {
                    postBulkCart(context, proccedCallback, cartItemRequestPojoList);
                } else {
                    // A rejected empty is reported through onSuccessConfirmed with a null item
                    // list, the error body text (null if absent or unreadable) and code 0, not
                    // through onFailure.
                    String error = null;
                    try {
                        error = response.errorBody() != null ? response.errorBody().string() : null;
                    } catch (IOException e) {
                        error = null;
                    }
                    proccedCallback.onSuccessConfirmed(null, error, 0);
                }
            }

            @Override
            public void onFailure(Call<SignInPojo> call, Throwable t) {
                // Transport failures such as no connection go to onFailure unchanged.
                proccedCallback.onFailure(t);
            }
        });
    }

    @Override
    public void postBulkCart(Context context, ProccedCallback proccedCallback, List<CartItemRequestPojo> cartItemRequestPojoList) {
        // Uses the retrofit field as left by the previous network call; called directly, it needs
        // one of the other network methods to have run first.
        BulkCartService bulkCartService = retrofit.create(BulkCartService.class);
        Call<ResponseBody> bulkCartCall = bulkCartService.postBulkCart(TalriTiaApplication.SESSION_ID, "YOUR_MERCHANT_ID", "android", "4.01",
                cartItemRequestPojoList);

        bulkCartCall.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                // parseData never returns null, so a body it cannot read arrives here as an
                // unsuccessful result and takes the error branch.
                BulkCartResponsePojo bulkCartResponsePojo = parseData(context, response);
                if (bulkCartResponsePojo.isSuccess()) {
                    proccedCallback.onSuccessConfirmed(bulkCartResponsePojo.getBulkCartItems(), null, 0);
                } else {
                    proccedCallback.onSuccessConfirmed(null, bulkCartResponsePojo.getError(), bulkCartResponsePojo.getErrorCode());
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                proccedCallback.onFailure(t);
            }
        });
    }


    private BulkCartResponsePojo parseData(Context context, Response<ResponseBody> response) {
        // Any exception while reading or parsing, including a null body, a non-numeric key or a
        // key past the end of the stored cart, marks the result unsuccessful.
        BulkCartResponsePojo bulkCartResponsePojo = new BulkCartResponsePojo();
        try {
            String data = response.body().string();
            Log.d("BulkCart", data);
            JSONObject jsonObject = new JSONObject(data);
            // On success every top-level key whose value is an object is read as a position in the
            // stored cart; keys with non-object values, such as the success flag itself, are
            // skipped.
            if (jsonObject.optBoolean("success")) {
                bulkCartResponsePojo.setSuccess(true);
                for (Iterator<String> iter = jsonObject.keys(); iter.hasNext(); ) {
                    String key = iter.next();
                    if (jsonObject.get(key) instanceof JSONObject) {
                        JSONObject childObject = jsonObject.getJSONObject(key);
                        String warning = childObject.optString("warning", "");
                        // Reloads the stored cart for each key to get a fallback id and quantity,
                        // which also resets the working list to the stored one. For
                        // {"success":true,"0":{"warning":"w"}} the item is the first cart entry's
                        // id and quantity with warning "w".
                        ProductRealmPojo productRealmPojo = getCart(context).get(Integer.parseInt(key));
                        String id = productRealmPojo.getId();
                        String quantity = productRealmPojo.getCartQuantity() + "";
                        JSONObject productDetails = childObject.optJSONObject("product");
                        // When the server echoes a product object, its product_id and quantity
                        // replace the local fallback values.
                        if (productDetails != null) {
                            id = productDetails.optString("product_id");
                            quantity = productDetails.optString("quantity");
                        }
                        bulkCartResponsePojo.getBulkCartItems().add(new BulkCartItem(id, quantity, warning));
                    }
                }
            } else {
                // A missing or false success flag lands here, with empty error text and code 0
                // when the response omits those fields.
                bulkCartResponsePojo.setSuccess(false);
                bulkCartResponsePojo.setError(jsonObject.optString("error", ""));
                bulkCartResponsePojo.setErrorCode(jsonObject.optInt("error_code", 0));
            }
        } catch (Exception e) {
            bulkCartResponsePojo.setSuccess(false);
        }
        return bulkCartResponsePojo;
    }

    @Override
    public void getCartService(Context context, GetCartServiceApiCallback getCartServiceApiCallback) {
        retrofit = RetrofitHelper.getInstance(null).getRetrofit();
        GetCartService getCartService = retrofit.create(GetCartService.class);
        Call<GetCartServiceApiPOJO> getCartServiceApiPOJOCall = getCartService.getCartMethod(TalriTiaApplication.SESSION_ID, "YOUR_MERCHANT_ID", "android", "4.01");
        getCartServiceApiPOJOCall.enqueue(new Callback<GetCartServiceApiPOJO>() {
            @Override
            public void onResponse(Call<GetCartServiceApiPOJO> call, Response<GetCartServiceApiPOJO> response) {
                // The local cart and totals are cleared before the server body is handed on, so
                // whatever the callback adds starts from an empty list.
                if (response.body() != null && response.body().isSuccess()) {
                    clearCart(context);
                    getCartServiceApiCallback.getCartService(response.body());
                }
            }

            @Override
            public void onFailure(Call<GetCartServiceApiPOJO> call, Throwable t) {
                getCartServiceApiCallback.onFailure(t);
            }
        });
    }

    @Override
    public void getCartDetails(List<CartDetails> cartDetailsList, GetCartDetailsCallback getCartDetailsCallback) {
        retrofit = RetrofitHelper.getInstance(null).getRetrofit();
        GetCartDetailsService getCartDetailsService = retrofit.create(GetCartDetailsService.class);
        Call<CartDetailsPojo> serviceCall = getCartDetailsService.getCartDetails(TalriTiaApplication.SESSION_ID, "YOUR_MERCHANT_ID",
                "android", "4.01", cartDetailsList);
        serviceCall.enqueue(new Callback<CartDetailsPojo>() {
            @Override
            public void onResponse(Call<CartDetailsPojo> call, Response<CartDetailsPojo> response) {
                // A body marked unsuccessful, or no body, becomes onFailure with a generic
                // Throwable, so the callback sees one failure path for both server and transport
                // errors.
                if (response.body() != null && response.body().isSuccess()) {
                    getCartDetailsCallback.onSuccess(response.body());
                } else {
                    getCartDetailsCallback.onFailure(new Throwable("something went wrong"));
                }
            }

            @Override
            public void onFailure(Call<CartDetailsPojo> call, Throwable t) {
                getCartDetailsCallback.onFailure(t);
            }
        });
    }

    @Override
    public ProductRealmPojo convertCartDetailsToCartPojo(CartDetailsData product) {
        ProductRealmPojo productRealmPojo = new ProductRealmPojo();
        productRealmPojo.setId(product.getId());
        productRealmPojo.setDescription(product.getDescription());
        productRealmPojo.setImage(product.getImage());
        productRealmPojo.setName(product.getName());
        productRealmPojo.setPrice(product.getPrice());
        productRealmPojo.setPriceFormatted(product.getPriceFormated());
        productRealmPojo.setSpecialPrice(product.getSpecial());
        productRealmPojo.setSpecialPriceFormatted(product.getSpecialFormated());
        // Cart quantity comes from the quantity added on the server, while the separate quantity
        // field is copied as-is; the error, message, type, label and today's available quantity
        // fields copied below are set only by this converter.
        productRealmPojo.setCartQuantity(product.getQuantityAdded());
        productRealmPojo.setQuantity(product.getQuantity());
        productRealmPojo.setEan(product.getEan());
        productRealmPojo.setMinimum(product.getMinimum());
        productRealmPojo.setEstimatedDeliveryDate(product.getEstimatedDeliveryDate());
        productRealmPojo.setModel(product.getModel());
        productRealmPojo.setModelRestricted(product.getModelRestricted());
        List<AttributeGroup> attributeGroups = product.getAttributeGroups();
        if (attributeGroups != null && attributeGroups.size() > 0) {
            List<Attribute> attributes = attributeGroups.get(0).getAttribute();
            if (attributes != null && attributes.size() > 0) {
                for (Attribute attribute : attributes) {
                    if (attribute.getName().equals("Membership Duration")) {
                        productRealmPojo.setMembershipMaxDays(attribute.getText());
                    } else if (attribute.getName().equals("Percentage Discount")) {
                        productRealmPojo.setMembershipDiscountPercent(attribute.getText());
                    } else if (attribute.getName().equals("Renewal Advanced Period")) {
                        productRealmPojo.setMembershipRenewalAdvancePeriod(attribute.getText());
                    } else if (attribute.getName().equals("Max Membership Validity")) {
                        productRealmPojo.setMembershipValidTill(attribute.getText());
                    } else if (attribute.getName().equals("Maximum Discount Per Order")) {
                        productRealmPojo.setMembershipMaxDiscount(attribute.getText());
                    }
                }
            }
        }
        productRealmPojo.setError(product.isError());
        productRealmPojo.setErrorMessage(product.getErrorMessage());
        productRealmPojo.setEanMessage(product.getEanMessage());
        productRealmPojo.setErrorType(product.getErrorType());
        productRealmPojo.setLabelText(product.getLabelText());
        productRealmPojo.setAvailableQuantityToday(product.getAvailableQuantityToday());
        return productRealmPojo;
    }

    @Override
    public void soloEmptyCart(EmptyCartCallback emptyCartCallback) {
        // Unlike emptyCart, any HTTP response counts as success: the body is passed through as-is
        // and is null when the server returns an error status.
        retrofit = RetrofitHelper.getInstance(null).getRetrofit();
        retrofit = RetrofitHelper.getInstance(null).getRetrofit();
        EmptyCartService emptyCartService = retrofit.create(EmptyCartService.class);
        Call<SignInPojo> emptyCart = emptyCartService.emptyCart(TalriTiaApplication.SESSION_ID, "YOUR_MERCHANT_ID", "android", "4.01");

        emptyCart.enqueue(new Callback<SignInPojo>() {
            @Override
            public void onResponse(Call<SignInPojo> call, Response<SignInPojo> response) {
                emptyCartCallback.onSuccess(response.body());
            }

            @Override
            public void onFailure(Call<SignInPojo> call, Throwable t) {
                emptyCartCallback.onFailure(t);
            }
        });
    }
}
