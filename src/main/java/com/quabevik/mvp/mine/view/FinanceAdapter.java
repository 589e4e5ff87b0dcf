/*
 * Shows finance records in a RecyclerView. Each row gives a title chosen by record type code, a
 * signed amount with its coin code, and a formatted creation time. setData replaces or extends the
 * list and redraws every row; FinanceActivity chooses which through its isLoadMore flag.
 */
package com.quabevik.mvp.mine.view;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.quabevik.R;
import com.quabevik.mvp.mine.bean.FinanceVO;
import com.quabevik.utils.Utils;

import java.util.List;

public class FinanceAdapter extends RecyclerView.Adapter<FinanceAdapter.FinanceAdapterViewHolder> {
    private List<FinanceVO.DataBean> data;
    @Override
    public FinanceAdapterViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_finance, parent, false);
        return new FinanceAdapterViewHolder(view);
    }

    @Override
    public void onBindViewHolder(FinanceAdapterViewHolder holder, int position) {
        FinanceVO.DataBean dataBean = data.get(position);
        // The codes 001 to 004 are those of FinanceActivity.FinanceStatus. An unknown code leaves
        // the title text as it was, and a null code throws, because switching on a null String
        // fails.
        switch (dataBean.getType_code()){
            case "003":
                holder.tvFinanceTitle.setText(Utils.getResourceString(R.string.gou_mai));
                break;
            case "004":
                holder.tvFinanceTitle.setText(Utils.getResourceString(R.string.chu_shou));
                break;
            case "001":
                holder.tvFinanceTitle.setText(Utils.getResourceString(R.string.zhuan_ru));
                break;
            case "002":
                holder.tvFinanceTitle.setText(Utils.getResourceString(R.string.zhuan_chu));
                break;
        }
        // Only amounts above zero get an explicit plus sign. For example, 1.5 shows as +1.5
        // followed by the coin code, while 0 and -2 are shown unchanged.
        if(dataBean.getAmount().doubleValue()>0){
            holder.tvFinanceAmount.setText("+"+dataBean.getAmount().toPlainString()+" "+dataBean.getCoin_code());
        }else{
            holder.tvFinanceAmount.setText(dataBean.getAmount().toPlainString()+" "+dataBean.getCoin_code());
        }
        holder.tvFinanceTime.setText(Utils.long2String(dataBean.getCreate_time(),9));
    }

    @Override
    public int getItemCount() {
        return Utils.checkList(data);
    }

    /**
     * If isLoadMore is true and a list is already held, the new page is appended to that list in
     * place. Otherwise the given list replaces it, which includes the first call.
     */
    public void setData(List<FinanceVO.DataBean> data,boolean isLoadMore) {
        if(isLoadMore&&this.data!=null){
            this.data.addAll(data);
        }else{
            this.data = data;
        }
        this.notifyDataSetChanged();

    }

    class FinanceAdapterViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_finance_title)
        TextView tvFinanceTitle;
        @BindView(R.id.tv_finance_amount)
        TextView tvFinanceAmount;
        @BindView(R.id.tv_finance_time)
        TextView tvFinanceTime;
        public FinanceAdapterViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this,itemView);
        }
    }
}
