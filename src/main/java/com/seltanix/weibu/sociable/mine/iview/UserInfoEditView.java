/*
 * Declares profile-editing callbacks with separate success and failure messages, plus a list of
 * URLs for uploaded images.
 */
package com.seltanix.weibu.sociable.mine.iview;

import com.seltanix.weibu.sociable.base.IBaseView;

import java.util.ArrayList;

/**
 * @Description: 用户信息编辑
 */
public interface UserInfoEditView extends IBaseView {
    void onUserInfoSaved(String msg);//用户信息编辑的返回消息

    void onUserInfoEditFailed(String msg);//用户信息编辑的失败的返回消息

    void onUploadImages(ArrayList<String> urls);//多个文件上传之后的返回
}
