/*
 * Declares a view and presenter pair: the presenter's getData takes a user_id and a di_id, and the
 * view's loadData receives a LoginEntity.
 */
package com.tallaro.ui.contract;

import com.tallaro.ui.BaseContract;
import com.tallaro.ui.entity.LoginEntity;

public interface ImageBrowseContract {
    interface View extends BaseContract.BaseView {
        void loadData(LoginEntity data);
    }

    interface Presenter extends BaseContract.BasePresenter<View> {
        void getData(String user_id,String di_id);
    }
}
