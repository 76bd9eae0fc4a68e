package com.alvivik.safeness.base;

import java.io.Serializable;

/**
 * 实体基类。Serializable 使子类可以放进 Intent extra；不声明字段，Gson 序列化子类时不会多出键。
 */
public abstract class BaseBean implements Serializable {

    //在子类实现该方法，获取显示名称
    public abstract String getObjectName();
}
