package com.quabevik.mvp.hometab.bean;

/**
 * The answer of api/checkappversion: {"data":{"is_new_version", "version_number", "description"
 * (lines separated by ';'), "is_update" (1 forced, 0 optional), "download" (the package's URL)}}.
 */
public class CheckAppVersionVO {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {
        /**
         * isIs_new_version follows the bean naming for a boolean field that begins with is_.
         */
        private boolean is_new_version;
        private String version_number;
        /**
         * Split on ';' to get one line per change.
         */
        private String description;
        /**
         * An int as sent: 1 forced, 0 optional.
         */
        private int is_update;
        private String download;

        public boolean isIs_new_version() {
            return is_new_version;
        }

        public void setIs_new_version(boolean is_new_version) {
            this.is_new_version = is_new_version;
        }

        public String getVersion_number() {
            return version_number;
        }

        public void setVersion_number(String version_number) {
            this.version_number = version_number;
        }

        public String getDescription() {
            return description;
        }

        public void setDescription(String description) {
            this.description = description;
        }

        public int getIs_update() {
            return is_update;
        }

        public void setIs_update(int is_update) {
            this.is_update = is_update;
        }

        public String getDownload() {
            return download;
        }

        public void setDownload(String download) {
            this.download = download;
        }
    }
}
