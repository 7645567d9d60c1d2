/*
 * Connects the fragment's annotated fields to views in the inflated layout and wires the close
 * button to CloseDialog. The constructor looks each required view up by id, failing with the
 * quoted field description if it is missing or of the wrong type. Clicks on the close button pass
 * through a debouncing listener. unbind clears the fields and the listener and may run only once.
 */
package com.talritia.atcostandroid.chooseaddressguestuser;

import android.view.View;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.talritia.atcostandroid.R;

public class ChooseAddressGuestUserFragment_ViewBinding implements Unbinder {
  private ChooseAddressGuestUserFragment target;

  /**
   * Kept so unbind can detach the click listener from the close button.
   */
  private View view7f0a00d6;

  public ChooseAddressGuestUserFragment_ViewBinding(final ChooseAddressGuestUserFragment target,
      View source) {
    this.target = target;

    View view;
    target.areaRecyclerView = Utils.findRequiredViewAsType(source, R.id.area_list, "field 'areaRecyclerView'", RecyclerView.class);
    target.areaSearchView = Utils.findRequiredViewAsType(source, R.id.area_search, "field 'areaSearchView'", EditText.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'progressBar'", ProgressBar.class);
    view = Utils.findRequiredView(source, R.id.close_bt, "field 'closeButton' and method 'CloseDialog'");
    target.closeButton = Utils.castView(view, R.id.close_bt, "field 'closeButton'", TextView.class);
    view7f0a00d6 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.CloseDialog(clickedView);
      }
    });
  }

  @Override
  public void unbind() {
    ChooseAddressGuestUserFragment target = this.target;
    // A second unbind throws, because the first one nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.areaRecyclerView = null;
    target.areaSearchView = null;
    target.progressBar = null;
    target.closeButton = null;

    view7f0a00d6.setOnClickListener(null);
    view7f0a00d6 = null;
  }
}
