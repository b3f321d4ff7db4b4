/*
 * Empty final class with no members, state or behaviour.
 */
package com.garritro.lib.rx.scheduler;

public final class ComputationSchedulerType {

}
