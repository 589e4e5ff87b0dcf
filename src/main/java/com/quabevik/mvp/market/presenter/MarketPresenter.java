/*
 * Sorts a list of tickers in place by trading volume, latest price or percentage change, ascending
 * or descending, picked by an integer code from 1 to 6. Each comparator parses string fields of a
 * ticker's result bean as doubles and orders them with Double.compare. Tickers without a result
 * bean go first in the ascending orders and last in the descending ones.
 */
package com.quabevik.mvp.market.presenter;

import com.quabevik.bean.TickerDo;
import com.quabevik.data.ApiService;
import com.quabevik.mvp.market.view.MarketFragment;

import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class MarketPresenter implements IMarketPresenter {


  private ApiService apiService;

  /**
   * 构造
   */
  public MarketPresenter(ApiService apiService, MarketFragment fragment) {
    this.apiService = apiService;
  }


  /**
   * Odd codes sort ascending and even codes descending, in pairs: 1-2 volume, 3-4 latest price,
   * 5-6 change; any other code leaves the list as it is. The list must be mutable, and a volume,
   * last or open string that is null or not a number makes parseDouble throw during the sort.
   */
  @Override
  public void sorttickerList(List<TickerDo> tickerDoList, int position) {
    switch (position) {
      case 1:
        //按交易量排序从低到高
        Collections.sort(tickerDoList, new Comparator<TickerDo>() {
          @Override
          public int compare(TickerDo t1, TickerDo t2) {

            // Two missing beans compare equal, and a lone missing bean ranks below any ticker with
            // data, so such tickers gather at the front.
            if (t1.getResultBean() == null) {
              return t2.getResultBean() == null ? 0 : -1;
            }
            if (t2.getResultBean() == null) {
              return 1;
            }

            // Equal values return 0, so ties keep their existing order.
            return Double.compare(Double.parseDouble(t1.getResultBean().getVolume()),
                Double.parseDouble(t2.getResultBean().getVolume()));
          }
        });
        break;

      case 2:
        //按交易量排序从高到低
        Collections.sort(tickerDoList, new Comparator<TickerDo>() {
          @Override
          public int compare(TickerDo t1, TickerDo t2) {

            // The null handling is mirrored here: a missing bean ranks after every ticker with
            // data, so those tickers collect at the end of the descending list.
            if (t1.getResultBean() == null) {
              return t2.getResultBean() == null ? 0 : 1;
            }    
            if (t2.getResultBean() == null) {
              return -1;
            }

            // The arguments are swapped instead of negating the result, e.g. volumes 5 and 9 give
            // compare(9, 5) = 1, so 9 comes before 5.
            return Double.compare(Double.parseDouble(t2.getResultBean().getVolume()),
                Double.parseDouble(t1.getResultBean().getVolume()));
          }
        });
        break;
      case 3:
        //按最新成交价从低到高
        Collections.sort(tickerDoList, new Comparator<TickerDo>() {
          @Override
          public int compare(TickerDo t1, TickerDo t2) {

            if (t1.getResultBean() == null) {
              return t2.getResultBean() == null ? 0 : -1;
            }
            if (t2.getResultBean() == null) {
              return 1;
            }

            // Same as code 1 but on the latest price, e.g. last values 1.2 and 0.8 give 1, which
            // places 0.8 first.
            return Double.compare(Double.parseDouble(t1.getResultBean().getLast()),
                Double.parseDouble(t2.getResultBean().getLast()));
          }
        });
        break;
      case 4:

        //按最新成交价从高到低
        Collections.sort(tickerDoList, (t1, t2) -> {

          if (t1.getResultBean() == null) {
            return t2.getResultBean() == null ? 0 : 1;
          }
          if (t2.getResultBean() == null) {
            return -1;
          }

          // Swapped arguments again put the highest latest price first, with missing beans at the
          // end.
          return Double.compare(Double.parseDouble(t2.getResultBean().getLast()),
              Double.parseDouble(t1.getResultBean().getLast()));
        });
        break;
      case 5:
        //按涨跌幅从低到高
        Collections.sort(tickerDoList, (t1, t2) -> {

          if (t1.getResultBean() == null) {
            return t2.getResultBean() == null ? 0 : -1;
          }
          if (t2.getResultBean() == null) {
            return 1;
          }
          // Change is (last - open) / open, e.g. open 2.0 and last 2.5 give 0.25. An open of 0
          // yields an infinity or NaN, and NaN sorts above every other value.
          Double rose1 =
              (Double.parseDouble(t1.getResultBean().getLast())
                  - Double.parseDouble(t1.getResultBean().getOpen()))
                  / (Double.parseDouble(t1.getResultBean().getOpen()));
          Double rose2 =
              (Double.parseDouble(t2.getResultBean().getLast())
                  - Double.parseDouble(t2.getResultBean().getOpen()))
                  / (Double.parseDouble(t2.getResultBean().getOpen()));
          return Double.compare(rose1, rose2);
        });
        break;
      case 6:
        //按涨跌幅从高到低
        Collections.sort(tickerDoList, new Comparator<TickerDo>() {
          @Override
          public int compare(TickerDo t1, TickerDo t2) {

            if (t1.getResultBean() == null) {
              return t2.getResultBean() == null ? 0 : 1;
            }
            if (t2.getResultBean() == null) {
              return -1;
            }
            Double rose1 =
                (Double.parseDouble(t1.getResultBean().getLast())
                    - Double.parseDouble(t1.getResultBean().getOpen()))
                    / (Double.parseDouble(t1.getResultBean().getOpen()));
            Double rose2 =
                (Double.parseDouble(t2.getResultBean().getLast())
                    - Double.parseDouble(t2.getResultBean().getOpen()))
                    / (Double.parseDouble(t2.getResultBean().getOpen()));
            // rose2 is passed first so larger changes lead, e.g. t1 at 0.25 and t2 at -0.1 give
            // compare(-0.1, 0.25) = -1 and t1 sorts first; a NaN change from an open of 0
            // therefore moves to the front here.
            return Double.compare(rose2, rose1);
          }
        });
        break;
      default:
        break;
    }
  }
}
