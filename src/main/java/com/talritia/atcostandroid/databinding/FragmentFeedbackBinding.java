/*
 * Wraps the fragment_feedback layout: a LinearLayout root with a toolbar and title, a RatingBar
 * and comment field each for product and delivery, four label TextViews and a rate button. inflate
 * always hands the fresh tree to bind, which resolves the eleven child views by id and throws a
 * NullPointerException naming the first one the layout lacks. A returned binding therefore exposes
 * every view as a non-null final field fixed for its lifetime.
 */
package com.talritia.atcostandroid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;

import com.talritia.atcostandroid.R;

public final class FragmentFeedbackBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnRate;

  @NonNull
  public final EditText deliveryComment;

  @NonNull
  public final RatingBar deliveryRating;

  @NonNull
  public final EditText productComment;

  @NonNull
  public final RatingBar productRating;

  /**
   * The numbered TextViews are required like the rest; removing any from the layout makes bind
   * throw.
   */
  @NonNull
  public final TextView textView4;

  @NonNull
  public final TextView textView5;

  @NonNull
  public final TextView textView7;

  @NonNull
  public final TextView textView8;

  /**
   * bind searches only under the given root, so a view with the shared toolbar id elsewhere in the
   * window is never picked up.
   */
  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvTitleToolbar;

  private FragmentFeedbackBinding(@NonNull LinearLayout rootView, @NonNull Button btnRate,
      @NonNull EditText deliveryComment, @NonNull RatingBar deliveryRating,
      @NonNull EditText productComment, @NonNull RatingBar productRating,
      @NonNull TextView textView4, @NonNull TextView textView5, @NonNull TextView textView7,
      @NonNull TextView textView8, @NonNull Toolbar toolbar, @NonNull TextView tvTitleToolbar) {
    this.rootView = rootView;
    this.btnRate = btnRate;
    this.deliveryComment = deliveryComment;
    this.deliveryRating = deliveryRating;
    this.productComment = productComment;
    this.productRating = productRating;
    this.textView4 = textView4;
    this.textView5 = textView5;
    this.textView7 = textView7;
    this.textView8 = textView8;
    this.toolbar = toolbar;
    this.tvTitleToolbar = tvTitleToolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFeedbackBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root's layout_ attributes are ignored and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFeedbackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always false to the inflater so bind receives the layout root rather than parent;
    // attachToParent true requires a non-null parent, else addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.fragment_feedback, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFeedbackBinding bind(@NonNull View rootView) {
    // Held outside the labeled block so the code after a break still knows which id failed.
    int id;
    // The first null lookup breaks out; e.g. if delivery_rating is missing, id is
    // R.id.delivery_rating and the seven views after it are never searched.
    missingId: {
      id = R.id.btn_rate;
      Button btnRate = rootView.findViewById(id);
      if (btnRate == null) {
        break missingId;
      }

      id = R.id.delivery_comment;
      EditText deliveryComment = rootView.findViewById(id);
      if (deliveryComment == null) {
        break missingId;
      }

      id = R.id.delivery_rating;
      RatingBar deliveryRating = rootView.findViewById(id);
      if (deliveryRating == null) {
        break missingId;
      }

      id = R.id.product_comment;
      EditText productComment = rootView.findViewById(id);
      if (productComment == null) {
        break missingId;
      }

      id = R.id.product_rating;
      RatingBar productRating = rootView.findViewById(id);
      if (productRating == null) {
        break missingId;
      }

      id = R.id.textView4;
      TextView textView4 = rootView.findViewById(id);
      if (textView4 == null) {
        break missingId;
      }

      id = R.id.textView5;
      TextView textView5 = rootView.findViewById(id);
      if (textView5 == null) {
        break missingId;
      }

      id = R.id.textView7;
      TextView textView7 = rootView.findViewById(id);
      if (textView7 == null) {
        break missingId;
      }

      id = R.id.textView8;
      TextView textView8 = rootView.findViewById(id);
      if (textView8 == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv_title_toolbar;
      TextView tvTitleToolbar = rootView.findViewById(id);
      if (tvTitleToolbar == null) {
        break missingId;
      }

      // Runs only when all eleven lookups succeed; a root that is not a LinearLayout throws
      // ClassCastException at this cast.
      return new FragmentFeedbackBinding((LinearLayout) rootView, btnRate, deliveryComment,
          deliveryRating, productComment, productRating, textView4, textView5, textView7, textView8,
          toolbar, tvTitleToolbar);
    }
    // getResourceName gives the failed id's package:type/entry name, appended to the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
