/*
 * Contract for reordering a ticker list according to an integer sort code.
 */
package com.quabevik.mvp.market.presenter;

import com.quabevik.bean.TickerDo;

import java.util.List;

public interface IMarketPresenter {

  /**
   * 排序
   *
   * @param type 排序方式
   */
  void sorttickerList(List<TickerDo> tickerDoList, int type);
}
