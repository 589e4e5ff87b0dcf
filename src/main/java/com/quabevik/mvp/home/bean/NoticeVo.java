package com.quabevik.mvp.home.bean;

import java.util.List;

/**
 * Answer of api/notice/{countryId}: the notices rolled on the home tab, each a title and the page
 * it opens.
 */
public class NoticeVo {
    private String code;
    /**
     * HomePresenter forwards only a non-null list; an empty list still reaches the view.
     */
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
         * The page a tap on the rolled title opens.
         */
        private String link;
        private long create_time;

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

        public String getLink() {
            return link;
        }

        public void setLink(String link) {
            this.link = link;
        }

        public long getCreate_time() {
            return create_time;
        }

        public void setCreate_time(long create_time) {
            this.create_time = create_time;
        }
    }
}
