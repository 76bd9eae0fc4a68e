/*
 * Wraps android.util.Log with one global level gate and adds file logging. Each method compares
 * mDebuggable with its own level constant and writes only when the configured level is at or above
 * it. Methods without a tag use Constants.TAG. File writes go through FileUtil.writeFile under a
 * single lock, and each entry ends with a CRLF.
 */
package com.alvivik.safeness.log;

import android.os.Environment;
import android.util.Log;

import com.alvivik.safeness.config.Constants;
import com.alvivik.safeness.util.FileUtil;

public class AppLog {
    public final static int LEVEL_OFF = 0;
    public final static int LEVEL_VERBOSE = 1;
    public final static int LEVEL_DEBUG = 2;
    public final static int LEVEL_INFO = 3;
    public final static int LEVEL_WARN = 4;
    public final static int LEVEL_ERROR = 5;
    public final static int LEVEL_SYSTEM = 6;
    /**
     * 所有级别的日志均输出
     */
    public final static int LEVEL_ALL = 7;

    /**
     * Higher values let more through. For example, at LEVEL_WARN (4) the w and e methods write,
     * while v, d and i (levels 1 to 3) are skipped.
     */
    private static int mDebuggable = Constants.DEBUGLEVEL;

    private static String mTag = Constants.TAG;
    /**
     * Lets only one log2File call at a time reach FileUtil.writeFile, so entries from different
     * threads are written one after another.
     */
    private final static Object mLogLock = new Object();

    /**
     * 用于记录verbose信息
     */
    public static void v(String msg) {
        if (mDebuggable >= AppLog.LEVEL_VERBOSE) {

            Log.v(mTag, msg);
        }
    }

    /**
     * 用于记录调试信息
     */
    public static void d(String msg) {
        if (mDebuggable >= AppLog.LEVEL_DEBUG) {

            Log.d(mTag, msg);
        }
    }

    /**
     * 用于记录调试信息
     */
    public static void d(String tag, String msg) {
        // Unlike d(String), this overload drops a null msg instead of passing it to Log.d.
        if (mDebuggable >= AppLog.LEVEL_DEBUG && msg!=null) {

            Log.d(tag, msg);
        }
    }

    /**
     * 用于记录标准信息
     */
    public static void i(String msg) {
        if (mDebuggable >= AppLog.LEVEL_INFO) {

            Log.i(mTag, msg);
        }
    }

    /**
     * 用于记录警告信息
     */
    public static void w(String msg) {
        if (mDebuggable >= AppLog.LEVEL_WARN) {

            Log.w(mTag, msg);
        }
    }

    /**
     * 用于记录警告信息
     */
    public static void w(Throwable tr) {
        if (mDebuggable >= AppLog.LEVEL_WARN) {

            Log.w(mTag, "", tr);
        }
    }

    /**
     * 用于记录警告信息
     */
    public static void w(String msg, Throwable tr) {
        if (mDebuggable >= AppLog.LEVEL_WARN && msg!=null) {

            Log.w(mTag, msg, tr);
        }
    }

    /**
     * 用于记录错误信息
     */
    public static void e(String msg) {
        if (mDebuggable >= AppLog.LEVEL_ERROR) {

            Log.e(mTag, msg);
        }
    }

    /**
     * Prints to standard output, not logcat, with the text framed by dashes; it passes the same
     * gate as the error methods.
     */
    public static void sf(String begin) {
        if (mDebuggable >= AppLog.LEVEL_ERROR) {

            System.out.println("----------" + begin + "----------");
        }
    }
    /**
     * Plain standard-output print that uses the error-level gate.
     */
    public static void s(String msg) {
        if (mDebuggable >= AppLog.LEVEL_ERROR) {

            System.out.println(msg);
        }
    }

    /**
     * 用于记录错误信息
     */
    public static void e(Throwable tr) {
        if (mDebuggable >= AppLog.LEVEL_ERROR) {

            Log.e(mTag, "", tr);
        }
    }

    /**
     * 用于记录错误信息
     */
    public static void e(String msg, Throwable tr) {
        if (mDebuggable >= AppLog.LEVEL_ERROR && msg!=null) {

            Log.e(mTag, msg, tr);
        }
    }

    /**
     * 用于记录错误信息
     */
    public static void e(String tag, String msg) {
        if (mDebuggable >= AppLog.LEVEL_ERROR && msg!=null) {

            Log.e(tag, msg);
        }
    }


    /**
     * 将日志写入外部存储器文件
     *
     * @param filename 文件路径
     * @param content  要写入的内容
     */
    public static void log2File(String filename, String content, String path) {
        // Defaults isBottom to true, which FileUtil.writeFile receives unchanged.
        log2File(filename, content, path, true);
    }

    /**
     * 将日志写入外部存储器文件
     *
     * @param filename 文件路径
     * @param content  要写入的内容
     */
    public static void log2File(String filename, String content, String path, boolean
            isBottom) {
        synchronized (mLogLock) {
            FileUtil.writeFile(filename, content + "\r\n", path, isBottom);
        }
    }

    /**
     * Writes under the external storage root plus Constants.LogFileDir, for example root +
     * "/Safeness".
     */
    public static void log2File(String filename, String content) {
        log2File(filename, content, Environment.getExternalStorageDirectory()
                .getAbsolutePath() + Constants.LogFileDir);
    }

}
