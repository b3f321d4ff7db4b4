/*
 * Request carrying only the id of the task to complete.
 */
package com.garritro.babyhealth.api.model.request;

public class CompleteTaskRequest extends BaseRequest {
    private int taskId;

    public CompleteTaskRequest(int taskId) {
        this.taskId = taskId;
    }
}
