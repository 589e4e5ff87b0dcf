/*
 * Feeds the C2C notice list to a RecyclerView; each row shows a notify-type label, a formatted
 * time, the payload and an unread marker. The activity pushes pages in through setData, which
 * either appends or replaces. It also registers a listener that receives a notice id when a row is
 * tapped. Each holder remembers the position it was created for and uses it in onClick to index
 * the shared data list.
 */
package com.quabevik.mvp.c2c.view;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.quabevik.R;
import com.quabevik.mvp.c2c.bean.C2cNotice;
import com.quabevik.utils.Utils;

import java.util.List;

public class C2cNoticeAdapter extends RecyclerView.Adapter<C2cNoticeAdapter.C2cNoticeAdapterViewHolder> {
	private List<C2cNotice.DataBean> data;
	private C2cNoticeAdapterListener c2cNoticeAdapterListener;
	
	@Override
	public C2cNoticeAdapterViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		View view = LayoutInflater.from(parent.getContext())
			.inflate(R.layout.item_c2c_notice, parent, false);
		return new C2cNoticeAdapterViewHolder(view, viewType);
	}
	
	@Override
	public void onBindViewHolder(C2cNoticeAdapterViewHolder holder, int position) {
		C2cNotice.DataBean dataBean = data.get(position);
		String notifyType;
		// Types 1 to 10 each map to a string resource; any other value shows an empty label.
		switch (dataBean.getNotify_type()) {
			case 1:
				notifyType = Utils.getResourceString(R.string.ding_dan_chuang_jian);
				break;
			case 2:
				notifyType = Utils.getResourceString(R.string.biao_ji_wei_yi_fu_kuan);
				break;
			case 3:
				notifyType = Utils.getResourceString(R.string.que_ren_yi_shou_kuan);
				break;
			case 4:
				notifyType = Utils.getResourceString(R.string.seller_yi_fang_bi);
				break;
			case 5:
				notifyType = Utils.getResourceString(R.string.ding_dan_bei_qu_xiao);
				break;
			case 6:
				notifyType = Utils.getResourceString(R.string.qing_jin_kuai_que_ren_shou_kuan);
				break;
			case 7:
				notifyType = Utils.getResourceString(R.string.shen_su_ding_dan);
				break;
			case 8:
				notifyType = Utils.getResourceString(R.string.bei_shen_su);
				break;
			case 9:
				notifyType = Utils.getResourceString(R.string.shen_su_wan_cheng);
				break;
			case 10:
				notifyType = Utils.getResourceString(R.string.shen_su_qu_xiao);
				break;
			default:
				notifyType = "";
		}
		holder.tvC2cNoticeStatus.setText(notifyType);
		holder.tvC2cNoticeTime.setText(Utils.long2String(dataBean.getCreate_time(), 10));
		holder.tvC2cNoticeContent.setText(dataBean.getPayload());
		// 0 shows the unread marker and 1 hides it; any other value leaves the marker as the
		// layout or an earlier bind left it.
		switch (dataBean.getIs_read()) {
			case 0:
				holder.ivC2cNoticeRed.setVisibility(View.VISIBLE);
				break;
			case 1:
				holder.ivC2cNoticeRed.setVisibility(View.GONE);
				break;
		}
	}
	
	@Override
	public int getItemCount() {
		return Utils.checkList(data);
	}
	
	/**
	 * When isLoadMore is true and a list already exists, the new page is appended to that same
	 * list object; otherwise the given list, possibly null, replaces it. For example, 10 items
	 * followed by a load-more of 10 give 20, while a load-more after a clear starts fresh from the
	 * new page.
	 */
	public void setData(List<C2cNotice.DataBean> data, boolean isLoadMore) {
		// after the list was cleared there is nothing to append to
		if (isLoadMore && this.data != null) {
			this.data.addAll(data);
		} else {
			this.data = data;
		}
		notifyDataSetChanged();
	}
	
	public void setC2cNoticeAdapterListener(C2cNoticeAdapterListener c2cNoticeAdapterListener) {
		this.c2cNoticeAdapterListener = c2cNoticeAdapterListener;
	}
	
	@Override
	public int getItemViewType(int position) {
		// Every position is its own view type, so RecyclerView reuses a holder only for the same
		// position; this is what lets the holder keep viewType as its position.
		return position;
	}
	
	class C2cNoticeAdapterViewHolder extends RecyclerView.ViewHolder {
		TextView tvC2cNoticeStatus;
		ImageView ivC2cNoticeRed;
		TextView tvC2cNoticeTime;
		TextView tvC2cNoticeContent;
		private int position;
		
		public C2cNoticeAdapterViewHolder(View view, int type) {
			super(view);
			ButterKnife.bind(this, view);
			// type is the adapter position, because getItemViewType returns the position.
			position = type;
		}
		
		public void onClick(View v) {
			if (v.getId() == R.id.ll_c2c_notice_parent) {
				if (c2cNoticeAdapterListener != null) {
					// The listener is optional; the row is marked read and the whole list redrawn
					// whether or not a listener is set.
					c2cNoticeAdapterListener.onclick(data.get(position).getId());
				}
				data.get(position).setIs_read(1);
				C2cNoticeAdapter.this.notifyDataSetChanged();
			}
		}
	}
	
	interface C2cNoticeAdapterListener {
		void onclick(int id);
	}
}
