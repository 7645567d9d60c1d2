/*
 * Binds notifications to rows that show a relative date, title, body and an optional rounded
 * image. The fragment passes each new page to setNotificationList, which copies the first page,
 * appends later ones and then redraws the whole list. The list starts empty rather than null.
 */
package com.talritia.atcostandroid.notifications.adapter;

import android.content.Context;
import android.text.format.DateUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.talritia.atcostandroid.R;
import com.talritia.atcostandroid.data.notifications.pojo.Notification;
import com.talritia.atcostandroid.util.ImageLoader;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public class NotificationAdapter extends RecyclerView.Adapter<NotificationAdapter.ViewHolder> {

  private List<Notification> notificationList = new ArrayList<>();
  private Context context;
  private ImageLoader imageLoader;

  public NotificationAdapter(Context context) {
    this.context = context;
    imageLoader = new ImageLoader();
  }

  @NonNull
  @Override
  public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
    View view = LayoutInflater.from(context).inflate(R.layout.item_notification_list, parent, false);
    return new ViewHolder(view);
  }

  @Override
  public void onBindViewHolder(@NonNull NotificationAdapter.ViewHolder holder, int position) {
    // The date text comes from formatDate, so a missing or unparseable date never stops the row
    // from binding.
    holder.date.setText(formatDate(notificationList.get(position).getDate()));
    holder.title.setText(notificationList.get(position).getTitle());
    holder.body.setText(notificationList.get(position).getBody());

    String image = notificationList.get(position).getImage();
    // Visibility is set in both branches because ViewHolders are reused; otherwise a row without
    // an image could still show a previous row's image.
    if (image != null && !image.isEmpty()) {
      holder.image.setVisibility(View.VISIBLE);
      imageLoader.loadRoundedImage(image, R.drawable.placeholder_new, holder.image, 10, 10);
    } else {
      holder.image.setVisibility(View.GONE);
    }
  }

  @Override
  public int getItemCount() {
    return notificationList == null ?  0 : notificationList.size();
  }

  public void setNotificationList(List<Notification> notificationList)
  {
    // Example: a first page of 20 leaves 20 items, and a second page of 15 makes 35;
    // notifyDataSetChanged then rebinds every row, not only the new ones.
    if(this.notificationList.isEmpty()) {
      // Keep an own copy so the caller's list is not shared
      this.notificationList = new ArrayList<>(notificationList);
    } else {
      this.notificationList.addAll(notificationList);
    }
    notifyDataSetChanged();
  }

  class ViewHolder extends RecyclerView.ViewHolder {
    TextView date;
    TextView title;
    TextView body;
    ImageView image;

    ViewHolder(View view) {
      super(view);
      date = view.findViewById(R.id.notification_date);
      title = view.findViewById(R.id.notification_title);
      body = view.findViewById(R.id.notification_body);
      image = view.findViewById(R.id.notification_image);
    }
  }

  /**
   * Parses "yyyy-MM-dd HH:mm:ss" in the device's default time zone and turns it into text relative
   * to now at minute resolution, such as "2 hours ago" for a time two hours back. Null or empty
   * input gives an empty string, and if parsing fails the raw input is shown.
   */
  private String formatDate(String date) {
    if(date == null || date.isEmpty()) {
      return "";
    }
    String strDate = "";
    try {
      strDate = DateUtils.getRelativeTimeSpanString(new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").parse(date).getTime()
          , Calendar.getInstance().getTimeInMillis(), DateUtils.MINUTE_IN_MILLIS).toString();
    } catch (Exception e) {
      e.printStackTrace();
      strDate = date;
    }
    return strDate;
  }
}
