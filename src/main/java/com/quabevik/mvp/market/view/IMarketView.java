/*
 * Empty view type that MarketModule supplies as BaseModule's second type argument.
 */
package com.quabevik.mvp.market.view;

public interface IMarketView {
}
