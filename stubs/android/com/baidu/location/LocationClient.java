/*
 * Stand-in for the Baidu location SDK's LocationClient (com.baidu.location is not served by any
 * registry here). Fed by Android's LocationManager (which Robolectric can feed with
 * ShadowLocationManager.simulateLocation): start() asks the providers chosen by the option's
 * LocationMode and openGps (GPS, network; only those that exist and are enabled) for updates every
 * scanSpan ms (scanSpan < 1000: the first fix only), and first reports the newest last-known fix
 * if there is one. Each Android Location becomes a BDLocation (TypeGpsLocation,
 * TypeNetWorkLocation or TypeCacheLocation) handed to every registered listener on the main
 * thread. No permission or no usable provider gives one BDLocation of TypeCriteriaException.
 * When the option asks for a description (setIsNeedLocationDescribe or setIsNeedAddress) the
 * stand-in, which has no geocoding service, describes the point by its coordinates
 * ("在30.123456,120.123456附近"). stop() removes the updates.
 */
package com.baidu.location;

import android.content.Context;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class LocationClient {
    private final Context context;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final List<BDAbstractLocationListener> listeners = new ArrayList<>();
    private LocationClientOption option = new LocationClientOption();
    private boolean started = false;
    private boolean singleFixDone = false;

    private final LocationListener androidListener = new LocationListener() {
        @Override
        public void onLocationChanged(Location location) {
            deliver(location, false);
        }

        @Override
        public void onStatusChanged(String provider, int status, Bundle extras) {
        }

        @Override
        public void onProviderEnabled(String provider) {
        }

        @Override
        public void onProviderDisabled(String provider) {
        }
    };

    public LocationClient(Context context) {
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }

    public void registerLocationListener(BDAbstractLocationListener listener) {
        if (listener != null && !listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    public void unRegisterLocationListener(BDAbstractLocationListener listener) {
        listeners.remove(listener);
    }

    public void setLocOption(LocationClientOption option) {
        this.option = option == null ? new LocationClientOption() : option;
    }

    public boolean isStarted() {
        return started;
    }

    public void start() {
        if (started) {
            return;
        }
        started = true;
        singleFixDone = false;
        LocationManager manager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        List<String> providers = chooseProviders(manager);
        if (providers.isEmpty()) {
            reportError();
            return;
        }
        try {
            Location newest = null;
            for (String provider : providers) {
                Location last = manager.getLastKnownLocation(provider);
                if (last != null && (newest == null || last.getTime() > newest.getTime())) {
                    newest = last;
                }
            }
            long interval = Math.max(1000, option.getScanSpan());
            for (String provider : providers) {
                manager.requestLocationUpdates(provider, interval, 0f, androidListener,
                        Looper.getMainLooper());
            }
            if (newest != null) {
                final Location cached = newest;
                mainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        deliver(cached, true);
                    }
                });
            }
        } catch (SecurityException e) {
            reportError();
        }
    }

    public void stop() {
        if (!started) {
            return;
        }
        started = false;
        LocationManager manager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        if (manager != null) {
            manager.removeUpdates(androidListener);
        }
    }

    private List<String> chooseProviders(LocationManager manager) {
        List<String> chosen = new ArrayList<>();
        if (manager == null) {
            return chosen;
        }
        List<String> wanted = new ArrayList<>();
        LocationClientOption.LocationMode mode = option.getLocationMode();
        if (mode != LocationClientOption.LocationMode.Battery_Saving
                && (option.isOpenGps() || mode == LocationClientOption.LocationMode.Device_Sensors)) {
            wanted.add(LocationManager.GPS_PROVIDER);
        }
        if (mode != LocationClientOption.LocationMode.Device_Sensors) {
            wanted.add(LocationManager.NETWORK_PROVIDER);
        }
        List<String> all = manager.getAllProviders();
        for (String p : wanted) {
            if (all != null && all.contains(p) && manager.isProviderEnabled(p)) {
                chosen.add(p);
            }
        }
        return chosen;
    }

    private void deliver(Location location, boolean cached) {
        if (!started || location == null) {
            return;
        }
        if (option.getScanSpan() < 1000) {
            if (singleFixDone) {
                return;
            }
            singleFixDone = true;
            LocationManager manager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
            if (manager != null) {
                manager.removeUpdates(androidListener);
            }
        }
        BDLocation bd = new BDLocation();
        if (cached) {
            bd.setLocType(BDLocation.TypeCacheLocation);
        } else if (LocationManager.GPS_PROVIDER.equals(location.getProvider())) {
            bd.setLocType(BDLocation.TypeGpsLocation);
        } else {
            bd.setLocType(BDLocation.TypeNetWorkLocation);
        }
        bd.setLatitude(location.getLatitude());
        bd.setLongitude(location.getLongitude());
        if (option.isNeedLocationDescribe() || option.isNeedAddress()) {
            bd.setLocationDescribe(String.format(Locale.US, "在%.6f,%.6f附近",
                    location.getLatitude(), location.getLongitude()));
        }
        dispatch(bd);
    }

    private void reportError() {
        final BDLocation bd = new BDLocation();
        bd.setLocType(BDLocation.TypeCriteriaException);
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                dispatch(bd);
            }
        });
    }

    private void dispatch(BDLocation bd) {
        for (BDAbstractLocationListener l : new ArrayList<>(listeners)) {
            l.onReceiveLocation(bd);
        }
    }
}
