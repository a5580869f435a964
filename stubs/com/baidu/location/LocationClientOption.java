// Stand-in for the Baidu location SDK (not served): the options the app sets.
package com.baidu.location;

public class LocationClientOption {

    boolean needAddress;
    boolean needPoiList;

    public void setIsNeedAddress(boolean isNeed) {
        needAddress = isNeed;
    }

    public void setIsNeedLocationPoiList(boolean isNeed) {
        needPoiList = isNeed;
    }
}
