package com.seldelin.welfare.util;

public class PageUtil {

    /**
     * The page size every paged list here asks for.
     */
    public static final int PAGE_SIZE = 20;

    /**
     * True when page (counted from 1) reaches the end of totalCount items.
     */
    public static boolean isLastPage(int page, int totalCount) {
        return page * PAGE_SIZE >= totalCount;
    }
}
