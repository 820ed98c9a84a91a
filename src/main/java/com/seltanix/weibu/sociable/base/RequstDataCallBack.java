/*
 * Lifecycle callbacks for one data request: start, typed success, no network, error, failure and
 * finish.
 */
package com.seltanix.weibu.sociable.base;

public interface RequstDataCallBack<T> {
  void onStart(String what);

  void onSuccess(T t);

  void onNoNetwork(String msg);

  void onError(String msg);

  void onFailure(String msg);

  void onFinish();
}
