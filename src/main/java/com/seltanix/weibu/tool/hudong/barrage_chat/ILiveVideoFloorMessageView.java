/*
 * Declares the calls a barrage message view takes: setting initial messages, appending one or
 * many, and appending a tip.
 */
package com.seltanix.weibu.tool.hudong.barrage_chat;

import java.util.List;

public interface ILiveVideoFloorMessageView {

    void initMessages(List<LiveBarrageModel> list);

    void initMessage(LiveBarrageModel obj);

    void addMessages(List<LiveBarrageModel> list);

    void addMessage(LiveBarrageModel obj);

    void addTipMessage(LiveBarrageModel obj);
}
