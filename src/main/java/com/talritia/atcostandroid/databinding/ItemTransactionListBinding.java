/*
 * Wraps the item_transaction_list layout: a CardView root holding amount, date and description
 * TextViews. inflate turns the layout into views and hands the root to bind, which finds the three
 * children in a fixed order and builds the binding only when all of them exist, so its public
 * fields are never null.
 */
package com.talritia.atcostandroid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.talritia.atcostandroid.R;

public final class ItemTransactionListBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final TextView amountTransaction;

  @NonNull
  public final TextView dateTransaction;

  @NonNull
  public final TextView descTransaction;

  private ItemTransactionListBinding(@NonNull CardView rootView,
      @NonNull TextView amountTransaction, @NonNull TextView dateTransaction,
      @NonNull TextView descTransaction) {
    this.rootView = rootView;
    this.amountTransaction = amountTransaction;
    this.dateTransaction = dateTransaction;
    this.descTransaction = descTransaction;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTransactionListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTransactionListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching and then calling addView keeps one path for both cases; a null
    // parent with attachToParent true throws NullPointerException.
    View root = inflater.inflate(R.layout.item_transaction_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTransactionListBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run amount, date, description, and the first missing one ends the search with id
    // still set to it. Example: if amount_transaction is found but date_transaction is not, the
    // message names date_transaction and desc_transaction is never looked up.
    missingId: {
      id = R.id.amount_transaction;
      TextView amountTransaction = rootView.findViewById(id);
      if (amountTransaction == null) {
        break missingId;
      }

      id = R.id.date_transaction;
      TextView dateTransaction = rootView.findViewById(id);
      if (dateTransaction == null) {
        break missingId;
      }

      id = R.id.desc_transaction;
      TextView descTransaction = rootView.findViewById(id);
      if (descTransaction == null) {
        break missingId;
      }

      return new ItemTransactionListBinding((CardView) rootView, amountTransaction,
          dateTransaction, descTransaction);
    }
    // getResourceName gives the package:type/entry form, which names the missing view more
    // readably than the raw integer ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
