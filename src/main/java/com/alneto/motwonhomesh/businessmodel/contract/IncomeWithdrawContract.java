/*
 * Pairs a presenter whose no-argument onGetPayWithdraw fetches withdrawal data with a view that
 * receives it as a WithdrawBean or gets onFail.
 */
package com.alneto.motwonhomesh.businessmodel.contract;

import com.alneto.motwonhomesh.base.BaseContract;
import com.alneto.motwonhomesh.bean.WithdrawBean;

//收入提现
public interface IncomeWithdrawContract {
    interface incomeWithdrawView extends BaseContract.BaseView{
        void onSuccess(WithdrawBean bean);
        void onFail();
    }
    interface incomeWithdrawPresenter extends BaseContract.BasePresenter<incomeWithdrawView>{
        void onGetPayWithdraw();
    }
}
