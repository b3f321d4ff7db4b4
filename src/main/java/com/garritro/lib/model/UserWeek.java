/*
 * Serializable bean for one user-week record: id, week, type, kid and a timestamp, each with a
 * getter and setter. The class has only the default constructor, so every field starts at 0 until
 * set.
 */
package com.garritro.lib.model;

/**
 * A user's current week (pregnancy or baby age).
 */
public class UserWeek implements java.io.Serializable {
    private int id;
    private int week;
    private int type;
    private int kid;
    private long timestamp;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getWeek() {
        return week;
    }

    public void setWeek(int week) {
        this.week = week;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public int getKid() {
        return kid;
    }

    public void setKid(int kid) {
        this.kid = kid;
    }

    public long getTimestamp() {
        return timestamp;
    }

    public void setTimestamp(long timestamp) {
        this.timestamp = timestamp;
    }
}
