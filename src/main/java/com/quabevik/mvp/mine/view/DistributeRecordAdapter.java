/*
 * Shows distribution records in a RecyclerView, one row per DistributeRecordVO.DataBean, with
 * time, amount and coin code, a title and a type label. setData replaces or extends the backing
 * list, then redraws every row. onBindViewHolder reads that list by position, so setData must have
 * been called before rows are bound. Row views are inflated from item_distribuute_record and
 * attached to the holder fields by ButterKnife.
 */
package com.quabevik.mvp.mine.view;

import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.quabevik.R;
import com.quabevik.mvp.mine.bean.DistributeRecordVO;
import com.quabevik.utils.SharedPreferencesUtil;
import com.quabevik.utils.Utils;

import java.util.List;

public class DistributeRecordAdapter extends RecyclerView.Adapter<DistributeRecordAdapter.DistributeRecordAdapterViewHolder> {
    /**
     * Stays null until setData is called. On load-more the list passed in earlier is extended in
     * place, so the caller's list object changes too.
     */
    private List<DistributeRecordVO.DataBean> data;

    @Override
    public DistributeRecordAdapterViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_distribuute_record, parent, false);
        return new DistributeRecordAdapterViewHolder(view);
    }

    @Override
    public void onBindViewHolder(DistributeRecordAdapterViewHolder holder, int position) {
        DistributeRecordVO.DataBean dataBean = data.get(position);
        holder.tvDistributeRecordTime.setText(Utils.long2String(dataBean.getCreate_time(),3));
        // The amount is formatted by the Utils helper with 8 as its second argument, followed by a
        // space and the upper-cased coin code, so a coin code of usdt shows as USDT. A null coin
        // code throws here.
        holder.tvDistributeRecordAmount.setText(Utils.getScientificCountingMethodAfterData(dataBean.getAmount(),8)+" "+dataBean.getCoin_code().toUpperCase());
        if(TextUtils.isEmpty(dataBean.getEn_title())&&TextUtils.isEmpty(dataBean.getZh_title())){
            holder.tvDistributeRecordTitle.setText(Utils.getResourceString(R.string.huo_dong_fen_fa));
        }
        // The stored language abbreviation, defaulting to tw when none is saved, chooses the
        // title. For zh or tw, the Chinese title is preferred, then the English title, then the
        // huo_dong_fen_fa string. For any other language, the English title is used, then that
        // string. Example: with language en, a set zh_title and an empty en_title, the row shows
        // the huo_dong_fen_fa string.
        if("zh".equals(SharedPreferencesUtil.getString("languge_abbreviation","tw"))||"tw".equals(SharedPreferencesUtil.getString("languge_abbreviation","tw"))){
            if(TextUtils.isEmpty(dataBean.getZh_title())){
                if(TextUtils.isEmpty(dataBean.getEn_title())){
                    holder.tvDistributeRecordTitle.setText(Utils.getResourceString(R.string.huo_dong_fen_fa));
                }else{
                    holder.tvDistributeRecordTitle.setText(dataBean.getEn_title());
                }
            }else{
                if(TextUtils.isEmpty(dataBean.getZh_title())){
                    holder.tvDistributeRecordTitle.setText(Utils.getResourceString(R.string.huo_dong_fen_fa));
                }else{
                    holder.tvDistributeRecordTitle.setText(dataBean.getZh_title());
                }
            }
        }else{
            if(TextUtils.isEmpty(dataBean.getEn_title())){
                holder.tvDistributeRecordTitle.setText(Utils.getResourceString(R.string.huo_dong_fen_fa));
            }else{
                holder.tvDistributeRecordTitle.setText(dataBean.getEn_title());
            }
        }

        // Type 1 shows the xi_tong label and type 2 the kong_tou label. Any other type leaves the
        // label's current text unchanged.
        switch (dataBean.getType()){
            case 1:
                holder.tvDistributeRecordLabel.setText(Utils.getResourceString(R.string.xi_tong));
                break;
            case 2:
                holder.tvDistributeRecordLabel.setText(Utils.getResourceString(R.string.kong_tou));
                break;
        }
    }

    @Override
    public int getItemCount() {
        return Utils.checkList(data);
    }

    /**
     * If isLoadMore is true and a list is already held, the new page is appended. Otherwise the
     * new list replaces the old one, which includes the first call. Either way every row is
     * redrawn.
     */
    public void setData(List<DistributeRecordVO.DataBean> data,boolean isLoadMore) {
        if(this.data!=null&&isLoadMore){
            this.data.addAll(data);
        }else{
            this.data = data;
        }
        this.notifyDataSetChanged();
    }

    public List<DistributeRecordVO.DataBean> getData() {
        return data;
    }

    class DistributeRecordAdapterViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_distribute_record_title)
        TextView tvDistributeRecordTitle;
        @BindView(R.id.tv_distribute_record_time)
        TextView tvDistributeRecordTime;
        @BindView(R.id.tv_distribute_record_amount)
        TextView tvDistributeRecordAmount;
        @BindView(R.id.tv_distribute_record_label)
        TextView tvDistributeRecordLabel;
        public DistributeRecordAdapterViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this,itemView);
        }
    }
}
