/*
 * Describes one open group in a group buy, with its creator, how many people it still lacks, its
 * state and its timing, as plain Serializable fields behind getters and setters.
 */
package com.calridex.haoka.model.entity;

import java.io.Serializable;

/**
 * One open group (its creator) of a group buy; it closes at createTime + partakeCycleTime (ms).
 */
public class GroupJoinListJson implements Serializable {

    private long id;
    /**
     * id is long but uid is int; the two are independent and never checked against each other.
     */
    private int uid;
    private String nickName;
    private String userPicUrl;
    private int lackPerson;
    private int partakeState;
    /**
     * Both times are long, so their sum stays in range: a createTime of 5,000,000,000 plus a
     * partakeCycleTime of 86,400,000 gives a close time of 5,086,400,000 ms, past the int limit
     * but well inside long.
     */
    private long createTime;
    private long partakeCycleTime;

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public int getUid() {
        return uid;
    }

    public void setUid(int uid) {
        this.uid = uid;
    }

    public String getNickName() {
        return nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public String getUserPicUrl() {
        return userPicUrl;
    }

    public void setUserPicUrl(String userPicUrl) {
        this.userPicUrl = userPicUrl;
    }

    public int getLackPerson() {
        return lackPerson;
    }

    public void setLackPerson(int lackPerson) {
        this.lackPerson = lackPerson;
    }

    public int getPartakeState() {
        return partakeState;
    }

    public void setPartakeState(int partakeState) {
        this.partakeState = partakeState;
    }

    public long getCreateTime() {
        return createTime;
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }

    public long getPartakeCycleTime() {
        return partakeCycleTime;
    }

    public void setPartakeCycleTime(long partakeCycleTime) {
        this.partakeCycleTime = partakeCycleTime;
    }
}
