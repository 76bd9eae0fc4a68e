/*
 * Stand-in for the yzq zxing library's ZxingConfig (com.yzq.zxinglibrary is not served by any
 * registry here). The scanner settings MeFragment puts in the "zxingConfig" extra. The stand-in
 * scanner has no camera, so it only keeps them (and vibrates on a result when shake is on).
 */
package com.yzq.zxinglibrary.bean;

import java.io.Serializable;

public class ZxingConfig implements Serializable {
    private static final long serialVersionUID = 1L;

    private boolean playBeep = true;
    private boolean shake = true;

    public boolean isPlayBeep() {
        return playBeep;
    }

    public void setPlayBeep(boolean playBeep) {
        this.playBeep = playBeep;
    }

    public boolean isShake() {
        return shake;
    }

    public void setShake(boolean shake) {
        this.shake = shake;
    }
}
