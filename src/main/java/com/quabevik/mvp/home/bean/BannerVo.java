package com.quabevik.mvp.home.bean;

import java.util.List;

/**
 * Answer of api/banner/{countryId}: the home banners, each an image address and the page it opens.
 */
public class BannerVo {
    /**
     * Not read by HomeModel, which checks only the HTTP status and that a body exists.
     */
    private String code;
    private List<DataBean> data;

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public static class DataBean {
        private int id;
        private String title;
        /**
         * url is the banner image, link the page a tap opens.
         */
        private String url;
        private String link;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getUrl() {
            return url;
        }

        public void setUrl(String url) {
            this.url = url;
        }

        public String getLink() {
            return link;
        }

        public void setLink(String link) {
            this.link = link;
        }
    }
}
