/*
 * Fetches pages of notifications from NotificationRepoImpl and sends each outcome to the view.
 * getNotifications shows the progress bar and passes the body to the repository. In the callback
 * it hides the bar again, then shows the items, the relaunch dialog, an alert or the empty state.
 * The last successful response is kept so that requests starting past its total are stopped.
 */
package com.talritia.atcostandroid.notifications;

import com.talritia.atcostandroid.data.notifications.NotificationRepo;
import com.talritia.atcostandroid.data.notifications.NotificationRepoImpl;
import com.talritia.atcostandroid.data.notifications.pojo.NotificationBody;
import com.talritia.atcostandroid.data.notifications.pojo.NotificationPojo;

public class NotificationPresenter implements NotificationContract.UserActionListener {

  NotificationRepo notificationRepo;
  private NotificationContract.View view;
  private NotificationPojo mNotificationPojo;

  public NotificationPresenter(NotificationContract.View view) {
    this.view = view;
    notificationRepo = new NotificationRepoImpl();
  }

  @Override
  public void getNotifications(NotificationBody notificationBody) {
    // The total arrives as a string and is parsed here. With a total of 45, start 60 returns at
    // once while start 40 still fetches; before any success no total exists, so the request goes
    // out.
    if(mNotificationPojo != null && notificationBody.getStart() > Integer.parseInt(mNotificationPojo.getTotalNotifications())) {
      return;
    }
    view.showProgressBar(true);
    notificationRepo.getNotifications(new NotificationRepo.NotificationCallback() {
      @Override
      public void onSuccess(NotificationPojo body) {
        view.showProgressBar(false);
        if (body != null && body.isSuccess()) {
          mNotificationPojo = body;
          view.showNotifications(body.getNotifications());
        } else {
          if (body != null && body.getError() != null && body.getError().equals("User is not logged in")) {
            view.showRelaunchDialog();
            return;
          }
        }
        // Reached after a success, or after any unsuccessful body other than the not-logged-in
        // one, so the view can decide whether to show the empty text.
        view.showEmpty();
      }

      @Override
      public void onFailure(Throwable throwable) {
        view.showProgressBar(false);
        if (throwable.getMessage() != null && throwable.getMessage().contains("Internet")) {
          view.showAlertDialog(throwable.getMessage());
        } else {
          view.showEmpty();
        }
      }
    }, notificationBody);
  }
}
