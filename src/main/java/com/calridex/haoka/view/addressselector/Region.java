/*
 * Plain data holder for a region with an integer code, a name and a list of child regions of the
 * same type, so regions can nest into a tree.
 */
package com.calridex.haoka.view.addressselector;

import java.util.List;

public class Region{
    private int RegionCode;
    private String RegionName;
    private List<Region> Cities;

    public int getRegionCode() {
        return RegionCode;
    }

    public void setRegionCode(int regionCode) {
        RegionCode = regionCode;
    }

    public String getRegionName() {
        return RegionName;
    }

    public void setRegionName(String regionName) {
        RegionName = regionName;
    }

    public List<Region> getCities() {
        return Cities;
    }

    public void setCities(List<Region> cities) {
        Cities = cities;
    }
}
