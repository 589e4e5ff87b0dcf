package com.quabevik.mvp.mine.bean;

/**
 * The Google authenticator binding data (GET api/user/safe/google): the base32 secret the user
 * types into the authenticator app, and the otpauth URL the QR code carries.
 */
public class GoogleVO {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {
        /**
         * This is the shared secret the authenticator codes derive from.
         */
        private String secret_key;
        /**
         * This URL carries the secret too, as the content of the QR code.
         */
        private String google_auth_url;

        public String getSecret_key() {
            return secret_key;
        }

        public void setSecret_key(String secret_key) {
            this.secret_key = secret_key;
        }

        public String getGoogle_auth_url() {
            return google_auth_url;
        }

        public void setGoogle_auth_url(String google_auth_url) {
            this.google_auth_url = google_auth_url;
        }
    }
}
