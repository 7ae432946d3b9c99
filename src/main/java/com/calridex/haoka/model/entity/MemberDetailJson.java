/*
 * Holds a member's int id, name and introduction text through plain getters and setters.
 */
package com.calridex.haoka.model.entity;

public class MemberDetailJson {

    /**
     * The field and its accessors are spelled MemeberId, and any name-based mapping must use that
     * exact spelling.
     */
    private int MemeberId;
    private String MemberName;
    private String Introduce;

    public int getMemeberId() {
        return MemeberId;
    }

    public void setMemeberId(int memeberId) {
        MemeberId = memeberId;
    }

    public String getMemberName() {
        return MemberName;
    }

    public void setMemberName(String memberName) {
        MemberName = memberName;
    }

    public String getIntroduce() {
        return Introduce;
    }

    public void setIntroduce(String introduce) {
        Introduce = introduce;
    }
}
