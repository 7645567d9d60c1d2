/*
 * Provides a common DialogFragment base for screens hosted in BaseActivity. It keeps a typed
 * reference to the host activity while attached, shows and hides a view with id progress_bar, and
 * shows OK-only alert dialogs. Fragment arguments double as saved state: they are copied into the
 * saved bundle and merged back when the fragment is recreated. A main-thread Handler runs a
 * delayed networkRetry that dismisses the error dialog and calls onNetworkConnected. The static
 * addToBackStack helper swaps fragments into a container and skips adding a second copy of the
 * fragment already on top.
 */
package com.talritia.atcostandroid.base;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.talritia.atcostandroid.R;
import com.talritia.atcostandroid.data.cart.pojo.ProductRealmPojo;

import java.util.List;
import java.util.Map;

@SuppressWarnings("unchecked")
public class BaseFragment extends DialogFragment {
    protected static final int RESPONSE_STATUS_UNKNOWN = 0;

    /**
     * Set in onAttach and cleared in onDetach and onDestroy, so it is null outside attachment. The
     * dialog methods check it before use.
     */
    public BaseActivity baseActivity;
    /**
     * Bound to the main looper, so posted runnables such as networkRetry always run on the UI
     * thread.
     */
    private Handler mHandler = new Handler(Looper.getMainLooper());
    /**
     * When false, addToBackStack will not place this fragment over a top fragment of the same
     * class.
     */
    public boolean allowMultipleInstances;

    public boolean isAllowMultipleInstances() {
        return allowMultipleInstances;
    }

    public void setAllowMultipleInstances(boolean allowMultipleInstances) {
        this.allowMultipleInstances = allowMultipleInstances;
    }

    public List<ProductRealmPojo> cart;

    private boolean contentDisplayed;
    private AlertDialog errorDialog;
    private boolean shouldRetryOnNetworkAvailable;

    /**
     * Runs after the delay set by showErrorDialog or showServerErrorDialog. It dismisses the
     * dialog first, then calls onNetworkConnected, which acts only if the retry flag is still set.
     */
    private Runnable networkRetry = new Runnable() {
        @Override
        public void run() {
            removeDialog();
            onNetworkConnected();
        }
    };

    public boolean isProcessing;

    public BaseFragment() {
        // Starting with an empty Bundle keeps getArguments non-null, and onCreate and
        // onSaveInstanceState rely on that to carry state.
        setArguments(new Bundle());
    }

    @Override
    public void onAttach(Activity act) {
        super.onAttach(act);
        baseActivity = (BaseActivity) act;
    }

    @Override
    public void onDetach() {
        super.onDetach();
        baseActivity = null;
    }

    @Override
    public void onDestroy() {
        baseActivity = null;
        super.onDestroy();
    }

    @Override
    protected Object clone() throws CloneNotSupportedException {
        return super.clone();
    }

    public Handler getHandler() {
        return mHandler;
    }

    @Override
    public void setArguments(Bundle args) {
        // Ignoring null keeps the Bundle set in the constructor, so passing null cannot leave the
        // fragment without arguments.
        if (args == null) {
            return;
        }
        super.setArguments(args);
    }

    protected String getPageNameForTracking() {
        return null;
    }

    public void showErrorDialog() {
        // The flag is set before the activity check, so a later onNetworkConnected still sees a
        // retry as pending even when no dialog could be shown.
        shouldRetryOnNetworkAvailable = true;

        if (getActivity() == null)
            return;

        if (errorDialog != null && !errorDialog.isShowing())
            errorDialog.show();

        // Removing any queued retry first keeps at most one pending. Repeated calls restart the
        // 10000 ms (ten second) timer rather than stacking runs.
        mHandler.removeCallbacks(networkRetry);
        mHandler.postDelayed(networkRetry, 10000);
    }

    public void showServerErrorDialog() {
        if (getActivity() == null)
            return;

        if (errorDialog != null && !errorDialog.isShowing())
            errorDialog.show();

        mHandler.removeCallbacks(networkRetry);
        // This path waits 60000 ms (one minute) and does not set the retry flag. When it fires,
        // only the dialog dismissal has an effect, unless showErrorDialog set the flag in the
        // meantime.
        mHandler.postDelayed(networkRetry, 60000);
    }

    public void removeDialog() {
        if (getActivity() == null)
            return;
        if (errorDialog != null)
            errorDialog.dismiss();
    }

    public void removeDialogIfNetwork() {
        getActivity();
    }


    public void setShouldRetryOnNetworkAvailable(final boolean shouldRetryOnNetworkAvailable) {
        this.shouldRetryOnNetworkAvailable = shouldRetryOnNetworkAvailable;
    }

    public boolean isShouldRetryOnNetworkAvailable() {
        return shouldRetryOnNetworkAvailable;
    }

    public void showLoader() {

        // Nothing is shown before the view exists, or when the layout has no progress_bar.
        if (getView() == null || contentDisplayed) {
            return;
        }
        View view = getView();
        if (view != null && view.findViewById(R.id.progress_bar) != null)
            view.findViewById(R.id.progress_bar).setVisibility(View.VISIBLE);
    }

    public boolean isShowLoader() {
        if (getView() == null || contentDisplayed) {
            return false;
        }
        View view = getView();
        // Returns true only when the layout has a progress_bar that is currently VISIBLE; GONE and
        // INVISIBLE both give false.
        return view != null && view.findViewById(R.id.progress_bar) != null
                && view.findViewById(R.id.progress_bar).getVisibility() == View.VISIBLE;
    }

    /**
     * @param view Hide touch keypad
     */
    public void hideTouchKeyPad(View view) {
        if (view != null) {
            InputMethodManager imm = (InputMethodManager) getActivity()
                    .getSystemService(getActivity().INPUT_METHOD_SERVICE);
            // Flag 0 hides whatever soft keyboard is attached to the given view's window.
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    public void removeLoader() {
        View view = getView();
        if (view != null && view.findViewById(R.id.progress_bar) != null) {
            // Uses GONE rather than INVISIBLE, so the bar also stops taking layout space.
            view.findViewById(R.id.progress_bar).setVisibility(View.GONE);
        }

    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState != null && getArguments() != null) {
            // Merges the saved keys into the arguments. When a key exists in both, the saved value
            // replaces the argument value.
            getArguments().putAll(savedInstanceState);
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    private void restoreInstanceState(Bundle inState) {
        if (inState != null) {
            onRestoreInstanceState(inState);
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        if (getArguments() != null) {
            // Copying the arguments into outState is what lets onCreate restore them later.
            // Together, the two steps make any value written into getArguments survive recreation.
            outState.putAll(getArguments());
        }
        super.onSaveInstanceState(outState);
    }

    protected void onRestoreInstanceState(Bundle savedInstanceState) {
    }

    public static void addToBackStack(FragmentActivity activity,
                                      FragmentManager manager, int layoutId, BaseFragment fragment,
                                      boolean isBackStack) {
        if (fragment == null || activity == null) {
            return;
        }
        try {
            // The duplicate check always looks in R.id.main_container, whatever layoutId is
            // passed. If the top fragment is not a BaseFragment, the cast throws, the catch prints
            // it and nothing is committed.
            BaseFragment topFragment = (BaseFragment) manager
                    .findFragmentById(R.id.main_container);
            if (topFragment != null
                    && fragment.getClass().isInstance(topFragment)
                    && !fragment.isAllowMultipleInstances()) {
                return;
            }

            FragmentTransaction transaction = manager.beginTransaction();
            transaction.setTransition(FragmentTransaction.TRANSIT_NONE);
            transaction.replace(layoutId, fragment);
            if (isBackStack) {
                // Without this back stack entry, pressing Back does not bring the replaced
                // fragment back.
                transaction.addToBackStack(null);
            }
            // commit runs the swap later on the main thread. Committing after the activity has
            // saved its state throws IllegalStateException, which the catch below absorbs.
            transaction.commit();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private boolean isAppValid(Map<String, String> headers) {

        return true;
    }


    public void onNetworkConnected() {
        // Clearing the flag before acting means that when two retries fire, only the first does
        // any work.
        if (shouldRetryOnNetworkAvailable) {
            shouldRetryOnNetworkAvailable = false;
            removeDialogIfNetwork();
        }
    }

    public boolean isFollowListChanged;

    private boolean childFragment;

    public void setChildFragment(final boolean childFragment) {
        this.childFragment = childFragment;
    }

    public boolean isChildFragment() {
        return childFragment;
    }

    public boolean isChanged;

    public void showAlertDialog(String messageAlert) {
        if (baseActivity != null) {
            // Uses the framework AlertDialog rather than the AppCompat type of errorDialog.
            // Because the dialog is not cancelable, OK is the only way to close it.
            android.app.AlertDialog.Builder alertDialogBuilder = new android.app.AlertDialog.Builder(
                    baseActivity);
            alertDialogBuilder.setMessage(messageAlert).setCancelable(false)
                    .setPositiveButton("OK", new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int id) {
                            dialog.dismiss();
                        }
                    });
            android.app.AlertDialog alertDialog = alertDialogBuilder.create();
            alertDialog.show();
        }
    }

    public void showRelaunchDialog() {
        if (baseActivity != null){
            android.app.AlertDialog.Builder alertDialogBuilder = new android.app.AlertDialog.Builder(
                    baseActivity);
            alertDialogBuilder.setMessage("Session Expired !! Please relaunch the app to continue shopping.").setCancelable(false)
                    .setPositiveButton("OK", new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int id) {
                            dialog.dismiss();
                            // The fragment may have been detached before OK is pressed, so the
                            // activity is checked again here.
                            if (getActivity() == null){
                                return;
                            }
                            Intent  intent = new Intent(getActivity() ,
                                    LaunchActivity.class);
                            // NEW_TASK together with CLEAR_TASK empties the current task, so
                            // LaunchActivity starts as its only activity, with no transition
                            // animation.
                            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK
                                    | Intent.FLAG_ACTIVITY_CLEAR_TASK | Intent.FLAG_ACTIVITY_NO_ANIMATION);
                            startActivity(intent);

                        }
                    });
            android.app.AlertDialog alertDialog = alertDialogBuilder.create();
            alertDialog.show();
        }
    }
}
