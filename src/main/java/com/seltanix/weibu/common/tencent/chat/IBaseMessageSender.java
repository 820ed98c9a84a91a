/*
 * Declares one sendMessage operation that sends an IBaseInfo with offline push info, a message id
 * and repeat flags, reporting back through IUIKitCallBack.
 */
package com.seltanix.weibu.common.tencent.chat;

import com.seltanix.weibu.common.tencent.IBaseInfo;
import com.seltanix.weibu.common.tencent.IUIKitCallBack;
import com.tencent.imsdk.v2.V2TIMOfflinePushInfo;

public interface IBaseMessageSender {

    void sendMessage(IBaseInfo message, V2TIMOfflinePushInfo offlinePushInfo, String message_id, boolean repeat, boolean repeatSend, IUIKitCallBack callBack);
}
