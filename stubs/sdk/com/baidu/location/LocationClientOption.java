/*
 * Stand-in for the Baidu location SDK (com.baidu.location, not served by any registry here): the
 * request options. The stand-in honours setOpenGps (whether the GPS provider's fix may be used);
 * coordinates come as Android's LocationManager gives them and no address is looked up, so the
 * other options change nothing.
 */
package com.baidu.location;

public class LocationClientOption {

    public enum LocationMode {
        Hight_Accuracy
    }

    boolean openGps;

    public void setIsNeedAddress(boolean isNeedAddress) {
    }

    public void setLocationMode(LocationMode mode) {
    }

    public void setOpenGps(boolean openGps) {
        this.openGps = openGps;
    }

    public void setCoorType(String coorType) {
    }

    public void setAddrType(String addrType) {
    }
}
