/*
 * Declares an empty event type with no fields or behaviour.
 */
package com.garritro.babyhealth.biz.search.event

class TopicHitEvent {
}
