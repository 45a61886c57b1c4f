// Stand-in for the Baidu location SDK (com.baidu.location.LocationClientOption), which no registry
// serves: the options given to LocationClient; the stand-in keeps them and needs none of them.
package com.baidu.location;

public class LocationClientOption {
    private boolean openGps;
    private String coorType;
    private boolean isNeedAddress;
    private boolean isNeedLocationDescribe;
    private boolean ignoreKillProcess = true;
    private int scanSpan;

    public void setOpenGps(boolean openGps) {
        this.openGps = openGps;
    }

    public void setCoorType(String coorType) {
        this.coorType = coorType;
    }

    public void setIsNeedAddress(boolean isNeedAddress) {
        this.isNeedAddress = isNeedAddress;
    }

    public void setIsNeedLocationDescribe(boolean isNeedLocationDescribe) {
        this.isNeedLocationDescribe = isNeedLocationDescribe;
    }

    public void setIgnoreKillProcess(boolean ignoreKillProcess) {
        this.ignoreKillProcess = ignoreKillProcess;
    }

    public void setScanSpan(int scanSpan) {
        this.scanSpan = scanSpan;
    }
}
