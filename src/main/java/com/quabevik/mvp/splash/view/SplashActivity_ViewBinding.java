/*
 * ButterKnife binding for the splash activity. It looks up the background, banner, two text views
 * and enter button in a view tree and writes them into the activity's fields. It also routes
 * enter-button clicks to the activity's onClick. unbind reverses all of this exactly once.
 */
package com.quabevik.mvp.splash.view;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quabevik.R;
import com.youth.banner.Banner;

public class SplashActivity_ViewBinding implements Unbinder {
  private SplashActivity target;

  private View tvEnterView;

  public SplashActivity_ViewBinding(SplashActivity target) {
    // Binds against the window's decor view, so the activity's content view must already be set
    // before this constructor runs.
    this(target, target.getWindow().getDecorView());
  }

  public SplashActivity_ViewBinding(final SplashActivity target, View source) {
    this.target = target;

    View view;
    target.rlSplashParentBg = Utils.findRequiredViewAsType(source, R.id.rl_splash_parent_bg, "field 'rlSplashParentBg'", RelativeLayout.class);
    target.bSplashBanner = Utils.findRequiredViewAsType(source, R.id.b_splash_banner, "field 'bSplashBanner'", Banner.class);
    target.tvText1 = Utils.findRequiredViewAsType(source, R.id.tv_text_1, "field 'tvText1'", TextView.class);
    target.tvText2 = Utils.findRequiredViewAsType(source, R.id.tv_text_2, "field 'tvText2'", TextView.class);
    // The enter button is fetched as a plain View first, so the same reference can be kept for
    // detaching its click listener in unbind.
    view = Utils.findRequiredView(source, R.id.tv_enter, "field 'tvEnter' and method 'onClick'");
    target.tvEnter = Utils.castView(view, R.id.tv_enter, "field 'tvEnter'", TextView.class);
    tvEnterView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    SplashActivity target = this.target;
    // A second unbind throws, because target is set to null on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rlSplashParentBg = null;
    target.bSplashBanner = null;
    target.tvText1 = null;
    target.tvText2 = null;
    target.tvEnter = null;

    tvEnterView.setOnClickListener(null);
    tvEnterView = null;
  }
}
