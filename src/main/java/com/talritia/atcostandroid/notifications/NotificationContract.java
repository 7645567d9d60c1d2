/*
 * Defines both sides of the notifications screen: what the presenter can tell the view to show,
 * and the one request the view makes, a page of notifications described by a NotificationBody.
 */
package com.talritia.atcostandroid.notifications;

import com.talritia.atcostandroid.data.notifications.pojo.Notification;
import com.talritia.atcostandroid.data.notifications.pojo.NotificationBody;

import java.util.List;

public interface NotificationContract {

    interface View{
        void showNotifications(List<Notification> notificationList);
        void showProgressBar(boolean show);
        void showEmpty();
        void showAlertDialog(String message);
        void showRelaunchDialog();
    }

    interface UserActionListener{
        void getNotifications(NotificationBody notificationBody);
    }
}
