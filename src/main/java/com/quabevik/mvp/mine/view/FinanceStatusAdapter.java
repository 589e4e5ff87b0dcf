/*
 * Shows a fixed list of five filter rows whose labels come from string resources, and keeps
 * exactly one row selected. Tapping a row's check box stores that holder's position in
 * currPosition and calls notifyDataSetChanged. Every row then rebinds, and only the selected row
 * shows a checked box and its marker image. Each holder learns its position through the view type,
 * because getItemViewType returns the position itself. Callers read the selection through
 * getCurposition.
 */
package com.quabevik.mvp.mine.view;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;

import butterknife.ButterKnife;

import com.quabevik.R;
import com.quabevik.utils.Utils;

public class FinanceStatusAdapter extends RecyclerView.Adapter<FinanceStatusAdapter.FinanceStatusAdapterViewHolder> {

    /**
     * Index of the selected row, starting at 0, so the first row is selected until a tap.
     */
    private int currPosition;

    @Override
    public FinanceStatusAdapterViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because the RecyclerView adds the row itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_c2c_filter_pay, parent, false);
        // viewType equals the position, so each holder is created for one fixed row.
        FinanceStatusAdapterViewHolder baseViewHolder = new FinanceStatusAdapterViewHolder(view, viewType);
        return baseViewHolder;
    }

    @Override
    public void onBindViewHolder(FinanceStatusAdapterViewHolder holder, int position) {
        // Only positions 0 to 4 get a label, which matches the count of five returned by
        // getItemCount.
        switch (position) {
            case 0:
                holder.rbMineFilter.setText(Utils.getResourceString(R.string.quan_bu));
                break;
            case 1:
                holder.rbMineFilter.setText(Utils.getResourceString(R.string.gou_mai));
                break;
            case 2:
                holder.rbMineFilter.setText(Utils.getResourceString(R.string.chu_shou));
                break;
            case 3:
                holder.rbMineFilter.setText(Utils.getResourceString(R.string.zhuan_ru));
                break;
            case 4:
                holder.rbMineFilter.setText(Utils.getResourceString(R.string.zhuan_chu));
                break;
        }
        // Both branches set state explicitly, so a row that lost the selection is cleared. For
        // example, if row 0 was selected and row 2 is tapped, currPosition becomes 2: row 0 is
        // unchecked and its marker is gone, and row 2 is checked with its marker visible.
        if (currPosition == position) {
            holder.rbMineFilter.setChecked(true);
            holder.ivMineFilter.setVisibility(View.VISIBLE);
        } else {
            holder.rbMineFilter.setChecked(false);
            holder.ivMineFilter.setVisibility(View.GONE);
        }
    }

    /**
     * Returns the selected row index, from 0 to 4.
     */
    public int getCurposition() {
        return currPosition;
    }

    @Override
    public int getItemCount() {
        return 5;
    }

    // The view type carries the item position into the view holder.
    @Override
    public int getItemViewType(int position) {
        return position;
    }

    /**
     * The holder is an inner class so that onClick can write the adapter's currPosition and call
     * its notifyDataSetChanged.
     */
    class FinanceStatusAdapterViewHolder extends RecyclerView.ViewHolder {

        CheckBox rbMineFilter;
        ImageView ivMineFilter;
        /**
         * The row index is fixed at creation from the view type, not read from the adapter on each
         * click.
         */
        private final int position;

        public FinanceStatusAdapterViewHolder(View itemView, int position) {
            super(itemView);
            // Binding fills both view fields and wires the check box click to onClick.
            ButterKnife.bind(this, itemView);
            this.position = position;
        }

        public void onClick(View view) {
            switch (view.getId()) {
                case R.id.rb_mine_filter:
                    currPosition = position;
                    notifyDataSetChanged();
                    break;
            }
        }
    }
}
