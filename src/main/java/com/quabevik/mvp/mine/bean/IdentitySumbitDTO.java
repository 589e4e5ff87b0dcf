package com.quabevik.mvp.mine.bean;

import java.util.List;

/**
 * Body of an identity submission (api/user/china/verification, api/user/other/verification): the
 * three uploaded photo URLs (ID front, ID back, holding the ID) and the typed fields; the China form
 * sends no province or city.
 */
public class IdentitySumbitDTO {
    /**
     * The order is ID front, ID back, then the photo holding the ID.
     */
    private List<String> images;
    private String real_name;
    private String card_no;
    private String province_name;
    private String city_name;

    /**
     * This is the China form. province_name and city_name stay null.
     */
    public IdentitySumbitDTO(List<String> images, String real_name, String card_no) {
        this.images = images;
        this.real_name = real_name;
        this.card_no = card_no;
    }

    public IdentitySumbitDTO(List<String> images, String real_name, String card_no, String province_name, String city_name) {
        // This shares the three common fields with the China constructor, then adds the region
        // fields.
        this(images, real_name, card_no);
        this.province_name = province_name;
        this.city_name = city_name;
    }

    public List<String> getImages() {
        return images;
    }

    public void setImages(List<String> images) {
        this.images = images;
    }

    public String getReal_name() {
        return real_name;
    }

    public void setReal_name(String real_name) {
        this.real_name = real_name;
    }

    public String getCard_no() {
        return card_no;
    }

    public void setCard_no(String card_no) {
        this.card_no = card_no;
    }

    public String getProvince_name() {
        return province_name;
    }

    public void setProvince_name(String province_name) {
        this.province_name = province_name;
    }

    public String getCity_name() {
        return city_name;
    }

    public void setCity_name(String city_name) {
        this.city_name = city_name;
    }
}
