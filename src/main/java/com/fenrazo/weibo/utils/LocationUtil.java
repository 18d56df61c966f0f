/*
 * Keeps one shared location session in static fields: the LocationManager, the current Activity
 * and one OnLocationListener callback. requestLocation must run first. It stores the activity,
 * gets the manager, subscribes the shared locationListener to the network and GPS providers, and
 * returns the newer of their last known fixes. Each later fix is reverse-geocoded by
 * resolveAddress, which hands the administrative area and the city to the callback. When the
 * stored activity is destroyed, a lifecycle hook removes the updates and clears the activity and
 * the callback.
 */
package com.fenrazo.weibo.utils;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.location.Address;
import android.location.Criteria;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;

import java.util.List;
import java.util.Locale;

public class LocationUtil {
    /**
     * Stays null until requestLocation runs. isGpsEnabled and isNetworkEnabled dereference it, so
     * calling them earlier throws NullPointerException.
     */
    public static LocationManager locationManager;
    public static Activity activity;
    public static OnLocationListener locationCallback;

    public static Activity getActivity() {
        return activity;
    }

    // 纬度：latitude 经度：longitude
    public static String getAddress(Activity activity, Location location) {
        return resolveAddress(activity, location);
    }

    public static String resolveAddress(Activity activity, Location location) {
        String city = null;
        List<Address> addressList;
        //adminArea为返回的行政区
        String adminArea = null;
        if (location != null) {
            try {
                Geocoder gc = new Geocoder(activity, Locale.getDefault());
                // 根据经纬度获取地理位置列表
                addressList = gc.getFromLocation(location.getLatitude(), location.getLongitude(), 1);

                // 获取位置的城市
                city = addressList.get(0).getLocality();
                // 获取位置的行政区
                adminArea = addressList.get(0).getAdminArea();

                // The callback receives adminArea as its district argument, then the city; the
                // city is also returned.
                if (locationCallback != null) {
                    locationCallback.onLocationResolved(adminArea, city);
                }

                return city;

            } catch (Exception e) {
                e.printStackTrace();
            }

        }
        return null;
    }

    /**
     * The same listener serves both providers and every requestLocation call, so a single
     * removeUpdates on it stops all of them.
     */
    public static LocationListener locationListener = new LocationListener() {
        @Override
        public void onLocationChanged(Location location) {
            if (location != null) {
                // The geocoded city is discarded here, so results reach the app only through the
                // callback.
                getAddress(getActivity(), location);
            }

        }

        @Override
        public void onProviderDisabled(String provider) {
        }

        @Override
        public void onProviderEnabled(String provider) {
            // 当GPS提供者可用时通知地址刷新
            if (locationCallback != null && provider.equals(LocationManager.GPS_PROVIDER)) {
                locationCallback.onLocationRefresh();
            }
        }

        @Override
        public void onStatusChanged(String provider, int status, Bundle extras) {
            // 提供者状态改变
            if (locationCallback != null) {
                locationCallback.onLocationRefresh();
            }

        }
    };

    public static Location requestLocation(Activity activity) {

        // The destroy hook is registered only when the activity differs from the stored one, so
        // repeated calls from the same activity add no extra hooks.
        if (LocationUtil.activity != activity) {
            releaseOnDestroy(activity);
        }
        LocationUtil.activity = activity;

        Criteria criteria = new Criteria();//创建Criteria对象
        criteria.setAccuracy(Criteria.ACCURACY_FINE);//设置比较精准

        criteria.setAltitudeRequired(false);//设置海拔不要求
        criteria.setBearingRequired(false);//设置方位不要求
        criteria.setCostAllowed(true);//设置允许产生开销
        criteria.setPowerRequirement(Criteria.POWER_LOW);//设置低耗电

        // 获取系统服务
        locationManager = (LocationManager) activity.getSystemService(Context.LOCATION_SERVICE);

        // 绑定监听，有4个参数
        // 参数1，设备：有GPS_PROVIDER和NETWORK_PROVIDER两种
        // 参数2，位置信息更新周期，单位毫秒
        // 参数3，位置变化最小距离：当位置距离变化超过此值时，将更新位置信息
        // 参数4，监听
        Location locationNet = null;
        // The caller must hold location permission, or requestLocationUpdates throws
        // SecurityException. A disabled provider is not subscribed and contributes no fix.
        if (isNetworkEnabled()) {
            locationManager.requestLocationUpdates(LocationManager.NETWORK_PROVIDER, 2000, 5, locationListener);
            locationNet = locationManager.getLastKnownLocation(LocationManager.NETWORK_PROVIDER);
        }

        // 获取GPS位置信息
        Location locationGps = null;
        if (isGpsEnabled()) {
            locationManager.requestLocationUpdates(LocationManager.GPS_PROVIDER, 2000, 5, locationListener);
            locationGps = locationManager.getLastKnownLocation(LocationManager.GPS_PROVIDER);
        }

        if (locationGps == null && locationNet == null) {
            LogU.logError("gps&location=null");
            return null;
        }

        // When both fixes exist, the later timestamp wins. Example: GPS at t=1000 and network at
        // t=1500 returns network; equal times return GPS.
        if (locationGps != null && locationNet != null) {
            if (locationGps.getTime() < locationNet.getTime()) {
                return locationNet;
            }
            return locationGps;
        }
        if (locationGps == null) {
            return locationNet;
        }
        return locationGps;

    }


    private static void releaseOnDestroy(final Activity target) {
        target.getApplication().registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
            @Override
            public void onActivityDestroyed(Activity a) {
                // The callbacks are registered app-wide, so every destroyed activity arrives here;
                // all except the target are ignored.
                if (a != target) {
                    return;
                }
                a.getApplication().unregisterActivityLifecycleCallbacks(this);
                // The hook unregisters itself before this point, so it runs once. State is cleared
                // only if the target is still the stored activity; a newer activity's session is
                // left running.
                if (LocationUtil.activity == target) {
                    if (locationManager != null) {
                        locationManager.removeUpdates(locationListener);
                    }
                    LocationUtil.activity = null;
                    locationCallback = null;
                }
            }

            @Override
            public void onActivityCreated(Activity a, Bundle savedInstanceState) {
            }

            @Override
            public void onActivityStarted(Activity a) {
            }

            @Override
            public void onActivityResumed(Activity a) {
            }

            @Override
            public void onActivityPaused(Activity a) {
            }

            @Override
            public void onActivityStopped(Activity a) {
            }

            @Override
            public void onActivitySaveInstanceState(Activity a, Bundle outState) {
            }
        });
    }

    public static boolean isGpsEnabled() {
        return locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER);
    }

    public static boolean isNetworkEnabled() {
        return locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER);
    }

    /**
     * Replaces any earlier callback. It stays until the stored activity's destroy hook clears it.
     */
    public static void setLocationCallback(OnLocationListener callback) {
        locationCallback = callback;
    }

    public static interface OnLocationListener {
        /**
         * 地址解析成功的回调方法
         *
         * @param district 行政区信息
         * @param city     城市信息
         */

        public void onLocationResolved(String district, String city);

        /**
         * 当数据刷新的时候调用  1.提供者GPS可用的时候刷新一次   2.提供者状态变化时刷新
         */
        public void onLocationRefresh();
    }

}
