/*
 * Stand-in for the Baidu location SDK's listener (com.baidu.location is not served by any
 * registry here). LocationClient calls onReceiveLocation on the main thread for every fix.
 */
package com.baidu.location;

public abstract class BDAbstractLocationListener {
    public abstract void onReceiveLocation(BDLocation location);
}
