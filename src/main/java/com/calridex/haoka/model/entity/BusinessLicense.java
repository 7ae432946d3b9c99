/*
 * Has the same Id and Name shape as BusinessItemJson, used for a different list; defaults are 0
 * and null.
 */
package com.calridex.haoka.model.entity;

/**
 * A trading area of user/GetBusinessLicenseList.
 */
public class BusinessLicense {

    private int Id;
    private String Name;

    public int getId() {
        return Id;
    }

    public void setId(int id) {
        Id = id;
    }

    public String getName() {
        return Name;
    }

    public void setName(String name) {
        Name = name;
    }
}
