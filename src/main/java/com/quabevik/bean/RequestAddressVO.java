package com.quabevik.bean;

/**
 * The answer of public/v1/availableUrl: {"data":{"asset","platform","user","notify","quote","api"}},
 * each a host address without a trailing "/" (notify and quote are WebSocket addresses).
 */
public class RequestAddressVO {

    /**
     * Gson leaves this null when the response has no "data" object, so read it with a null check.
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * The defaults in ApiServiceModule end with "/" but these hosts do not, so a "/" must be added
     * when one of them replaces a default.
     */
    public static class DataBean {
        private String asset;
        private String platform;
        private String user;
        private String notify;
        private String quote;
        private String api;

        public String getAsset() {
            return asset;
        }

        public void setAsset(String asset) {
            this.asset = asset;
        }

        public String getPlatform() {
            return platform;
        }

        public void setPlatform(String platform) {
            this.platform = platform;
        }

        public String getUser() {
            return user;
        }

        public void setUser(String user) {
            this.user = user;
        }

        public String getNotify() {
            return notify;
        }

        public void setNotify(String notify) {
            this.notify = notify;
        }

        public String getQuote() {
            return quote;
        }

        public void setQuote(String quote) {
            this.quote = quote;
        }

        public String getApi() {
            return api;
        }

        public void setApi(String api) {
            this.api = api;
        }
    }
}
