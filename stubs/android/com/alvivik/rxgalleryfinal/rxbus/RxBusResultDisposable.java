/*
 * Stand-in for a gallery library's result subscriber (com.alvivik.rxgalleryfinal, a gallery
 * library, not this app; not served by any registry here). The app subclasses it and overrides
 * onEvent; the gallery calls deliver(event) on the main thread once per pick unless disposed.
 * A checked exception thrown by onEvent is rethrown wrapped in a RuntimeException.
 */
package com.alvivik.rxgalleryfinal.rxbus;

import io.reactivex.disposables.Disposable;

public abstract class RxBusResultDisposable<T> implements Disposable {
    private volatile boolean disposed = false;

    protected abstract void onEvent(T t) throws Exception;

    /** Hands event to onEvent unless this subscriber was disposed. */
    public void deliver(T event) {
        if (disposed) {
            return;
        }
        try {
            onEvent(event);
        } catch (RuntimeException e) {
            throw e;
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    @Override
    public void dispose() {
        disposed = true;
    }

    @Override
    public boolean isDisposed() {
        return disposed;
    }
}
