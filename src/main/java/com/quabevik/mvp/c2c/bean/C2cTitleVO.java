package com.quabevik.mvp.c2c.bean;

import android.os.Parcel;
import android.os.Parcelable;
import java.util.List;

/**
 * The coins traded on C2C (api/c2c/trade/ticker).
 */
public class C2cTitleVO {
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    /**
     * One coin of the C2C coin strip: reference price (close) and the limits of an ad.
     */
    public static class DataBean implements Parcelable {
        private int assetId;
        private String symbol;
        private double close;
        private double min_amount;
        private double max_amount;

        /**
         * Declared because adding the Parcel constructor removes the implicit no-arg one.
         */
        public DataBean() {
        }

        /**
         * Reads in exactly the order writeToParcel writes. A field added or moved in one method
         * but not the other shifts every later value.
         */
        protected DataBean(Parcel in) {
            assetId = in.readInt();
            symbol = in.readString();
            // close, min_amount and max_amount are three doubles in a row, so swapping them would
            // still read without error.
            close = in.readDouble();
            min_amount = in.readDouble();
            max_amount = in.readDouble();
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeInt(assetId);
            dest.writeString(symbol);
            dest.writeDouble(close);
            dest.writeDouble(min_amount);
            dest.writeDouble(max_amount);
        }

        /**
         * 0 because no field holds a file descriptor.
         */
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

        public int getAssetId() {
            return assetId;
        }

        public void setAssetId(int assetId) {
            this.assetId = assetId;
        }

        public String getSymbol() {
            return symbol;
        }

        public void setSymbol(String symbol) {
            this.symbol = symbol;
        }

        public double getClose() {
            return close;
        }

        public void setClose(double close) {
            this.close = close;
        }

        public double getMin_amount() {
            return min_amount;
        }

        public void setMin_amount(double min_amount) {
            this.min_amount = min_amount;
        }

        public double getMax_amount() {
            return max_amount;
        }

        public void setMax_amount(double max_amount) {
            this.max_amount = max_amount;
        }
    }
}
