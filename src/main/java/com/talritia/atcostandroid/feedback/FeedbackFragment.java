/*
 * Shows the order feedback screen, where the user rates the product and the delivery and may add
 * comments for the order whose id arrives in the fragment arguments. onCreate reads the order id.
 * onCreateView binds views, hides the action bar, locks the drawer, creates a FeedbackPresenter
 * and prepares the progress dialog, and onDestroyView undoes the action bar and drawer changes.
 * Tapping the rate button validates the input in rateOrder and passes it to the presenter, which
 * calls back into showHideProgressDialog and showAlertDialog.
 */
package com.talritia.atcostandroid.feedback;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RatingBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.talritia.atcostandroid.R;
import com.talritia.atcostandroid.base.BaseActivity;
import com.talritia.atcostandroid.base.BaseFragment;

import java.util.Objects;

public class FeedbackFragment extends BaseFragment implements FeedbackContract.View{


    public static FeedbackFragment newInstance(int param1, String param2) {
        FeedbackFragment fragment = new FeedbackFragment();
        return fragment;
    }
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.tv_title_toolbar)
    TextView titleToolbar;
    @BindView(R.id.product_rating)
    RatingBar productRatingBar;
    @BindView(R.id.delivery_rating)
    RatingBar deliveryRatingBar;
    @BindView(R.id.product_comment)
    EditText productCommentEditText;
    @BindView(R.id.delivery_comment)
    EditText deliveryCommentEditText;


    FeedbackContract.UserActionListener userActionListener;

    private String orderIdStr;
    private AlertDialog.Builder builder;
    private AlertDialog progressDialog;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle  bundle = getArguments();
        if(bundle!=null){
            // Argument key "order_id". When it is absent, orderIdStr stays null, the toolbar title
            // is left unchanged and rateOrder refuses to submit.
            orderIdStr = bundle.getString("order_id");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_feedback, container, false);

        ButterKnife.bind(this, view);

        if(getActivity()!=null) {
            // requireNonNull throws if the hosting BaseActivity has no support action bar;
            // onDestroyView shows the bar again and unlocks the drawer.
            Objects.requireNonNull(((BaseActivity) getActivity()).getSupportActionBar()).hide();
            ((BaseActivity) getActivity()).setDrawerLocked(true);
        }

        if(orderIdStr!=null){
            titleToolbar.setText("ORDER ID:" + orderIdStr);
        }

        toolbar.setNavigationIcon(getResources().getDrawable(R.drawable.ic_close_orange));
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(getActivity()!=null)
                    getActivity().onBackPressed();
            }
        });

        // A new presenter is made on each onCreateView, and it must exist before the rate button
        // can be tapped.
        userActionListener = new FeedbackPresenter(this);

        // progressDialog must be created here before the presenter calls showHideProgressDialog,
        // which uses it without a null check.
        setupProgressDialog();
        
        return  view;
    }

    @OnClick(R.id.btn_rate)
    void rateOrder(View view){
        // Ratings are truncated to whole numbers before becoming strings. For example, 3.5 stars
        // gives "3", and half a star gives "0", which the check below rejects as empty.
        String productRatingStr = String.valueOf((int)productRatingBar.getRating());
        String deliveryRatingStr = String.valueOf((int)deliveryRatingBar.getRating());
        String productComment = productCommentEditText.getText().toString();
        String deliveryComment = deliveryCommentEditText.getText().toString();
        
        if(productRatingStr.equals("0")){
            Toast.makeText(baseActivity,"Product rating can't be empty.",Toast.LENGTH_SHORT).show();
            return;
        }

        if(deliveryRatingStr.equals("0")){
            Toast.makeText(baseActivity,"Delivery rating can't be empty.",Toast.LENGTH_SHORT).show();
            return;
        }


        // This check runs after the ratings, so a missing order id shows its toast only once both
        // ratings are set, and then it closes the screen.
        if(orderIdStr==null || orderIdStr.isEmpty()){
            Toast.makeText(baseActivity,"Order should not be empty.", Toast.LENGTH_SHORT).show();
            Objects.requireNonNull(getActivity()).onBackPressed();
            return;
        }

        userActionListener.submitRating(orderIdStr, productRatingStr, deliveryRatingStr, productComment, deliveryComment);
    }

    private void setupProgressDialog(){
        progressDialog = getDialogProgressBar().create();
        Objects.requireNonNull(progressDialog.getWindow()).setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
    }

    /**
     * Builds a non-cancelable dialog around progress_dialog_layout, so the user cannot dismiss it
     * with back or an outside touch while a request is pending.
     */
    private AlertDialog.Builder getDialogProgressBar(){

        // A new builder and a new progress dialog are created on each onCreateView.
        if(getActivity() != null){
            builder = new AlertDialog.Builder(getActivity());
            View view = getLayoutInflater().inflate(R.layout.progress_dialog_layout, null);
            builder.setView(view);
            builder.setCancelable(false);
        }

        return builder;
    }

    @Override
    public void showAlertDialog(String message, boolean isUiBack) {
        if(getActivity()==null) return;

        // A new dialog is built for each call. With isUiBack true, pressing OK also backs out of
        // the screen, which the presenter requests after a successful submission.
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        builder.setMessage(message)
                .setCancelable(false)
                .setPositiveButton("OK", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        dialog.dismiss();
                        if(isUiBack&&getActivity()!=null)
                            getActivity().onBackPressed();
                    }
                });
        AlertDialog alertDialog = builder.create();
        alertDialog.show();
    }

    @Override
    public void showHideProgressDialog(boolean isToShow) {
        if(isToShow)
            progressDialog.show();
        else
            progressDialog.dismiss();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();

        // Dismissed here so a dialog still showing does not outlive the view it was created for.
        if(progressDialog != null && progressDialog.isShowing())
            progressDialog.dismiss();

        if(getActivity()!=null) {
            ((BaseActivity) getActivity()).getSupportActionBar().show();
            ((BaseActivity) getActivity()).setDrawerLocked(false);
        }
    }
}
