/*
 * Logs any uncaught exception to the stack trace and AppLog. It then passes the exception on to
 * the default handler that existed when this object was created, so normal crash handling still
 * runs.
 */
package com.alvivik.safeness.exception;

import com.alvivik.safeness.log.AppLog;

public class GlobalExceptionHandler implements Thread.UncaughtExceptionHandler {

    /**
     * Read at construction, so create this object before installing it as the default; created
     * afterwards, it would capture itself and call itself again.
     */
    private Thread.UncaughtExceptionHandler defaultHandler = Thread
            .getDefaultUncaughtExceptionHandler();

    @Override
    public void uncaughtException(Thread thread, Throwable ex) {
        handleException(ex);
        if (defaultHandler != null) {
            defaultHandler.uncaughtException(thread, ex);
        }
    }

    private boolean handleException(Throwable ex) {
        try {
            ex.printStackTrace();
            AppLog.e("UncaughtException", ex);
            return true;
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }
}
