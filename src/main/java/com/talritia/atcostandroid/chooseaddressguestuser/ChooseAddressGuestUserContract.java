/*
 * Defines the two sides of the guest area picker: the presenter's actions (load a city's areas,
 * post a chosen area) and the view's callbacks for results, errors, progress and closing.
 */
package com.talritia.atcostandroid.chooseaddressguestuser;

import com.talritia.atcostandroid.base.BaseContract;
import com.talritia.atcostandroid.data.register.areapojo.AreaPojo;
import com.talritia.atcostandroid.data.register.areapojo.AreaPostData;

public interface ChooseAddressGuestUserContract extends BaseContract {
    interface UserActionListener {
        void loadAreaNames(String cityId);

        void postArea(AreaPostData areaPostData);
    }

    interface View {
        void showToast(String error);

        void showAreaName(AreaPojo areaPojo);

        void showProgressBar(boolean show);

        void closeDialog();
    }
}
