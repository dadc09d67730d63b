/*
 * Declares the personal-info view and presenter: the presenter loads the city list, sets a
 * technician's city and loads a user's data, and the view gets each result or a bare onFail.
 */
package com.alneto.motwonhomesh.businessmodel.contract;

import com.alneto.motwonhomesh.base.BaseContract;
import com.alneto.motwonhomesh.bean.CityBean;
import com.alneto.motwonhomesh.bean.TechnicianBean;

//个人信息
public interface PersonInfoContract {
    interface personInfoView extends BaseContract.BaseView{
        /**
         * The city list arrives as the nested CityBean.DataBean rather than a list.
         */
        void onListSuccess(CityBean.DataBean bean);
        void onSetCitySuccess();
        /**
         * User data arrives as a TechnicianBean.
         */
        void onUserDataSuccess(TechnicianBean bean);
        void  onFail();
    }
    interface personInfoPresenter extends BaseContract.BasePresenter<personInfoView>{
        void onGetCity();
        /**
         * The technician's uid and the city id go as two separate strings.
         */
        void onSetCity(String uid, String cityId);
        void onGetUserData(String userId);
    }

}
