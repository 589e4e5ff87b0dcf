/*
 * Lists C2C coin balances in an ExpandableListView. Each coin is a group row showing total,
 * available, frozen and local-currency value, and its single child row holds trade and transfer
 * buttons. setData replaces the list and triggers a redraw, and every getter reads that same list
 * by group position.
 */
package com.quabevik.mvp.asset.view;

import android.app.Activity;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.Button;
import android.widget.TextView;

import com.quabevik.R;
import com.quabevik.common.FiledConstants;
import com.quabevik.core.QuabevikApplication;
import com.quabevik.mvp.asset.bean.C2cAsset;
import com.quabevik.mvp.c2c.view.C2cActivity;
import com.quabevik.mvp.c2c.view.C2cTransferActivity;
import com.quabevik.utils.ArithmeticUtil;
import com.quabevik.utils.Router;
import com.quabevik.utils.Utils;

import java.util.ArrayList;
import java.util.List;

public class C2cAssetExpandableListAdapter extends BaseExpandableListAdapter {

    /**
     * Set only through setData and kept by reference, so later changes to the caller's list appear
     * after the next redraw.
     */
    private List<C2cAsset.DataBean.C2CAssetListBean> c2CAssetList;

    @Override
    public int getGroupCount() {
        return Utils.checkList(c2CAssetList);
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        // Every coin has exactly one child row, the button bar.
        return 1;
    }

    @Override
    public Object getGroup(int groupPosition) {
        return c2CAssetList.get(groupPosition);
    }

    @Override
    public Object getChild(int groupPosition, int childPosition) {
        // The child has no data of its own, so it returns the group's coin.
        return c2CAssetList.get(groupPosition);
    }

    @Override
    public long getGroupId(int groupPosition) {
        return groupPosition;
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        return childPosition;
    }

    @Override
    public boolean hasStableIds() {
        return false;
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView, final ViewGroup parent) {
        // A new row is inflated on every call; convertView is not reused.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_c2c_asset_expandable_parent, parent, false);
        C2cAsset.DataBean.C2CAssetListBean c2CAssetListBean = c2CAssetList.get(groupPosition);
        TextView tvAssetTitle = view.findViewById(R.id.tv_c2c_asset_cxpandable_parent_title);
        TextView tvAssetTotalPrice = view.findViewById(R.id.tv_c2c_asset_expandable_parent_total_price);
        TextView tvAssetTotalPricePlatform = view.findViewById(R.id.tv_c2c_asset_expandable_parent_total_price_platform);
        TextView tvAssetAvailable = view.findViewById(R.id.tv_c2c_asset_expandable_parent_available);
        TextView tvAssetFrozen = view.findViewById(R.id.tv_c2c_asset_expandable_parent_frozen);
        tvAssetTitle.setText(c2CAssetListBean.getCoin_code().toUpperCase());
        // Each amount passes the coin's show_decimal as the last argument to ArithmeticUtil.mul2,
        // then goes through Utils.eliminateZero.
        tvAssetTotalPrice.setText(Utils.eliminateZero(ArithmeticUtil.mul2(c2CAssetListBean.getTotal_fund(), 1, c2CAssetListBean.getShow_decimal())));
        // Available is total minus frozen: a total of 10 with 3 frozen shows 7 followed by the
        // available label.
        tvAssetAvailable.setText(Utils.eliminateZero(ArithmeticUtil.mul2(c2CAssetListBean.getTotal_fund() - c2CAssetListBean.getFrozen_fund(), 1, c2CAssetListBean.getShow_decimal())) + " " + Utils.getResourceString(R.string.ke_yong));
        tvAssetFrozen.setText(Utils.eliminateZero(ArithmeticUtil.mul2(c2CAssetListBean.getFrozen_fund(), 1, c2CAssetListBean.getShow_decimal())) + " " + Utils.getResourceString(R.string.dong_jie));
        // The rate is looked up by the lowercase coin code, while the title shows the uppercase
        // code.
        tvAssetTotalPricePlatform.setText(Utils.eliminateZero(ArithmeticUtil.mul2(QuabevikApplication.getRate(c2CAssetListBean.getCoin_code().toLowerCase()), c2CAssetListBean.getTotal_fund(), 4)));
        return view;
    }

    @Override
    public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, final ViewGroup parent) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_c2c_asset_expandable_child, parent, false);
        Button btAssetC2cTrade = view.findViewById(R.id.bt_c2c_asset_expandable_child_c2c_trade);
        Button btAassetC2cTransfer = view.findViewById(R.id.bt_c2c_asset_expandable_child_c2c_transfer);
        btAssetC2cTrade.setOnClickListener((view1 -> {
            Router.jumpNonResult(view.getContext(), C2cActivity.class, null);
        }));
        btAassetC2cTransfer.setOnClickListener((view1 -> {
            Intent intent = new Intent(parent.getContext(), C2cTransferActivity.class);
            // The cast requires the list's context to be an Activity; otherwise the tap throws
            // ClassCastException.
            Activity activity = (Activity) parent.getContext();
            // Copying into an ArrayList selects the Serializable putExtra overload, so the
            // transfer screen receives every coin, not just the tapped one.
            intent.putExtra(FiledConstants.OBJECT, new ArrayList<>(c2CAssetList));
            activity.startActivity(intent);
        }));
        return view;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        // Child rows are not selectable as a whole; only their buttons react to taps.
        return false;
    }

    public void setData(List<C2cAsset.DataBean.C2CAssetListBean> c2CAssetList) {
        this.c2CAssetList = c2CAssetList;
        this.notifyDataSetChanged();
    }
}
