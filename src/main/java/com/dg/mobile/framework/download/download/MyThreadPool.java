/*
 * Provides one shared executor, wrapped in a ThreadGroup subclass, for background tasks.
 * getInstance builds it on first use and returns the same instance afterwards; close shuts its
 * executor down.
 */
package com.dg.mobile.framework.download.download;

import java.util.concurrent.ArrayBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public class MyThreadPool extends ThreadGroup{

	/** 线程池 */
	private ThreadPoolExecutor mThreadPoolExecutor;
	/** 序号,对应线程组名 */
	private static int number;
	/** 单例 */
	private static MyThreadPool myThreadPool;

	private MyThreadPool(String name){
		// Uses the calling thread's group as the parent group.
		this(Thread.currentThread().getThreadGroup(), name);
		// The executor has 3 core threads, up to 5 threads and a 3-slot queue. For example, tasks
		// 1–3 start core threads, tasks 4–6 wait in the queue, and tasks 7–8 add threads. Task 9
		// then pushes out the oldest queued task.
		mThreadPoolExecutor = new ThreadPoolExecutor(3, 5, 3, TimeUnit.SECONDS, new ArrayBlockingQueue<Runnable>(3), new ThreadPoolExecutor.DiscardOldestPolicy());
	}

	private MyThreadPool(ThreadGroup parent, String name){
		super(parent, name);
	}

	public static synchronized MyThreadPool getInstance(){
		if(myThreadPool == null){
			// The counter grows only when the singleton is first built, so the group is named "1".
			number++;
			String name = String.valueOf(number);
			myThreadPool = new MyThreadPool(name);
		}
		return myThreadPool;
	}
	
	
	/**
	 * 执行任务
	 */
	public void Executor(Runnable runnable){
		mThreadPoolExecutor.execute(runnable);
	}
	
	/**
	 * 关闭线程池
	 */
	public void close(){
		if(mThreadPoolExecutor !=null){
			// The singleton stays in place after shutdown. Later tasks are dropped silently,
			// because DiscardOldestPolicy does nothing once the executor is shut down.
			mThreadPoolExecutor.shutdown();
		}
	}
}
