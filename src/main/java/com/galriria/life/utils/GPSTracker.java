package com.galriria.life.utils;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.Looper;
import android.util.Log;

import androidx.annotation.NonNull;

/**
 * The device location for the screens that send latitude and longitude. getLocation returns the
 * best fix the system already has and asks the GPS and network providers for updates; each
 * update is passed to the listener, usually the fragment that made the tracker.
 */
public class GPSTracker implements LocationListener {

    /**
     * Receives every new fix, on the main thread.
     */
    public interface GPSTrackerInterface {
        void onUserLocationChanged(Location location);
    }

    /**
     * Updates come at most once a minute, or after a move of 10 m.
     */
    private static final long MIN_TIME_BETWEEN_UPDATES_MS = 60 * 1000;
    private static final float MIN_DISTANCE_CHANGE_FOR_UPDATES_M = 10;

    private final Context context;
    private final GPSTrackerInterface listener;
    private final LocationManager locationManager;

    private boolean canGetLocation;
    private boolean updatesRequested;
    private Location location;

    public GPSTracker(Activity activity, GPSTrackerInterface listener) {
        this.context = activity.getApplicationContext();
        this.listener = listener;
        this.locationManager = (LocationManager) activity.getSystemService(Context.LOCATION_SERVICE);
        activity.getApplication().registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
            @Override
            public void onActivityCreated(@NonNull Activity a, Bundle savedInstanceState) {
            }

            @Override
            public void onActivityStarted(@NonNull Activity a) {
            }

            @Override
            public void onActivityResumed(@NonNull Activity a) {
            }

            @Override
            public void onActivityPaused(@NonNull Activity a) {
            }

            @Override
            public void onActivityStopped(@NonNull Activity a) {
            }

            @Override
            public void onActivitySaveInstanceState(@NonNull Activity a, @NonNull Bundle outState) {
            }

            @Override
            public void onActivityDestroyed(@NonNull Activity a) {
                if (a == activity) {
                    locationManager.removeUpdates(GPSTracker.this);
                    updatesRequested = false;
                    a.getApplication().unregisterActivityLifecycleCallbacks(this);
                }
            }
        });
    }

    /**
     * True when, at the last getLocation, the GPS or the network provider was switched on and the
     * app held a location permission.
     */
    public boolean canGetLocation() {
        return canGetLocation;
    }

    /**
     * The newest known fix of the GPS and network providers, or null when there is none yet (a
     * later fix then arrives through the listener). Without permission, or with both providers
     * off, it returns the last fix this tracker saw, if any.
     */
    @SuppressLint("MissingPermission")
    public Location getLocation() {
        canGetLocation = false;
        if (!LocationService.checkLocationPermission(context)) {
            return location;
        }
        boolean gpsEnabled = locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER);
        boolean networkEnabled = locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER);
        if (!gpsEnabled && !networkEnabled) {
            return location;
        }
        canGetLocation = true;

        try {
            if (!updatesRequested) {
                if (networkEnabled) {
                    locationManager.requestLocationUpdates(LocationManager.NETWORK_PROVIDER,
                            MIN_TIME_BETWEEN_UPDATES_MS, MIN_DISTANCE_CHANGE_FOR_UPDATES_M, this, Looper.getMainLooper());
                }
                if (gpsEnabled) {
                    locationManager.requestLocationUpdates(LocationManager.GPS_PROVIDER,
                            MIN_TIME_BETWEEN_UPDATES_MS, MIN_DISTANCE_CHANGE_FOR_UPDATES_M, this, Looper.getMainLooper());
                }
                updatesRequested = true;
            }

            Location networkLocation = networkEnabled ? locationManager.getLastKnownLocation(LocationManager.NETWORK_PROVIDER) : null;
            Location gpsLocation = gpsEnabled ? locationManager.getLastKnownLocation(LocationManager.GPS_PROVIDER) : null;
            Location best = newer(newer(networkLocation, gpsLocation), location);
            if (best != null) {
                location = best;
            }
        } catch (SecurityException e) {
            Log.e("GPSTracker", "Location permission missing: " + e.getMessage(), e);
        }
        return location;
    }

    @Override
    public void onLocationChanged(@NonNull Location newLocation) {
        location = newLocation;
        listener.onUserLocationChanged(newLocation);
    }

    @Override
    public void onProviderEnabled(@NonNull String provider) {
    }

    @Override
    public void onProviderDisabled(@NonNull String provider) {
    }

    @Override
    public void onStatusChanged(String provider, int status, Bundle extras) {
    }

    private static Location newer(Location first, Location second) {
        if (first == null) {
            return second;
        }
        if (second == null) {
            return first;
        }
        return first.getTime() >= second.getTime() ? first : second;
    }
}
