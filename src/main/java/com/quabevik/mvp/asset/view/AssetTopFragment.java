/*
 * Draws one asset card inside a pager page: the spot card when position is 0 and the C2C card when
 * it is 1. Views are bound in onCreateView. The setters for the show flag and the balances store
 * the value and call notifyUi, and onActivityCreated calls notifyUi again so values set before the
 * views existed still appear. setPosition does not redraw, so it must be called before the view is
 * created, as AssetTopViewPager does in its constructor.
 */
package com.quabevik.mvp.asset.view;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.quabevik.R;
import com.quabevik.base.BaseFragment;
import com.quabevik.core.AppComponent;
import com.quabevik.core.QuabevikApplication;
import com.quabevik.mvp.order.view.OrderActivity;
import com.quabevik.utils.ArithmeticUtil;
import com.quabevik.utils.Utils;

public class AssetTopFragment extends BaseFragment {

    TextView tvAssetTopPrice;
    TextView tvAssetTopPlatformPrice;
    TextView tvAssetTopName;
    RelativeLayout rlAssetTopParent;

    View viewAssetTop1;
    View viewAssetTop2;
    View viewAssetTop3;

    /**
     * False masks both amounts with asterisks; the pager forwards its setIsShow to each fragment.
     */
    private boolean isShow = true;
    private double btcAsset;
    private String c2cBtcAssset;
    /**
     * Defaults to 0, so a fragment whose position was never set draws the spot card.
     */
    private int position;

    @Override
    protected void setupActivityComponent(AppComponent appComponent) {

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = LayoutInflater.from(getContext()).inflate(R.layout.fragment_asset_top, container, false);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The spot card's entry opens the deposit, withdrawal and inner transfer records.
        viewAssetTop1.setOnClickListener(v -> startActivity(new Intent(getContext(), OrderActivity.class).putExtra("records", true)));
        notifyUi();
    }

    /**
     * If a setter runs before onCreateView has bound the views, the null views throw and the catch
     * block drops the exception. The stored field is still drawn by the later call from
     * onActivityCreated. A non-numeric C2C string also ends in that catch.
     */
    private void notifyUi() {
        try {
            switch (position) {
                case 0:
                    // The spot card shows only the first extra view, which carries the click
                    // listener; the C2C card hides it and shows the other two.
                    viewAssetTop1.setVisibility(View.VISIBLE);
                    viewAssetTop2.setVisibility(View.GONE);
                    viewAssetTop3.setVisibility(View.GONE);
                    tvAssetTopName.setText(Utils.getResourceString(R.string.bi_bi_zi_chan));
                    rlAssetTopParent.setBackgroundResource(R.drawable.property_bg_green);
                    if (isShow) {
                        if (!TextUtils.isEmpty(String.valueOf(btcAsset))) {
                            // The balance goes through ArithmeticUtil.mul2 with factor 1 and last
                            // argument 8, then is formatted with 6. The local line uses the BTC
                            // rate times the balance with last argument 4, prefixed by "≈".
                            tvAssetTopPrice.setText(Utils.getScientificCountingMethodAfterData(ArithmeticUtil.mul2(btcAsset, 1, 8), 6) + " BTC");
                            tvAssetTopPlatformPrice.setText("≈" + String.valueOf(ArithmeticUtil.mul2(QuabevikApplication.getRate("btc"), btcAsset, 4)) + Utils.getCurrency());
                        }
                    } else {
                        tvAssetTopPrice.setText("******");
                        tvAssetTopPlatformPrice.setText("******");
                    }
                    break;
                case 1:
                    viewAssetTop1.setVisibility(View.GONE);
                    viewAssetTop2.setVisibility(View.VISIBLE);
                    viewAssetTop3.setVisibility(View.VISIBLE);
                    tvAssetTopName.setText(Utils.getResourceString(R.string.fa_bi_zi_chan));
                    rlAssetTopParent.setBackgroundResource(R.drawable.property_bg_yellow);
                    if (isShow) {
                        if (!TextUtils.isEmpty(c2cBtcAssset)) {
                            tvAssetTopPrice.setText(Utils.getScientificCountingMethodAfterData(ArithmeticUtil.mul2(Double.parseDouble(c2cBtcAssset), 1, 8), 6) + " BTC");
                            tvAssetTopPlatformPrice.setText("≈" + String.valueOf(ArithmeticUtil.mul2(QuabevikApplication.getRate("btc"), Double.parseDouble(c2cBtcAssset), 4)) + Utils.getCurrency());
                        }
                    } else {
                        tvAssetTopPrice.setText("******");
                        tvAssetTopPlatformPrice.setText("******");
                    }
                    break;
            }
        } catch (Exception e) {
        }
    }

    public void setisShow(boolean isShow) {
        this.isShow = isShow;
        notifyUi();
    }

    public void setasset(double btcAsset) {
        this.btcAsset = btcAsset;
        notifyUi();
    }

    public void setC2cAsset(String c2cBtcAssset) {
        this.c2cBtcAssset = c2cBtcAssset;
        notifyUi();
    }

    public void setPosition(int position) {
        this.position = position;
    }
}
