package com.quabevik.mvp.user.bean;

/**
 * Answer of api/gt/code: the captcha challenge and the captcha id, {data:{gt, challenge}}.
 */
public class GTCodeVO {

    /**
     * The field names match the JSON keys data, gt and challenge, so renaming a field breaks the
     * mapping.
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {
        private String gt;
        private String challenge;

        public String getGt() {
            return gt;
        }

        public void setGt(String gt) {
            this.gt = gt;
        }

        public String getChallenge() {
            return challenge;
        }

        public void setChallenge(String challenge) {
            this.challenge = challenge;
        }
    }
}
