/*
 * Receives Firebase Cloud Messaging data messages, turns each one with a non-empty title into a
 * system notification, and sends newly issued registration tokens to the server. onMessageReceived
 * pulls the payload fields and passes them to sendNotificationText. That method builds a
 * LaunchActivity intent with getIntentToStart, makes sure the "default" channel exists through
 * createNotificationChannel, may download a picture, and posts the notification. The field time is
 * rewritten for every notification and serves as both the PendingIntent request code and the
 * notification id, so successive notifications normally get separate ids and separate intents.
 */
package com.talritia.atcostandroid.fcm;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;

import androidx.core.app.NotificationCompat;

import com.talritia.atcostandroid.R;
import com.talritia.atcostandroid.base.LaunchActivity;
import com.talritia.atcostandroid.data.fcm.FcmRepo;
import com.talritia.atcostandroid.data.fcm.FcmRepoImpl;
import com.talritia.atcostandroid.data.fcm.pojo.FcmTokenData;
import com.talritia.atcostandroid.data.fcm.pojo.FcmTokenRegisterPojo;
import com.talritia.atcostandroid.util.DeviceUtil;
import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;

import java.io.IOException;
import java.io.InputStream;
import java.net.URL;

public class FcmListenerService extends FirebaseMessagingService{

    /**
     * Group key given to every notification posted here, so the system can bundle them together.
     */
    String GROUP_KEY_ALL = "com.talritia.atcostandroid.all";
    /**
     * Holds the low 32 bits of the epoch milliseconds taken for the latest notification; after the
     * cast the value can be negative.
     */
    int time ;
    @Override
    public void onMessageReceived(RemoteMessage remoteMessage) {
        String message = remoteMessage.getData().get("title");
        // Only the title is checked. A message without one is dropped before anything is posted,
        // even if it carries a body or a picture.
        if (message==null || message.isEmpty()) {
            return;
        }
        // data, data_type, key and type are never shown to the user; they only travel into the
        // launch intent's extras.
        String data = remoteMessage.getData().get("data");
        String dataType = remoteMessage.getData().get("data_type");
        String key = remoteMessage.getData().get("key");
        String type = remoteMessage.getData().get("type");

        String title = remoteMessage.getData().get("title");
        String body = remoteMessage.getData().get("body");
        String pictureUrl = remoteMessage.getData().get("picture_url");
        sendNotificationText(title, body, pictureUrl, data, dataType, key, type );
    }

    private void sendNotificationText(String title, String body,String pictureUrl, String data, String dataType,String key,String type ) {

        if (title == null || title.isEmpty()) title= "TalriTia";
        time = (int) System.currentTimeMillis();

        PendingIntent pendingIntent = null;
        try {
            Intent intent = getIntentToStart(title, data,dataType, key,type);
            // FLAG_IMMUTABLE exists only from API 23, so older versions get FLAG_UPDATE_CURRENT
            // alone. If building the intent throws, pendingIntent stays null and the notification
            // is posted without a tap action.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M)
                pendingIntent = PendingIntent.getActivity(this, time /* Request code */, intent,
                    PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_UPDATE_CURRENT);
            else pendingIntent = PendingIntent.getActivity(this, time /* Request code */, intent,
                    PendingIntent.FLAG_UPDATE_CURRENT);
        } catch (Exception e) {
            e.printStackTrace();
        }

        // The channel must exist before notify on Android 8.0 and later, and its id "default" has
        // to match the one passed to the builder below.
        createNotificationChannel();

        Bitmap largeIcon = BitmapFactory.decodeResource(this.getResources(), R.drawable.icon_logo_notification);
        Uri defaultSoundUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);
        NotificationCompat.Builder notificationBuilder = new NotificationCompat.Builder(this, "default")
                .setLargeIcon(largeIcon)
                .setSmallIcon(R.drawable.icon_logo_notification)
                .setContentTitle(title)
                .setStyle(new NotificationCompat.BigTextStyle()
                        .bigText(body))
                .setContentText(body)
                .setAutoCancel(true)
                .setContentIntent(pendingIntent)
                .setSound(defaultSoundUri)
                .setDefaults(NotificationCompat.DEFAULT_SOUND|NotificationCompat.DEFAULT_VIBRATE)
                .setPriority(NotificationCompat.PRIORITY_MAX)
                .setGroup(GROUP_KEY_ALL);

        // When a picture URL is given, the image is fetched on the calling thread and replaces the
        // BigTextStyle set above. On an IOException the text style stays. bigLargeIcon(null) hides
        // the large icon while the notification is expanded.
        if (pictureUrl!=null && !"".equals(pictureUrl)) {
            URL url = null;
            try {
                url = new URL(pictureUrl);
                try (InputStream in = url.openConnection().getInputStream()) {
                    Bitmap image = BitmapFactory.decodeStream(in);
                    notificationBuilder.setStyle(new NotificationCompat.BigPictureStyle().bigPicture(image).bigLargeIcon(null));
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }

        NotificationManager mNotificationManager =
                (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
        if (mNotificationManager != null) {
            mNotificationManager.notify(time /* ID of notification */, notificationBuilder.build());
        }
    }

    private Intent getIntentToStart(String title, String data, String dataType, String key, String type) {
        Intent intent = new Intent(this, LaunchActivity.class);
        // CLEAR_TASK combined with NEW_TASK empties any existing task of the app, so tapping the
        // notification starts LaunchActivity as the new root.
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        Bundle bundle = new Bundle();
        // The notification flag and the payload fields go into one Bundle under
        // "notification_bundle", keyed with the same names the incoming message data uses.
        bundle.putBoolean("notification", true);
        bundle.putString("title", title);
        bundle.putString("data", data);
        bundle.putString("data_type", dataType);
        bundle.putString("key", key);
        bundle.putString("type", type);
        intent.putExtra("notification_bundle", bundle);
        return intent;
    }

    private void createNotificationChannel() {
        // Create a notification channel (introduced in Android 8.0) and assign importance
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            CharSequence name = getString(R.string.channel_name);
            String description = getString(R.string.channel_description);
            int importance = NotificationManager.IMPORTANCE_HIGH;
            NotificationChannel channel = new NotificationChannel("default", name, importance);
            channel.setDescription(description);
            channel.setShowBadge(true);
            channel.setLockscreenVisibility(NotificationCompat.VISIBILITY_PUBLIC);
            // Register the channel with the system; you can't change the importance
            // or other notification behaviors after this
            NotificationManager notificationManager = getSystemService(NotificationManager.class);
            if (notificationManager != null) {
                notificationManager.createNotificationChannel(channel);
            }
        }
    }

    @Override
    public void onNewToken(String token) {
        super.onNewToken(token);
        Log.d("FCM_TOKEN", "New token received");
        // An empty token is not sent. Any other token is registered together with the platform
        // name "android" and the device id from DeviceUtil.
        if (!token.isEmpty())
            storeFcmTokenOnServer(token);
    }

    private void storeFcmTokenOnServer(String token) {
        FcmRepo fcmRepo = new FcmRepoImpl();
        FcmTokenData fcmTokenData = new FcmTokenData(token, "android",DeviceUtil.getDeviceId(getApplicationContext()));
        fcmRepo.registerFcmToken(new FcmRepo.FcmTokenRegisterCallback() {
            @Override
            public void onSuccess(FcmTokenRegisterPojo tokenRegisterPojo) {

            }

            @Override
            public void onFailure(Throwable throwable) {

            }
        }, fcmTokenData);
    }
}
