/*
 * Handles a camera result for UserInfoEditActivity. On success it reveals the activity's ivBf and
 * ivDelete views, stores the recorded video's path on the activity, and loads the captured image
 * into ivVideo.
 */
package com.seltanix.weibu.sociable.mine.activity;

import android.content.Intent;
import android.view.View;

import com.seltanix.weibu.common.tencent.IUIKitCallBack;
import com.seltanix.weibu.common.utils.ImageLoaderUtil;

class UserInfoEditCameraCallBack implements IUIKitCallBack {
          /**
           * The activity whose views and localVideoPath this callback updates; it is set once in
           * the constructor.
           */
          public final UserInfoEditActivity activity;

          public UserInfoEditCameraCallBack(UserInfoEditActivity activity){
                this.activity = activity;
            }

          @Override
          public void onSuccess(Object data) {
              activity.ivBf.setVisibility(View.VISIBLE);
              activity.ivDelete.setVisibility(View.VISIBLE);
              // data must be an Intent carrying the camera path extras; any other object throws
              // ClassCastException here.
              Intent intent = (Intent) data;
              // 图片的路径
              String imagePath = intent.getStringExtra("camera_image_path");
              // 视频的真实保存路径
              activity.localVideoPath = intent.getStringExtra("camera_video_path");
              ImageLoaderUtil.getInstance().displayFromLocal(activity, activity.ivVideo, imagePath, 10);
          }
          @Override
          public void onError(String module, int errCode, String errMsg) {
          }
      }
