package com.quabevik.mvp.marketdetail.view;

import com.quabevik.mvp.marketdetail.bean.KLineEntity;
import com.quabevik.mvp.marketdetail.bean.MiTabParamVo;

import java.util.List;

/**
 * Callbacks of the full-screen K-line screen.
 */
public interface IMarketDetailFullView {

    /** The period tabs and the saved period title ("k_time") to start on. */
    void setTime(List<MiTabParamVo> timeList, String kTime);

    /** The pair's ticker changed. */
    void setData();

    /** A full K-line load, indices computed. */
    void setKLineData(List<KLineEntity> kLineEntities);

    /** The last bar changed (false) or a bar was added (true). */
    void updateKLine(boolean isAdd);

    /**
     * The index tabs, each carrying its index type, 1 to 7, as its number.
     */
    void setIndexData(List<MiTabParamVo> indexList);
}
