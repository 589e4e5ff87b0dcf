package com.quabevik.mvp.user.bean;

/**
 * Answer of api/user/userVerify: the account found and the token that allows the password reset.
 */
public class UserVerifyVO {

    /**
     * checkUser hands only a non-null data to checkUserSuccess. A 200 without it is reported as a
     * failure.
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {
        private String uid;
        private String username;
        /**
         * Goes into UserDTO.token for api/user/forget/password.
         */
        private String token;

        public String getUid() {
            return uid;
        }

        public void setUid(String uid) {
            this.uid = uid;
        }

        public String getUsername() {
            return username;
        }

        public void setUsername(String username) {
            this.username = username;
        }

        public String getToken() {
            return token;
        }

        public void setToken(String token) {
            this.token = token;
        }
    }
}
