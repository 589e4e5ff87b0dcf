/*
 * Adapts the merged list of available pay types to rows showing a logo, a label in Chinese or
 * English, and either the bound account number or an unbound text. A row's switch shows only when
 * it has a bound entry. A row tap starts PaySetActivity for result, and the activity later calls
 * setPayInfo with what was bound. An accepted switch tap records its position in currClickPosition
 * and calls the listener, and once the request succeeds the activity calls modifySwitch, which
 * flips the flag at that stored position.
 */
package com.quabevik.mvp.c2c.view;

import android.app.Activity;
import android.content.Intent;
import android.os.Parcelable;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.quabevik.R;
import com.quabevik.common.FiledConstants;
import com.quabevik.core.QuabevikApplication;
import com.quabevik.core.GlideApp;
import com.quabevik.mvp.c2c.bean.C2cUserReceivablesTypeVO;
import com.quabevik.mvp.c2c.bean.PayTypeVO;
import com.quabevik.utils.ToastUtils;
import com.quabevik.utils.Utils;

import java.util.ArrayList;

public class PaySetCenterAdapter extends RecyclerView.Adapter<PaySetCenterAdapter.PaySetCenterAdapterViewHolder> {


    /**
     * The activity's own list; setPayInfo and modifySwitch change its entries in place.
     */
    private final ArrayList<PayTypeVO.DataBean> data;
    private PaySetCenterAdapterListener paySetCenterAdapterListener;
    /**
     * Position of the last switch tap that was passed to the listener; modifySwitch reads it later
     * and it starts at 0.
     */
    private int currClickPosition;


    public PaySetCenterAdapter(ArrayList<PayTypeVO.DataBean> data) {
        this.data = data;
    }

    @NonNull
    @Override
    public PaySetCenterAdapterViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_pay_set_center, parent, false);
        // getItemViewType returns the position, so viewType here is the row's position and the
        // holder keeps it.
        return new PaySetCenterAdapterViewHolder(v, viewType);
    }


    @Override
    public void onBindViewHolder(@NonNull PaySetCenterAdapterViewHolder viewHolder, int position) {

        GlideApp.with(viewHolder.rlItemPaySetCenterParent.getContext()).load(data.get(position).getLogo_url())
                .into(viewHolder.ivPaySetCenterIcon);

        if(QuabevikApplication.isZhLanguage()){

            viewHolder.tvPaySetLabel.setText(data.get(position).getCn_desc());
        } else {

            viewHolder.tvPaySetLabel.setText(data.get(position).getEn_desc());
        }

        // When the row has a bound entry it shows the card number and a switch set to that entry's
        // on flag; otherwise the switch is gone and the unbound text shows.
        C2cUserReceivablesTypeVO.DataBean bindedPayType = data.get(position).getBindedPayType();

        if(bindedPayType != null) {

            viewHolder.tvPaySetAccount.setText(bindedPayType.getCard_num());

            viewHolder.switchPaySetCenter.setVisibility(View.VISIBLE);

            if (bindedPayType.isOn()) {
                viewHolder.switchPaySetCenter.setChecked(true);
            } else {
                viewHolder.switchPaySetCenter.setChecked(false);
            }

        } else {

            viewHolder.switchPaySetCenter.setVisibility(View.GONE);
            viewHolder.tvPaySetAccount.setText(Utils.getResourceString(R.string.wei_bang_ding));
        }
    }


    @Override
    public int getItemCount() {
        return Utils.checkList(data);
    }


    /**
     * Binds the first row whose pay type string equals type and stops there. With no match nothing
     * is stored, but the list is still redrawn.
     */
    public void setPayInfo(String type, C2cUserReceivablesTypeVO.DataBean bindedPayType){

        for(PayTypeVO.DataBean dataBean : data){

            if(dataBean.getPay_type().equals(type)){

                dataBean.setBindedPayType(bindedPayType);
                break;
            }
        }

        notifyDataSetChanged();
    }


    /**
     * Expects the row at currClickPosition to have a bound entry. It toggles that entry's on flag,
     * so a row that was on becomes off, and redraws all rows.
     */
    public void modifySwitch(){

        if(data.get(currClickPosition).getBindedPayType().isOn()){

            data.get(currClickPosition).getBindedPayType().setOn(false);

        } else {

            data.get(currClickPosition).getBindedPayType().setOn(true);
        }

        notifyDataSetChanged();
    }


    // each position gets its own view type, so the holder is created with its fixed position
    @Override
    public int getItemViewType(int position) {
        return position;
    }


    class PaySetCenterAdapterViewHolder extends RecyclerView.ViewHolder {


        @BindView(R.id.iv_pay_set_center_icon)
        ImageView ivPaySetCenterIcon;
        @BindView(R.id.switch_pay_set_center)
        Switch switchPaySetCenter;
        @BindView(R.id.rl_item_pay_set_center_parent)
        RelativeLayout rlItemPaySetCenterParent;
        @BindView(R.id.tv_pay_set_label)
        TextView tvPaySetLabel;
        @BindView(R.id.tv_pay_set_account)
        TextView tvPaySetAccount;

        /**
         * Fixed for the holder's life, because each position has its own view type and holders are
         * not shared between positions.
         */
        private final int position;


        public PaySetCenterAdapterViewHolder(View itemView, int position) {
            super(itemView);

            ButterKnife.bind(this, itemView);

            this.position = position;

            // a short tap requests a toggle; at least one other pay type must stay enabled
            switchPaySetCenter.setOnTouchListener(new View.OnTouchListener() {
                // Time of the last press on this switch, kept per holder.
                long time;

                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    int action = event.getAction();
                    switch (action) {
                        case MotionEvent.ACTION_DOWN:
                            time = System.currentTimeMillis();
                            break;
                        case MotionEvent.ACTION_UP:
                            long d = System.currentTimeMillis() - time;
                            // A press released within 300 ms counts as a tap: down at 1000 ms and
                            // up at 1250 ms gives 250 and is accepted, while up at 1400 ms gives
                            // 400 and is ignored.
                            boolean flag = d < 300 ? true : false;
                            if (flag) {

                                // Counts other rows that are bound and on. With three rows where
                                // only this one is on, the count is 0, so the toast shows and no
                                // request is sent. The check is the same whether the tap would
                                // turn this row on or off.
                                int switchOnCount = 0;

                                for(int i = 0; i < data.size(); i++){

                                    C2cUserReceivablesTypeVO.DataBean bindedPayType = data.get(i).getBindedPayType();

                                    if(bindedPayType != null && bindedPayType.isOn() && position != i){

                                        switchOnCount ++;
                                    }
                                }

                                if(switchOnCount == 0){

                                    ToastUtils.show(Utils.getResourceString(R.string.zui_shao_yao_da_kai_yi_zhong_zhi_fu_fang_shi));

                                } else {

                                    currClickPosition = position;

                                    // Sends the bound entry's id, the pay type's id and the
                                    // opposite of the current flag as the requested state. A row
                                    // that is on asks for false.
                                    paySetCenterAdapterListener.clickSwitch(data.get(position).getBindedPayType().getId(), data.get(position).getId(), !data.get(position).getBindedPayType().isOn());
                                }

                            }
                            break;
                    }
                    // Consuming every event stops the Switch from toggling itself, so what it
                    // shows changes only when rows are redrawn after modifySwitch.
                    return true;
                }
            });
        }


        @OnClick({R.id.rl_item_pay_set_center_parent})
        public void onClick(View view) {

            switch (view.getId()) {

                case R.id.rl_item_pay_set_center_parent:

                    // Passes the pay type's id as "type" and its pay type string. When a binding
                    // exists, is_first_open is true and the binding is sent along; otherwise
                    // is_first_open is false.
                    Intent intent = new Intent(rlItemPaySetCenterParent.getContext(), PaySetActivity.class);

                    intent.putExtra("type", data.get(position).getId());
                    intent.putExtra(FiledConstants.PAY_TYPE, data.get(position).getPay_type());

                    if(data.get(position).getBindedPayType() != null) {

                        intent.putExtra("is_first_open", true);
                        intent.putExtra(FiledConstants.OBJECT, (Parcelable) data.get(position).getBindedPayType());
                    } else {

                        intent.putExtra("is_first_open", false);
                    }

                    ((Activity) rlItemPaySetCenterParent.getContext()).startActivityForResult(intent, 199);

                    break;
            }
        }

    }


    /**
     * Must be set before a switch tap is accepted; the activity sets it right after creating the
     * adapter.
     */
    public void setPaySetCenterAdapterListener(PaySetCenterAdapterListener paySetCenterAdapterListener) {
        this.paySetCenterAdapterListener = paySetCenterAdapterListener;
    }


    /**
     * clickSwitch gets the bound entry's id, the pay type's id and the requested on state.
     */
    interface PaySetCenterAdapterListener {
        void clickSwitch(int bindPayTypeId, int type, boolean checked);
    }

}
