package com.quabevik.mvp.c2c.bean;

import java.util.List;

/**
 * One page of C2C notices (api/c2c/user/get_notifies).
 */
public class C2cNotice {
    private List<DataBean> data;

    /**
     * Returns the list itself, not a copy, so a caller that changes it changes this page.
     */
    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    /**
     * notify_type 1..10 names the order event; is_read 0 unread, 1 read.
     */
    public static class DataBean {
        private int id;
        private int notify_type;
        /**
         * A long, so timestamps past the int range fit.
         */
        private long create_time;
        private String payload;
        /**
         * An int holding 0 or 1, not a boolean; compare against those values explicitly.
         */
        private int is_read;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public int getNotify_type() {
            return notify_type;
        }

        public void setNotify_type(int notify_type) {
            this.notify_type = notify_type;
        }

        public long getCreate_time() {
            return create_time;
        }

        public void setCreate_time(long create_time) {
            this.create_time = create_time;
        }

        public String getPayload() {
            return payload;
        }

        public void setPayload(String payload) {
            this.payload = payload;
        }

        public int getIs_read() {
            return is_read;
        }

        public void setIs_read(int is_read) {
            this.is_read = is_read;
        }
    }
}
