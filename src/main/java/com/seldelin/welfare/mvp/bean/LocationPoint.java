/*
 * A plain mutable pair of latitude and longitude; its public fields can be changed after
 * construction.
 */
package com.seldelin.welfare.mvp.bean;

/**
 * 定位点
 */
public class LocationPoint {
    public double latitude;
    public double longitude;

    public LocationPoint(double latitude, double longitude) {
        this.latitude = latitude;
        this.longitude = longitude;
    }
}
