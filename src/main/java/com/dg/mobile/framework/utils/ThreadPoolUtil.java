package com.dg.mobile.framework.utils;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * One shared pool for short background jobs: threads are made as needed and reused.
 */
public class ThreadPoolUtil {

    private static ExecutorService mCachedThreadPool;

    public static synchronized ExecutorService getCachedThreadPool() {
        if (mCachedThreadPool == null) {
            mCachedThreadPool = Executors.newCachedThreadPool();
        }
        return mCachedThreadPool;
    }
}
