/*
 * Links EnvironmentSelectionActivity's view fields to views in a layout by id, and sets them back
 * to null on unbind. The one-argument constructor searches the activity's decor view; each lookup
 * names the field it fills, and that name is reported if the view cannot be bound.
 */
package com.talritia.atcostandroid.environment;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talritia.atcostandroid.R;

public class EnvironmentSelectionActivity_ViewBinding implements Unbinder {
  private EnvironmentSelectionActivity target;

  public EnvironmentSelectionActivity_ViewBinding(EnvironmentSelectionActivity target) {
    // The decor view is the root of the whole window, so the content layout must already be set,
    // as onCreate does before binding.
    this(target, target.getWindow().getDecorView());
  }

  public EnvironmentSelectionActivity_ViewBinding(EnvironmentSelectionActivity target, View source) {
    this.target = target;

    target.titleTextView = Utils.findRequiredViewAsType(source, R.id.tv_title_toolbar, "field 'titleTextView'", TextView.class);
    target.environmentRecyclerView = Utils.findRequiredViewAsType(source, R.id.environment_rv, "field 'environmentRecyclerView'", RecyclerView.class);
    target.urlEditText = Utils.findRequiredViewAsType(source, R.id.et_url, "field 'urlEditText'", EditText.class);
    target.continueButton = Utils.findRequiredViewAsType(source, R.id.continue_btn, "field 'continueButton'", Button.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'progressBar'", ProgressBar.class);
  }

  @Override
  public void unbind() {
    EnvironmentSelectionActivity target = this.target;
    // unbind works only once; the first call nulls target, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleTextView = null;
    target.environmentRecyclerView = null;
    target.urlEditText = null;
    target.continueButton = null;
    target.progressBar = null;
  }
}
