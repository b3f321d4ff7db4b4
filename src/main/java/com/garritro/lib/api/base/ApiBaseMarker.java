package com.garritro.lib.api.base;

/**
 * 空的标记类
 */
public final class ApiBaseMarker {
}
