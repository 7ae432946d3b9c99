/*
 * Describes one membership level as an id, a numeric level and its display name, with plain
 * getters and setters and no checks on the values.
 */
package com.calridex.haoka.model.entity;

/**
 * 会员等级实体类
 */
public class UserMember {


    /**
     * Id : 7
     * Level : 7
     * VipName : 战斗机长
     */

    private int Id;
    private int Level;
    private String VipName;

    public int getId() {
        return Id;
    }

    public void setId(int Id) {
        this.Id = Id;
    }

    public int getLevel() {
        return Level;
    }

    public void setLevel(int Level) {
        this.Level = Level;
    }

    public String getVipName() {
        return VipName;
    }

    public void setVipName(String VipName) {
        this.VipName = VipName;
    }
}
