/*
 * Result of an ad SDK init or load: a typed value on success, an AdvException on failure.
 */
package com.ex.videosdk.service.listener;

import exception.AdvException;

/**
 * 广告初始化/加载的结果
 */
public interface OnCallbackListener<T> {

    void onSuccess(T result);

    void onError(AdvException e);
}
