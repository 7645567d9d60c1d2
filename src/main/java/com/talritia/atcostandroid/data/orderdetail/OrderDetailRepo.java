/*
 * Declares the order-confirmation contract: a repository that drives checkout through eight
 * Retrofit endpoints and reports the outcome through ConfirmOrderCallback. The entry method takes
 * the cart, the delivery date as separate parts, remarks, a delivery time, a sign-in repository
 * and an online flag, while each per-step method issues one request. Every service sends the same
 * session, merchant, client and version headers, and all steps except the two confirm endpoints
 * reply with BulkCartResponsePojo. Shipping method and payment method each pair a GET and a POST
 * on one path, and confirm pairs a POST with a PUT.
 */
package com.talritia.atcostandroid.data.orderdetail;

import com.talritia.atcostandroid.data.orderdetail.pojo.BulkCartResponsePojo;
import com.talritia.atcostandroid.data.orderdetail.pojo.CartItemRequestPojo;
import com.talritia.atcostandroid.data.orderdetail.pojo.ConfirmOrderPojo;
import com.talritia.atcostandroid.data.orderdetail.pojo.ConfirmOrderResponsePojo;
import com.talritia.atcostandroid.data.orderdetail.pojo.PaymentAddressRequestPojo;
import com.talritia.atcostandroid.data.orderdetail.pojo.PaymentMethodRequestPojo;
import com.talritia.atcostandroid.data.orderdetail.pojo.ShippingAddressRequestPojo;
import com.talritia.atcostandroid.data.orderdetail.pojo.ShippingMethodRequestPojo;
import com.talritia.atcostandroid.data.signin.SignInRepo;

import java.util.List;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.PUT;

public interface OrderDetailRepo {

	/**
	 * The date arrives as day, month and year strings, signInRepo supplies the stored user's
	 * address data, and isOnline selects the online or the cash confirmation path.
	 */
	void beginCartConfirmationProcess(List<CartItemRequestPojo> cartItemRequestPojos, String day, String month, String year, String remarks, String selectedDeliveryTime, SignInRepo signInRepo, boolean isOnline, ConfirmOrderCallback confirmOrderCallback);

	void postPaymentAddressService();

	void postShippingAddressService();

	void getShippingMethodService();

	void postShippingMethodService();

	void getPaymentMethodService();

	void postPaymentMethodService();

	void postConfirmOrderService();

	void putConfirmOrderService();

	/**
	 * Must be called before beginCartConfirmationProcess for the shipping code to reach the
	 * shipping-method request, because that request body is built at the start of the process.
	 */
	void setShippingType(String shippingType, float deliveryCharge);

	/**
	 * Sets a flag that the implementation reads in each response handler; while it is true, the
	 * chain stops advancing at the next response that arrives.
	 */
	void isDetached(boolean b);

	// 1 -- payment address
	interface PaymentAddressService {

		/**
		 * Content-Type is fixed by the annotation, while the other four headers are passed on each
		 * call.
		 */
		@Headers("Content-Type: application/json")
		@POST("index.php?route=rest/payment_address/paymentaddress")
		Call<BulkCartResponsePojo> paymentAddress(@Header("X-Oc-Session") String sessionId,
												  @Header("X-Oc-Merchant-Id") String merchantId,
												  @Header("client") String client,
												  @Header("version") String version,
												  @Body PaymentAddressRequestPojo paymentAddressRequestPojo);
	}

	// 2 -- shipping address
	interface ShippingAddressService {

		@Headers("Content-Type: application/json")
		@POST("index.php?route=rest/shipping_address/shippingaddress")
		Call<BulkCartResponsePojo> shippingAddress(@Header("X-Oc-Session") String sessionId,
												   @Header("X-Oc-Merchant-Id") String merchantId,
												   @Header("client") String client,
												   @Header("version") String version,
												   @Body ShippingAddressRequestPojo shippingAddressRequestPojo);
	}

	// 3 -- get shipping method
	interface GetShippingMethodService {

		/**
		 * Shares its path with the POST of step 4; only the HTTP verb and the missing body tell
		 * the two apart.
		 */
		@GET("index.php?route=rest/shipping_method/shippingmethods")
		@Headers("Content-Type: application/json")
		Call<BulkCartResponsePojo> getShippingMethod(@Header("X-Oc-Session") String sessionId,
													 @Header("X-Oc-Merchant-Id") String merchantId,
													 @Header("client") String client,
													 @Header("version") String version);
	}

	// 4 -- post shipping method
	interface PostShippingMethodService {

		@Headers("Content-Type: application/json")
		@POST("index.php?route=rest/shipping_method/shippingmethods")
		Call<BulkCartResponsePojo> postShippingMethod(@Header("X-Oc-Session") String sessionId,
													  @Header("X-Oc-Merchant-Id") String merchantId,
													  @Header("client") String client,
													  @Header("version") String version,
													  @Body ShippingMethodRequestPojo shippingMethodRequestPojo);
	}

	// 5 -- get payment method
	interface GetPaymentMethodService {

		/**
		 * Shares its path with the POST of step 6, and like step 3 sends no body.
		 */
		@GET("index.php?route=rest/payment_method/payments")
		@Headers("Content-Type: application/json")
		Call<BulkCartResponsePojo> getPaymentMethod(@Header("X-Oc-Session") String sessionId,
													@Header("X-Oc-Merchant-Id") String merchantId,
													@Header("client") String client,
													@Header("version") String version);

	}

	// 6 -- post payment method
	interface PostPaymentMethodService {

		@Headers("Content-Type: application/json")
		@POST("index.php?route=rest/payment_method/payments")
		Call<BulkCartResponsePojo> postPaymentMethod(	@Header("X-Oc-Session") String sessionId,
														@Header("X-Oc-Merchant-Id") String merchantId,
														@Header("client") String client,
														@Header("version") String version,
														@Body PaymentMethodRequestPojo paymentMethodRequestPojo);

	}

	// 7 -- post confirm order
	interface PostConfirmOrderService {

		/**
		 * Sends the payment-method body again and returns ConfirmOrderPojo, whose data carries the
		 * order id used on the online path.
		 */
		@Headers("Content-Type: application/json")
		@POST("index.php?route=rest/confirm/confirm")
		Call<ConfirmOrderPojo> postConfirmOrder(	@Header("X-Oc-Session") String sessionId,
													@Header("X-Oc-Merchant-Id") String merchantId,
													@Header("client") String client,
													@Header("version") String version,
													@Body PaymentMethodRequestPojo paymentMethodRequestPojo);
	}

	// 8 -- put confirm order
	interface PutConfirmOrderService {

		/**
		 * Used on the cash path after the POST; its response carries its own success flag and an
		 * order id.
		 */
		@Headers("Content-Type: application/json")
		@PUT("index.php?route=rest/confirm/confirm")
		Call<ConfirmOrderResponsePojo> putConfirmOrder(	@Header("X-Oc-Session") String sessionId,
														@Header("X-Oc-Merchant-Id") String merchantId,
														@Header("client") String client,
														@Header("version") String version,
														@Body PaymentMethodRequestPojo paymentMethodRequestPojo);
	}


	/**
	 * Each run of the process ends in one of these methods, since every response handler either
	 * starts the next step or calls back here.
	 */
	interface ConfirmOrderCallback {

		/**
		 * orderId is null with an error message when a step is rejected, and set with a null
		 * message once the cash path succeeds.
		 */
		void onOrderConfirmed(String orderId, String errorMessage);

		/**
		 * Online path only: the order id comes with the payment-method request that was sent, and
		 * a null message.
		 */
		void onOnlineOrderConfirmed(String orderId, PaymentMethodRequestPojo paymentMethodRequestPojo, String errorMessage);

		/**
		 * Receives the Throwable from Retrofit's onFailure at whichever step it occurred.
		 */
		void onFailure(Throwable t);
	}
}
