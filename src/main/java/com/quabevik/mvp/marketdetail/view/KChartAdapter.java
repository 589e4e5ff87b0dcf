package com.quabevik.mvp.marketdetail.view;

import com.quabevik.mvp.marketdetail.bean.KLineEntity;
import com.quabevik.widget.klinechart.chart.BaseKChartAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * The bars of the detail screens' K-line chart, oldest first.
 */
public class KChartAdapter extends BaseKChartAdapter {
    /**
     * The list is the adapter's own, but it holds the caller's bar objects, so a bar changed in
     * place shows after the next notify.
     */
    private final List<KLineEntity> datas = new ArrayList<>();

    public KChartAdapter() {
    }

    @Override
    public int getCount() {
        return datas.size();
    }

    @Override
    public KLineEntity getItem(int position) {
        return datas.get(position);
    }

    /** A new load (e.g. of another period) replaces the bars shown. */
    public void addFooterData(List<KLineEntity> data) {
        // A null load keeps the bars shown; an empty list clears them.
        if (data == null) {
            return;
        }
        datas.clear();
        datas.addAll(data);
        notifyDataSetChanged();
    }

    /** A bar with the last bar's time replaces it, a later one is added. */
    public void upDataFooterData(List<KLineEntity> data) {
        if (data == null) {
            return;
        }
        for (KLineEntity entity : data) {
            if (!datas.isEmpty() && datas.get(datas.size() - 1).Date == entity.Date) {
                datas.set(datas.size() - 1, entity);
            } else if (datas.isEmpty() || datas.get(datas.size() - 1).Date < entity.Date) {
                datas.add(entity);
            }
        }
        notifyDataSetChanged();
    }

    public void clear() {
        datas.clear();
        notifyDataSetChanged();
    }
}
