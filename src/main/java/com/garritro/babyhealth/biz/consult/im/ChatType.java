package com.garritro.babyhealth.biz.consult.im;

/**
 * Kind of conversation a consult IM message belongs to.
 */
public enum ChatType {
    /** One-to-one chat. */
    Chat,
    /** Group chat. */
    GroupChat,
    /** The group of a paid consultation (member, doctor and service). */
    GroupConsult
}
