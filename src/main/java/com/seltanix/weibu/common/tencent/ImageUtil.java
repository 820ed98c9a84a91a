/*
 * Finds a local file for an image message. It tries the element's own path first, then each
 * original-type image whose url names an existing file, and returns null otherwise.
 */
package com.seltanix.weibu.common.tencent;

import android.text.TextUtils;

import com.tencent.imsdk.v2.V2TIMImageElem;
import com.tencent.imsdk.v2.V2TIMMessage;

import java.io.File;

/**
 * 图片消息的图片文件
 */
public class ImageUtil {

    /**
     * 图片消息在本机的原图路径；不是图片消息或原图不在本机时为 null
     */
    public static String getOriginImagePath(MessageInfo msg) {
        if (msg == null) {
            return null;
        }
        V2TIMMessage timMessage = msg.getTimMessage();
        if (timMessage == null || timMessage.getImageElem() == null) {
            return null;
        }
        V2TIMImageElem elem = timMessage.getImageElem();
        // The element's own path is used only while that file still exists; otherwise the image
        // list is searched.
        if (!TextUtils.isEmpty(elem.getPath()) && new File(elem.getPath()).exists()) {
            return elem.getPath();
        }
        // The url is checked as a local file path here, so only entries that resolve to an
        // existing file count.
        for (V2TIMImageElem.V2TIMImage image : elem.getImageList()) {
            if (image.getType() == V2TIMImageElem.V2TIM_IMAGE_TYPE_ORIGIN
                    && !TextUtils.isEmpty(image.getUrl()) && new File(image.getUrl()).exists()) {
                return image.getUrl();
            }
        }
        return null;
    }
}
