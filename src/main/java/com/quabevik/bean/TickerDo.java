package com.quabevik.bean;

import com.quabevik.mvp.home.bean.TickerData;

/**
 * Market or trading pair configuration record, with an optional attached ticker in resultBean.
 */
public class TickerDo {
    /**
     * Boxed Long so a record with no id yet can hold null.
     */
    private Long id;
    /**
     * The decimal settings (amount, money, fee) are kept as strings, exactly as supplied, and are
     * not parsed here.
     */
    private String amount_decimal;
    private int base_id;
    private String coin_market_alias;
    private String coin_market_code;
    private long create_time;
    private long end_time;
    private String fee_decimal;
    private double maker_fee;
    private double max_amount;
    private double min_amount;
    private String money_decimal;
    private int optional;
    private int quote_id;
    private long start_time;
    private int status;
    private double taker_fee;
    private int type;
    private int weight;
    private int is_show;
    private String depth_merge;
    private String depth_limit;
    /**
     * Boxed Integer: null means the value was not set, as distinct from 0.
     */
    private Integer is_coming;
    /**
     * The full constructor does not set this field; it stays null until setResultBean is called.
     */
    private TickerData resultBean;

    public TickerDo() {
    }

    /**
     * Sets every persisted field except resultBean, and does no validation of ranges, nulls or
     * min/max ordering.
     */
    public TickerDo(Long id, String amount_decimal, int base_id, String coin_market_alias, String coin_market_code, long create_time, long end_time, String fee_decimal, double maker_fee, double max_amount, double min_amount, String money_decimal, int optional, int quote_id, long start_time, int status, double taker_fee, int type, int weight, int is_show, String depth_merge, String depth_limit, Integer is_coming) {
        this.id = id;
        this.amount_decimal = amount_decimal;
        this.base_id = base_id;
        this.coin_market_alias = coin_market_alias;
        this.coin_market_code = coin_market_code;
        this.create_time = create_time;
        this.end_time = end_time;
        this.fee_decimal = fee_decimal;
        this.maker_fee = maker_fee;
        this.max_amount = max_amount;
        this.min_amount = min_amount;
        this.money_decimal = money_decimal;
        this.optional = optional;
        this.quote_id = quote_id;
        this.start_time = start_time;
        this.status = status;
        this.taker_fee = taker_fee;
        this.type = type;
        this.weight = weight;
        this.is_show = is_show;
        this.depth_merge = depth_merge;
        this.depth_limit = depth_limit;
        this.is_coming = is_coming;
    }

    public TickerData getResultBean() {
        return resultBean;
    }

    public void setResultBean(TickerData resultBean) {
        this.resultBean = resultBean;
    }

    public Long getId() {
        return this.id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getAmount_decimal() {
        return this.amount_decimal;
    }

    public void setAmount_decimal(String amount_decimal) {
        this.amount_decimal = amount_decimal;
    }

    public int getBase_id() {
        return this.base_id;
    }

    public void setBase_id(int base_id) {
        this.base_id = base_id;
    }

    public String getCoin_market_alias() {
        return this.coin_market_alias;
    }

    public void setCoin_market_alias(String coin_market_alias) {
        this.coin_market_alias = coin_market_alias;
    }

    public String getCoin_market_code() {
        return this.coin_market_code;
    }

    public void setCoin_market_code(String coin_market_code) {
        this.coin_market_code = coin_market_code;
    }

    public long getCreate_time() {
        return this.create_time;
    }

    public void setCreate_time(long create_time) {
        this.create_time = create_time;
    }

    public long getEnd_time() {
        return this.end_time;
    }

    public void setEnd_time(long end_time) {
        this.end_time = end_time;
    }

    public String getFee_decimal() {
        return this.fee_decimal;
    }

    public void setFee_decimal(String fee_decimal) {
        this.fee_decimal = fee_decimal;
    }

    public double getMaker_fee() {
        return this.maker_fee;
    }

    public void setMaker_fee(double maker_fee) {
        this.maker_fee = maker_fee;
    }

    public double getMax_amount() {
        return this.max_amount;
    }

    public void setMax_amount(double max_amount) {
        this.max_amount = max_amount;
    }

    public double getMin_amount() {
        return this.min_amount;
    }

    public void setMin_amount(double min_amount) {
        this.min_amount = min_amount;
    }

    public String getMoney_decimal() {
        return this.money_decimal;
    }

    public void setMoney_decimal(String money_decimal) {
        this.money_decimal = money_decimal;
    }

    public int getOptional() {
        return this.optional;
    }

    public void setOptional(int optional) {
        this.optional = optional;
    }

    public int getQuote_id() {
        return this.quote_id;
    }

    public void setQuote_id(int quote_id) {
        this.quote_id = quote_id;
    }

    public long getStart_time() {
        return this.start_time;
    }

    public void setStart_time(long start_time) {
        this.start_time = start_time;
    }

    public int getStatus() {
        return this.status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public double getTaker_fee() {
        return this.taker_fee;
    }

    public void setTaker_fee(double taker_fee) {
        this.taker_fee = taker_fee;
    }

    public int getType() {
        return this.type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public int getWeight() {
        return this.weight;
    }

    public void setWeight(int weight) {
        this.weight = weight;
    }

    public int getIs_show() {
        return is_show;
    }

    public void setIs_show(int is_show) {
        this.is_show = is_show;
    }

    public String getDepth_merge() {
        return depth_merge;
    }

    public void setDepth_merge(String depth_merge) {
        this.depth_merge = depth_merge;
    }

    public String getDepth_limit() {
        return depth_limit;
    }

    public void setDepth_limit(String depth_limit) {
        this.depth_limit = depth_limit;
    }

    public Integer getIs_coming() {
        return is_coming;
    }

    public void setIs_coming(Integer is_coming) {
        this.is_coming = is_coming;
    }

    @Override
    public String toString() {
        // depth_merge, depth_limit and is_coming are left out of this text, and resultBean is
        // printed with its own toString (or "null").
        return "TickerDo{" +
                "id=" + id +
                ", amount_decimal='" + amount_decimal + '\'' +
                ", base_id=" + base_id +
                ", coin_market_alias='" + coin_market_alias + '\'' +
                ", coin_market_code='" + coin_market_code + '\'' +
                ", create_time=" + create_time +
                ", end_time=" + end_time +
                ", fee_decimal='" + fee_decimal + '\'' +
                ", maker_fee=" + maker_fee +
                ", max_amount=" + max_amount +
                ", min_amount=" + min_amount +
                ", money_decimal='" + money_decimal + '\'' +
                ", optional=" + optional +
                ", quote_id=" + quote_id +
                ", start_time=" + start_time +
                ", status=" + status +
                ", taker_fee=" + taker_fee +
                ", type=" + type +
                ", weight=" + weight +
                ", is_show=" + is_show +
                ", resultBean=" + resultBean +
                '}';
    }
}
