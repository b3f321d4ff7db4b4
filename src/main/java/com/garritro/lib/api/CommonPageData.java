package com.garritro.lib.api;

import java.io.Serializable;
import java.util.List;

/**
 * One page of a paged list: the items (content), the total count and whether another page
 * follows.
 */
public class CommonPageData<E> implements Serializable {
    private List<E> content;
    private int total;
    private int pageNumber;
    private int pageSize;
    private boolean hasNext;

    public List<E> getContent() {
        return content;
    }

    public void setContent(List<E> content) {
        this.content = content;
    }

    public int getTotal() {
        return total;
    }

    public int getPageNumber() {
        return pageNumber;
    }

    public int getPageSize() {
        return pageSize;
    }

    public boolean hasNext() {
        return hasNext;
    }

    public boolean isHasNext() {
        return hasNext;
    }
}
