/*
 * Defines the two sides of the feedback screen: the view shows dialogs and a progress indicator,
 * and the listener submits an order's ratings and comments.
 */
package com.talritia.atcostandroid.feedback;

public interface FeedbackContract {

    interface View{

        void showAlertDialog(String message, boolean isUiBack);

        void showHideProgressDialog(boolean isToShow);

    }

    interface UserActionListener {

        void submitRating(String orderId, String productRating, String deliveryRating, String productComment, String deliveryComment);


    }
}
