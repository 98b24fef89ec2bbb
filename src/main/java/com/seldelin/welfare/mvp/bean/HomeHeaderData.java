/*
 * Gathers what the home header shows into one object: several link and image strings, a pay switch
 * with its close text, a list of ad entries, and three sections, each modelled by its own nested
 * class. HomeFeaturedBean and TodayRecommendBean each pair a section name with a list of items,
 * while HomeMovieBean pairs an int type with a single DetailsBean. Every class is a plain holder
 * with getters and setters; a field absent from the data stays null or 0, so callers check the
 * lists and nested objects before reading them.
 */
package com.seldelin.welfare.mvp.bean;

import java.util.List;

/**
 * 首页Header数据
 */
public class HomeHeaderData {

    /**
     * These link and image fields are kept as raw strings; nothing here checks that they are well
     * formed or non-empty.
     */
    private String videoRecharge;
    private String companyLogo;
    /**
     * paySwitch : 0
     * paySwitchCloseDesc : 11
     */

    private int paySwitch;
    /**
     * Text stored beside paySwitch; this class does not decide when it applies, so the caller
     * reads paySwitch first and picks the text itself.
     */
    private String paySwitchCloseDesc;
    /**
     * Ad entries kept in the order received; each carries its own orderId, but this list is not
     * sorted by it here.
     */
    private List<AppAdDetailsBean> appAdDetails;
    /**
     * These three sections are single objects, not lists, and each one is null if the data lacks
     * it.
     */
    private HomeFeaturedBean homeFeatured;
    private TodayRecommendBean todayRecommend;
    private HomeMovieBean homeMovie;
    /**
     * Three more link strings, each stored and returned unchanged.
     */
    private String coilsExchange;
    private String didiSystemUrl;
    private String merchantUrl;

    public String getVideoRecharge() {
        return videoRecharge;
    }

    public String getCompanyLogo() {
        return companyLogo;
    }

    public int getPaySwitch() {
        return paySwitch;
    }

    public String getPaySwitchCloseDesc() {
        return paySwitchCloseDesc;
    }

    public List<AppAdDetailsBean> getAppAdDetails() {
        return appAdDetails;
    }

    public HomeFeaturedBean getHomeFeatured() {
        return homeFeatured;
    }

    public TodayRecommendBean getTodayRecommend() {
        return todayRecommend;
    }

    public HomeMovieBean getHomeMovie() {
        return homeMovie;
    }

    public String getCoilsExchange() {
        return coilsExchange;
    }

    public String getDidiSystemUrl() {
        return didiSystemUrl;
    }

    public String getMerchantUrl() {
        return merchantUrl;
    }

    public void setVideoRecharge(String videoRecharge) {
        this.videoRecharge = videoRecharge;
    }

    public void setCompanyLogo(String companyLogo) {
        this.companyLogo = companyLogo;
    }

    public void setPaySwitch(int paySwitch) {
        this.paySwitch = paySwitch;
    }

    public void setPaySwitchCloseDesc(String paySwitchCloseDesc) {
        this.paySwitchCloseDesc = paySwitchCloseDesc;
    }

    public void setAppAdDetails(List<AppAdDetailsBean> appAdDetails) {
        this.appAdDetails = appAdDetails;
    }

    public void setHomeFeatured(HomeFeaturedBean homeFeatured) {
        this.homeFeatured = homeFeatured;
    }

    public void setTodayRecommend(TodayRecommendBean todayRecommend) {
        this.todayRecommend = todayRecommend;
    }

    public void setHomeMovie(HomeMovieBean homeMovie) {
        this.homeMovie = homeMovie;
    }

    public void setCoilsExchange(String coilsExchange) {
        this.coilsExchange = coilsExchange;
    }

    public void setDidiSystemUrl(String didiSystemUrl) {
        this.didiSystemUrl = didiSystemUrl;
    }

    public void setMerchantUrl(String merchantUrl) {
        this.merchantUrl = merchantUrl;
    }

    /**
     * One ad entry; the times are ints, and typ, status and locationKey are raw values with no
     * mapping or lookup in this class.
     */
    public static class AppAdDetailsBean {
        /**
         * createTime : 1536390884
         * endTime : 1536390892
         * id : 8
         * locationKey : Mall
         * orderId : 1
         * startTime : 1535217934
         * status : 1
         * title : 标题
         * typ : 1
         */

        private int createTime;
        /**
         * endTime and startTime are only stored; nothing here checks that start comes before end
         * or tests whether an ad is currently due.
         */
        private int endTime;
        private int id;
        private String img;
        private String locationKey;
        /**
         * An int kept per entry; the containing list is not reordered by it, so callers that need
         * that order must sort themselves.
         */
        private int orderId;
        private int startTime;
        private int status;
        private String title;
        /**
         * Named typ, so when filled by field name only a key spelled typ sets it; a key named type
         * would leave it at 0.
         */
        private int typ;
        private String url;

        public int getCreateTime() {
            return createTime;
        }

        public int getEndTime() {
            return endTime;
        }

        public int getId() {
            return id;
        }

        public String getImg() {
            return img;
        }

        public String getLocationKey() {
            return locationKey;
        }

        public int getOrderId() {
            return orderId;
        }

        public int getStartTime() {
            return startTime;
        }

        public int getStatus() {
            return status;
        }

        public String getTitle() {
            return title;
        }

        public int getTyp() {
            return typ;
        }

        public String getUrl() {
            return url;
        }

        public void setCreateTime(int createTime) {
            this.createTime = createTime;
        }

        public void setEndTime(int endTime) {
            this.endTime = endTime;
        }

        public void setId(int id) {
            this.id = id;
        }

        public void setImg(String img) {
            this.img = img;
        }

        public void setLocationKey(String locationKey) {
            this.locationKey = locationKey;
        }

        public void setOrderId(int orderId) {
            this.orderId = orderId;
        }

        public void setStartTime(int startTime) {
            this.startTime = startTime;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public void setTyp(int typ) {
            this.typ = typ;
        }

        public void setUrl(String url) {
            this.url = url;
        }
    }

    /**
     * A named section holding a list of ListBean entries; the list is null until set.
     */
    public static class HomeFeaturedBean {

        private String name;
        private List<ListBean> list;

        public String getName() {
            return name;
        }

        public List<ListBean> getList() {
            return list;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setList(List<ListBean> list) {
            this.list = list;
        }

        /**
         * One featured entry linking an image to a url, with an int urlType stored beside it and
         * no handling of that value here.
         */
        public static class ListBean {
            private int urlType;
            private int createTime;
            private int orderId;
            /**
             * Keeps the underscore, unlike the camel-case fields around it, so a mapping by field
             * name needs a key of exactly this spelling.
             */
            private int featured_id;
            private String img ;
            private String url;

            public int getCreateTime() {
                return createTime;
            }

            public int getFeatured_id() {
                return featured_id;
            }

            public String getImg() {
                return img;
            }

            public int getOrderId() {
                return orderId;
            }

            public String getUrl() {
                return url;
            }

            public int getUrlType() {
                return urlType;
            }

            public void setCreateTime(int createTime) {
                this.createTime = createTime;
            }

            public void setFeatured_id(int featured_id) {
                this.featured_id = featured_id;
            }

            public void setImg(String img) {
                this.img = img;
            }

            public void setOrderId(int orderId) {
                this.orderId = orderId;
            }

            public void setUrl(String url) {
                this.url = url;
            }

            public void setUrlType(int urlType) {
                this.urlType = urlType;
            }
        }
    }

    /**
     * Same shape as HomeFeaturedBean, a name plus a list, but its items are ListBeanX, a separate
     * type with price and sales fields.
     */
    public static class TodayRecommendBean {

        private String name;
        private List<ListBeanX> list;

        public String getName() {
            return name;
        }

        public List<ListBeanX> getList() {
            return list;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setList(List<ListBeanX> list) {
            this.list = list;
        }

        public static class ListBeanX {
            private int sales;
            private String img;
            private String name;
            /**
             * price and dashPrice are both ints stored side by side; nothing here relates one to
             * the other, and neither can hold a fractional amount.
             */
            private int price;
            private String url;
            private int dashPrice;

            public int getDashPrice() {
                return dashPrice;
            }

            public String getImg() {
                return img;
            }

            public String getName() {
                return name;
            }

            public int getPrice() {
                return price;
            }

            public int getSales() {
                return sales;
            }

            public String getUrl() {
                return url;
            }

            public void setDashPrice(int dashPrice) {
                this.dashPrice = dashPrice;
            }

            public void setImg(String img) {
                this.img = img;
            }

            public void setName(String name) {
                this.name = name;
            }

            public void setPrice(int price) {
                this.price = price;
            }

            public void setSales(int sales) {
                this.sales = sales;
            }

            public void setUrl(String url) {
                this.url = url;
            }
        }
    }

    /**
     * Unlike the other two sections, this holds one DetailsBean rather than a list, plus an int
     * type stored beside it.
     */
    public static class HomeMovieBean {

        private int type;
        private DetailsBean details;

        public DetailsBean getDetails() {
            return details;
        }

        public int getType() {
            return type;
        }

        public void setDetails(DetailsBean details) {
            this.details = details;
        }

        public void setType(int type) {
            this.type = type;
        }
        public static class DetailsBean{
            private int id;
            private String url;
            private int status;
            private String img;
            /**
             * Spelled urlTyp here, urlType in HomeFeaturedBean.ListBean and typ in
             * AppAdDetailsBean; each fills by field name only from a key spelled exactly the same.
             */
            private int urlTyp;

            public int getId() {
                return id;
            }

            public String getUrl() {
                return url;
            }

            public int getStatus() {
                return status;
            }

            public String getImg() {
                return img;
            }

            public int getUrlTyp() {
                return urlTyp;
            }

            public void setId(int id) {
                this.id = id;
            }

            public void setUrl(String url) {
                this.url = url;
            }

            public void setStatus(int status) {
                this.status = status;
            }

            public void setImg(String img) {
                this.img = img;
            }

            public void setUrlTyp(int urlTyp) {
                this.urlTyp = urlTyp;
            }
        }
    }
}
