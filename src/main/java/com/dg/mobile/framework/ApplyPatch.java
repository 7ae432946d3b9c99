/*
 * Loads the IncrementalUpdates native library once when the class loads, records whether that
 * worked, and exposes the native patch call that library backs.
 */
package com.dg.mobile.framework;

public final class ApplyPatch {
    private static final boolean sCanUseNative;

    static {
        boolean loaded;
        try {
            System.loadLibrary("IncrementalUpdates");
            loaded = true;
        } catch (Throwable tr) {
            loaded = false;
        }
        sCanUseNative = loaded;
    }

    public static boolean canUseNative() {
        return sCanUseNative;
    }

    public static native int applyPatch(String str, String str2, String str3);
}
