/*
 * Holds an id passed as an int and kept as its decimal string, so 42 becomes "42".
 */
package com.garritro.lib.comment.model;

public class TopicSnapInfoBizArg {
    private String id;

    public TopicSnapInfoBizArg(int id) {
        this.id = String.valueOf(id);
    }

    public String getId() {
        return id;
    }
}
