/*
 * Defines the cart contract: a locally persisted list of cart products with running totals,
 * converters that turn catalog, server-cart and cart-detail records into that one cart item type,
 * and asynchronous server calls that report through the nested callback interfaces. The nested
 * Retrofit service interfaces describe the four endpoints those calls hit, each sending the
 * session id, merchant id, client and version as headers. Local methods operate on the list most
 * recently loaded, so a caller loads the cart before editing it by position or by item.
 */
package com.talritia.atcostandroid.data.cart;

import android.content.Context;

import com.talritia.atcostandroid.data.cart.pojo.BulkCartItem;
import com.talritia.atcostandroid.data.cart.pojo.CartDetails;
import com.talritia.atcostandroid.data.cart.pojo.CartDetailsData;
import com.talritia.atcostandroid.data.cart.pojo.CartDetailsPojo;
import com.talritia.atcostandroid.data.cart.pojo.ProductRealmPojo;
import com.talritia.atcostandroid.data.orderdetail.pojo.CartItemRequestPojo;
import com.talritia.atcostandroid.data.product.pojo.Datum;
import com.talritia.atcostandroid.data.signin.pojo.SignInPojo;
import com.talritia.atcostandroid.data.storesettings.cartpojo.GetCartServiceApiPOJO;
import com.talritia.atcostandroid.data.storesettings.cartpojo.Product;

import java.util.ArrayList;
import java.util.List;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.Headers;
import retrofit2.http.POST;

public interface CartRepo {

    /**
     * Returns the total cached by the last recount, not a fresh sum; the implementation only
     * refreshes it in updateCountTotal and resets it in clearCart.
     */
    public float getCartAmount();

    public float getSavingAmount();

    public void clearCart(Context context);

    public void deleteFromCart(Context context, int pos);

    public void deleteFromCart(Context context, ProductRealmPojo cartPojo);

    public int getCartCount();

    /**
     * Loads the persisted cart and makes it the working list that the position-based edit methods
     * index into.
     */
    public List<ProductRealmPojo> getCart(Context context);

    public void updateCart(Context context, ProductRealmPojo cartPojo);

    public void addToCart(Context context, int pos);

    public void removeFromCart(Context context, int pos);

    public void updateCountTotal(Context context);

    public ProductRealmPojo convertProductPojo(Datum product);

    public ProductRealmPojo convertProductToCartPojo(Product product, String symbol);

    /**
     * Clears the server cart and, if that succeeds, uploads the given items as one bulk request;
     * the outcome reaches the callback either way.
     */
    void emptyCart(Context context, ProccedCallback proccedCallback, List<CartItemRequestPojo> cartItemRequestPojoList);

    void postBulkCart(Context context, ProccedCallback proccedCallback, List<CartItemRequestPojo> cartItemRequestPojoList);

    void getCartService(Context context, GetCartServiceApiCallback getCartServiceApiCallback);

    void getCartDetails(List<CartDetails> cartDetailsList, GetCartDetailsCallback getCartDetailsCallback);

    ProductRealmPojo convertCartDetailsToCartPojo(CartDetailsData cartDetailsData);

    void soloEmptyCart(EmptyCartCallback emptyCartCallback);

    interface ProccedCallback {
        void onFailure(Throwable error);

        /**
         * Called for both outcomes of a completed response: a non-null item list means success,
         * while a null list comes with the server error text and code.
         */
        void onSuccessConfirmed(ArrayList<BulkCartItem> bulkCartItemArrayList, String error, int errorCode);
    }


    interface EmptyCartCallback {
        void onFailure(Throwable error);

        void onSuccess(SignInPojo signInPojo);
    }

    public interface GetCartServiceApiCallback {
        void onFailure(Throwable error);

        void getCartService(GetCartServiceApiPOJO getCartServiceApiPOJO);
    }

    public interface GetCartDetailsCallback {
        void onFailure(Throwable error);

        void onSuccess(CartDetailsPojo getCartDetailsPojo);
    }


    /**
     * POSTs the local item list and receives each item's server-side details.
     */
    public interface GetCartDetailsService {
        @POST("index.php?route=feed/rest_api/getCartDetails")
        @Headers("Content-Type: application/json")
        Call<CartDetailsPojo> getCartDetails(@Header("X-Oc-Session") String sessionId,
                                             @Header("X-Oc-Merchant-Id") String id,
                                             @Header("client") String android,
                                             @Header("version") String version,
                                             @Body List<CartDetails> cartDetailsList);
    }

    /**
     * POSTs all items at once; the raw body is returned so the implementation can parse the
     * per-index result keys itself.
     */
    public interface BulkCartService {
        @POST("index.php?route=rest/cart/bulkcart")
        @Headers("Content-Type: application/json")
        Call<ResponseBody> postBulkCart(@Header("X-Oc-Session") String sessionId,
                                        @Header("X-Oc-Merchant-Id") String id,
                                        @Header("client") String android,
                                        @Header("version") String version,
                                        @Body List<CartItemRequestPojo> cartItemRequestPojoList);
    }

    /**
     * DELETE with no body that empties the server cart for the session header.
     */
    public interface EmptyCartService {
        @DELETE("index.php?route=rest/cart/emptycart")
        @Headers("Content-Type: application/json")
        Call<SignInPojo> emptyCart(@Header("X-Oc-Session") String sessionId,
                                   @Header("X-Oc-Merchant-Id") String id,
                                   @Header("client") String android,
                                   @Header("version") String version);
    }


    public interface GetCartService {
        @GET("index.php?route=rest/cart/cart")
        @Headers("Content-Type: application/json")
        Call<GetCartServiceApiPOJO> getCartMethod(@Header("X-Oc-Session") String sessionId,
                                                  @Header("X-Oc-Merchant-Id") String id,
                                                  @Header("client") String android,
                                                  @Header("version") String version);
    }

}
