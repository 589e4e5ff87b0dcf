package com.quabevik.mvp.c2c.bean;

import android.os.Parcel;
import android.os.Parcelable;
import java.util.List;

/**
 * One page of C2C ads of one side (api/c2c/trade/list).
 */
public class C2cEntrustVO {
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    /**
     * One ad: side "BUY" (the owner buys) or "SELL" (the owner sells); amount - deal_stock is what is left.
     */
    public static class DataBean {
        /**
         * A long, so large ad ids keep their full value.
         */
        private long trade_id;
        private String side;
        private double price;
        private String currency;
        /**
         * The limits on one order's total, in currency, as set by min_money and max_money in
         * C2cBuyDTO.
         */
        private double min_money;
        private double max_money;
        /**
         * What is left equals amount minus deal_stock, for example 100 - 37.5 = 62.5. These are
         * doubles, so sums and differences can carry binary rounding.
         */
        private double amount;
        private double deal_stock;
        private String remark;
        /**
         * The ids of the PayTypeVO entries this ad accepts, the same ids C2cBuyDTO sends.
         */
        private List<Integer> pay_types;
        private UserInfoBean user_info;

        public long getTrade_id() {
            return trade_id;
        }

        public void setTrade_id(long trade_id) {
            this.trade_id = trade_id;
        }

        public String getSide() {
            return side;
        }

        public void setSide(String side) {
            this.side = side;
        }

        public double getPrice() {
            return price;
        }

        public void setPrice(double price) {
            this.price = price;
        }

        public String getCurrency() {
            return currency;
        }

        public void setCurrency(String currency) {
            this.currency = currency;
        }

        public double getMin_money() {
            return min_money;
        }

        public void setMin_money(double min_money) {
            this.min_money = min_money;
        }

        public double getMax_money() {
            return max_money;
        }

        public void setMax_money(double max_money) {
            this.max_money = max_money;
        }

        public double getAmount() {
            return amount;
        }

        public void setAmount(double amount) {
            this.amount = amount;
        }

        public double getDeal_stock() {
            return deal_stock;
        }

        public void setDeal_stock(double deal_stock) {
            this.deal_stock = deal_stock;
        }

        public String getRemark() {
            return remark;
        }

        public void setRemark(String remark) {
            this.remark = remark;
        }

        public List<Integer> getPay_types() {
            return pay_types;
        }

        public void setPay_types(List<Integer> pay_types) {
            this.pay_types = pay_types;
        }

        public UserInfoBean getUser_info() {
            return user_info;
        }

        public void setUser_info(UserInfoBean user_info) {
            this.user_info = user_info;
        }

        /**
         * The ad owner as the ad rows and C2cBuyActivity show it.
         */
        public static class UserInfoBean implements Parcelable {
            private String nickname;
            private int complete_order;
            private int cancel_order;
            private int user_level;
            private long create_time;
            private double avg_complete_time;

            /**
             * The no-argument constructor is needed by fastjson, which creates the bean first and
             * then calls the setters.
             */
            public UserInfoBean() {
            }

            /**
             * Reads the fields in exactly the order writeToParcel writes them. A new field must be
             * added at the same position in both methods, or every value after it is read wrongly.
             */
            protected UserInfoBean(Parcel in) {
                nickname = in.readString();
                complete_order = in.readInt();
                cancel_order = in.readInt();
                user_level = in.readInt();
                create_time = in.readLong();
                avg_complete_time = in.readDouble();
            }

            @Override
            public void writeToParcel(Parcel dest, int flags) {
                // writeString and readString carry a null nickname through as null.
                dest.writeString(nickname);
                dest.writeInt(complete_order);
                dest.writeInt(cancel_order);
                dest.writeInt(user_level);
                dest.writeLong(create_time);
                dest.writeDouble(avg_complete_time);
            }

            @Override
            public int describeContents() {
                // The parcel holds no file descriptors, so no flags are set.
                return 0;
            }

            /**
             * Parcel finds the creator through a public static final field, and it must be named
             * CREATOR.
             */
            public static final Creator<UserInfoBean> CREATOR = new Creator<UserInfoBean>() {
                @Override
                public UserInfoBean createFromParcel(Parcel in) {
                    return new UserInfoBean(in);
                }

                @Override
                public UserInfoBean[] newArray(int size) {
                    return new UserInfoBean[size];
                }
            };

            public String getNickname() {
                return nickname;
            }

            public void setNickname(String nickname) {
                this.nickname = nickname;
            }

            public int getComplete_order() {
                return complete_order;
            }

            public void setComplete_order(int complete_order) {
                this.complete_order = complete_order;
            }

            public int getCancel_order() {
                return cancel_order;
            }

            public void setCancel_order(int cancel_order) {
                this.cancel_order = cancel_order;
            }

            public int getUser_level() {
                return user_level;
            }

            public void setUser_level(int user_level) {
                this.user_level = user_level;
            }

            public long getCreate_time() {
                return create_time;
            }

            public void setCreate_time(long create_time) {
                this.create_time = create_time;
            }

            public double getAvg_complete_time() {
                return avg_complete_time;
            }

            public void setAvg_complete_time(double avg_complete_time) {
                this.avg_complete_time = avg_complete_time;
            }
        }
    }
}
