package com.talritia.atcostandroid.data.notifications;

import com.talritia.atcostandroid.TalriTiaApplication;
import com.talritia.atcostandroid.data.notifications.pojo.NotificationBody;
import com.talritia.atcostandroid.data.notifications.pojo.NotificationPojo;
import com.talritia.atcostandroid.util.RetrofitHelper;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class NotificationRepoImpl implements NotificationRepo {

	@Override
	public void getNotifications(NotificationCallback responseCallback, NotificationBody notificationBody) {
		// A new service proxy is built on every call, and the session header reads
		// TalriTiaApplication.SESSION_ID at call time, so a later sign-in is picked up.
		RetrofitHelper.getInstance(null).getRetrofit()
				.create(NotificationService.class)
				.getNotifications(TalriTiaApplication.SESSION_ID, "YOUR_MERCHANT_ID", "android", "4.01", notificationBody.getStart(), notificationBody.getLimit())
				.enqueue(new Callback<NotificationPojo>() {
					@Override
					public void onResponse(Call<NotificationPojo> call, Response<NotificationPojo> response) {
						// Every HTTP reply lands here, error statuses included; body() is null
						// when the status is not successful.
						responseCallback.onSuccess(response.body());
					}

					@Override
					public void onFailure(Call<NotificationPojo> call, Throwable t) {
						// Only network and conversion errors arrive here, never HTTP error
						// statuses.
						responseCallback.onFailure(t);
					}
				});
	}
}
