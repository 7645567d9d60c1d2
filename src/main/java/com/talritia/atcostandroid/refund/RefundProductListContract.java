/*
 * Pairs the refund product screen's view with its presenter: the presenter loads an order and
 * submits refunds through UserActionListener, and reports results back through View.
 */
package com.talritia.atcostandroid.refund;

import com.talritia.atcostandroid.base.BaseContract;
import com.talritia.atcostandroid.data.refund.refundpojo.OrderDetails;
import com.talritia.atcostandroid.data.refund.refundpojo.RefundData;
import com.talritia.atcostandroid.data.refund.refundpojo.RefundOrderObj;

public interface RefundProductListContract extends BaseContract {

    interface View {

        void showOrderRefundList(OrderDetails data);

        void showProgressBar(boolean b);

        void showToast(String message);

        void showAlertDialog(String message);

        /**
         * Reached from markForRefund in the presenter, to recompute the shown total from the
         * selected products.
         */
        void updateTotalRefund(RefundData refundData);

        void submitRefundResponse(String data);
    }

    interface UserActionListener {

        void loadOrderDetails(String orderId);

        void submitRefund(RefundOrderObj data);

        void markForRefund(RefundData selectedItemForRefund);
    }
}
