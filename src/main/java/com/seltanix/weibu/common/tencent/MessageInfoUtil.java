/*
 * Converts IM SDK messages and conversations into the app's MessageInfo and ConversationBean, and
 * builds messages for the local user to send. Each build method creates an SDK message, gives it
 * common own-message fields through buildSelf, then sets its type, preview text and file path.
 * TIMMessage2MessageInfo does the same mapping for received or stored messages. Custom payloads in
 * both directions pass through fillCustom, so a gift, dice or call record gets the same type and
 * preview on the sender's and the receiver's side. The converters drop typing notices by returning
 * null, and isOnlineIgnored marks online-only signalling that chat lists should skip.
 */
package com.seltanix.weibu.common.tencent;

import android.content.Context;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.seltanix.weibu.R;
import com.seltanix.weibu.common.bean.ConversationBean;
import com.seltanix.weibu.common.tencent.base.CustomHelloMessage;
import com.tencent.imsdk.v2.V2TIMConversation;
import com.tencent.imsdk.v2.V2TIMGroupAtInfo;
import com.tencent.imsdk.v2.V2TIMImageElem;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMMessage;

import org.json.JSONException;
import org.json.JSONObject;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

/**
 * IM 消息、会话与界面的 MessageInfo、ConversationBean 之间的转换，以及要发的消息的创建。
 */
public class MessageInfoUtil {

    /**
     * These are businessID values in the custom JSON; fillCustom switches on the first three, and
     * isTyping compares against the typing one.
     */
    public static final String BUSINESS_ID_GIFT = "send_gifts";
    public static final String BUSINESS_ID_DICE = "dice_game";
    public static final String BUSINESS_ID_CALL = "call_video_voice";
    public static final String BUSINESS_ID_TYPING = "user_typing_status";

    public static MessageInfo buildTextMessage(String message) {
        V2TIMMessage timMessage = V2TIMManager.getMessageManager().createTextMessage(message);
        MessageInfo info = buildSelf(timMessage);
        info.setMsgType(MessageInfo.MSG_TYPE_TEXT);
        // The preview text is the message itself, so conversation lists show it unchanged.
        info.setExtra(message);
        return info;
    }

    /**
     * data 是 MessageCustom 的 JSON；礼物、骰子、通话记录得到各自的类型和显示文字，和对方收到时一样。
     */
    public static MessageInfo buildCustomMessage(String data) {
        // A null payload becomes an empty byte array so the SDK still gets a custom element;
        // fillCustom then leaves it as a plain custom message with the default preview.
        V2TIMMessage timMessage = V2TIMManager.getMessageManager()
                .createCustomMessage(data == null ? new byte[0] : data.getBytes(StandardCharsets.UTF_8));
        MessageInfo info = buildSelf(timMessage);
        fillCustom(info, data);
        return info;
    }

    /**
     * 语音消息，duration 为秒
     */
    public static MessageInfo buildAudioMessage(String recordPath, int duration) {
        V2TIMMessage timMessage = V2TIMManager.getMessageManager().createSoundMessage(recordPath, duration);
        MessageInfo info = buildSelf(timMessage);
        info.setMsgType(MessageInfo.MSG_TYPE_AUDIO);
        info.setExtra("[语音]");
        info.setDataPath(recordPath);
        return info;
    }

    /**
     * 图片消息，imagePath 为本地图片
     */
    public static MessageInfo buildImageMessage(String imagePath) {
        V2TIMMessage timMessage = V2TIMManager.getMessageManager().createImageMessage(imagePath);
        MessageInfo info = buildSelf(timMessage);
        info.setMsgType(MessageInfo.MSG_TYPE_IMAGE);
        info.setExtra("[图片]");
        info.setDataPath(imagePath);
        return info;
    }

    /**
     * Sets the common fields of a message the local user is about to send: own, already read,
     * sender is the logged-in user, and status stays sending until ChatManagerKit gets the send
     * result.
     */
    private static MessageInfo buildSelf(V2TIMMessage timMessage) {
        MessageInfo info = new MessageInfo();
        info.setTimMessage(timMessage);
        info.setSelf(true);
        info.setRead(true);
        info.setFromUser(V2TIMManager.getInstance().getLoginUser());
        // The time is in whole seconds, the same unit TIMMessage2MessageInfo copies from
        // getTimestamp, so local and converted messages share one time scale.
        info.setMsgTime(System.currentTimeMillis() / 1000);
        info.setStatus(MessageInfo.MSG_STATUS_SENDING);
        return info;
    }

    /**
     * null 或正在输入的提示得到 null
     */
    public static MessageInfo TIMMessage2MessageInfo(V2TIMMessage timMessage) {
        if (timMessage == null) {
            return null;
        }
        // Typing notices are checked before anything is built, so the list converter and the
        // conversation mapper never receive them.
        if (timMessage.getElemType() == V2TIMMessage.V2TIM_ELEM_TYPE_CUSTOM
                && isTyping(timMessage.getCustomElem().getData())) {
            return null;
        }
        MessageInfo info = new MessageInfo();
        info.setTimMessage(timMessage);
        info.setId(timMessage.getMsgID());
        info.setFromUser(timMessage.getSender());
        info.setUserId(timMessage.getUserID());
        info.setGroup(!TextUtils.isEmpty(timMessage.getGroupID()));
        info.setSelf(timMessage.isSelf());
        info.setRead(timMessage.isRead());
        info.setPeerRead(timMessage.isPeerRead());
        info.setMsgTime(timMessage.getTimestamp());
        switch (timMessage.getStatus()) {
            case V2TIMMessage.V2TIM_MSG_STATUS_SEND_SUCC:
                info.setStatus(MessageInfo.MSG_STATUS_SEND_SUCCESS);
                break;
            case V2TIMMessage.V2TIM_MSG_STATUS_SEND_FAIL:
                info.setStatus(MessageInfo.MSG_STATUS_SEND_FAIL);
                break;
            case V2TIMMessage.V2TIM_MSG_STATUS_HAS_DELETED:
                info.setStatus(MessageInfo.MSG_STATUS_DELETE);
                break;
            case V2TIMMessage.V2TIM_MSG_STATUS_LOCAL_REVOKED:
                info.setStatus(MessageInfo.MSG_STATUS_REVOKE);
                break;
            // Every other SDK status, including one still in progress, shows as sending.
            default:
                info.setStatus(MessageInfo.MSG_STATUS_SENDING);
                break;
        }
        switch (timMessage.getElemType()) {
            case V2TIMMessage.V2TIM_ELEM_TYPE_TEXT:
                info.setMsgType(MessageInfo.MSG_TYPE_TEXT);
                info.setExtra(timMessage.getTextElem().getText());
                break;
            case V2TIMMessage.V2TIM_ELEM_TYPE_IMAGE:
                info.setMsgType(MessageInfo.MSG_TYPE_IMAGE);
                info.setExtra("[图片]");
                V2TIMImageElem imageElem = timMessage.getImageElem();
                info.setDataPath(imageElem.getPath());
                // Only the original-size entry supplies width and height; if none is present they
                // stay unset, and if several are, the last one wins.
                for (V2TIMImageElem.V2TIMImage image : imageElem.getImageList()) {
                    if (image.getType() == V2TIMImageElem.V2TIM_IMAGE_TYPE_ORIGIN) {
                        info.setImgWidth(image.getWidth());
                        info.setImgHeight(image.getHeight());
                    }
                }
                break;
            case V2TIMMessage.V2TIM_ELEM_TYPE_SOUND:
                info.setMsgType(MessageInfo.MSG_TYPE_AUDIO);
                info.setExtra("[语音]");
                info.setDataPath(timMessage.getSoundElem().getPath());
                break;
            case V2TIMMessage.V2TIM_ELEM_TYPE_VIDEO:
                info.setMsgType(MessageInfo.MSG_TYPE_VIDEO);
                info.setExtra("[视频]");
                info.setDataPath(timMessage.getVideoElem().getSnapshotPath());
                break;
            case V2TIMMessage.V2TIM_ELEM_TYPE_CUSTOM:
                // Custom bytes are read as UTF-8, the same encoding buildCustomMessage writes.
                fillCustom(info, new String(timMessage.getCustomElem().getData(), StandardCharsets.UTF_8));
                break;
            // Element types not listed above show as a custom item with a not-supported preview.
            default:
                info.setMsgType(MessageInfo.MSG_TYPE_CUSTOM);
                info.setExtra("[不支持的消息]");
                break;
        }
        return info;
    }

    /**
     * Starts from plain custom defaults, which stay in place when the JSON does not parse, is
     * null, or has no businessID.
     */
    private static void fillCustom(MessageInfo info, String data) {
        info.setMsgType(MessageInfo.MSG_TYPE_CUSTOM);
        info.setExtra("[自定义消息]");
        CustomHelloMessage custom;
        try {
            custom = new Gson().fromJson(data, CustomHelloMessage.class);
        } catch (RuntimeException e) {
            return;
        }
        if (custom == null || custom.getBusinessID() == null) {
            return;
        }
        switch (custom.getBusinessID()) {
            case BUSINESS_ID_GIFT:
                info.setMsgType(MessageInfo.MSG_TYPE_GIFT);
                // For example, text "rose" gives the preview "送出礼物：rose"; the animation URL goes
                // to giftUrl and the still image to the data path.
                info.setExtra("送出礼物：" + custom.getText());
                info.setGiftId(custom.getGiftId());
                info.setGiftUrl(custom.getGif());
                info.setDataPath(custom.getImg());
                break;
            case BUSINESS_ID_DICE:
                info.setMsgType(MessageInfo.MSG_TYPE_DICE);
                info.setExtra("[扔骰子]");
                // The content is expected to hold a number; anything else is stored as 0 by toInt.
                info.setActionType(toInt(custom.getContent()));
                break;
            case BUSINESS_ID_CALL:
                info.setMsgType(MessageInfo.MSG_TYPE_CALL);
                info.setExtra(custom.getContent() == null ? "" : custom.getContent());
                // Call records keep their content as the preview, empty when missing, and store
                // call_type parsed by toInt.
                info.setActionType(toInt(custom.getCall_type()));
                break;
            default:
                // Unknown business IDs keep the custom type but show their content when it is
                // non-empty.
                if (!TextUtils.isEmpty(custom.getContent())) {
                    info.setExtra(custom.getContent());
                }
                break;
        }
    }

    /**
     * Integer.parseInt throws NumberFormatException for null as well as for non-numeric text, so
     * both give 0; "6" gives 6 and "six" gives 0.
     */
    private static int toInt(String value) {
        try {
            return Integer.parseInt(value);
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    /**
     * 转换时去掉 null 和正在输入的提示；timMessages 为 null 时得到空列表
     */
    public static List<MessageInfo> TIMMessages2MessageInfos(List<V2TIMMessage> timMessages, boolean isGroup) {
        // Returns a new list each call, in the same order as the input.
        List<MessageInfo> infos = new ArrayList<>();
        if (timMessages == null) {
            return infos;
        }
        for (V2TIMMessage timMessage : timMessages) {
            MessageInfo info = TIMMessage2MessageInfo(timMessage);
            if (info != null) {
                infos.add(info);
            }
        }
        return infos;
    }

    /**
     * 单聊、群聊以外的会话得到 null
     */
    public static ConversationBean TIMConversation2ConversationInfo(Context context, V2TIMConversation conversation) {
        if (conversation == null) {
            return null;
        }
        // Only single and group chats map to a bean; other conversation types return null so
        // callers can skip them.
        if (conversation.getType() != V2TIMConversation.V2TIM_C2C && conversation.getType() != V2TIMConversation.V2TIM_GROUP) {
            return null;
        }
        ConversationBean bean = new ConversationBean();
        bean.setUnCount(conversation.getUnreadCount());
        if (!TextUtils.isEmpty(conversation.getDraftText())) {
            bean.setDraft(conversation.getDraftText());
        }
        V2TIMMessage lastMessage = conversation.getLastMessage();
        // With no last message the time is 0 and no last message is set.
        bean.setTime(lastMessage == null ? 0 : lastMessage.getTimestamp());
        // A typing notice as the last message converts to null, so the bean keeps no last message
        // even though its time still comes from that notice.
        MessageInfo info = TIMMessage2MessageInfo(lastMessage);
        if (info != null) {
            bean.setLastMessage(info);
        }
        boolean atMe = false;
        boolean atAll = false;
        // Collects the @ flags; an entry that is both @all and @me sets both flags.
        for (V2TIMGroupAtInfo atInfo : conversation.getGroupAtInfoList()) {
            if (atInfo.getAtType() == V2TIMGroupAtInfo.V2TIM_AT_ME) {
                atMe = true;
            } else if (atInfo.getAtType() == V2TIMGroupAtInfo.V2TIM_AT_ALL) {
                atAll = true;
            } else if (atInfo.getAtType() == V2TIMGroupAtInfo.V2TIM_AT_ALL_AT_ME) {
                atMe = true;
                atAll = true;
            }
        }
        // Exactly one label is chosen, and the combined one takes precedence; with no @ entries
        // the text is set to empty rather than left unchanged.
        if (atMe && atAll) {
            bean.setAtInfoText(context.getString(R.string.ui_at_all_me));
        } else if (atAll) {
            bean.setAtInfoText(context.getString(R.string.ui_at_all));
        } else if (atMe) {
            bean.setAtInfoText(context.getString(R.string.ui_at_me));
        } else {
            bean.setAtInfoText("");
        }
        bean.setTitle(conversation.getShowName());
        if (!TextUtils.isEmpty(conversation.getFaceUrl())) {
            bean.setPhotoUrl(conversation.getFaceUrl());
        }
        // Group chats are identified by group ID and single chats by the peer's user ID.
        bean.setId(conversation.getType() == V2TIMConversation.V2TIM_GROUP ? conversation.getGroupID() : conversation.getUserID());
        bean.setTop(conversation.isPinned());
        bean.setConversationID(conversation.getConversationID());
        return bean;
    }

    /**
     * 对方正在输入的提示
     */
    public static boolean isTyping(byte[] data) {
        // Missing data, invalid JSON or an absent businessID all yield false, because optString
        // then returns a value that cannot equal the typing ID.
        JSONObject json = parse(data);
        return json != null && BUSINESS_ID_TYPING.equals(json.optString("businessID"));
    }

    /**
     * 互动信令（{"seltanix":"json","cmd":"data",...}，只发给在线的对方）不是聊天消息
     */
    public static boolean isOnlineIgnored(V2TIMMessage msg) {
        if (msg == null || msg.getElemType() != V2TIMMessage.V2TIM_ELEM_TYPE_CUSTOM) {
            return false;
        }
        JSONObject json = parse(msg.getCustomElem().getData());
        // Both conditions are needed: a seltanix key with any value and cmd equal to data; any
        // non-custom or unparsable message is kept.
        return json != null && json.has("seltanix") && "data".equals(json.optString("cmd"));
    }

    /**
     * Null or empty bytes return null without a parse attempt, and invalid JSON also returns null.
     */
    private static JSONObject parse(byte[] data) {
        if (data == null || data.length == 0) {
            return null;
        }
        try {
            return new JSONObject(new String(data, StandardCharsets.UTF_8));
        } catch (JSONException e) {
            return null;
        }
    }
}
