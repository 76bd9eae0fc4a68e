/*
 * Holds no logic of its own and only passes owner and context to BaseLogic.
 */
package com.alvivik.safeness.common.logic;

import android.content.Context;

import com.alvivik.safeness.BaseLogic;

public class DicTypeLogic extends BaseLogic{

    public DicTypeLogic(Object owner, Context context) {
        super(owner, context);
    }
}
