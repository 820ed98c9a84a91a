/*
 * Declares callbacks that receive bank names as BankNameBean items and the text message returned
 * by a pearl bank request.
 */
package com.seltanix.weibu.sociable.mine.iview;

import com.seltanix.weibu.common.bean.BankNameBean;
import com.seltanix.weibu.sociable.base.IBaseView;

import java.util.ArrayList;

/**
 * @Description: 明珠银行view
 */
public interface PearlBankView extends IBaseView {
    void showBankNames(ArrayList<BankNameBean> bankNames);//获取银行名称

    void onPearlBankResult(String msg);//明珠银行的返回信息
}
