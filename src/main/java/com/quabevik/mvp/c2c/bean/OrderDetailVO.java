package com.quabevik.mvp.c2c.bean;

import java.util.List;

/**
 * One C2C order (api/c2c/order/{orderId}).
 */
public class OrderDetailVO {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * user_id placed the order on the ad of merchant_id; side 1 means the placer sells. Times in ms.
     */
    public static class DataBean {
        private String order_id;
        /**
         * Matches C2cOrderEnum.getPosition(). For example, 3 and 4 both mean an appeal is open,
         * raised from opposite sides.
         */
        private int status;
        /**
         * With side 1, user_id sells and merchant_id buys; for a buy order the roles reverse.
         * Compare the current user's id with both to find their role.
         */
        private int side;
        private int user_id;
        /**
         * The ad owner; merchant_info describes this user, not user_id.
         */
        private int merchant_id;
        private long pay_time;
        /**
         * Subtract the current time in ms to get what is left to pay. For example, 900000 ms left
         * shows as 15:00, and below zero the time is up.
         */
        private long pay_end_time;
        private long appeal_time;
        private long create_time;
        /**
         * price, amount and total_money are doubles, so values like 0.1 are not exact; round when
         * formatting.
         */
        private double price;
        private double amount;
        private double total_money;
        private String currency;
        private String coin_code;
        private String remark;
        /**
         * Null until set; check before reading pay_way.
         */
        private MerchantInfoBean merchant_info;

        public String getOrder_id() {
            return order_id;
        }

        public void setOrder_id(String order_id) {
            this.order_id = order_id;
        }

        public int getStatus() {
            return status;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public int getSide() {
            return side;
        }

        public void setSide(int side) {
            this.side = side;
        }

        public int getUser_id() {
            return user_id;
        }

        public void setUser_id(int user_id) {
            this.user_id = user_id;
        }

        public int getMerchant_id() {
            return merchant_id;
        }

        public void setMerchant_id(int merchant_id) {
            this.merchant_id = merchant_id;
        }

        public long getPay_time() {
            return pay_time;
        }

        public void setPay_time(long pay_time) {
            this.pay_time = pay_time;
        }

        public long getPay_end_time() {
            return pay_end_time;
        }

        public void setPay_end_time(long pay_end_time) {
            this.pay_end_time = pay_end_time;
        }

        public long getAppeal_time() {
            return appeal_time;
        }

        public void setAppeal_time(long appeal_time) {
            this.appeal_time = appeal_time;
        }

        public long getCreate_time() {
            return create_time;
        }

        public void setCreate_time(long create_time) {
            this.create_time = create_time;
        }

        public double getPrice() {
            return price;
        }

        public void setPrice(double price) {
            this.price = price;
        }

        public double getAmount() {
            return amount;
        }

        public void setAmount(double amount) {
            this.amount = amount;
        }

        public double getTotal_money() {
            return total_money;
        }

        public void setTotal_money(double total_money) {
            this.total_money = total_money;
        }

        public String getCurrency() {
            return currency;
        }

        public void setCurrency(String currency) {
            this.currency = currency;
        }

        public String getCoin_code() {
            return coin_code;
        }

        public void setCoin_code(String coin_code) {
            this.coin_code = coin_code;
        }

        public String getRemark() {
            return remark;
        }

        public void setRemark(String remark) {
            this.remark = remark;
        }

        public MerchantInfoBean getMerchant_info() {
            return merchant_info;
        }

        public void setMerchant_info(MerchantInfoBean merchant_info) {
            this.merchant_info = merchant_info;
        }

        /**
         * The ad owner; pay_way holds the payee (seller) details.
         */
        public static class MerchantInfoBean {
            /**
             * Spelled nick_name here but nickname in C2cUserVO; the two are not interchangeable.
             */
            private String nick_name;
            private int level;
            /**
             * A long, so timestamps past the int range fit.
             */
            private long register_time;
            private int complete_order;
            private int cancel_order;
            /**
             * An int here but a double in C2cUserVO, so this field cannot hold fractions.
             */
            private int avg_complete_time;
            /**
             * Null until set and possibly empty; check before indexing.
             */
            private List<PayWayBean> pay_way;

            public String getNick_name() {
                return nick_name;
            }

            public void setNick_name(String nick_name) {
                this.nick_name = nick_name;
            }

            public int getLevel() {
                return level;
            }

            public void setLevel(int level) {
                this.level = level;
            }

            public long getRegister_time() {
                return register_time;
            }

            public void setRegister_time(long register_time) {
                this.register_time = register_time;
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

            public int getAvg_complete_time() {
                return avg_complete_time;
            }

            public void setAvg_complete_time(int avg_complete_time) {
                this.avg_complete_time = avg_complete_time;
            }

            public List<PayWayBean> getPay_way() {
                return pay_way;
            }

            public void setPay_way(List<PayWayBean> pay_way) {
                this.pay_way = pay_way;
            }

            /**
             * One of the seller's enabled payment methods; img is the QR code of wxpay/alipay.
             */
            public static class PayWayBean {
                /**
                 * An int, while PayTypeVO.DataBean.pay_type is a String; the two are not the same
                 * value.
                 */
                private int pay_type;
                private String account_name;
                private String card_num;
                private String bank;
                private String branch;
                private String img;

                public int getPay_type() {
                    return pay_type;
                }

                public void setPay_type(int pay_type) {
                    this.pay_type = pay_type;
                }

                public String getAccount_name() {
                    return account_name;
                }

                public void setAccount_name(String account_name) {
                    this.account_name = account_name;
                }

                public String getCard_num() {
                    return card_num;
                }

                public void setCard_num(String card_num) {
                    this.card_num = card_num;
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
    }
}
