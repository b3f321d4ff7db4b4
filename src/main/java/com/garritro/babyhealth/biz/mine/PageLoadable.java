package com.garritro.babyhealth.biz.mine;

/**
 * A page (fragment) of a pager that loads its own data in pages; the pager adapters keep the
 * created pages under this type.
 */
public interface PageLoadable {
}
