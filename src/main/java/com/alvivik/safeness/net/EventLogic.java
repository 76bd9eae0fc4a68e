package com.alvivik.safeness.net;

import android.os.Message;

import org.greenrobot.eventbus.EventBus;

/**
 * 把请求结果以 Message(what = 请求码, obj = BaseResult 或错误文字) 交给发起请求的 owner。
 * 每个 logic 用自己的 EventBus，结果只到达自己的 owner；owner 用 @Subscribe(threadMode = MAIN) 的
 * Message 方法在主线程接收。
 */
public class EventLogic {
    private Object owner;
    private EventBus eventBus = EventBus.builder().logNoSubscriberMessages(false)
            .sendNoSubscriberEvent(false).build();

    public EventLogic(Object owner) {
        this.owner = owner;
        eventBus.register(owner);
    }

    protected void onResult(int what, Object obj) {
        Message msg = Message.obtain();
        msg.what = what;
        msg.obj = obj;
        eventBus.post(msg);
    }

    public void unregisterAll() {
        if (eventBus.isRegistered(owner)) {
            eventBus.unregister(owner);
        }
    }
}
