/*
 * Holds the google_code and secret_key strings given to the constructor; the getters and setters
 * read and replace them directly with no checks, so null or empty values are kept as passed.
 */
package com.quabevik.mvp.mine.bean;

public class BindGoogleDTO {
    private String google_code;
    private String secret_key;

    public BindGoogleDTO(String google_code, String secret_key) {
        this.google_code = google_code;
        this.secret_key = secret_key;
    }

    public String getGoogle_code() {
        return google_code;
    }

    public void setGoogle_code(String google_code) {
        this.google_code = google_code;
    }

    public String getSecret_key() {
        return secret_key;
    }

    public void setSecret_key(String secret_key) {
        this.secret_key = secret_key;
    }
}
