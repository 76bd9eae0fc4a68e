/*
 * Stand-in for the yzq zxing library's ZxingConfig (com.yzq.zxinglibrary is not served by any
 * registry here). The scanner settings the app puts in the "zxingConfig" extra; the stand-in
 * scanner has no camera and keeps them only.
 */
package com.yzq.zxinglibrary.bean;

import java.io.Serializable;

public class ZxingConfig implements Serializable {
    private boolean playBeep = true;
    private boolean shake = true;

    public void setPlayBeep(boolean playBeep) {
        this.playBeep = playBeep;
    }

    public void setShake(boolean shake) {
        this.shake = shake;
    }
}
