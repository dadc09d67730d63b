/*
 * Pairs a withdrawal presenter, which takes an int type and the amount as a string, with a view
 * told only of success or failure.
 */
package com.alneto.motwonhomesh.businessmodel.contract;

import com.alneto.motwonhomesh.base.BaseContract;

//提现
public interface CashWithdrawalContract {
    interface cashWithdrawalView extends BaseContract.BaseView{
        void onSuccess();
        void onFail();
    }

    interface cashWithdrawalPresenter extends BaseContract.BasePresenter<cashWithdrawalView>{
        void onWithdrawal(int type, String money);
    }
}
