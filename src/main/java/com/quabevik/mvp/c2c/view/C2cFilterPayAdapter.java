/*
 * Lists pay-method filters as a single choice with an extra first entry for all methods. Adapter
 * position 0 is that entry and position n shows data[n - 1]; currPosition holds the selected
 * adapter position, set by a row click or by setPayTypePosition, and each change redraws all rows.
 * A row click also reports the choice to the registered listener, as null for all or as the pay
 * type id.
 */
package com.quabevik.mvp.c2c.view;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;

import butterknife.ButterKnife;

import com.quabevik.R;
import com.quabevik.core.QuabevikApplication;
import com.quabevik.mvp.c2c.bean.PayTypeVO;
import com.quabevik.utils.Utils;

import java.util.List;

class C2cFilterPayAdapter extends RecyclerView.Adapter<C2cFilterPayAdapter.C2cFilterPayAdpaterViewHolder> {
    private final List<PayTypeVO.DataBean> data;
    /**
     * Starts at 0, so the all entry is selected until something else is chosen.
     */
    private int currPosition = 0;
    private C2cFilterPayListener c2cFilterPayListener;

    /**
     * One view type per position, so each holder keeps the adapter position it was created for.
     */
    @Override
    public int getItemViewType(int position) {
        return position;
    }

    public C2cFilterPayAdapter(List<PayTypeVO.DataBean> data) {
        this.data = data;
    }

    @Override
    public void onBindViewHolder(C2cFilterPayAdpaterViewHolder holder, int position) {
        if (position == currPosition) {
            holder.radioButton.setChecked(true);
            holder.ivMineFilter.setVisibility(View.VISIBLE);
        } else {
            holder.radioButton.setChecked(false);
            holder.ivMineFilter.setVisibility(View.GONE);
        }

        if (position == 0) {
            holder.radioButton.setText(Utils.getResourceString(R.string.quan_bu));
        }else {
            // isZhLanguage picks cn_desc, otherwise en_desc is shown.
            if (QuabevikApplication.isZhLanguage()) {
                holder.radioButton.setText(data.get(position - 1).getCn_desc());
            }else {
                holder.radioButton.setText(data.get(position - 1).getEn_desc());
            }
        }
        // The spacer is hidden on every third item, at positions 2, 5, 8 and so on, and shown on
        // the rest.
        if ((position + 1) % 3 == 0) {
            holder.viewC2cFilterPayWidth.setVisibility(View.GONE);
        }else {
            holder.viewC2cFilterPayWidth.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public C2cFilterPayAdpaterViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_c2c_filter_pay, parent, false);
        return new C2cFilterPayAdpaterViewHolder(view, viewType);
    }

    @Override
    public int getItemCount() {
        // One more than the data size, to make room for the all entry at position 0.
        return Utils.checkList(data) + 1;
    }

    class C2cFilterPayAdpaterViewHolder extends RecyclerView.ViewHolder {
        CheckBox radioButton;
        ImageView ivMineFilter;
        View viewC2cFilterPayWidth;
        private final int position;

        public C2cFilterPayAdpaterViewHolder(View itemView, int viewType) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            position = viewType;
        }

        public void onClick(View v) {
            if (v.getId() == R.id.rl_c2c_filter_pay_parent) {
                currPosition = position;
                notifyDataSetChanged();
                if (c2cFilterPayListener != null) {
                    if (currPosition == 0) {
                        c2cFilterPayListener.click(null);
                    }else {
                        c2cFilterPayListener.click(data.get(currPosition - 1).getId());
                    }
                }
            }
        }
    }

    /**
     * Takes an adapter position, so 0 means all and the pay type at data index n sits at n + 1;
     * unlike a click, it does not call the listener.
     */
    public void setPayTypePosition(int position) {
        this.currPosition = position;
        notifyDataSetChanged();
    }

    void setC2cFilterPayListener(C2cFilterPayListener listener) {
        this.c2cFilterPayListener = listener;
    }

    interface C2cFilterPayListener {
        void click(Integer payId);
    }
}
