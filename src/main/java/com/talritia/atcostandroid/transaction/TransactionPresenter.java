/*
 * Fetches wallet or promo-cash transaction pages through TransactionRepoImpl and turns each reply
 * into view calls. Both request methods share the last successful reply, whose total count stops
 * further paging once the start offset passes it. A successful reply hides progress, hands over
 * the rows and balance, then runs the empty check. Errors hide progress and show a relaunch
 * dialog, an alert or the empty state.
 */
package com.talritia.atcostandroid.transaction;

import com.talritia.atcostandroid.data.transaction.TransactionRepo;
import com.talritia.atcostandroid.data.transaction.TransactionRepoImpl;
import com.talritia.atcostandroid.data.transaction.pojo.TransactionBody;
import com.talritia.atcostandroid.data.transaction.pojo.TransactionPOJO;

public class TransactionPresenter  implements TransactionContract.UserActionListener {

    TransactionRepoImpl transactionRepo = new TransactionRepoImpl();
    private final TransactionContract.View view;
    /**
     * Last successful reply from either endpoint; its total count bounds paging for both methods.
     */
    TransactionPOJO mtransactionPOJO;


    public TransactionPresenter( TransactionContract.View view) {
        this.view = view;
    }


    @Override
    public void getStoreTransaction(TransactionBody body) {
        // Stops paging past the end: with a total of "45", a start of 60 returns at once, while a
        // start of 40 is still fetched. A total that is not numeric makes Integer.parseInt throw
        // NumberFormatException.
        if (mtransactionPOJO != null && body.getStart() > Integer.parseInt(mtransactionPOJO.getTotalTransactions())){
            return;
        }
        // Showing progress also sets the view's loading flag, which pauses scroll-triggered
        // requests.
        view.showProgressBar(true);
        transactionRepo.getStoreTransaction(new TransactionRepo.GetTransactionCallback() {
            @Override
            public void onSuccess(TransactionPOJO mtransactionPOJO) {
                if (mtransactionPOJO.isSuccess()){
                    // Only successful replies are kept for the paging check.
                    TransactionPresenter.this.mtransactionPOJO = mtransactionPOJO;

                    view.showProgressBar(false);
                    view.showTransactions(mtransactionPOJO.getTransactions());
                    view.showBalance(mtransactionPOJO.getBalance());
                }else{
                    if (mtransactionPOJO.getError() != null){
                        // Not-logged-in error: the relaunch dialog is shown, and the method
                        // returns before hiding progress or running the empty check.
                        if (mtransactionPOJO.getError().equals("User is not logged in")){
                            view.showRelaunchDialog();
                            return;
                        }
                    }
                    view.showProgressBar(false);
                }

                // Runs after success and after other errors, so the empty view follows the
                // adapter's row count.
                view.showEmpty();
            }

            @Override
            public void onFailure(Throwable e) {
                view.showProgressBar(false);
                if (e.getMessage()!= null){
                    // Messages containing "Internet" are shown in an alert; any other failure, or
                    // one with no message, falls back to the empty state.
                    if (e.getMessage().contains("Internet")){
                        view.showAlertDialog(e.getMessage());
                    }else{
                        view.showEmpty();

                    }
                }else {
                    view.showEmpty();


                }

            }
        },body);

    }

    @Override
    public void getPromoTransaction(TransactionBody body) {
        // Same paging guard and reply handling as getStoreTransaction, but against the promo
        // endpoint; both share one stored reply.
        if (mtransactionPOJO != null && body.getStart() > Integer.parseInt(mtransactionPOJO.getTotalTransactions())){
            return;
        }
        view.showProgressBar(true);
        transactionRepo.getPromoTransaction(new TransactionRepo.GetTransactionCallback() {
            @Override
            public void onSuccess(TransactionPOJO mtransactionPOJO) {
                if (mtransactionPOJO.isSuccess()){
                    TransactionPresenter.this.mtransactionPOJO = mtransactionPOJO;
                    view.showProgressBar(false);
                    view.showTransactions(mtransactionPOJO.getTransactions());
                    view.showBalance(mtransactionPOJO.getBalance());
                }else{
                    if (mtransactionPOJO.getError() != null){
                        if (mtransactionPOJO.getError().equals("User is not logged in")){
                            view.showRelaunchDialog();
                            return;
                        }
                    }
                    view.showProgressBar(false);
                }

                view.showEmpty();
            }

            @Override
            public void onFailure(Throwable e) {
                view.showProgressBar(false);
                if (e.getMessage()!= null){
                    if (e.getMessage().contains("Internet")){
                        view.showAlertDialog(e.getMessage());
                    }else{
                        view.showEmpty();

                    }
                }else {
                    view.showEmpty();


                }

            }
        },body);

    }

}
