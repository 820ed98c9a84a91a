/*
 * Result callback: data on success, or module, code and message on failure.
 */
package com.seltanix.weibu.common.tencent;

/**
 * 聊天界面各操作（发消息、取消息、发媒体）的结果回调
 */
public interface IUIKitCallBack {

    void onSuccess(Object data);

    void onError(String module, int errCode, String errMsg);
}
