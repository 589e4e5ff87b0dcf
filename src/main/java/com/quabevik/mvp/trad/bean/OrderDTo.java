/*
 * Order payload holding the market pair, amount, side (buy or sell) and price, all as strings and
 * set only through the constructor.
 */
package com.quabevik.mvp.trad.bean;

public class OrderDTo {

    private String market;//交易对
    private String amount; //数量
    private String side; //方向，buy或者sell，币币交易里面有buy和sell
    private String price;//价格

    public OrderDTo(){}

    public OrderDTo(String market,String amount,String side,String price){
        this.market = market;
        this.amount = amount;
        this.side = side;
        this.price = price;
    }
}
