/*
 * Holds merchant notices as returned by the server: the total count it reports and the list of
 * notice entries.
 */
package com.seldelin.welfare.mvp.bean;

import java.util.List;

/**
 * 商户公告
 */
public class LoadByUserBean {

    private int totalCount;
    /**
     * list is null unless the deserializer fills it.
     */
    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    public int getTotalCount() {
        return totalCount;
    }

    /**
     * For the home banner (type 4) content holds the image URL.
     */
    public static class ListBean {

        private String id;
        private String title;
        private String content;
        /**
         * startDate is kept as the server's text and is not parsed here.
         */
        private String startDate;

        public String getContent() {
            return content;
        }

        public String getId() {
            return id;
        }

        public String getStartDate() {
            return startDate;
        }

        public String getTitle() {
            return title;
        }
    }
}
