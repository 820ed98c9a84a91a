// Stand-in for the WISER framework's IWISERBind (not served): a module's binding of its manage
// class and Retrofit, handed to WISERHelper.init.
package com.wiser.library.base;

import com.wiser.library.manager.WISERManage;

import retrofit2.Retrofit;

public interface IWISERBind {

    WISERManage getManage();

    Retrofit getRetrofit(Retrofit.Builder builder);
}
