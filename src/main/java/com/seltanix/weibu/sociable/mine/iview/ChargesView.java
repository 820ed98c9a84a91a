/*
 * Declares fee-setting callbacks: one receives a ChargesBean, and the other receives the text
 * message after the settings are saved.
 */
package com.seltanix.weibu.sociable.mine.iview;

import com.seltanix.weibu.sociable.base.IBaseView;
import com.seltanix.weibu.sociable.mine.bean.ChargesBean;

/**
 * @Description: 收费设置view
 */
public interface ChargesView extends IBaseView {

    void showCharges(ChargesBean bean);//显示收费信息


    void onSetChargesResult(String msg);//收费设置返回信息
}
