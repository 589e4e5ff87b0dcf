package com.quabevik.mvp.mine.bean;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * The dialling codes of the countries (api/country); area_code has no "+" (e.g. "86").
 */
public class PhoneCountryNumVO {
    /**
     * Only the list items are Serializable, so the ArrayList of them can go into a Bundle while
     * this wrapper cannot.
     */
    private ArrayList<DataBean> data;

    public ArrayList<DataBean> getData() {
        return data;
    }

    public void setData(ArrayList<DataBean> data) {
        this.data = data;
    }

    public static class DataBean implements Serializable {
        private int id;
        private String name_en;
        private String name_cn;
        /**
         * The code comes without "+", e.g. "86", and the caller adds any prefix.
         */
        private String area_code;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getName_en() {
            return name_en;
        }

        public void setName_en(String name_en) {
            this.name_en = name_en;
        }

        public String getName_cn() {
            return name_cn;
        }

        public void setName_cn(String name_cn) {
            this.name_cn = name_cn;
        }

        public String getArea_code() {
            return area_code;
        }

        public void setArea_code(String area_code) {
            this.area_code = area_code;
        }
    }
}
