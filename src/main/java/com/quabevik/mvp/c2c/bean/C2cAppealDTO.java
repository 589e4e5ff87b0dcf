package com.quabevik.mvp.c2c.bean;

/**
 * An appeal (PUT api/c2c/appeal, with the reason) or more proof for it (PUT api/c2c/update/appeal,
 * without). picture holds the uploaded URLs, each followed by ";".
 */
public class C2cAppealDTO {
    /**
     * There are no setters; the JSON keys come from the getter names, so renaming a getter renames
     * the key.
     */
    private String order_id;
    private String picture;
    private String remark;

    /**
     * This form, without remark, is for adding proof; remark stays null.
     */
    public C2cAppealDTO(String order_id, String picture) {
        this.order_id = order_id;
        this.picture = picture;
    }

    public C2cAppealDTO(String order_id, String picture, String remark) {
        this.order_id = order_id;
        this.picture = picture;
        this.remark = remark;
    }

    public String getOrder_id() {
        return order_id;
    }

    public String getPicture() {
        return picture;
    }

    public String getRemark() {
        return remark;
    }
}
