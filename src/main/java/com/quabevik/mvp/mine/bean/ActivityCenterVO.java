package com.quabevik.mvp.mine.bean;

import java.util.List;

/**
 * The activity centre list (api/activity/center/list): one banner per activity; is_native 1 with
 * activity_name "candy" opens the candy screen, otherwise link opens in the web screen.
 */
public class ActivityCenterVO {
    /**
     * The field names mirror the JSON keys of the response, so renaming one breaks binding.
     */
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public static class DataBean {
        private int id;
        private String picture_url;
        /**
         * This only counts together with activity_name: 1 plus "candy" opens the candy screen, and
         * any other combination falls back to link.
         */
        private int is_native;
        private String activity_name;
        /**
         * This is the address opened in the web screen when the banner is not native.
         */
        private String link;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getPicture_url() {
            return picture_url;
        }

        public void setPicture_url(String picture_url) {
            this.picture_url = picture_url;
        }

        public int getIs_native() {
            return is_native;
        }

        public void setIs_native(int is_native) {
            this.is_native = is_native;
        }

        public String getActivity_name() {
            return activity_name;
        }

        public void setActivity_name(String activity_name) {
            this.activity_name = activity_name;
        }

        public String getLink() {
            return link;
        }

        public void setLink(String link) {
            this.link = link;
        }
    }
}
