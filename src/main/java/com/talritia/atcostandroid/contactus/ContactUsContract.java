/*
 * Pairs the contact screen's display callbacks with the two actions its presenter performs. The
 * view shows store details, submission results and messages, while the listener fetches store
 * details and submits an enquiry.
 */
package com.talritia.atcostandroid.contactus;

import com.talritia.atcostandroid.data.store.pojo.StorePojo;

public interface ContactUsContract {

    interface View {

        void populateData(StorePojo storeApi);

        void submittedQuery(ContactUsPojo contactUsPojo);

        void showToast(String mesaage);
    }

    interface UserActionListener {
        void getStoreDetails();

        void submitQuery(String orderid, String emailID, String name, String message);
    }
}
