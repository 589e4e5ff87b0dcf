package com.quabevik.mvp.share;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.quabevik.R;
import com.quabevik.base.BaseActivity;
import com.quabevik.core.AppComponent;

/**
 * A bottom share panel: the list of share targets, a "small picture" option and cancel. No screen
 * of the app opens it.
 */
public class QuabevikShareActivity extends BaseActivity {
    @BindView(R.id.rv_share_list)
    RecyclerView rvShareList;
    @BindView(R.id.iv_share_small_icon)
    ImageView ivShareSmallIcon;
    @BindView(R.id.ll_share_small_parent)
    LinearLayout llShareSmallParent;
    @BindView(R.id.ll_share_bottom_parent)
    LinearLayout llShareBottomParent;

    /**
     * The panel takes no injected members, so there is nothing to build.
     */
    @Override
    protected void setupActivityComponent(AppComponent appComponent) {
    }

    @Override
    protected void initData() {
        // The layout must be set before bind, or no view can be found.
        setContentView(R.layout.activity_quabevik_share);
        ButterKnife.bind(this);
        // The targets are laid out in one horizontal row.
        rvShareList.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
    }

    @OnClick({R.id.ll_share_small_parent, R.id.tv_share_cannel})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ll_share_small_parent:
                // Only the icon's selected state flips on each tap; nothing else reads it here.
                ivShareSmallIcon.setSelected(!ivShareSmallIcon.isSelected());
                break;
            case R.id.tv_share_cannel:
                // Cancel only closes the panel.
                finish();
                break;
        }
    }
}
