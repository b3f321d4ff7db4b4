/*
 * Declares an empty final class with no fields or methods, so it holds no state.
 */
package com.garritro.babyhealth.biz.musicplayer;

public final class MusicPlayerStub {
}
