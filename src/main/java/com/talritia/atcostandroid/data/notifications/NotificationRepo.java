/*
 * Declares how notifications are fetched: the repository call takes a callback and a paging body,
 * the Retrofit service requests one page with session, merchant, client and version headers, and
 * the callback receives the parsed page or the failure.
 */
package com.talritia.atcostandroid.data.notifications;

import com.talritia.atcostandroid.data.notifications.pojo.NotificationBody;
import com.talritia.atcostandroid.data.notifications.pojo.NotificationPojo;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.Query;

public interface NotificationRepo {

	void getNotifications(NotificationCallback responseCallback, NotificationBody notificationBody);

	// service
	interface NotificationService {

		/**
		 * start and limit go out as query parameters of this GET, which has no request body.
		 */
		@GET("index.php?route=rest/Customer/list_notification")
		Call<NotificationPojo> getNotifications(@Header("X-Oc-Session") String sessionId,
												@Header("X-Oc-Merchant-Id") String merchantId,
												@Header("client") String client,
												@Header("version") String version,
												@Query("start") int start,
												@Query("limit") int limit);
	}

	// callback
	interface NotificationCallback {

		void onSuccess(NotificationPojo notificationPojo);

		void onFailure(Throwable throwable);
	}
}
