package com.seltanix.weibu.tool.msg;

import me.hgj.jetpackmvvm.base.viewmodel.BaseViewModel;

/**
 * Chat ViewModel
 */
public final class ChatViewModel extends BaseViewModel {
}
