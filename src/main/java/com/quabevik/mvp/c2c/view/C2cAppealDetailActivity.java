/*
 * Shows a read-only summary of an appeal passed in as a serialized AppealDetailVO.DataBean under
 * FiledConstants.OBJECT. appeal_type chooses which party's remark is shown and which picture
 * string fills the upper row of three image views, while the other party's pictures fill the lower
 * row. Each picture string is split on ';' and at most three entries are loaded with Glide. The
 * toolbar icons either close the screen or open a WeChatDialog.
 */
package com.quabevik.mvp.c2c.view;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.quabevik.R;
import com.quabevik.base.BaseActivity;
import com.quabevik.common.FiledConstants;
import com.quabevik.core.AppComponent;
import com.quabevik.mvp.c2c.bean.AppealDetailVO;
import com.quabevik.utils.Utils;
import com.quabevik.widget.popuwindow.WeChatDialog;

public class C2cAppealDetailActivity extends BaseActivity {

    /**
     * Package-private so the binding class can assign these views directly.
     */
    TextView tvC2cAppealdetailDirection;
    TextView tvC2cAppealReason;
    TextView tvC2cAppealupCertificate;
    ImageView ivC2cAppealDetailUp1;
    ImageView ivC2cAppealDetailUp2;
    ImageView ivC2cAppealDetailUp3;
    ImageView ivC2cAppealDetailDown1;
    ImageView ivC2cAppealDetailDown2;
    ImageView ivC2cAppealDetailDown3;
    TextView tvC2cAppealDetailUpLabel;
    ImageView ivToolbarRight;
    View viewC2cAppealDetailDive;

    private AppealDetailVO.DataBean appealDetail;

    @Override
    protected void initData() {
        setContentView(R.layout.activity_c2c_appeal_detail);
        ButterKnife.bind(this);
        // A missing extra yields null, and the switch below then throws.
        appealDetail = (AppealDetailVO.DataBean) getIntent().getSerializableExtra(FiledConstants.OBJECT);
        ivToolbarRight.setVisibility(View.VISIBLE);
        ivToolbarRight.setImageResource(R.drawable.c2c_icon_lxkf);
        // Types other than 1 and 2 leave every label and image as the layout defines them.
        switch (appealDetail.getAppeal_type()) {
            case 1:
                tvC2cAppealdetailDirection.setText(Utils.getResourceString(R.string.seller_dui_gai_ding_dan_fa_qi_shen_su));
                tvC2cAppealReason.setText(appealDetail.getSell_remark());
                Utils.setFontSpan(tvC2cAppealupCertificate, new String[]{Utils.getResourceString(R.string.ping_zheng_shang_chuan), "(" + Utils.getResourceString(R.string.seller_jia) + ")"}, R.color.b333333_b2ffffff, R.color.b999999_66ffffff);
                try {
                    // With "a;b", index 2 throws and the catch ends loading, so the third view
                    // stays empty. A null string throws before any load, and entries past the
                    // third are ignored.
                    String[] pics = appealDetail.getSell_picture().split(";");
                    Glide.with(this).load(pics[0]).into(ivC2cAppealDetailUp1);
                    Glide.with(this).load(pics[1]).into(ivC2cAppealDetailUp2);
                    Glide.with(this).load(pics[2]).into(ivC2cAppealDetailUp3);
                } catch (Exception e) {
                }
                try {
                    String[] pics = appealDetail.getPicture().split(";");
                    // split drops trailing empty strings, so the length is 0 only for strings made
                    // of ';' alone, such as ";;". An empty string still yields one empty entry and
                    // keeps the label visible. At length 0, pics[0] then throws and no lower image
                    // loads.
                    if (pics.length == 0) {
                        tvC2cAppealDetailUpLabel.setVisibility(View.GONE);
                        viewC2cAppealDetailDive.setVisibility(View.GONE);
                    }

                    Glide.with(this).load(pics[0]).into(ivC2cAppealDetailDown1);
                    Glide.with(this).load(pics[1]).into(ivC2cAppealDetailDown2);
                    Glide.with(this).load(pics[2]).into(ivC2cAppealDetailDown3);
                } catch (Exception e) {
                }
                break;
            case 2:
                tvC2cAppealdetailDirection.setText(Utils.getResourceString(R.string.buyer_dui_gai_ding_dan_fa_qi_shen_su));
                // Mirrors case 1 with the remark and the two picture sources swapped.
                tvC2cAppealReason.setText(appealDetail.getRemark());
                Utils.setFontSpan(tvC2cAppealupCertificate, new String[]{Utils.getResourceString(R.string.ping_zheng_shang_chuan), "(" + Utils.getResourceString(R.string.buyer_jia) + ")"}, R.color.b333333_b2ffffff, R.color.b999999_66ffffff);
                try {
                    String[] pics = appealDetail.getPicture().split(";");
                    Glide.with(this).load(pics[0]).into(ivC2cAppealDetailUp1);
                    Glide.with(this).load(pics[1]).into(ivC2cAppealDetailUp2);
                    Glide.with(this).load(pics[2]).into(ivC2cAppealDetailUp3);
                } catch (Exception e) {
                }

                try {
                    String[] pics = appealDetail.getSell_picture().split(";");
                    if (pics.length == 0) {
                        tvC2cAppealDetailUpLabel.setVisibility(View.GONE);
                        viewC2cAppealDetailDive.setVisibility(View.GONE);
                    }
                    Glide.with(this).load(pics[0]).into(ivC2cAppealDetailDown1);
                    Glide.with(this).load(pics[1]).into(ivC2cAppealDetailDown2);
                    Glide.with(this).load(pics[2]).into(ivC2cAppealDetailDown3);
                } catch (Exception e) {
                }
                break;
        }
    }

    @Override
    protected void setupActivityComponent(AppComponent appComponent) {

    }


    /**
     * Reached from both toolbar icons through the listeners the binding installs; any other id
     * does nothing.
     */
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_toolbar_left:
                finish();
                break;
            case R.id.iv_toolbar_right:
                new WeChatDialog(this);//调起微信客服
                break;
        }

    }
}
