/* Stand-in for the Baidu location SDK (not served by any registry): only the members this app calls. No fix is ever delivered. */
package com.baidu.location;

public class LocationClientOption {
    public enum LocationMode { Hight_Accuracy, Battery_Saving, Device_Sensors }

    public void setLocationMode(LocationMode mode) { }
    public void setCoorType(String type) { }
    public void setScanSpan(int span) { }
    public void setIsNeedAddress(boolean b) { }
    public void setOpenGps(boolean b) { }
    public void setLocationNotify(boolean b) { }
    public void setIsNeedLocationDescribe(boolean b) { }
    public void setIsNeedLocationPoiList(boolean b) { }
    public void setIgnoreKillProcess(boolean b) { }
    public void SetIgnoreCacheException(boolean b) { }
    public void setEnableSimulateGps(boolean b) { }
}
