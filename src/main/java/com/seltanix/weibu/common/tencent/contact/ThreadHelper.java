/*
 * A single enum instance that owns one cached thread pool. execute passes each runnable to that
 * pool, which creates threads as needed and reuses idle ones.
 */
package com.seltanix.weibu.common.tencent.contact;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * 通讯录在后台线程取数据用的线程池
 */
public enum ThreadHelper {
    INST;

    private final ExecutorService executors = Executors.newCachedThreadPool();

    public void execute(Runnable runnable) {
        executors.execute(runnable);
    }
}
