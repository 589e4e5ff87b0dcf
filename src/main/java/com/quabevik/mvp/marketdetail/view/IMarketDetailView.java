package com.quabevik.mvp.marketdetail.view;

import com.quabevik.mvp.marketdetail.bean.CoinBaseVO;
import com.quabevik.mvp.marketdetail.bean.KLineEntity;
import com.quabevik.mvp.marketdetail.bean.MiTabParamVo;

import java.util.List;

/**
 * Callbacks of the market detail screen.
 */
public interface IMarketDetailView {

    /** The period tabs and the saved period title ("k_time"). */
    void setTime(List<MiTabParamVo> timeList, String kTime);

    /** The pair's ticker changed. */
    void setData();

    /** A full K-line load, indices computed. */
    void setKLineData(List<KLineEntity> kLineEntities);

    /**
     * The index tabs, each carrying its index type, 1 to 7, as its number.
     */
    void setIndexData(List<MiTabParamVo> indexList);

    /**
     * Only called with an answer that has data.
     */
    void getCoinInfoSuccess(CoinBaseVO data);

    void addOptionalSuccess();

    void cannelOptionalSuccess();

    /** The last bar changed (false) or a bar was added (true). */
    void updateKLine(boolean isAdd);
}
