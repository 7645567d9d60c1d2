/*
 * Wires FeedbackFragment's annotated fields and its rate button to the views of an inflated
 * layout, in the form ButterKnife.bind uses. The constructor looks up each required view by id and
 * assigns it to the fragment, failing if one is missing or of the wrong type. It also routes
 * button clicks through a debouncing listener to rateOrder. unbind reverses this once: it clears
 * the fields and the listener, and it throws if called a second time.
 */
package com.talritia.atcostandroid.feedback;

import android.view.View;
import android.widget.EditText;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.talritia.atcostandroid.R;

public class FeedbackFragment_ViewBinding implements Unbinder
{
    private FeedbackFragment target;

    /**
     * Kept so unbind can detach its click listener.
     */
    private View btnRate;

    public FeedbackFragment_ViewBinding(final FeedbackFragment target, View source)
    {
        this.target = target;

        target.toolbar = Utils.findRequiredViewAsType(source,R.id.toolbar,"field 'toolbar'", Toolbar.class);
        target.titleToolbar = Utils.findRequiredViewAsType(source,R.id.tv_title_toolbar,"field 'titleToolbar'", TextView.class);
        target.productRatingBar = Utils.findRequiredViewAsType(source,R.id.product_rating,"field 'productRatingBar'", RatingBar.class);
        target.deliveryRatingBar = Utils.findRequiredViewAsType(source,R.id.delivery_rating,"field 'deliveryRatingBar'", RatingBar.class);
        target.productCommentEditText = Utils.findRequiredViewAsType(source,R.id.product_comment,"field 'productCommentEditText'", EditText.class);
        target.deliveryCommentEditText = Utils.findRequiredViewAsType(source,R.id.delivery_comment,"field 'deliveryCommentEditText'", EditText.class);
        btnRate = Utils.findRequiredView(source,R.id.btn_rate,"method 'rateOrder'");
        btnRate.setOnClickListener(
                new DebouncingOnClickListener()
                {
                    @Override
                    public void doClick(View clickedView)
                    {
                        target.rateOrder(clickedView);
                    }
                });
    }

    @Override
    public void unbind()
    {
        FeedbackFragment target = this.target;
        // A null target means unbind already ran, so a second call fails instead of touching
        // cleared fields.
        if(target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.toolbar = null;
        target.titleToolbar = null;
        target.productRatingBar = null;
        target.deliveryRatingBar = null;
        target.productCommentEditText = null;
        target.deliveryCommentEditText = null;

        btnRate.setOnClickListener(null);
        btnRate = null;
    }
}
