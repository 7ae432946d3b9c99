package com.dg.mobile.framework.download.bean;

/**
 * One storage volume: its label, mount point and whether it is mounted.
 */
public class SDCardInfo {
    private String label;
    private String mountPoint;
    private boolean mounted;

    public void setLabel(String label) {
        this.label = label;
    }

    public String getMountPoint() {
        return mountPoint;
    }

    public void setMountPoint(String mountPoint) {
        this.mountPoint = mountPoint;
    }

    public boolean isMounted() {
        return mounted;
    }

    public void setMounted(boolean mounted) {
        this.mounted = mounted;
    }
}
