package com.seltanix.weibu.common.tencent;

import java.io.Serializable;

/**
 * 可以交给 IBaseMessageSender 发送的聊天内容
 */
public interface IBaseInfo extends Serializable {
}
