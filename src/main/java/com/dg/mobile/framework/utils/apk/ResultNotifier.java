package com.dg.mobile.framework.utils.apk;

/**
 * Posted as a Runnable. It hands the stored result array unchanged to the listener's onSuccess.
 */
class ResultNotifier implements Runnable {
    private final PackageUtil.RootCommandListener listener;
    private final String[] result;

    /**
     * Initializes the object and allows the listener gets called after
     * execution
     */
    ResultNotifier(PackageUtil packageUtil, PackageUtil.RootCommandListener listener,
                   String[] result) {
        this.listener = listener;
        this.result = result;
    }

    /**
     * Invokes the listener
     */
    public void run() {
        listener.onSuccess(result);
    }
}
