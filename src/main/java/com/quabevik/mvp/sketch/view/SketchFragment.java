/*
 * Shows a coin's profile (name, HTML introduction, issue date, supply figures, price and three
 * links) and opens a tapped link in an outside app. Data may reach setData before or after the
 * layout is inflated; it is always kept in pending, and onCreateView shows it again once the views
 * are bound. SketchFragment_ViewBinding fills the TextView fields and sends taps on the three link
 * views to onClick. Missing values are shown as "- -", which onClick treats as no link.
 */
package com.quabevik.mvp.sketch.view;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.quabevik.R;
import com.quabevik.base.BaseFragment;
import com.quabevik.core.AppComponent;
import com.quabevik.mvp.marketdetail.bean.CoinBaseVO;
import com.quabevik.utils.Utils;

public class SketchFragment extends BaseFragment {
    // Views are bound by SketchFragment_ViewBinding
    TextView tvSketchName;
    TextView tvSketchDetail;
    TextView tvSketchIssueTime;
    TextView tvSketchIssueTotal;
    TextView tvSketchTotal;
    TextView tvSketchRaiseThePrice;
    /**
     * The three link views also hold the address that onClick opens, so their text must be either
     * a plain address or the placeholder.
     */
    TextView tvSketchWhitePaper;
    TextView tvSketchOfficialNetWork;
    TextView tvSketchBlockAddress;
    /** Data that came before the views were bound, shown once they are. */
    private CoinBaseVO.DataBean pending;

    /**
     * Overrides the BaseFragment hook with no body, so nothing is injected from the AppComponent.
     */
    @Override
    protected void setupActivityComponent(AppComponent appComponent) {

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View mRootView = LayoutInflater.from(container.getContext())
                .inflate(R.layout.fragment_sketch, container, false);
        // Binding has to come before setData, because setData writes to the views only when
        // tvSketchName is non-null.
        ButterKnife.bind(this, mRootView);
        // Shows any data that arrived before binding; if pending is null, the views keep their
        // layout defaults.
        setData(pending);
        return mRootView;
    }

    /**
     * Called by the click listeners set up in the binding class. The URL is read from the text of
     * the link view that was tapped, so the address shown is the one that opens. For any other id,
     * mWebUrl stays null and nothing happens.
     */
    public void onClick(View v) {
        Uri mWebUrl = null;
        switch (v.getId()) {
            case R.id.tv_sketch_white_paper:
                mWebUrl = Uri.parse(tvSketchWhitePaper.getText().toString());
                break;
            case R.id.tv_sketch_official_network:
                mWebUrl = Uri.parse(tvSketchOfficialNetWork.getText().toString());
                break;
            case R.id.tv_sketch_block_address:
                mWebUrl = Uri.parse(tvSketchBlockAddress.getText().toString());
                break;
        }
        // "- -" is the placeholder shown when no link is available
        if (!getActivity().isFinishing() && mWebUrl != null && !TextUtils.isEmpty(mWebUrl.toString()) && !"- -".equals(mWebUrl.toString())) {
            // ACTION_VIEW lets the system choose which installed app handles the address.
            Intent intent = new Intent(Intent.ACTION_VIEW, mWebUrl);
            try {
                startActivity(intent);
            } catch (ActivityNotFoundException e) {
                // No app can open this address; nothing to show.
            }
        }
    }

    /**
     * Can be called many times; each call with non-null data overwrites every field shown.
     */
    public void setData(CoinBaseVO.DataBean rows) {
        // Data that arrives before binding is kept for onCreateView.
        pending = rows;
        if (null != rows && null != tvSketchName) {
            // For example, name "Bitcoin" with alias "btc" shows as "Bitcoin(BTC)".
            tvSketchName.setText(rows.getCoin_name() + "(" + rows.getCoin_alias_code().toUpperCase() + ")");
            // The two-argument Html.fromHtml with FROM_HTML_MODE_COMPACT exists only from API 24
            // (N); older devices use the one-argument form.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                tvSketchDetail.setText(Html.fromHtml(rows.getCoin_introduction(), Html.FROM_HTML_MODE_COMPACT));
            } else {
                tvSketchDetail.setText(Html.fromHtml(rows.getCoin_introduction()));
            }
            // Left-aligns the introduction whatever gravity the layout gives it.
            tvSketchDetail.setGravity(Gravity.LEFT);
            // The formatted date is computed twice: once to test for empty text and once to
            // display it.
            tvSketchIssueTime.setText(TextUtils.isEmpty(Utils.long2String(rows.getIssue_time(), 4)) ? "- -" : Utils.long2String(rows.getIssue_time(), 4));
            tvSketchIssueTotal.setText(TextUtils.isEmpty(rows.getTotal_amount()) ? "- -" : rows.getTotal_amount());
            tvSketchTotal.setText(TextUtils.isEmpty(rows.getCirculation()) ? "- -" : rows.getCirculation());
            tvSketchRaiseThePrice.setText(TextUtils.isEmpty(String.valueOf(rows.getToken_price())) ? "- -" : String.valueOf(rows.getToken_price()));
            // An empty link shows the placeholder, which onClick will not open.
            tvSketchWhitePaper.setText(TextUtils.isEmpty(rows.getWhite_paper()) ? "- -" : rows.getWhite_paper());
            tvSketchOfficialNetWork.setText(TextUtils.isEmpty(rows.getOfficial_website()) ? "- -" : rows.getOfficial_website());
            tvSketchBlockAddress.setText(TextUtils.isEmpty(rows.getBlock_explorer()) ? "- -" : rows.getBlock_explorer());
        }
    }

}
