package com.seltanix.weibu.tool.home.iview;

/**
 * Generic result view: showResult takes any success value, and showFail takes a failure message.
 */
public interface IBaseResultView {
    /**
     * 显示加载成功
     *
     * @param result
     */
    void showResult(Object result);

    /**
     * 显示加载失败
     *
     * @param msg
     */
    void showFail(String msg);

}
