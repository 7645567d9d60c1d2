/*
 * Shows one image full screen in a zoomable view, loading the URL passed in the "imageUrl" intent
 * extra with a placeholder while it loads. On each resume it checks the application-wide session
 * id and, when it is null or empty, restarts at LaunchActivity in a fresh task.
 */
package com.talritia.atcostandroid.productdetails;

import android.content.Intent;
import android.os.Bundle;
import android.view.WindowManager;

import androidx.appcompat.app.AppCompatActivity;

import com.talritia.atcostandroid.TalriTiaApplication;
import com.talritia.atcostandroid.R;
import com.talritia.atcostandroid.base.LaunchActivity;
import com.talritia.atcostandroid.util.ImageLoader;
import com.jsibbold.zoomage.ZoomageView;

public class FullImageViewActivity extends AppCompatActivity {

    ZoomageView imageView;
    private String url;
    private ImageLoader imageLoader;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_fullscreen_image_view);

        // Hide the status bar
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        // Key must match the extra set by the gallery adapter in ProductDetailsFragment.
        url=getIntent().getStringExtra("imageUrl");
        imageView =findViewById(R.id.imageView);
        imageLoader=new ImageLoader();
        imageLoader.loadImage(url,R.drawable.placeholder_new,imageView,false);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Checked on every resume, not just on create, so returning to this screen after the
        // session ends also sends the user to the launch screen.
        checkSession();
    }

    private void checkSession() {
        if (TalriTiaApplication.SESSION_ID == null
                || TalriTiaApplication.SESSION_ID.isEmpty()) {

            Intent loginIntent = new Intent(this,
                    LaunchActivity.class);

            // CLEAR_TASK with NEW_TASK removes this activity and the rest of the back stack, so
            // Back cannot return to the image.
            loginIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP
                    | Intent.FLAG_ACTIVITY_NEW_TASK
                    | Intent.FLAG_ACTIVITY_CLEAR_TASK
                    | Intent.FLAG_ACTIVITY_NO_ANIMATION);
            startActivity(loginIntent);
        }
    }
}
