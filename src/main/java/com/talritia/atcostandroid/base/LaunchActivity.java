package com.talritia.atcostandroid.base;

import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.talritia.atcostandroid.R;
import com.talritia.atcostandroid.data.config.pojo.APIConfig;
import com.talritia.atcostandroid.data.signin.SignInRepo;
import com.talritia.atcostandroid.data.signin.SignInRepoImpl;
import com.talritia.atcostandroid.dynamic_linking.DynamicLinkUtil;
import com.talritia.atcostandroid.dynamic_linking.Router;
import com.talritia.atcostandroid.environment.EnvironmentSelectionActivity;
import com.talritia.atcostandroid.util.SharedPrefUtil;

import timber.log.Timber;

/**
 * Launcher. Fetches and stores the API configuration, then opens the environment screen with the
 * notification bundle and the link bundle this activity was started with.
 */
public class LaunchActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.main_activity);

        SignInRepo signInRepo = new SignInRepoImpl();
        // The environment screen opens once the configuration call answers, on success or
        // failure.
        signInRepo.config(new SignInRepo.ConfigCallback() {
            @Override
            public void onSuccess(APIConfig apiConfig) {
                SharedPrefUtil.getInstance(LaunchActivity.this).saveAPIConfig(apiConfig);
                launchEnvironmentSelection();
            }

            @Override
            public void onFailure(Throwable error) {
                Timber.e(error, "Error in getting API config on App Launch");
                launchEnvironmentSelection();
            }
        });
    }

    private void launchEnvironmentSelection() {
        Intent intent = new Intent(LaunchActivity.this, EnvironmentSelectionActivity.class);
        // Both are only handed on. The notification bundle is null unless a push tap started this
        // activity.
        intent.putExtra("notification_bundle", getIntent().getBundleExtra("notification_bundle"));
        if (getIntent().getData() != null) {
            intent.putExtra(Router.DYNAMIC_LINK_EXTRAS, DynamicLinkUtil.getBundle(getIntent().getData()));
        }
        startActivity(intent);
        finish();
    }
}
