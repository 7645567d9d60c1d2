/*
 * Wraps the fragment_query_form_fragment layout: a LinearLayout root with name, email and message
 * fields and their labels, an order-number row, a submit button, and address and telephone texts
 * in a contact container. Inflation always ends in bind, which looks up eleven child views by id
 * in a fixed order and throws on the first one missing. The result just holds those views in
 * public final fields beside the root from getRoot.
 */
package com.talritia.atcostandroid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.talritia.atcostandroid.R;

public final class FragmentQueryFormFragmentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnSubmit;

  @NonNull
  public final EditText emailEt;

  @NonNull
  public final TextView emailTv;

  @NonNull
  public final EditText messageEt;

  @NonNull
  public final EditText nameEt;

  @NonNull
  public final TextView nameTv;

  /**
   * Required like every other field: a row that is only hidden at runtime must still exist in the
   * layout, or bind throws.
   */
  @NonNull
  public final LinearLayout orderNoLayout;

  @NonNull
  public final TextView orderNoTv;

  @NonNull
  public final LinearLayout parentLayoutContact;

  @NonNull
  public final TextView tvAddress;

  @NonNull
  public final TextView tvTelephone;

  private FragmentQueryFormFragmentBinding(@NonNull LinearLayout rootView, @NonNull Button btnSubmit,
      @NonNull EditText emailEt, @NonNull TextView emailTv, @NonNull EditText messageEt,
      @NonNull EditText nameEt, @NonNull TextView nameTv, @NonNull LinearLayout orderNoLayout,
      @NonNull TextView orderNoTv, @NonNull LinearLayout parentLayoutContact,
      @NonNull TextView tvAddress, @NonNull TextView tvTelephone) {
    this.rootView = rootView;
    this.btnSubmit = btnSubmit;
    this.emailEt = emailEt;
    this.emailTv = emailTv;
    this.messageEt = messageEt;
    this.nameEt = nameEt;
    this.nameTv = nameTv;
    this.orderNoLayout = orderNoLayout;
    this.orderNoTv = orderNoTv;
    this.parentLayoutContact = parentLayoutContact;
    this.tvAddress = tvAddress;
    this.tvTelephone = tvTelephone;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentQueryFormFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so root layout_ attributes are ignored and the view stays
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentQueryFormFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets false so it returns the layout root for bind instead of parent; with
    // attachToParent true, a null parent makes addView throw a NullPointerException.
    View root = inflater.inflate(R.layout.fragment_query_form_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentQueryFormFragmentBinding bind(@NonNull View rootView) {
    // Declared before the labeled block so it survives a break and names the failed lookup.
    int id;
    // Lookups stop at the first null; e.g. if nameEt and nameTv exist but orderNoLayout does not,
    // id is R.id.orderNoLayout and the last four views are never searched.
    missingId: {
      id = R.id.btn_submit;
      Button btnSubmit = rootView.findViewById(id);
      if (btnSubmit == null) {
        break missingId;
      }

      id = R.id.emailEt;
      EditText emailEt = rootView.findViewById(id);
      if (emailEt == null) {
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
      TextView orderNoTv = rootView.findViewById(id);
      if (orderNoTv == null) {
        break missingId;
      }

      id = R.id.parent_layout_contact;
      LinearLayout parentLayoutContact = rootView.findViewById(id);
      if (parentLayoutContact == null) {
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

      // Reached only after all eleven lookups succeed; the root cast throws ClassCastException if
      // it is not a LinearLayout.
      return new FragmentQueryFormFragmentBinding((LinearLayout) rootView, btnSubmit, emailEt,
          emailTv, messageEt, nameEt, nameTv, orderNoLayout, orderNoTv, parentLayoutContact,
          tvAddress, tvTelephone);
    }
    // Turns the failed id into its package:type/entry name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
