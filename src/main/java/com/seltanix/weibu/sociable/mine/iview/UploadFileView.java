/*
 * Declares callbacks that receive uploaded file URLs as a list of strings, and a text result for
 * an upload.
 */
package com.seltanix.weibu.sociable.mine.iview;

import com.seltanix.weibu.sociable.base.IBaseView;

import java.util.ArrayList;

/**
 * @Description: 上传用户的认证资料
 */
public interface UploadFileView extends IBaseView {
    void onUploadFiles(ArrayList<String> urls);//多个文件上传之后的返回

    void onUploadResult(String msg);//文件上传之后的返回
}
