package com.quabevik.mvp.c2c.bean;

import android.os.Parcel;
import android.os.Parcelable;
import java.util.List;

/**
 * The user's bound payment methods (api/c2c/user/getPayWays).
 */
public class C2cUserReceivablesTypeVO {
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    /**
     * One bound payment method: id is the binding, pay_type the PayTypeVO id; on = offered to counterparts.
     */
    public static class DataBean implements Parcelable {
        private int id;
        private int pay_type;
        private boolean on;
        private String card_num;
        private String account_name;
        private String bank;
        private String branch;
        private String img;

        /**
         * Needed because the Parcel constructor removes the implicit no-arg one.
         */
        public DataBean() {
        }

        /**
         * Must read in the same order writeToParcel writes; change both together when a field is
         * added.
         */
        protected DataBean(Parcel in) {
            id = in.readInt();
            pay_type = in.readInt();
            // on travels as one byte, 1 or 0, matching writeToParcel; any nonzero byte reads as
            // true.
            on = in.readByte() != 0;
            // Parcel strings may be null. Fields a binding leaves unset, such as bank for a QR
            // type, come back as null.
            card_num = in.readString();
            account_name = in.readString();
            bank = in.readString();
            branch = in.readString();
            img = in.readString();
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeInt(id);
            dest.writeInt(pay_type);
            dest.writeByte((byte) (on ? 1 : 0));
            dest.writeString(card_num);
            dest.writeString(account_name);
            dest.writeString(bank);
            dest.writeString(branch);
            dest.writeString(img);
        }

        @Override
        public int describeContents() {
            return 0;
        }

        /**
         * Android finds this by reflection under the name CREATOR; keep it public static final.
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

        public int getPay_type() {
            return pay_type;
        }

        public void setPay_type(int pay_type) {
            this.pay_type = pay_type;
        }

        public boolean isOn() {
            return on;
        }

        public void setOn(boolean on) {
            this.on = on;
        }

        public String getCard_num() {
            return card_num;
        }

        public void setCard_num(String card_num) {
            this.card_num = card_num;
        }

        public String getAccount_name() {
            return account_name;
        }

        public void setAccount_name(String account_name) {
            this.account_name = account_name;
        }

        public String getBank() {
            return bank;
        }

        public void setBank(String bank) {
            this.bank = bank;
        }

        public String getBranch() {
            return branch;
        }

        public void setBranch(String branch) {
            this.branch = branch;
        }

        public String getImg() {
            return img;
        }

        public void setImg(String img) {
            this.img = img;
        }
    }
}
