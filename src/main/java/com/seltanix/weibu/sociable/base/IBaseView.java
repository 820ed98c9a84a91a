/*
 * Callbacks a screen implements so a presenter can show toasts, errors, network failures and
 * loading state.
 */
package com.seltanix.weibu.sociable.base;

public interface IBaseView {
  void showToast(String msg);

  /**
   * 接口出现错误，提供错误提示
   */
  void showFail(String msg);

  /**
   * 网络异常提示
   */
  void showNotNetWork(String msg);

  void showLoading(String msg);

  void hideLoading();
}
