/*
 * Stand-in for the Baidu location SDK (com.baidu.location, not served by any registry here): one
 * fix as LocationClient reports it. A fix from the platform has type TypeGpsLocation or
 * TypeNetWorkLocation; no fix gives TypeCriteriaException with the SDK's invalid coordinates
 * (4.9E-324). The address is never known here, so getAddrStr() is null.
 */
package com.baidu.location;

public class BDLocation {

    public static final int TypeGpsLocation = 61;
    public static final int TypeCriteriaException = 62;
    public static final int TypeCacheLocation = 65;
    public static final int TypeOffLineLocation = 66;
    public static final int TypeNetWorkLocation = 161;

    int locType = TypeCriteriaException;
    double latitude = Double.MIN_VALUE;
    double longitude = Double.MIN_VALUE;

    public int getLocType() {
        return locType;
    }

    public double getLatitude() {
        return latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    public String getAddrStr() {
        return null;
    }
}
