/*
 * Gives typed references to the seven child views of the content_order_tracking layout, including
 * a MapView, plus its RelativeLayout root. The inflate overloads create the layout and delegate to
 * bind. bind looks up each view by id and throws a NullPointerException naming the first id that
 * is absent.
 */
package com.talritia.atcostandroid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.talritia.atcostandroid.R;
import com.google.android.gms.maps.MapView;

public final class ContentOrderTrackingBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Typed as RelativeLayout and found under R.id.linearLayout; the declared class, not the name,
   * is what the view in the layout must be.
   */
  @NonNull
  public final RelativeLayout linearLayout;

  /**
   * Holding the MapView here does not drive it: this class calls none of the MapView lifecycle
   * methods, so the owning screen must forward them for the map to render.
   */
  @NonNull
  public final MapView map;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextView refreshButton;

  @NonNull
  public final TextView tvDeliveryBoyName;

  @NonNull
  public final TextView tvDeliveryBoyNumber;

  @NonNull
  public final TextView tvOrderNumber;

  private ContentOrderTrackingBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout linearLayout, @NonNull MapView map, @NonNull ProgressBar progressBar,
      @NonNull TextView refreshButton, @NonNull TextView tvDeliveryBoyName,
      @NonNull TextView tvDeliveryBoyNumber, @NonNull TextView tvOrderNumber) {
    this.rootView = rootView;
    this.linearLayout = linearLayout;
    this.map = map;
    this.progressBar = progressBar;
    this.refreshButton = refreshButton;
    this.tvDeliveryBoyName = tvDeliveryBoyName;
    this.tvDeliveryBoyNumber = tvDeliveryBoyNumber;
    this.tvOrderNumber = tvOrderNumber;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ContentOrderTrackingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContentOrderTrackingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is done by addView rather than by the inflater, and parent must be non-null when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.content_order_tracking, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContentOrderTrackingBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Seven lookups run in field order, and the first null breaks out with id holding that view's
    // id. Only one missing view is reported even if several are absent.
    missingId: {
      id = R.id.linearLayout;
      RelativeLayout linearLayout = rootView.findViewById(id);
      if (linearLayout == null) {
        break missingId;
      }

      id = R.id.map;
      MapView map = rootView.findViewById(id);
      if (map == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      ProgressBar progressBar = rootView.findViewById(id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.refresh_button;
      TextView refreshButton = rootView.findViewById(id);
      if (refreshButton == null) {
        break missingId;
      }

      id = R.id.tv_delivery_boy_name;
      TextView tvDeliveryBoyName = rootView.findViewById(id);
      if (tvDeliveryBoyName == null) {
        break missingId;
      }

      id = R.id.tv_delivery_boy_number;
      TextView tvDeliveryBoyNumber = rootView.findViewById(id);
      if (tvDeliveryBoyNumber == null) {
        break missingId;
      }

      id = R.id.tv_order_number;
      TextView tvOrderNumber = rootView.findViewById(id);
      if (tvOrderNumber == null) {
        break missingId;
      }

      // The cast requires the layout's top-level element to be a RelativeLayout.
      return new ContentOrderTrackingBinding((RelativeLayout) rootView, linearLayout, map,
          progressBar, refreshButton, tvDeliveryBoyName, tvDeliveryBoyNumber, tvOrderNumber);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
