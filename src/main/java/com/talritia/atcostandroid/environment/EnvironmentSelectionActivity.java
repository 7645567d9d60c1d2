/*
 * Lets the user pick a backend environment from a fixed list or type a custom URL, saves the
 * choice, then opens a session and signs in again before moving on to BaseActivity. onCreate
 * builds the list from EnvironmentUtil and marks the entry saved in SharedPrefUtil. The adapter
 * click and the continue button both work through the shared environment field. requestForSession
 * chains a session fetch, an OTP confirm or sign-in through signInCallback, and a membership
 * fetch, ending in launchActivity. Each failure ends in an alert; some alerts log out and then
 * either continue as a guest or end the process.
 */
package com.talritia.atcostandroid.environment;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.URLUtil;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.talritia.atcostandroid.TalriTiaApplication;
import com.talritia.atcostandroid.R;
import com.talritia.atcostandroid.base.BaseActivity;
import com.talritia.atcostandroid.base.TinyDB;
import com.talritia.atcostandroid.data.config.pojo.APIConfig;
import com.talritia.atcostandroid.data.membership.MembershipRepo;
import com.talritia.atcostandroid.data.membership.MembershipRepoImpl;
import com.talritia.atcostandroid.data.membership.pojo.MembershipPojo;
import com.talritia.atcostandroid.data.session.SessionIdRepo;
import com.talritia.atcostandroid.data.session.SessionIdRepoImpl;
import com.talritia.atcostandroid.data.signin.SignInRepo;
import com.talritia.atcostandroid.data.signin.SignInRepoImpl;
import com.talritia.atcostandroid.data.signin.pojo.SignInPojo;
import com.talritia.atcostandroid.data.signin.pojo.SignInRealmPojo;
import com.talritia.atcostandroid.dynamic_linking.Router;
import com.talritia.atcostandroid.util.DeviceUtil;
import com.talritia.atcostandroid.util.SharedPrefUtil;

import java.util.List;

import timber.log.Timber;

public class EnvironmentSelectionActivity extends AppCompatActivity {
    @BindView(R.id.environment_rv)
    RecyclerView environmentRecyclerView;
    @BindView(R.id.tv_title_toolbar)
    TextView titleTextView;
    @BindView(R.id.et_url)
    EditText urlEditText;
    @BindView(R.id.continue_btn)
    Button continueButton;
    @BindView(R.id.progressBar)
    ProgressBar progressBar;
    /**
     * Taken from the launching intent's "notification_bundle" extra and passed on unchanged to
     * BaseActivity, both by launchActivity and by the guest path of showLogoutAlertDialog.
     */
    private Bundle bundle;
    /**
     * Dynamic-link extras from the launching intent; launchActivity forwards them only when
     * non-null and non-empty, while the guest path forwards them as they are.
     */
    private Bundle dynamicLinkBundle;
    /**
     * The chosen environment, either restored from preferences in onCreate or set by a row click;
     * while it is still null, the continue button shows the select-environment alert.
     */
    private Environment environment = null;
    /**
     * Set to true only by a row click, not when the saved choice is restored; it reaches
     * BaseActivity as the "isEnvChanged" extra.
     */
    private boolean isEnvChanged = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_environment_list);
        ButterKnife.bind(this);
        bundle = getIntent().getBundleExtra("notification_bundle");
        dynamicLinkBundle = getIntent().getBundleExtra(Router.DYNAMIC_LINK_EXTRAS);

        titleTextView.setText(getString(R.string.debug_screen));
        List<Environment> environments = EnvironmentUtil.getEnvironments();
        Environment selectedEnvironmentFromSP = SharedPrefUtil.getInstance(EnvironmentSelectionActivity.this).getEnvironment();
        // Entries are matched by name because the saved Environment and the freshly parsed list
        // are separate objects; the match gets selected=true, so the adapter shows its check mark
        // on first draw, e.g. a saved "Staging" marks the second row.
        for (Environment env : environments) {
            if (selectedEnvironmentFromSP != null && selectedEnvironmentFromSP.getEnv_name().equals(env.getEnv_name())) {
                int index = environments.indexOf(env);
                env.setSelected(true);
                environments.set(index, env);
            }
        }
        // Restoring the saved choice means the user can press continue without touching the list.
        if (selectedEnvironmentFromSP != null) {
            environment = selectedEnvironmentFromSP;
            urlEditText.setText(selectedEnvironmentFromSP.getEnv_url());
            // The URL box is editable only when the name contains "Custom"; the fixed entries show
            // their URL read-only.
            urlEditText.setEnabled((selectedEnvironmentFromSP.getEnv_name().contains("Custom")));
        }
        // Row click handler: replaces the current choice, copies its trimmed URL into the box and
        // flags the change; for a Custom entry it also enables and focuses the box so the user can
        // type a URL.
        EnvironmentRecyclerAdapter environmentRecyclerAdapter = new EnvironmentRecyclerAdapter(environments, item -> {
            Environment selectedEnvironment = (Environment) item;
            environment = selectedEnvironment;
            urlEditText.setText(selectedEnvironment.getEnv_url().trim());
            isEnvChanged = true;
            if (selectedEnvironment.getEnv_name().contains("Custom")) {
                urlEditText.setEnabled(true);
                urlEditText.requestFocus();
            } else {
                urlEditText.setEnabled(false);
            }
        });
        environmentRecyclerView.setAdapter(environmentRecyclerAdapter);
        environmentRecyclerView.setLayoutManager(new LinearLayoutManager(EnvironmentSelectionActivity.this, LinearLayoutManager.VERTICAL, false));
        // The checks run in order: no choice, then an empty URL for a Custom entry, then
        // URLUtil.isValidUrl. Only when all three pass is the typed URL written into the
        // environment and saved before requestForSession starts. An empty URL on a non-Custom
        // entry is caught by the third check.
        continueButton.setOnClickListener(v -> {
            String url = urlEditText.getText().toString().trim();
            if (environment == null) {
                showAlertDialog(getString(R.string.select_env_alert));
            } else if (environment.getEnv_name().contains("Custom") && url.equals("")) {
                showAlertDialog(getString(R.string.url_alert));
            } else if (!URLUtil.isValidUrl(url)) {
                showAlertDialog(getString(R.string.invalid_url_alert));
            } else {
                // The text in the box overwrites env_url on the chosen object, so a Custom entry
                // is saved with what the user typed.
                environment.setEnv_url(url);
                SharedPrefUtil.getInstance(EnvironmentSelectionActivity.this).saveEnvironment(environment);
                requestForSession();
            }
        });
    }

    /**
     * Shows the progress bar and fetches a session id, which is stored in
     * TalriTiaApplication.SESSION_ID. It confirms the OTP when the repo reports a move to the
     * update screen with OTP login, or when credentials are stored with OTP login. It does a
     * password sign-in when credentials are stored without OTP. Otherwise it skips sign-in and
     * opens BaseActivity after 1500 ms. Both sign-in paths report to signInCallback.
     */
    private void requestForSession() {
        SessionIdRepo repo = new SessionIdRepoImpl();
        SignInRepo signInRepo = new SignInRepoImpl();
        progressBar.setVisibility(View.VISIBLE);
        repo.getSessionId(new SessionIdRepo.GetSessionIdCallback() {
            @Override
            public void onSessionIdLoaded(String sessionId) {
                Timber.d("Session Loaded " + sessionId);
                TalriTiaApplication.SESSION_ID = sessionId;
                if (signInRepo.isMoveToUpdateScreen() && signInRepo.isOtpLogin()) {
                    signInRepo.confirmOtp(signInCallback, null, DeviceUtil.getDeviceId(getApplicationContext()));
                } else if (signInRepo.areUserCredentialsPresent()) {
                    if (signInRepo.isOtpLogin()) {
                        signInRepo.confirmOtp(signInCallback, null, DeviceUtil.getDeviceId(getApplicationContext()));
                    } else {
                        signInRepo.signIn(signInCallback, null, DeviceUtil.getDeviceId(getApplicationContext()));
                    }
                } else {
                    launchActivity(1500);
                }
            }

            @Override
            public void onFailure(Throwable throwable) {
                progressBar.setVisibility(View.GONE);
                Timber.e(throwable, "No Session at app Launch");
                // Only a failure whose message contains "Internet" shows that message in a plain
                // alert; any other failure, including one with a null message, shows the relaunch
                // alert, whose OK logs out and ends the process.
                if (throwable.getMessage() != null && throwable.getMessage().contains("Internet")) {
                    showAlertDialog(throwable.getMessage());
                } else {
                    showLogoutAlertDialog(getString(R.string.relaunch_alert));
                }
            }
        });
    }

    /**
     * Shared by OTP confirm and password sign-in. A successful result must also pass a membership
     * fetch before BaseActivity opens after 800 ms. A failed membership fetch shows the membership
     * alert, which logs out and exits when credentials are stored.
     */
    SignInRepo.SignInCallback signInCallback = new SignInRepo.SignInCallback() {
        @Override
        public void onSignInComplete(SignInPojo signInPojo) {
            if (signInPojo != null && signInPojo.isSuccess()) {
                MembershipRepo membershipRepo = new MembershipRepoImpl();
                membershipRepo.getMembership(new MembershipRepo.MembershipCallback() {
                    @Override
                    public void isSuccess(MembershipPojo membershipPojo) {
                        launchActivity(800);
                    }

                    @Override
                    public void isFailure(Throwable throwable) {
                        progressBar.setVisibility(View.GONE);
                        SignInRepo signInRepo1 = new SignInRepoImpl();
                        if (signInRepo1.areUserCredentialsPresent()) {
                            showLogoutAlertDialog(getString(R.string.membership_alert));
                        } else {
                            showAlertDialog(getString(R.string.membership_alert));
                        }
                    }
                }, true);
            } else {
                progressBar.setVisibility(View.GONE);
                SignInRepo signInRepo = new SignInRepoImpl();
                // Uses the server's warning text when there is one, else the fixed fallback; a
                // null result, a null error or an empty warning all give the fallback.
                String msg = (signInPojo != null && signInPojo.error != null && !TextUtils.isEmpty(signInPojo.error.getWarning())) ? signInPojo.error.getWarning() : "Something went wrong with the server";
                // With stored credentials the dialog logs out and then lets the user continue as a
                // guest into BaseActivity; without them it only shows the message.
                if (signInRepo.areUserCredentialsPresent()) {
                    showLogoutAlertDialog(msg, true);
                } else {
                    showAlertDialog(msg);
                }
            }
        }

        @Override
        public void onFailure(Throwable throwable) {
            progressBar.setVisibility(View.GONE);
            // A sign-in failure wipes stored preferences before the alert. Both branches use the
            // non-guest logout dialog, so pressing OK ends the process.
            SharedPrefUtil.getInstance(null).emptyPreferences();
            if (throwable != null && throwable.getMessage() != null && throwable.getMessage().contains("Internet")) {
                showLogoutAlertDialog(throwable.getMessage());
            } else {
                showLogoutAlertDialog(getString(R.string.logout_alert));
            }
        }
    };

    /**
     * Posts the hand-off on a Handler so it runs after delay ms, hiding the progress bar then.
     * finish() removes this screen, so Back from BaseActivity does not return here.
     */
    private void launchActivity(long delay) {
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                progressBar.setVisibility(View.GONE);
                Intent intent = new Intent(EnvironmentSelectionActivity.this, BaseActivity.class);
                intent.putExtra("notification_bundle", bundle);
                if (dynamicLinkBundle != null && !dynamicLinkBundle.isEmpty()) {
                    intent.putExtra(Router.DYNAMIC_LINK_EXTRAS, dynamicLinkBundle);
                }
                intent.putExtra("isEnvChanged", isEnvChanged);
                startActivity(intent);
                finish();
            }
        }, delay);
    }

    private void showAlertDialog(String message) {
        // No dialog is shown once the activity is finishing. The dialog cannot be cancelled, so
        // the user must press OK.
        if (!isFinishing()) {
            AlertDialog.Builder builder1 = new AlertDialog.Builder(this);
            builder1.setMessage(message)
                    .setCancelable(false).setPositiveButton(getString(R.string.ok),
                    (dialog, id) -> {
                        dialog.dismiss();
                    });

            AlertDialog alert11 = builder1.create();
            alert11.show();
        }
    }

    private void showLogoutAlertDialog(String message) {
        showLogoutAlertDialog(message, false);
    }

    /**
     * OK always runs logout first. With allowGuest it opens BaseActivity with both bundles and
     * finishes. Otherwise it finishes and stops the process with System.exit(0). The one-argument
     * overload passes false.
     */
    private void showLogoutAlertDialog(String message, boolean allowGuest) {
        if (!isFinishing()) {
            AlertDialog.Builder builder1 = new AlertDialog.Builder(this);
            builder1.setMessage(message)
                    .setCancelable(false).setPositiveButton(getString(R.string.ok),
                    new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int id) {
                            logout();
                            dialog.dismiss();
                            if (allowGuest) {
                                Intent intent = new Intent(EnvironmentSelectionActivity.this, BaseActivity.class);
                                intent.putExtra("notification_bundle", bundle);
                                intent.putExtra(Router.DYNAMIC_LINK_EXTRAS, dynamicLinkBundle);
                                startActivity(intent);
                                finish();
                            } else {
                                finish();
                                System.exit(0);
                            }
                        }
                    });

            AlertDialog alert11 = builder1.create();
            alert11.show();
        }
    }

    // Clears all preferences but keeps the selected environment and API config.
    private void logout() {
        SharedPrefUtil prefUtil = SharedPrefUtil.getInstance(EnvironmentSelectionActivity.this);
        SharedPreferences.Editor pref = prefUtil.getSharedPrefEditorObj();
        // Both values are read before clear(), because after commit() they would be gone; commit()
        // writes at once, so the saves below land on the emptied store.
        Environment environment = prefUtil.getEnvironment();
        APIConfig apiConfig = prefUtil.getAPIConfig();
        pref.clear();
        pref.commit();
        prefUtil.saveEnvironment(environment);
        prefUtil.saveAPIConfig(apiConfig);
        // Replaces the stored user with an empty SignInRealmPojo, so user data held in TinyDB is
        // reset along with the preferences.
        TinyDB.getInstance(EnvironmentSelectionActivity.this).putObject(TinyDB.USER, new SignInRealmPojo());
    }

    /**
     * Shows each Environment's name, plus a check mark on the entries whose selected flag is true.
     * It holds the same list that onCreate marked, so the first draw reflects the saved choice.
     */
    class EnvironmentRecyclerAdapter extends RecyclerView.Adapter<EnvironmentRecyclerAdapter.ViewHolder> {
        private final List<Environment> environments;
        private final EnvironmentSelectedListener environmentSelectedListener;

        class ViewHolder extends RecyclerView.ViewHolder {
            LinearLayout parent_ll;
            TextView envName;
            ImageView selected_iv;


            public ViewHolder(View itemView) {
                super(itemView);
                parent_ll = itemView.findViewById(R.id.parent_ll);
                envName = itemView.findViewById(R.id.env_name_tv);
                selected_iv = itemView.findViewById(R.id.selected_iv);
            }
        }

        public EnvironmentRecyclerAdapter(List<Environment> environments, EnvironmentSelectedListener environmentSelectedListener) {
            this.environments = environments;
            this.environmentSelectedListener = environmentSelectedListener;
        }


        @Override
        public EnvironmentRecyclerAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            LayoutInflater inflater = LayoutInflater.from(EnvironmentSelectionActivity.this);
            View listView = inflater.inflate(R.layout.selected_environment_item, parent, false);
            return new EnvironmentRecyclerAdapter.ViewHolder(listView);
        }


        @Override
        public void onBindViewHolder(EnvironmentRecyclerAdapter.ViewHolder holder, int position) {
            // The lambda below captures this row's Environment; each bind sets a fresh listener,
            // so a recycled holder always acts on the item it currently shows.
            Environment environment = environments.get(position);
            if (environment.isSelected()) {
                holder.selected_iv.setVisibility(View.VISIBLE);
            } else {
                holder.selected_iv.setVisibility(View.GONE);
            }
            // A click keeps a single selection: it clears every flag, sets this one, and redraws
            // positions 0 through size-1 so the old check mark disappears. Then it reports the
            // item to the activity.
            holder.parent_ll.setOnClickListener(v -> {
                for (Environment env1 : environments) {
                    env1.setSelected(false);
                }
                environment.setSelected(true);
                notifyItemRangeChanged(0, environments.size());
                environmentSelectedListener.getItem(environment);
            });
            holder.envName.setText(environment.getEnv_name());
        }


        @Override
        public int getItemCount() {
            return environments.size();
        }
    }
}
