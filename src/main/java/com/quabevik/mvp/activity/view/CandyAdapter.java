/*
 * Shows two candy lists from one CandyVO.DataBean in a RecyclerView, system candies first and then
 * activity candies, so one position space covers both and every lookup splits it the same way.
 * onBindViewHolder fills each row's banner, type or time status, period, condition, amount and
 * website link. The holder's onClick either opens the website or reports a get request through
 * CandyListener, and it remembers that row in currPosition. After the caller's request succeeds,
 * updata marks that row as received and redraws the list. Because getItemViewType returns the
 * position, each row gets its own view type and its own holder, and the holder stores that
 * position for click handling.
 */
package com.quabevik.mvp.activity.view;

import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.quabevik.R;
import com.quabevik.core.QuabevikApplication;
import com.quabevik.core.GlideApp;
import com.quabevik.mvp.activity.bean.CandyVO;
import com.quabevik.utils.Utils;

public class CandyAdapter extends RecyclerView.Adapter<CandyAdapter.CandyAdapterViewHolder> {

    /**
     * Backing data that is never replaced; updata changes its beans in place.
     */
    private final CandyVO.DataBean data;
    private CandyListener candyListener;
    /**
     * Row of the last get click, read by updata; stays 0 until a get button is clicked.
     */
    private int currPosition;

    public CandyAdapter(CandyVO.DataBean data) {
        this.data = data;
    }

    @Override
    public CandyAdapterViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The viewType passed in is the row position (see getItemViewType), and it is handed to
        // the holder as its fixed position.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_cnady, parent, false);
        return new CandyAdapterViewHolder(view, viewType);
    }

    @Override
    public void onBindViewHolder(CandyAdapterViewHolder holder, int position) {
        // These defaults stand if the position matches neither list: type stays 1, so the row
        // shows the system candy label with empty texts.
        String banner = null;
        double amount = 0.0;
        String coinName = null;
        String text = null;
        String link = null;
        String time = null;
        int type = 1;
        String statusText = null;
        int hornResId = 0;
        int colorInt = 0;
        // Positions below the system list size map straight to that list.
        if (data.getActivity_system_candy_list() != null && position < data.getActivity_system_candy_list().size()) {
            CandyVO.DataBean.ActivitySystemCandyListBean activitySystemCandyListBean = data.getActivity_system_candy_list().get(position);
            banner = activitySystemCandyListBean.getPicture_url();
            link = activitySystemCandyListBean.getOfficial_website();
            amount = activitySystemCandyListBean.getTotal_amount();//糖果总数
            coinName = activitySystemCandyListBean.getCoin_name();
            if (QuabevikApplication.isZhLanguage())
                text = activitySystemCandyListBean.getCondition_zh_describe();
            else
                text = activitySystemCandyListBean.getCondition_en_describe();
          type = activitySystemCandyListBean.getType();//1.系统糖果 2.活动糖果
            // The period is the start and end times, each formatted by Utils.long2String and
            // joined by a hyphen.
            time = Utils.long2String(activitySystemCandyListBean.getStart_time(), 6) + "-" + Utils.long2String(activitySystemCandyListBean.getEnd_time(), 6);
            // The get button is shown only while the candy has not been received.
            if(activitySystemCandyListBean.getIs_receive() == 0){
                holder.tvItemCandyGet.setVisibility(View.VISIBLE);
            } else {
                holder.tvItemCandyGet.setVisibility(View.GONE);
            }
        } else if (data.getActivity_candy_list() != null && position < Utils.checkList(data.getActivity_system_candy_list()) + data.getActivity_candy_list().size()) {
            CandyVO.DataBean.ActivityCandyListBean activityCandyListBean = data.getActivity_candy_list().get(position - Utils.checkList(data.getActivity_system_candy_list()));
            banner = activityCandyListBean.getPicture_url();
            link = activityCandyListBean.getOfficial_website();
            amount = activityCandyListBean.getTotal_amount();//糖果总数
            coinName = activityCandyListBean.getCoin_name();
            if (QuabevikApplication.isZhLanguage())
                text = activityCandyListBean.getCondition_zh_describe();
            else
                text = activityCandyListBean.getCondition_en_describe();
            type = activityCandyListBean.getType();//1.系统糖果 2.活动糖果
            // Status comes from comparing the current clock with the start and end times. Before
            // the start is not started, strictly between is in progress, and anything else,
            // including a time equal to the start, falls into the ended branch.
            long currTime = System.currentTimeMillis();
            if (currTime < activityCandyListBean.getStart_time()) {//未开始
                statusText = Utils.getResourceString(R.string.wei_kai_shi);
                colorInt = Color.parseColor("#f5b160");
                hornResId = R.drawable.tg_status_wks;
            } else if (currTime > activityCandyListBean.getStart_time() && currTime < activityCandyListBean.getEnd_time()) {//进行中
                statusText = Utils.getResourceString(R.string.jin_xing_zhong);
                colorInt = Color.parseColor("#ff5f5f");
                holder.tvItemCandyGet.setVisibility(View.VISIBLE);
                hornResId = R.drawable.tg_status_jxz;
            } else {//已结束
                statusText = Utils.getResourceString(R.string.yi_jie_shu);
                colorInt = Color.parseColor("#cccccc");
                hornResId = R.drawable.tg_status_yjs;
            }
            time = Utils.long2String(activityCandyListBean.getStart_time(), 6) + "-" + Utils.long2String(activityCandyListBean.getEnd_time(), 6);
        }
        // Type 2 rows replace the type label with the status text and color and show the status
        // corner image. They always hide the get button, whatever the status branch set.
        if (type == 1) {
            holder.tvItemCandyType.setText(Utils.getResourceString(R.string.xi_tong_tang_guo));
        } else if (type == 2) {
            holder.tvItemCandyGet.setVisibility(View.GONE);
            holder.tvItemCandyType.setText(statusText);
            holder.tvItemCandyType.setBackgroundColor(colorInt);
            holder.ivItemCandyRightHorn.setImageResource(hornResId);
        }

        holder.tvCandyTime.setText(time);
        // A null or empty condition description falls back to a string resource.
        holder.tvItemCandyConditionLable.setText(TextUtils.isEmpty(text) ? Utils.getResourceString(R.string.quabevik_yong_hu) : text);
        // The amount is formatted by the utility with argument 8 and followed by the coin name;
        // coinName is still null here when no list matched.
        holder.tvItemCandyAmount.setText( Utils.getScientificCountingMethodAfterData(amount,8) + " " + coinName);
        holder.tvItemCandyLink.setText(link);

        GlideApp.with(holder.itemView.getContext()).load(banner).into(holder.ivCandyBanner);

        // This check runs last, so with no logged-in user the get button is hidden regardless of
        // the visibility set above.
        if(QuabevikApplication.getLoginUser()==null){
            holder.tvItemCandyGet.setVisibility(View.GONE);//未登录不显示领取按钮
        }


    }


    @Override
    public int getItemCount() {
        // Both lists are optional; a null data or a null list counts as zero rows.
        // onBindViewHolder is only reached when this count is above zero, so data is non-null
        // there.
        int count = 0;
        if (data != null && data.getActivity_system_candy_list() != null) {
            count += data.getActivity_system_candy_list().size();
        }
        if (data != null && data.getActivity_candy_list() != null) {
            count += data.getActivity_candy_list().size();
        }
        return count;
    }

    @Override
    public int getItemViewType(int position) {
        // Returning the position gives every row a distinct view type, so a recycled holder is
        // only reused for the same position and its stored position stays correct.
        return position;
    }

    class CandyAdapterViewHolder extends RecyclerView.ViewHolder {
        ImageView ivCandyBanner;
        TextView tvItemCandyType;
        ImageView ivItemCandyRightHorn;
        TextView tvItemCandyLink;
        TextView tvItemCandyAmount;
        TextView tvItemCandyConditionLable;
        TextView tvCandyTime;
        TextView tvItemCandyGet;
        /**
         * Row position this holder was created for, fixed for its lifetime.
         */
        private final int position;

        public CandyAdapterViewHolder(View itemView, int position) {
            super(itemView);
            // ButterKnife's generated binding fills the view fields and routes the link and get
            // clicks to onClick.
            ButterKnife.bind(this, itemView);
            this.position = position;
        }

        /**
         * Called by the binding for the link and get views only; it resolves the row with the same
         * position split as onBindViewHolder.
         */
        public void onClick(View view) {
            switch (view.getId()) {
                case R.id.tv_item_candy_get://领取
                    if (data.getActivity_system_candy_list() != null && position < data.getActivity_system_candy_list().size()) {
                        CandyVO.DataBean.ActivitySystemCandyListBean activitySystemCandyListBean = data.getActivity_system_candy_list().get(position);
                        // candyListener is used without a null check, so setCandyGetListener must
                        // be called before a system candy's get button can be tapped.
                        candyListener.candyGet(activitySystemCandyListBean.getId(), activitySystemCandyListBean.getType(), activitySystemCandyListBean.getCoin_name(), activitySystemCandyListBean.getAmount());
                    } else if (data.getActivity_candy_list() != null && position < Utils.checkList(data.getActivity_system_candy_list()) + data.getActivity_candy_list().size()) {
                        CandyVO.DataBean.ActivityCandyListBean activityCandyListBean = data.getActivity_candy_list().get(position - Utils.checkList(data.getActivity_system_candy_list()));
                    }
                    // Recorded for every get click, whichever branch ran, so updata later marks
                    // this row.
                    currPosition = position;
                    break;
                case R.id.tv_item_candy_link://官网链接
                    String link = null;
                    if (data.getActivity_system_candy_list() != null && position < data.getActivity_system_candy_list().size()) {
                        CandyVO.DataBean.ActivitySystemCandyListBean activitySystemCandyListBean = data.getActivity_system_candy_list().get(position);
                        link = activitySystemCandyListBean.getOfficial_website();
                    } else if (data.getActivity_candy_list() != null && position < Utils.checkList(data.getActivity_system_candy_list()) + data.getActivity_candy_list().size()) {
                        CandyVO.DataBean.ActivityCandyListBean activityCandyListBean = data.getActivity_candy_list().get(position - Utils.checkList(data.getActivity_system_candy_list()));
                        link = activityCandyListBean.getOfficial_website();
                    }
                    // Any exception from parsing the link or starting the view activity is caught
                    // and ignored, so the tap then does nothing.
                    try {
                        Intent intent = new Intent();
                        intent.setAction("android.intent.action.VIEW");
                        Uri content_url = Uri.parse(link);
                        intent.setData(content_url);
                        view.getContext().startActivity(intent);
                    } catch (Exception e) {
                    }
                    break;
            }
        }
    }

    /**
     * Must be set before any system candy get click reaches onClick.
     */
    public void setCandyGetListener(CandyListener candyListener) {
        this.candyListener = candyListener;
    }

    /**
     * Meant to run after a get request succeeds. It sets is_receive to 1 on the bean at
     * currPosition, using the same position split, then rebinds all rows so that system candy's
     * get button is hidden.
     */
    public void updata() {
        if (data.getActivity_system_candy_list() != null && currPosition < data.getActivity_system_candy_list().size()) {
            CandyVO.DataBean.ActivitySystemCandyListBean activitySystemCandyListBean = data.getActivity_system_candy_list().get(currPosition);
            activitySystemCandyListBean.setIs_receive(1);
        } else if (data.getActivity_candy_list() != null && currPosition < Utils.checkList(data.getActivity_system_candy_list()) + data.getActivity_candy_list().size()) {
            CandyVO.DataBean.ActivityCandyListBean activityCandyListBean = data.getActivity_candy_list().get(currPosition - Utils.checkList(data.getActivity_system_candy_list()));
            activityCandyListBean.setIs_receive(1);
        }
        notifyDataSetChanged();
    }

    /**
     * Receives the id, type, coin name and amount of a system candy whose get button was tapped;
     * the amount is the bean's amount, not the total amount shown in the row.
     */
    interface  CandyListener {
        void candyGet(int id, int type, String coin_name, double amount);
    }
}
