/*
 * Filters log calls by a shared threshold, formats each message with String.format, and hands it
 * to an SLF4J logger named after the tag. Each level has one overload with a Throwable and one
 * without; v goes to trace, while d, i, w and e go to debug, info, warn and error. Every method
 * swallows its own exceptions, printing the stack trace only in the Throwable overload of v and in
 * both w overloads.
 */
package com.calridex.haoka.util;

import org.slf4j.LoggerFactory;

/**
 * Log输出
 */
public class Log {

    /**
     * Compared with android.util.Log priorities: a call logs only if LEVEL is at or below its own
     * level, so setting WARN keeps just w and e output. It is public and non-final, so any caller
     * can change it at runtime.
     */
    public static int LEVEL = android.util.Log.VERBOSE;

    /**
     * Every message is passed through String.format, even with no params. If a stray '%' such as
     * "100%" makes formatting fail, the raw message is logged instead.
     */
    private static String format(String message, Object... params) {
        try {
            // With no params, a message free of format specifiers comes back unchanged, but "%%"
            // in it becomes a single "%".
            return String.format(message, params);
        } catch (java.util.IllegalFormatException e) {
            return message;
        }
    }

    // v([String tag, ]String message, Object... params)
    public static void v(String tag, String message, Object... params) {
        try {
            // The check comes before formatting, so disabled levels skip the String.format cost.
            if (Log.LEVEL <= android.util.Log.VERBOSE) {
                // The logger is fetched on every call, with the tag as its name.
                org.slf4j.Logger log = LoggerFactory.getLogger(tag);
                message = format(message, params);
                log.trace(message);
            }
        } catch (Exception e) {
        }

    }

    public static void v(String tag, Throwable throwable, String message, Object... params) {
        try {
            if (Log.LEVEL <= android.util.Log.VERBOSE) {
                org.slf4j.Logger log = LoggerFactory.getLogger(tag);
                message = format(message, params);
                // The throwable goes as SLF4J's separate argument, so the binding can print its
                // stack trace after the message.
                log.trace(message, throwable);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    // d([String tag, ]String message, Object... params)
    public static void d(String tag, String message, Object... params) {
        try {
            // With LEVEL at android.util.Log.INFO (4), 4 <= DEBUG (3) is false, so nothing is
            // formatted or logged.
            if (Log.LEVEL <= android.util.Log.DEBUG) {
                org.slf4j.Logger log = LoggerFactory.getLogger(tag);
                message = format(message, params);
                log.debug(message);
            }
        } catch (Exception e) {
        }
    }

    public static void d(String tag, Throwable throwable, String message, Object... params) {
        try {
            if (Log.LEVEL <= android.util.Log.DEBUG) {
                org.slf4j.Logger log = LoggerFactory.getLogger(tag);
                message = format(message, params);
                log.debug(message, throwable);
            }
        } catch (Exception e) {
        }
    }

    // i([String tag, ]String message, Object... params)
    public static void i(String tag, String message, Object... params) {
        try {
            if (Log.LEVEL <= android.util.Log.INFO) {
                org.slf4j.Logger log = LoggerFactory.getLogger(tag);
                message = format(message, params);
                log.info(message);
            }
        } catch (Exception e) {
        }
    }

    public static void i(String tag, Throwable throwable, String message, Object... params) {
        try {
            if (Log.LEVEL <= android.util.Log.INFO) {
                org.slf4j.Logger log = LoggerFactory.getLogger(tag);
                message = format(message, params);
                log.info(message, throwable);
            }
        } catch (Exception e) {
        }
    }

    // w([String tag, ]String message, Object... params)
    public static void w(String tag, String message, Object... params) {
        try {
            if (Log.LEVEL <= android.util.Log.WARN) {
                org.slf4j.Logger log = LoggerFactory.getLogger(tag);
                message = format(message, params);
                log.warn(message);
            }
        } catch (Exception e) {
            // Warning failures are printed, whereas the d, i and e overloads drop theirs silently.
            e.printStackTrace();
        }
    }

    public static void w(String tag, Throwable throwable, String message, Object... params) {
        try {
            if (Log.LEVEL <= android.util.Log.WARN) {
                org.slf4j.Logger log = LoggerFactory.getLogger(tag);
                message = format(message, params);
                log.warn(message, throwable);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    // e([String tag, ]String message, Object... params)
    public static void e(String tag, String message, Object... params) {
        try {
            if (Log.LEVEL <= android.util.Log.ERROR) {
                org.slf4j.Logger log = LoggerFactory.getLogger(tag);
                message = format(message, params);
                log.error(message);
            }
        } catch (Exception e) {
        }
    }

    public static void e(String tag, Throwable throwable, String message, Object... params) {
        try {
            // Error output is suppressed only when LEVEL is set above ERROR, such as ASSERT.
            if (Log.LEVEL <= android.util.Log.ERROR) {
                org.slf4j.Logger log = LoggerFactory.getLogger(tag);
                message = format(message, params);
                log.error(message, throwable);
            }
        } catch (Exception e) {
        }
    }

}
