package com.quabevik.mvp.c2c.bean;

import android.os.Parcel;
import android.os.Parcelable;
import java.util.List;

/**
 * Every payment type the exchange offers (api/c2c/getPayTypes).
 */
public class PayTypeVO {
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    /**
     * One payment type ("wxpay", "alipay", "bank"). bindedPayType is set on the client only and is not parcelled.
     */
    public static class DataBean implements Parcelable {
        /**
         * The id that C2cUserReceivablesTypeVO.DataBean.pay_type refers to; match bindings on
         * this, not on the pay_type name.
         */
        private int id;
        /**
         * A String name here, while bindings carry pay_type as an int id.
         */
        private String pay_type;
        private String cn_desc;
        private String en_desc;
        private String logo_url;
        private C2cUserReceivablesTypeVO.DataBean bindedPayType;

        /**
         * Needed because the Parcel constructor removes the implicit no-arg one.
         */
        public DataBean() {
        }

        /**
         * Reads in the same order writeToParcel writes. bindedPayType is neither written nor read,
         * so it is null after unparcelling and must be set again.
         */
        protected DataBean(Parcel in) {
            id = in.readInt();
            pay_type = in.readString();
            cn_desc = in.readString();
            en_desc = in.readString();
            logo_url = in.readString();
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeInt(id);
            dest.writeString(pay_type);
            dest.writeString(cn_desc);
            dest.writeString(en_desc);
            dest.writeString(logo_url);
        }

        @Override
        public int describeContents() {
            return 0;
        }

        /**
         * Android looks this up by reflection under the name CREATOR, so it must stay public
         * static final.
         */
        public static final Creator<DataBean> CREATOR = new Creator<DataBean>() {
            @Override
            public DataBean createFromParcel(Parcel in) {
                return new DataBean(in);
            }

            @Override
            public DataBean[] newArray(int size) {
                return new DataBean[size];
            }
        };

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getPay_type() {
            return pay_type;
        }

        public void setPay_type(String pay_type) {
            this.pay_type = pay_type;
        }

        public String getCn_desc() {
            return cn_desc;
        }

        public void setCn_desc(String cn_desc) {
            this.cn_desc = cn_desc;
        }

        public String getEn_desc() {
            return en_desc;
        }

        public void setEn_desc(String en_desc) {
            this.en_desc = en_desc;
        }

        public String getLogo_url() {
            return logo_url;
        }

        public void setLogo_url(String logo_url) {
            this.logo_url = logo_url;
        }

        public C2cUserReceivablesTypeVO.DataBean getBindedPayType() {
            return bindedPayType;
        }

        public void setBindedPayType(C2cUserReceivablesTypeVO.DataBean bindedPayType) {
            this.bindedPayType = bindedPayType;
        }
    }
}
