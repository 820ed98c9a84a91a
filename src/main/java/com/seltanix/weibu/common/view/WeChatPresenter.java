package com.seltanix.weibu.common.view;

import com.ypx.imagepicker.presenter.IPickerPresenter;

/**
 * Presenter of the WeChat-style image picker, handed to ImagePicker when a screen picks photos.
 * The picker (handed on to the system picker) asks nothing of it.
 */
public class WeChatPresenter implements IPickerPresenter {
}
