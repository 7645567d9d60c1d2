/*
 * Wraps the contact-form layout so callers reach its sixteen child views through final fields
 * instead of repeated lookups. Either inflate overload builds the view tree from
 * R.layout.content_contactus and hands it to bind. bind looks up each required id under the root
 * and constructs the binding only when every one is found. The private constructor is reachable
 * only through bind, so each instance holds non-null views from a single tree, and getRoot returns
 * the LinearLayout at its top.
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
import androidx.viewbinding.ViewBinding;

import com.talritia.atcostandroid.R;

public final class ContentContactusBinding implements ViewBinding {
  /**
   * The same view that bind received; it is held privately and returned by getRoot so the whole
   * tree can be added to a window or parent.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnSubmit;

  @NonNull
  public final EditText emailEt;

  @NonNull
  public final LinearLayout emailLayout;

  @NonNull
  public final TextView emailTv;

  @NonNull
  public final EditText messageEt;

  @NonNull
  public final EditText nameEt;

  @NonNull
  public final LinearLayout nameLayout;

  @NonNull
  public final TextView nameTv;

  @NonNull
  public final LinearLayout orderNoLayout;

  @NonNull
  public final EditText orderNoTv;

  @NonNull
  public final LinearLayout parentLayoutContact;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextView tvAddress;

  @NonNull
  public final TextView tvTelephone;

  @NonNull
  public final LinearLayout tvTelephoneCall;

  @NonNull
  public final TextView versionNameTv;

  /**
   * Only stores the references; all lookups and null checks happen in bind before this runs.
   */
  private ContentContactusBinding(@NonNull LinearLayout rootView, @NonNull Button btnSubmit,
      @NonNull EditText emailEt, @NonNull LinearLayout emailLayout, @NonNull TextView emailTv,
      @NonNull EditText messageEt, @NonNull EditText nameEt, @NonNull LinearLayout nameLayout,
      @NonNull TextView nameTv, @NonNull LinearLayout orderNoLayout, @NonNull EditText orderNoTv,
      @NonNull LinearLayout parentLayoutContact, @NonNull ProgressBar progressBar,
      @NonNull TextView tvAddress, @NonNull TextView tvTelephone,
      @NonNull LinearLayout tvTelephoneCall, @NonNull TextView versionNameTv) {
    this.rootView = rootView;
    this.btnSubmit = btnSubmit;
    this.emailEt = emailEt;
    this.emailLayout = emailLayout;
    this.emailTv = emailTv;
    this.messageEt = messageEt;
    this.nameEt = nameEt;
    this.nameLayout = nameLayout;
    this.nameTv = nameTv;
    this.orderNoLayout = orderNoLayout;
    this.orderNoTv = orderNoTv;
    this.parentLayoutContact = parentLayoutContact;
    this.progressBar = progressBar;
    this.tvAddress = tvAddress;
    this.tvTelephone = tvTelephone;
    this.tvTelephoneCall = tvTelephoneCall;
    this.versionNameTv = versionNameTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ContentContactusBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root gets no LayoutParams from a container and the caller
    // must attach it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContentContactusBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach false lets the inflater build LayoutParams that match the
    // parent's type, while the actual attach happens on the next line; attachToParent true
    // therefore needs a non-null parent, or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.content_contactus, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attach, so a missing view throws with the root already added to parent.
    return bind(root);
  }

  @NonNull
  public static ContentContactusBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    // Views are checked in field order, and break leaves id set to the failing lookup; with both
    // emailEt and nameEt absent, the message names emailEt because it is tested first.
    missingId: {
      id = R.id.btn_submit;
      // findViewById searches rootView and its descendants and casts the match to the local's
      // type, so a view with this id but another class throws ClassCastException here instead of
      // reaching the null check.
      Button btnSubmit = rootView.findViewById(id);
      if (btnSubmit == null) {
        break missingId;
      }

      id = R.id.emailEt;
      EditText emailEt = rootView.findViewById(id);
      if (emailEt == null) {
        break missingId;
      }

      id = R.id.emailLayout;
      LinearLayout emailLayout = rootView.findViewById(id);
      if (emailLayout == null) {
        break missingId;
      }

      id = R.id.emailTv;
      TextView emailTv = rootView.findViewById(id);
      if (emailTv == null) {
        break missingId;
      }

      id = R.id.messageEt;
      EditText messageEt = rootView.findViewById(id);
      if (messageEt == null) {
        break missingId;
      }

      id = R.id.nameEt;
      EditText nameEt = rootView.findViewById(id);
      if (nameEt == null) {
        break missingId;
      }

      id = R.id.nameLayout;
      LinearLayout nameLayout = rootView.findViewById(id);
      if (nameLayout == null) {
        break missingId;
      }

      id = R.id.nameTv;
      TextView nameTv = rootView.findViewById(id);
      if (nameTv == null) {
        break missingId;
      }

      id = R.id.orderNoLayout;
      LinearLayout orderNoLayout = rootView.findViewById(id);
      if (orderNoLayout == null) {
        break missingId;
      }

      id = R.id.orderNoTv;
      EditText orderNoTv = rootView.findViewById(id);
      if (orderNoTv == null) {
        break missingId;
      }

      id = R.id.parent_layout_contact;
      LinearLayout parentLayoutContact = rootView.findViewById(id);
      if (parentLayoutContact == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      ProgressBar progressBar = rootView.findViewById(id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.tv_address;
      TextView tvAddress = rootView.findViewById(id);
      if (tvAddress == null) {
        break missingId;
      }

      id = R.id.tv_telephone;
      TextView tvTelephone = rootView.findViewById(id);
      if (tvTelephone == null) {
        break missingId;
      }

      id = R.id.tv_telephone_call;
      LinearLayout tvTelephoneCall = rootView.findViewById(id);
      if (tvTelephoneCall == null) {
        break missingId;
      }

      id = R.id.versionNameTv;
      TextView versionNameTv = rootView.findViewById(id);
      if (versionNameTv == null) {
        break missingId;
      }

      // Reached only when all sixteen lookups succeeded; the cast also requires the inflated root
      // itself to be a LinearLayout.
      return new ContentContactusBinding((LinearLayout) rootView, btnSubmit, emailEt, emailLayout,
          emailTv, messageEt, nameEt, nameLayout, nameTv, orderNoLayout, orderNoTv,
          parentLayoutContact, progressBar, tvAddress, tvTelephone, tvTelephoneCall, versionNameTv);
    }
    // getResourceName turns the numeric id into a readable package:type/name string for the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
