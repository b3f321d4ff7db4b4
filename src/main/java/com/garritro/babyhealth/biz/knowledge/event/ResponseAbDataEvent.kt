/*
 * Event holding a mutable key/value string pair, both nullable.
 */
package com.garritro.babyhealth.biz.knowledge.event

class ResponseAbDataEvent(var abKey: String? = "", var abValue: String? = "")
