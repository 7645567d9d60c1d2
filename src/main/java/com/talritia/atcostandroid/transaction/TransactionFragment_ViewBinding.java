/*
 * Binds the fragment's three view fields from the inflated layout and clears them again. The
 * constructor looks up each id as a required view of the stated type. unbind nulls its own target
 * first, so a second call throws, and then nulls the fields.
 */
package com.talritia.atcostandroid.transaction;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talritia.atcostandroid.R;

public class TransactionFragment_ViewBinding implements Unbinder {
  private TransactionFragment target;

  @UiThread
  public TransactionFragment_ViewBinding(TransactionFragment target, View source) {
    this.target = target;

    // Every lookup is required, so the layout must hold all three ids with matching view types.
    target.transactionRecyclerView = Utils.findRequiredViewAsType(source, R.id.rv_transaction, "field 'transactionRecyclerView'", RecyclerView.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progress_bar, "field 'progressBar'", ProgressBar.class);
    target.emptyView = Utils.findRequiredViewAsType(source, R.id.empty_view, "field 'emptyView'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TransactionFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.transactionRecyclerView = null;
    target.progressBar = null;
    target.emptyView = null;
  }
}
