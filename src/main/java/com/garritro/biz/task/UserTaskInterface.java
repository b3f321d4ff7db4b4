/*
 * Declares a single doTask() callback for running a task.
 */
package com.garritro.biz.task;

public interface UserTaskInterface {
    void doTask();
}
