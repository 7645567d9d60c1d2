/*
 * Turns the contact screen's two actions into StoreApiRepo calls and sends each result back to the
 * view. Store details go to populateData, and a submission result goes to submittedQuery. Any
 * failure from either call reaches showToast with the exception's message. The repository instance
 * is created with the presenter and reused for both calls.
 */
package com.talritia.atcostandroid.contactus;

import com.talritia.atcostandroid.data.store.StoreApiRepo;
import com.talritia.atcostandroid.data.store.StoreApiRepoImpl;
import com.talritia.atcostandroid.data.store.pojo.StorePojo;

public class ContactUsPresenter implements ContactUsContract.UserActionListener {

    StoreApiRepo storeApiRepo = new StoreApiRepoImpl();
    private final ContactUsContract.View view;

    public ContactUsPresenter(ContactUsContract.View view) {
        this.view = view;
    }

    @Override
    public void getStoreDetails() {
        // The callback fires later, so the view must still be able to handle populateData or
        // showToast whenever the result arrives.
        storeApiRepo.getStoreDetails(new StoreApiRepo.GetStoreApiCallback() {
            @Override
            public void getStoreApi(StorePojo storePojo) {
               view.populateData(storePojo);
            }

            @Override
            public void onFailure(Throwable e) {
                view.showToast(e.getMessage());
            }
        },false);
    }

    @Override
    public void submitQuery(String orderid, String emailID, String name, String message) {
        // The arguments are forwarded in the order order id, email, name, message, after the
        // callback.
        storeApiRepo.submitQuery(new StoreApiRepo.ContactUsApiCallback() {
            @Override
            public void onSuccess(ContactUsPojo contactUsPojo) {
                view.submittedQuery(contactUsPojo);
            }

            @Override
            public void onFailure(Throwable e) {
                // Sends the failure to showToast, which also removes the submit loader on the
                // fragment side.
                view.showToast(e.getMessage());
            }
        },orderid, emailID, name, message);
    }
}
