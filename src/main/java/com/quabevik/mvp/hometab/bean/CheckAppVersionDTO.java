/*
 * Carries the version number, type, token and username for an app version check; values are fixed
 * at construction and no accessors are declared.
 */
package com.quabevik.mvp.hometab.bean;

public class CheckAppVersionDTO {
    private String version_number;
    private Integer type;
    private String token;
    private String username;

    public CheckAppVersionDTO(String version_number, Integer type, String token, String username) {
        this.version_number = version_number;
        this.type = type;
        this.token = token;
        this.username = username;
    }
}
