/*
 * Runs the PostPay payment step for one order: it reads the order id and amount from the fragment
 * arguments, fetches a signed payment payload from the store backend on a background task, and
 * opens PaymentsActivity with a form body for the gateway URL. A same-origin 307/308 reply is
 * followed by starting a new task with the Location target. The gateway result comes back through
 * onActivityResult with request code 100. On success the cart is cleared and the order-finish
 * screen opens; on cancel this fragment is removed. While the screen is shown, the back key asks
 * for confirmation before leaving.
 */
package com.talritia.atcostandroid.payu;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.talritia.atcostandroid.TalriTiaApplication;
import com.talritia.atcostandroid.R;
import com.talritia.atcostandroid.base.BaseActivity;
import com.talritia.atcostandroid.base.BaseFragment;
import com.talritia.atcostandroid.data.cart.CartRepoImpl;
import com.talritia.atcostandroid.data.ordersummary.pojo.PaymentMethodRequestPojo;
import com.talritia.atcostandroid.data.signin.SignInRepo;
import com.talritia.atcostandroid.data.signin.SignInRepoImpl;
import com.talritia.atcostandroid.util.AppConfig;
import com.talritia.atcostandroid.util.FragmentUtils;
import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.ProtocolException;
import java.net.URL;

import org.json.JSONException;
import org.json.JSONObject;

import timber.log.Timber;

public class PostPayPaymentFragment extends BaseFragment {
	

	/**
	 * These fields are static, so every instance shares them; transaction_Id is set to orderId
	 * only after the server reply passes the success check.
	 */
	private static String transaction_Id;
	private static String f_Url = "";
	private static String s_Url = "";
	private static String product_info = "guru123";
	private static String key ="YOUR_PAYU_KEY";
	private static String user_credentials = key + ":";
	private static String udf1 = "";
	private static String udf2 = "";
	private static String udf3 = "";
	private static String udf4 = "";
	private static String udf5 = "";
	private static String amount;
	private static String offer_key = " ";
	private boolean cancelTransaction;
	private static String cardBin = " ";
	private String url = "https://secure.payu.in/_payment.php/";
	private PaymentMethodRequestPojo paymentMethodRequestPojo;
	private String orderId;
	private String postData;

	@BindView(R.id.pb_login)
	ProgressBar spinner;

	public static PostPayPaymentFragment newInstance(int countryIndex, String name) {

		return new PostPayPaymentFragment();
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		SignInRepo signInRepo = new SignInRepoImpl();
		// Success and failure callbacks point at the same store route.
		s_Url = AppConfig.getBaseUrl(getActivity()) + "index.php?route=payment/account/order/callback";
		f_Url = AppConfig.getBaseUrl(getActivity()) + "index.php?route=payment/account/order/callback";
		signInRepo.getUserDetails();
		Bundle bundle = this.getArguments();
		// The arguments must carry "orderId" and "amount"; a missing bundle or amount ends in a
		// NullPointerException at the replace calls below.
		orderId = bundle.getString("orderId");
		amount = bundle.getString("amount");
		// Strips currency text from the amount, so "₹499.00" becomes "499.00"; the first call
		// removes the literal characters backslash-u-2-0-b if present.
		amount = amount.replace("\\u20b","");

		amount = amount.replace("₹","");
	}


	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.content_payment, container, false);
		ButterKnife.bind(this, view);
		setHasOptionsMenu(true);
		((BaseActivity) getActivity()).setTitle("Processing");
		// The hash request starts as soon as the view exists, which is why ButterKnife.bind must
		// run first so the spinner is set.
		pay(view);

		return view;
	}

	public void pay(View v) {
		new GetHashesFromServerTask().execute();
	}

	/**
	 * Each execution makes one request: doInBackground returns parsed data, a retry marker, or
	 * null, and onPostExecute acts on that.
	 */
	class GetHashesFromServerTask extends AsyncTask<String, String, PaymentResponse> {
		@Override
		protected void onPreExecute() {
			super.onPreExecute();
			// The spinner is hidden again in onPostExecute, except on a retry, where the next
			// task's onPreExecute shows it.
			spinner.setVisibility(View.VISIBLE);

		}

		@Override
		protected PaymentResponse doInBackground(String... postParams) {

			PaymentResponse paymentResponse = new PaymentResponse();
			HttpURLConnection postConnection = null;
			try {
				// a redirected retry passes the Location target as the first parameter
				String requestUrl = postParams.length > 0 && postParams[0] != null ? postParams[0]
						: AppConfig.getBaseUrl(getActivity())+"index.php?route=rest/PayU/getPostPayHash&order_id="+orderId+"&udf1=MobileApp";
				// With no parameter, the request targets the hash route for this order with
				// udf1=MobileApp.
				URL url = new URL(requestUrl);
				postConnection = (HttpURLConnection) url.openConnection();
				postConnection.setRequestMethod("GET");
				postConnection.setRequestProperty("Content-Type","application/x-www-form-urlencoded");
				// The session header ties the request to the current user's session kept in
				// TalriTiaApplication.
				postConnection.setRequestProperty("X-Oc-Session", TalriTiaApplication.SESSION_ID);
				postConnection.setRequestProperty("X-Oc-Merchant-Id", "YOUR_MERCHANT_ID");
				postConnection.setRequestProperty("client", "android");
				int code = postConnection.getResponseCode();
				if (code == 307 || code == 308) {
					String newUrl = postConnection.getHeaderField("Location");
					if (newUrl != null) {
						URL target = new URL(url, newUrl);
						if (isSameOrigin(url, target)) {
							paymentResponse.setRetry(true);
							paymentResponse.setUrl(target.toString());
							return paymentResponse;
						}
					}
				}

				InputStream responseStream = postConnection.getInputStream();
				int bytes;

				// Reads in 1024-byte chunks until read returns -1, so the whole body is buffered
				// before parsing.
				byte data[] = new byte[1024];
				ByteArrayOutputStream buffer = new ByteArrayOutputStream();

				while ((bytes = responseStream.read(data)) != -1) {
					buffer.write(data, 0, bytes);
				}

				Timber.d("PayUResponse" + buffer.toString());
				JSONObject object = new JSONObject(buffer.toString());
				// Only the "data" object is kept; optJSONObject yields null when it is absent, and
				// onPostExecute treats that as a failure.
				paymentResponse.setJsonObject(object.optJSONObject("data"));
				paymentResponse.setRetry(false);


				return paymentResponse;
			} catch (MalformedURLException e) {
				e.printStackTrace();
			} catch (ProtocolException e) {
				e.printStackTrace();
			} catch (IOException e) {
				e.printStackTrace();
			} catch (JSONException e) {
				e.printStackTrace();
			} finally {
				if (postConnection != null)
					postConnection.disconnect();
			}
			// Every caught exception ends here with null, which onPostExecute reports with the
			// generic error toast.
			return null;
		}

		private boolean isSameOrigin(URL source, URL target) {
			return source.getProtocol().equalsIgnoreCase(target.getProtocol())
					&& source.getHost().equalsIgnoreCase(target.getHost())
					&& (source.getPort() == -1 ? source.getDefaultPort() : source.getPort())
						== (target.getPort() == -1 ? target.getDefaultPort() : target.getPort());
		}


		@Override
		protected void onPostExecute(PaymentResponse result) {
			// A retry starts a fresh task, because an AsyncTask instance runs only once; this
			// repeats for as long as the server keeps answering with same-origin redirects.
			if (result != null && result.isRetry()) {
				new GetHashesFromServerTask().execute(result.getUrl());
				return;
			}

			// A null baseActivity means the fragment is detached, so no views or fragment manager
			// are touched.
			if (baseActivity == null)
				return;

			spinner.setVisibility(View.GONE);

			JSONObject jsonObject = result == null ? null : result.getJsonObject();
			if (jsonObject != null) {
				if(jsonObject.optBoolean("success")){
					transaction_Id = orderId;
					// The txnid in the reply is compared as a number with orderId, so "42" matches
					// 42.0; a missing txnid gives NaN, which never matches. orderId must parse as
					// a number.
					if(jsonObject.optDouble("txnid") != Double.parseDouble(orderId)){
						getFragmentManager().popBackStack();
						Toast.makeText(baseActivity, "Error occurred while transaction.", Toast.LENGTH_LONG).show();
						return;
					}



					// Product info, name and email are URL encoded. The hash goes last, after
					// "&hash=".
					postData = "&txnid=" + jsonObject.optInt("txnid")+"&device_type=1" +
							"&ismobileview=1" +
							"&productinfo=" + PaymentsFragment.encode(jsonObject.optString("productinfo")) +
							"&key=" + jsonObject.optString("key") +
							"&surl=" + jsonObject.optString("callback") +
							"&furl=" + jsonObject.optString("callback" )+
							"&instrument_id=7dd17561243c202"+"&firstname=" + PaymentsFragment.encode(jsonObject.optString("firstname")) + "&email=" + PaymentsFragment.encode(jsonObject.optString("email"))+
							"&amount=" + jsonObject.optString("amount") + "&udf1="+"MobileApp"+"&hash=";


					// The form body ends with the server-supplied hash.
					postData += jsonObject.optString("hash");
					Timber.d(postData);

					// PaymentsActivity gets the gateway endpoint and the form body as separate
					// extras; request code 100 routes its result back to onActivityResult.
					Intent intent = new Intent(baseActivity, PaymentsActivity.class);
					intent.putExtra("url", url);
					intent.putExtra("postData", postData);

					startActivityForResult(intent, 100);
			}else{
					// The server reported no success, so the user goes back to the previous
					// screen.
					getFragmentManager().popBackStack();
					Toast.makeText(baseActivity, "Error occurred while transaction.", Toast.LENGTH_LONG).show();


			}
			}else {
				getFragmentManager().popBackStack();
				Toast.makeText(baseActivity, "Error occurred while transaction.", Toast.LENGTH_LONG).show();
			}

		}
	}

	/**
	 * Holds one of three outcomes: retry with a target URL, parsed "data" (which may be null), or
	 * nothing when doInBackground returns null.
	 */
	private class PaymentResponse{
		JSONObject jsonObject;
		boolean retry;

		public boolean isRetry() {
			return retry;
		}

		public void setRetry(boolean retry) {
			this.retry = retry;
		}

		public JSONObject getJsonObject() {
			return jsonObject;
		}

		public void setJsonObject(JSONObject jsonObject) {
			this.jsonObject = jsonObject;
		}

		public String getUrl() {
			return url;
		}

		public void setUrl(String url) {
			this.url = url;
		}

		private String url;
	}

	@Override
	public void onResume() {
		super.onResume();

		// The root view must be focusable in touch mode and hold focus, or its key listener never
		// sees the back key.
		getView().setFocusableInTouchMode(true);
		getView().requestFocus();
		getView().setOnKeyListener(new View.OnKeyListener() {
			@Override
			public boolean onKey(View v, int keyCode, KeyEvent event) {
				// Only key release is handled, so one press shows one dialog; returning true
				// consumes it, which stops the default back action.
				if (event.getAction() == KeyEvent.ACTION_UP && keyCode == KeyEvent.KEYCODE_BACK) {
					if (baseActivity == null)
						return false;

					AlertDialog.Builder builder = new AlertDialog.Builder(baseActivity);
					builder.setCancelable(false);
					builder.setMessage("Do you really want to cancel the transaction ?");
					builder.setPositiveButton("Ok", new DialogInterface.OnClickListener() {

						@Override
						public void onClick(DialogInterface dialog, int which) {
							if (baseActivity == null)
								return;

							cancelTransaction = true;
							dialog.dismiss();
							Toast.makeText(baseActivity, "Transaction canceled.", Toast.LENGTH_LONG).show();
							// Confirming leaves the screen through the activity's normal back
							// handling.
							baseActivity.onBackPressed();
						}
					});
					builder.setNegativeButton("Cancel", new DialogInterface.OnClickListener() {

						@Override
						public void onClick(DialogInterface dialog, int which) {
							dialog.dismiss();
						}
					});
					builder.show();
					return true;
				}
				return false;
			}
		});
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		// 100 matches the startActivityForResult call in onPostExecute.
		if (requestCode == 100) {
			if (resultCode == getActivity().RESULT_OK) {
				if (data != null) {
					Timber.d(requestCode + " " + resultCode + " " + data.getStringExtra(getString(R.string.cb_result)));
					Timber.d(requestCode + " " + resultCode + " " + data.getStringExtra(getString(R.string.cb_payu_response)));
					if (!TextUtils.isEmpty(orderId)) {
						String resultString = data.getStringExtra(getString(R.string.cb_payu_response));
						if (!TextUtils.isEmpty(resultString)) {
							Gson gson = new Gson();
							// The gateway response must contain bank_ref_no. It is passed along
							// with orderId and fromPostPay to the order-finish fragment after the
							// cart is cleared.
							JsonObject object = gson.fromJson(resultString, JsonElement.class).getAsJsonObject();
							Bundle bundle = new Bundle();
							bundle.putString("orderId", orderId);
							bundle.putString("bank_ref_num", object.get("bank_ref_no").getAsString());
							bundle.putBoolean("fromPostPay", true);
							CartRepoImpl.getInstance().clearCart(baseActivity);
							((BaseActivity) getActivity()).replaceFragment(FragmentUtils.getFragment(FragmentUtils.ORDER_FINISH_FRAGMENT, bundle), null);
						} else {
							Timber.e("OnActivityResultPayloadNull");
						}
					}
				} else {
					Timber.e("OnActivityResultPayloadNull");
				}
			}
			// A non-empty "result" extra means the gateway failed, and no data means the user
			// backed out; in both cases this fragment is removed.
			if (resultCode == getActivity().RESULT_CANCELED) {
				if (data != null) {
					if (!TextUtils.isEmpty(data.getStringExtra("result"))) {
						Toast.makeText(getActivity(), "Transaction Failed. Try again later.", Toast.LENGTH_LONG).show();
					}
				} else {
					Toast.makeText(getActivity(), "Transaction canceled.", Toast.LENGTH_LONG).show();
				}
				if (baseActivity != null)
					baseActivity.removeFragment(PostPayPaymentFragment.this);
			}
		}
	}

}
