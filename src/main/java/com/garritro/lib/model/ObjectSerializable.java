/*
 * Empty serializable class with no fields or methods, usable as a serializable base type.
 */
package com.garritro.lib.model;

import java.io.Serializable;

public class ObjectSerializable implements Serializable {
}
