/*
 * Runs checkout as a chain of asynchronous Retrofit calls in which each response handler starts
 * the next step: payment address, shipping address, shipping-method lookup and post,
 * payment-method lookup and post, then confirm. beginCartConfirmationProcess builds every request
 * body up front from the stored user record and the chosen date, so the step methods rely on it
 * having run first. The callback, the online flag and the detached flag are fields read by every
 * handler. A null or unsuccessful body, or a set detached flag, ends the chain with an error
 * message.
 */
package com.talritia.atcostandroid.data.orderdetail;

import com.talritia.atcostandroid.TalriTiaApplication;
import com.talritia.atcostandroid.data.orderdetail.pojo.BulkCartResponsePojo;
import com.talritia.atcostandroid.data.orderdetail.pojo.CartItemRequestPojo;
import com.talritia.atcostandroid.data.orderdetail.pojo.ConfirmOrderPojo;
import com.talritia.atcostandroid.data.orderdetail.pojo.ConfirmOrderResponsePojo;
import com.talritia.atcostandroid.data.orderdetail.pojo.PaymentAddressRequestPojo;
import com.talritia.atcostandroid.data.orderdetail.pojo.PaymentMethodRequestPojo;
import com.talritia.atcostandroid.data.orderdetail.pojo.ShippingAddressRequestPojo;
import com.talritia.atcostandroid.data.orderdetail.pojo.ShippingMethodRequestPojo;
import com.talritia.atcostandroid.data.signin.SignInRepo;
import com.talritia.atcostandroid.data.signin.pojo.SignInRealmPojo;
import com.talritia.atcostandroid.util.RetrofitHelper;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;

public class OrderDetailRepoImpl implements OrderDetailRepo {

	/**
	 * Assigned in beginCartConfirmationProcess; every step creates its service proxy from it, so
	 * calling a step method before that would hit a null reference.
	 */
	Retrofit retrofit;
	private PaymentAddressRequestPojo paymentAddressRequestPojo;
	private ShippingAddressRequestPojo shippingAddressRequestPojo;
	private ShippingMethodRequestPojo shippingMethodRequestPojo;
	private PaymentMethodRequestPojo paymentMethodRequestPojo;
	private List<CartItemRequestPojo> cartItemRequestPojoList;
	private ConfirmOrderCallback confirmOrderCallback;
	/**
	 * Set by setShippingType and read only when the shipping-method body is built, so it stays
	 * null if setShippingType was not called first.
	 */
	private String code;
	private float deliveryCharge;
	/**
	 * Written by isDetached(boolean) and read inside every response handler, which run after their
	 * request completes.
	 */
	private boolean isDetached = false;
	/**
	 * Chooses both the payment code in the request body and the branch taken after the POST
	 * confirm.
	 */
	private boolean isOnline = false;

	@Override
	public void beginCartConfirmationProcess(List<CartItemRequestPojo> cartItemRequestPojoList, String day, String month, String year, String remarks, String selectedDeliveryTime, SignInRepo signInRepo, boolean isOnline, ConfirmOrderCallback confirmOrderCallback) {

		this.cartItemRequestPojoList = cartItemRequestPojoList;
		this.confirmOrderCallback = confirmOrderCallback;

		SignInRealmPojo userDetails = signInRepo.getUserDetails();

		this.isOnline = isOnline;

		// Only the month is padded: month "3" with day "15" gives year+"-03-15", and the same date
		// string goes into both method bodies.
		if(month.length() < 2) month = "0"+month;

		// Both address bodies are built from the user record fetched above, so they reflect the
		// stored details at this moment.
		paymentAddressRequestPojo = new PaymentAddressRequestPojo(userDetails.getAddressId(), "existing");

		shippingAddressRequestPojo = new ShippingAddressRequestPojo(userDetails.getAddress1(), userDetails.getAddressId(), userDetails.getStoreId(), userDetails.getCustomerId(), userDetails.getWarehouseId(), userDetails.getAreaId(), userDetails.getCityId());

		shippingMethodRequestPojo = new ShippingMethodRequestPojo(code, selectedDeliveryTime, year+"-"+month+"-"+day, remarks);

		// isOnline picks "payu" or "cod"; this one body is reused by the payment-method POST and
		// by both confirm calls.
		paymentMethodRequestPojo = new PaymentMethodRequestPojo(isOnline ? "payu" : "cod", "1", selectedDeliveryTime, year+"-"+month+"-"+day, remarks);

		retrofit = RetrofitHelper.getInstance(null).getRetrofit();

		// Starts the chain; this method returns before any network result arrives.
		postPaymentAddressService();
	}

	@Override
	public void postPaymentAddressService() {
		Call<BulkCartResponsePojo> paymentAddressCall = retrofit.create(OrderDetailRepo.PaymentAddressService.class)
																	.paymentAddress(	TalriTiaApplication.SESSION_ID,
																						"YOUR_MERCHANT_ID",
																						"android",
																						"4.01",
																						paymentAddressRequestPojo );

		paymentAddressCall.enqueue(new Callback<BulkCartResponsePojo>() {
			@Override
			public void onResponse(Call<BulkCartResponsePojo> call, Response<BulkCartResponsePojo> response) {
				// Pattern for every step: a non-null body reporting success while not detached
				// moves on, and anything else, including an HTTP error whose body Retrofit leaves
				// null, reports this step's message.
				if((response.body()!=null)&&(response.body().isSuccess())&&(!isDetached))
					postShippingAddressService();
				else
					confirmOrderCallback.onOrderConfirmed(null, "Error in payment, Please try again.");
			}

			@Override
			public void onFailure(Call<BulkCartResponsePojo> call, Throwable t) {
				// Network or conversion failures bypass the error message and hand the Throwable
				// straight to the caller.
				confirmOrderCallback.onFailure(t);
			}
		});
	}

	@Override
	public void postShippingAddressService() {
		Call<BulkCartResponsePojo> shippingAddressCall = retrofit.create(OrderDetailRepo.ShippingAddressService.class)
																.shippingAddress(	TalriTiaApplication.SESSION_ID,
																					"YOUR_MERCHANT_ID",
																					"android",
																					"4.01",
																					shippingAddressRequestPojo);

		shippingAddressCall.enqueue(new Callback<BulkCartResponsePojo>() {
			@Override
			public void onResponse(Call<BulkCartResponsePojo> call, Response<BulkCartResponsePojo> response) {
				if((response.body()!=null)&&(response.body().isSuccess())&&(!isDetached))
					getShippingMethodService();
				else
					confirmOrderCallback.onOrderConfirmed(null, "Error in shipping, Please try again.");
			}

			@Override
			public void onFailure(Call<BulkCartResponsePojo> call, Throwable t) {
				confirmOrderCallback.onFailure(t);
			}
		});
	}

	@Override
	public void getShippingMethodService() {
		Call<BulkCartResponsePojo> getShippingMethodCall = retrofit.create(GetShippingMethodService.class)
																		.getShippingMethod(	TalriTiaApplication.SESSION_ID,
																							"YOUR_MERCHANT_ID",
																							"android",
																							"4.01" );
		getShippingMethodCall.enqueue(new Callback<BulkCartResponsePojo>() {
			@Override
			public void onResponse(Call<BulkCartResponsePojo> call, Response<BulkCartResponsePojo> response) {
				// Only the success flag of the lookup is checked; its returned methods are not
				// read, and the prebuilt shipping-method body is posted next.
				if((response.body()!=null)&&(response.body().isSuccess())&&(!isDetached))
					postShippingMethodService();
				else
					confirmOrderCallback.onOrderConfirmed(null, "Error in shipping, Please try again.");
			}

			@Override
			public void onFailure(Call<BulkCartResponsePojo> call, Throwable t) {
				confirmOrderCallback.onFailure(t);
			}
		});
	}

	@Override
	public void postShippingMethodService() {
		Call<BulkCartResponsePojo> postShippingMethodCall = retrofit.create(PostShippingMethodService.class)
																	.postShippingMethod(	TalriTiaApplication.SESSION_ID,
																							"YOUR_MERCHANT_ID",
																							"android",
																							"4.01",
																							shippingMethodRequestPojo);

		postShippingMethodCall.enqueue(new Callback<BulkCartResponsePojo>() {
			@Override
			public void onResponse(Call<BulkCartResponsePojo> call, Response<BulkCartResponsePojo> response) {
				// Same rule as the other steps, with an extra null check on the response itself.
				if((response!=null)&&(response.body()!=null)&&(response.body().isSuccess())&&(!isDetached))
					getPaymentMethodService();
				else
					confirmOrderCallback.onOrderConfirmed(null, "Error in shipping, Please try again.");
			}

			@Override
			public void onFailure(Call<BulkCartResponsePojo> call, Throwable t) {
				confirmOrderCallback.onFailure(t);
			}
		});
	}

	@Override
	public void getPaymentMethodService() {

		Call<BulkCartResponsePojo> getPaymentMethodCall = retrofit.create(GetPaymentMethodService.class)
																	.getPaymentMethod(	TalriTiaApplication.SESSION_ID,
																						"YOUR_MERCHANT_ID",
																						"android",
																						"4.01" );

		getPaymentMethodCall.enqueue(new Callback<BulkCartResponsePojo>() {
			@Override
			public void onResponse(Call<BulkCartResponsePojo> call, Response<BulkCartResponsePojo> response) {
				// As with shipping, the lookup result itself is ignored beyond its success flag
				// before the prebuilt payment body is posted.
				if((response.body()!=null)&&(response.body().isSuccess())&&(!isDetached))
					postPaymentMethodService();
				else
					confirmOrderCallback.onOrderConfirmed(null, "Error in payment, Please try again.");
			}

			@Override
			public void onFailure(Call<BulkCartResponsePojo> call, Throwable t) {
				confirmOrderCallback.onFailure(t);
			}
		});
	}

	@Override
	public void postPaymentMethodService() {
		Call<BulkCartResponsePojo> postPaymentMethodCall = retrofit.create(PostPaymentMethodService.class)
																		.postPaymentMethod(	TalriTiaApplication.SESSION_ID,
																							"YOUR_MERCHANT_ID",
																							"android",
																							"4.01",
																							paymentMethodRequestPojo);

		postPaymentMethodCall.enqueue(new Callback<BulkCartResponsePojo>() {
			@Override
			public void onResponse(Call<BulkCartResponsePojo> call, Response<BulkCartResponsePojo> response) {
				// Success moves to the POST confirm, which sends the same payment body again.
				if((response.body()!=null)&&(response.body().isSuccess())&&(!isDetached))
					postConfirmOrderService();
				else
					confirmOrderCallback.onOrderConfirmed(null, "Error in payment, Please try again.");
			}

			@Override
			public void onFailure(Call<BulkCartResponsePojo> call, Throwable t) {
				confirmOrderCallback.onFailure(t);
			}
		});
	}

	@Override
	public void postConfirmOrderService() {

		Call<ConfirmOrderPojo> confirmOrderCall = retrofit.create(PostConfirmOrderService.class)
																.postConfirmOrder(	TalriTiaApplication.SESSION_ID,
																					"YOUR_MERCHANT_ID",
																					"android",
																					"4.01",
																					paymentMethodRequestPojo );

		confirmOrderCall.enqueue(new Callback<ConfirmOrderPojo>() {
			@Override
			public void onResponse(Call<ConfirmOrderPojo> call, Response<ConfirmOrderPojo> response) {
				// Unlike the earlier steps, this checks the HTTP status rather than a success flag
				// in the body.
				if((response.isSuccessful())&&(!isDetached)) {
					// online orders hand back the order id, cash orders are confirmed with a PUT
					if(isOnline) {
						// The online path ends here, and needs both a body and its data to read
						// the order id.
						if((response.body()!=null)&&(response.body().getData()!=null))
							confirmOrderCallback.onOnlineOrderConfirmed(String.valueOf(response.body().getData().getOrderId()), paymentMethodRequestPojo, null);
						else
							confirmOrderCallback.onOrderConfirmed(null, "Error in confirmation, Please try again.");
					}
					else
						putConfirmOrderService();
				}
				else
					confirmOrderCallback.onOrderConfirmed(null, "Error in confirmation, Please try again.");
			}

			@Override
			public void onFailure(Call<ConfirmOrderPojo> call, Throwable t) {
				confirmOrderCallback.onFailure(t);
			}
		});
	}

	@Override
	public void putConfirmOrderService() {

		Call<ConfirmOrderResponsePojo> confirmOrderCall = retrofit.create(PutConfirmOrderService.class)
																		.putConfirmOrder(	TalriTiaApplication.SESSION_ID,
																							"YOUR_MERCHANT_ID",
																							"android",
																							"4.01",
																							paymentMethodRequestPojo );
		confirmOrderCall.enqueue(new Callback<ConfirmOrderResponsePojo>() {
			@Override
			public void onResponse(Call<ConfirmOrderResponsePojo> call, Response<ConfirmOrderResponsePojo> response) {
				// Final step of the cash path: a successful body yields the order id as a string
				// with a null message.
				if((response.body()!=null)&&(response.body().isSuccess())&&(!isDetached))
					confirmOrderCallback.onOrderConfirmed( String.valueOf(response.body().getOrderId()), null );
				else
					confirmOrderCallback.onOrderConfirmed(null, "Error in confirmation, Please try again.");
			}

			@Override
			public void onFailure(Call<ConfirmOrderResponsePojo> call, Throwable t) {
				confirmOrderCallback.onFailure(t);
			}
		});
	}

	@Override
	public void setShippingType(String code, float deliveryCharge) {
		this.code = code;
		this.deliveryCharge = deliveryCharge;
	}

	@Override
	public void isDetached(boolean b) {
		// Takes effect at the next response handler; requests already in flight are not cancelled.
		isDetached = b;
	}
}
