/*
 * Defines both sides of the transaction screen. The view side holds the methods the presenter
 * calls to show progress, rows, balance, an empty state or dialogs. The other side holds the two
 * fetch requests the view sends to the presenter.
 */
package com.talritia.atcostandroid.transaction;

import com.talritia.atcostandroid.data.transaction.pojo.Transaction;
import com.talritia.atcostandroid.data.transaction.pojo.TransactionBody;

import java.util.List;

public interface TransactionContract {
    interface View{
        void showProgressBar(boolean state);
        void showTransactions(List<Transaction> mtransactionList);
        void showBalance(String balance);
        void showEmpty();
        void showRelaunchDialog();
        void showAlertDialog(String message);

    }
    interface UserActionListener{


        void getStoreTransaction(TransactionBody body);
        void getPromoTransaction(TransactionBody body);


    }
}
