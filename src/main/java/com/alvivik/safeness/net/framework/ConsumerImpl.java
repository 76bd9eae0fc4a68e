/*
 * Adapts an RxJava Consumer of BaseResult values by passing each accept call unchanged to the
 * subclass's nextAccept.
 */
package com.alvivik.safeness.net.framework;

import io.reactivex.functions.Consumer;

public abstract class ConsumerImpl<T> implements Consumer<BaseResult<T>> {

    @Override
    public void accept(BaseResult<T> baseResult) throws Exception {
        nextAccept(baseResult);
    }

    public abstract void nextAccept(BaseResult<T> baseResult);
}
