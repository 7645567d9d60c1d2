/*
 * Binds the views of the activity_environment_list layout, rooted in a ConstraintLayout, to typed
 * fields. These cover the toolbar and its title, a RecyclerView list, a URL field, a progress bar
 * and a continue button. inflate turns the layout into views and hands the root to bind. bind
 * looks up all nine ids in order and builds the binding only if each one is present; otherwise it
 * throws, naming the first missing id.
 */
package com.talritia.atcostandroid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.talritia.atcostandroid.R;

public final class ActivityEnvironmentListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout bottomContainer;

  @NonNull
  public final Button continueBtn;

  @NonNull
  public final LinearLayout environmentLl;

  @NonNull
  public final RecyclerView environmentRv;

  @NonNull
  public final EditText etUrl;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvTitleToolbar;

  @NonNull
  public final LinearLayout urlLl;

  private ActivityEnvironmentListBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout bottomContainer, @NonNull Button continueBtn,
      @NonNull LinearLayout environmentLl, @NonNull RecyclerView environmentRv,
      @NonNull EditText etUrl, @NonNull ProgressBar progressBar, @NonNull Toolbar toolbar,
      @NonNull TextView tvTitleToolbar, @NonNull LinearLayout urlLl) {
    this.rootView = rootView;
    this.bottomContainer = bottomContainer;
    this.continueBtn = continueBtn;
    this.environmentLl = environmentLl;
    this.environmentRv = environmentRv;
    this.etUrl = etUrl;
    this.progressBar = progressBar;
    this.toolbar = toolbar;
    this.tvTitleToolbar = tvTitleToolbar;
    this.urlLl = urlLl;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityEnvironmentListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityEnvironmentListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing attachToRoot as false keeps the inflated root as the return value. If attachToParent
    // is true, parent must be non-null or addView throws.
    View root = inflater.inflate(R.layout.activity_environment_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityEnvironmentListBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in the order written. If both et_url and toolbar are absent, for example, the
    // message names et_url, because it is checked first.
    missingId: {
      id = R.id.bottom_container;
      LinearLayout bottomContainer = rootView.findViewById(id);
      if (bottomContainer == null) {
        break missingId;
      }

      id = R.id.continue_btn;
      Button continueBtn = rootView.findViewById(id);
      if (continueBtn == null) {
        break missingId;
      }

      id = R.id.environment_ll;
      LinearLayout environmentLl = rootView.findViewById(id);
      if (environmentLl == null) {
        break missingId;
      }

      id = R.id.environment_rv;
      RecyclerView environmentRv = rootView.findViewById(id);
      if (environmentRv == null) {
        break missingId;
      }

      id = R.id.et_url;
      EditText etUrl = rootView.findViewById(id);
      if (etUrl == null) {
        break missingId;
      }

      // This id keeps the camel-case name progressBar, unlike the snake_case ids around it, so the
      // layout must use exactly that id.
      id = R.id.progressBar;
      ProgressBar progressBar = rootView.findViewById(id);
      if (progressBar == null) {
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

      id = R.id.url_ll;
      LinearLayout urlLl = rootView.findViewById(id);
      if (urlLl == null) {
        break missingId;
      }

      // Unlike ActivityBaseBinding, the root is cast only here, after all nine lookups. A root of
      // another type therefore fails with ClassCastException only when every view was found.
      return new ActivityEnvironmentListBinding((ConstraintLayout) rootView, bottomContainer,
          continueBtn, environmentLl, environmentRv, etUrl, progressBar, toolbar, tvTitleToolbar,
          urlLl);
    }
    // id still holds the last id assigned before the break, which is the one whose lookup returned
    // null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
