package com.garritro.babyhealth.biz.photo;

/**
 * Empty final class with no members, fields or behavior.
 */
public final class PhotoPlaceholder {
}
