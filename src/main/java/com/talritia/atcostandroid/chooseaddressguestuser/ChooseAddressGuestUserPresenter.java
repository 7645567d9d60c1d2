/*
 * Mediates between the area picker view and the register repository. loadAreaNames shows progress
 * and asks for the city's areas asynchronously. Either way progress is hidden first, then the
 * result goes to the view or the error is reported and the dialog closed. postArea sends a chosen
 * area and ignores success.
 */
package com.talritia.atcostandroid.chooseaddressguestuser;

import android.text.TextUtils;

import com.talritia.atcostandroid.data.register.RegisterRepo;
import com.talritia.atcostandroid.data.register.RegisterRepoImpl;
import com.talritia.atcostandroid.data.register.areapojo.AreaPojo;
import com.talritia.atcostandroid.data.register.areapojo.AreaPostData;

public class ChooseAddressGuestUserPresenter implements ChooseAddressGuestUserContract.UserActionListener {
    ChooseAddressGuestUserContract.View view;

    /**
     * Each presenter creates its own repository instance.
     */
    RegisterRepo registerRepo = new RegisterRepoImpl();

    public ChooseAddressGuestUserPresenter(ChooseAddressGuestUserContract.View view) {
        this.view = view;
    }

    @Override
    public void loadAreaNames(String cityId) {
        view.showProgressBar(true);
        registerRepo.getAreasFromCityId(new RegisterRepo.AreaCallback() {
            @Override
            public void getAreasComplete(AreaPojo areaPojo) {
                view.showProgressBar(false);
                view.showAreaName(areaPojo);
            }

            @Override
            public void onFailure(Throwable t) {
                view.showProgressBar(false);
                // Toasts only a non-empty message, but closes the dialog on every failure.
                if (!TextUtils.isEmpty(t.getMessage())) {
                    view.showToast(t.getMessage());
                }
                view.closeDialog();
            }
        }, cityId);
    }

    @Override
    public void postArea(AreaPostData areaPostData) {
        registerRepo.postArea(new RegisterRepo.AreaCallback() {
            @Override
            public void getAreasComplete(AreaPojo areaPojo) {

            }

            @Override
            public void onFailure(Throwable t) {
                // Failures stay silent unless the message mentions "Internet".
                if (t.getMessage() != null && t.getMessage().contains("Internet")) {
                    view.showToast(t.getMessage());
                }
            }
        }, areaPostData);
    }
}
