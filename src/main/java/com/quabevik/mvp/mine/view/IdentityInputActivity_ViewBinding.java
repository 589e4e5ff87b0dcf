/*
 * Binds the identity-input screen's views from its layout onto the activity's fields and sends
 * every click on those views to the activity's single onClick(View) method. The constructor finds
 * each view by id and casts it to its field's type. Views that take clicks get a debouncing
 * listener, and the view is also stored in this binding's own field. unbind() later clears the
 * activity's fields and detaches those listeners, so it depends on the constructor having run to
 * completion. Because all clicks share one handler, the activity must tell them apart by view id.
 */
package com.quabevik.mvp.mine.view;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quabevik.R;

public class IdentityInputActivity_ViewBinding implements Unbinder {
  /**
   * Holds the bound activity until unbind(). Null here means the bindings were already cleared,
   * and unbind() checks for that.
   */
  private IdentityInputActivity target;

  /**
   * Each clickable view is kept here as well as on the activity, so unbind() can still detach its
   * listener after the activity's fields are nulled.
   */
  private View ivIdentityAlbumOther1View;

  private View ivIdentityAlbumOther2View;

  private View ivIdentityAlbumOther3View;

  private View ivIdentityAlbumZh1View;

  private View ivIdentityAlbumZh2View;

  private View ivIdentityAlbumZh3View;

  private View ivToolbarRightView;

  private View ivIdentityDelOther1View;

  private View ivIdentityEnlargeOther1View;

  private View ivIdentityDelOther2View;

  private View ivIdentityEnlargeOther2View;

  private View ivIdentityDelOther3View;

  private View ivIdentityEnlargeOther3View;

  private View ivIdentityDelZh1View;

  private View ivIdentityEnlargeZh1View;

  private View ivIdentityDelZh2View;

  private View ivIdentityEnlargeZh2View;

  private View ivIdentityDelZh3View;

  private View ivIdentityEnlargeZh3View;

  /**
   * The left toolbar view and the confirm view, stored just below, have no field on the activity;
   * this binding holds the only reference used to detach their listeners.
   */
  private View ivToolbarLeftView;

  private View tvIdentityConfirmView;

  /**
   * Uses the window's decor view as the search root, so the activity's content view must already
   * be set or the first lookup throws.
   */
  public IdentityInputActivity_ViewBinding(IdentityInputActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Lookups run in order, and the first id that is missing or has the wrong view type throws
   * IllegalStateException, with the quoted description in the message. Fields assigned before the
   * failure stay set, and no unbinder is returned to clear them.
   */
  public IdentityInputActivity_ViewBinding(final IdentityInputActivity target, View source) {
    this.target = target;

    // Reused for each clickable view so that one value can be cast into the activity field, kept
    // for unbind() and given the listener.
    View view;
    // findRequiredViewAsType finds and casts in one call; it is used for views that are read or
    // shown but take no clicks.
    target.tvToolbarTitle = Utils.findRequiredViewAsType(source, R.id.tv_toolbar_title, "field 'tvToolbarTitle'", TextView.class);
    target.ivIdentityTitle = Utils.findRequiredViewAsType(source, R.id.iv_identity_title, "field 'ivIdentityTitle'", ImageView.class);
    // The four edit texts are bound with no listener; reading their text is left to the activity.
    target.etIdentity1 = Utils.findRequiredViewAsType(source, R.id.et_identity_1, "field 'etIdentity1'", EditText.class);
    target.etIdentity2 = Utils.findRequiredViewAsType(source, R.id.et_identity_2, "field 'etIdentity2'", EditText.class);
    target.etIdentity3 = Utils.findRequiredViewAsType(source, R.id.et_identity_3, "field 'etIdentity3'", EditText.class);
    target.etIdentity4 = Utils.findRequiredViewAsType(source, R.id.et_identity_4, "field 'etIdentity4'", EditText.class);
    target.ivIdentityPictureOther1 = Utils.findRequiredViewAsType(source, R.id.iv_identity_picture_other_1, "field 'ivIdentityPictureOther1'", ImageView.class);
    target.ivIdentityPictureOther2 = Utils.findRequiredViewAsType(source, R.id.iv_identity_picture_other_2, "field 'ivIdentityPictureOther2'", ImageView.class);
    target.ivIdentityPictureOther3 = Utils.findRequiredViewAsType(source, R.id.iv_identity_picture_other_3, "field 'ivIdentityPictureOther3'", ImageView.class);
    // Clickable views follow four steps: find the view, cast it into the activity field, keep the
    // raw view for unbind(), then attach the listener. The description names both the field and
    // the method, so an error points at either binding.
    view = Utils.findRequiredView(source, R.id.iv_identity_album_other_1, "field 'ivIdentityAlbumOther1' and method 'onClick'");
    target.ivIdentityAlbumOther1 = Utils.castView(view, R.id.iv_identity_album_other_1, "field 'ivIdentityAlbumOther1'", ImageView.class);
    ivIdentityAlbumOther1View = view;
    // ButterKnife's debouncing listener drops a click that arrives before the previous one's
    // re-enable has run, then calls doClick. Here it forwards the clicked view to target.onClick,
    // which reaches the final target parameter through the anonymous class.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_identity_album_other_2, "field 'ivIdentityAlbumOther2' and method 'onClick'");
    target.ivIdentityAlbumOther2 = Utils.castView(view, R.id.iv_identity_album_other_2, "field 'ivIdentityAlbumOther2'", ImageView.class);
    ivIdentityAlbumOther2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_identity_album_other_3, "field 'ivIdentityAlbumOther3' and method 'onClick'");
    target.ivIdentityAlbumOther3 = Utils.castView(view, R.id.iv_identity_album_other_3, "field 'ivIdentityAlbumOther3'", ImageView.class);
    ivIdentityAlbumOther3View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The two parent layouts are bound with no listener, so taps on them only reach onClick
    // through the clickable child views below.
    target.llIdentityInputPhotoOrtherParent = Utils.findRequiredViewAsType(source, R.id.ll_identity_input_photo_orther_parent, "field 'llIdentityInputPhotoOrtherParent'", LinearLayout.class);
    target.llIdentityInputPhotozhParent = Utils.findRequiredViewAsType(source, R.id.ll_identity_input_photo_zh_parent, "field 'llIdentityInputPhotozhParent'", LinearLayout.class);
    // The Zh picture views mirror the Other ones above, and each slot (Other 1 to 3, Zh 1 to 3)
    // has a picture view, an album button, a delete button and an enlarge button.
    target.ivIdentityPictureZh1 = Utils.findRequiredViewAsType(source, R.id.iv_identity_picture_zh_1, "field 'ivIdentityPictureZh1'", ImageView.class);
    target.ivIdentityPictureZh2 = Utils.findRequiredViewAsType(source, R.id.iv_identity_picture_zh_2, "field 'ivIdentityPictureZh2'", ImageView.class);
    target.ivIdentityPictureZh3 = Utils.findRequiredViewAsType(source, R.id.iv_identity_picture_zh_3, "field 'ivIdentityPictureZh3'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.iv_identity_album_zh_1, "field 'ivIdentityAlbumZh1' and method 'onClick'");
    target.ivIdentityAlbumZh1 = Utils.castView(view, R.id.iv_identity_album_zh_1, "field 'ivIdentityAlbumZh1'", ImageView.class);
    ivIdentityAlbumZh1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_identity_album_zh_2, "field 'ivIdentityAlbumZh2' and method 'onClick'");
    target.ivIdentityAlbumZh2 = Utils.castView(view, R.id.iv_identity_album_zh_2, "field 'ivIdentityAlbumZh2'", ImageView.class);
    ivIdentityAlbumZh2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_identity_album_zh_3, "field 'ivIdentityAlbumZh3' and method 'onClick'");
    target.ivIdentityAlbumZh3 = Utils.castView(view, R.id.iv_identity_album_zh_3, "field 'ivIdentityAlbumZh3'", ImageView.class);
    ivIdentityAlbumZh3View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The two relative layouts are only looked up and assigned; they get no click handling here.
    target.rlIdentityOther = Utils.findRequiredViewAsType(source, R.id.rl_identity_other, "field 'rlIdentityOther'", RelativeLayout.class);
    target.rlIdentityZh = Utils.findRequiredViewAsType(source, R.id.rl_identity_zh, "field 'rlIdentityZh'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_toolbar_right, "field 'ivToolbarRight' and method 'onClick'");
    target.ivToolbarRight = Utils.castView(view, R.id.iv_toolbar_right, "field 'ivToolbarRight'", ImageView.class);
    ivToolbarRightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Delete and enlarge buttons are bound in pairs per slot, and every one of them goes to the
    // same onClick. Adding a button means adding a case for its id there, or its clicks are
    // ignored.
    view = Utils.findRequiredView(source, R.id.iv_identity_del_other_1, "field 'ivIdentityDelOther1' and method 'onClick'");
    target.ivIdentityDelOther1 = Utils.castView(view, R.id.iv_identity_del_other_1, "field 'ivIdentityDelOther1'", ImageView.class);
    ivIdentityDelOther1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_identity_enlarge_other_1, "field 'ivIdentityEnlargeOther1' and method 'onClick'");
    target.ivIdentityEnlargeOther1 = Utils.castView(view, R.id.iv_identity_enlarge_other_1, "field 'ivIdentityEnlargeOther1'", ImageView.class);
    ivIdentityEnlargeOther1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_identity_del_other_2, "field 'ivIdentityDelOther2' and method 'onClick'");
    target.ivIdentityDelOther2 = Utils.castView(view, R.id.iv_identity_del_other_2, "field 'ivIdentityDelOther2'", ImageView.class);
    ivIdentityDelOther2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_identity_enlarge_other_2, "field 'ivIdentityEnlargeOther2' and method 'onClick'");
    target.ivIdentityEnlargeOther2 = Utils.castView(view, R.id.iv_identity_enlarge_other_2, "field 'ivIdentityEnlargeOther2'", ImageView.class);
    ivIdentityEnlargeOther2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_identity_del_other_3, "field 'ivIdentityDelOther3' and method 'onClick'");
    target.ivIdentityDelOther3 = Utils.castView(view, R.id.iv_identity_del_other_3, "field 'ivIdentityDelOther3'", ImageView.class);
    ivIdentityDelOther3View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_identity_enlarge_other_3, "field 'ivIdentityEnlargeOther3' and method 'onClick'");
    target.ivIdentityEnlargeOther3 = Utils.castView(view, R.id.iv_identity_enlarge_other_3, "field 'ivIdentityEnlargeOther3'", ImageView.class);
    ivIdentityEnlargeOther3View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_identity_del_zh_1, "field 'ivIdentityDelZh1' and method 'onClick'");
    target.ivIdentityDelZh1 = Utils.castView(view, R.id.iv_identity_del_zh_1, "field 'ivIdentityDelZh1'", ImageView.class);
    ivIdentityDelZh1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_identity_enlarge_zh_1, "field 'ivIdentityEnlargeZh1' and method 'onClick'");
    target.ivIdentityEnlargeZh1 = Utils.castView(view, R.id.iv_identity_enlarge_zh_1, "field 'ivIdentityEnlargeZh1'", ImageView.class);
    ivIdentityEnlargeZh1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_identity_del_zh_2, "field 'ivIdentityDelZh2' and method 'onClick'");
    target.ivIdentityDelZh2 = Utils.castView(view, R.id.iv_identity_del_zh_2, "field 'ivIdentityDelZh2'", ImageView.class);
    ivIdentityDelZh2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_identity_enlarge_zh_2, "field 'ivIdentityEnlargeZh2' and method 'onClick'");
    target.ivIdentityEnlargeZh2 = Utils.castView(view, R.id.iv_identity_enlarge_zh_2, "field 'ivIdentityEnlargeZh2'", ImageView.class);
    ivIdentityEnlargeZh2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_identity_del_zh_3, "field 'ivIdentityDelZh3' and method 'onClick'");
    target.ivIdentityDelZh3 = Utils.castView(view, R.id.iv_identity_del_zh_3, "field 'ivIdentityDelZh3'", ImageView.class);
    ivIdentityDelZh3View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_identity_enlarge_zh_3, "field 'ivIdentityEnlargeZh3' and method 'onClick'");
    target.ivIdentityEnlargeZh3 = Utils.castView(view, R.id.iv_identity_enlarge_zh_3, "field 'ivIdentityEnlargeZh3'", ImageView.class);
    ivIdentityEnlargeZh3View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The description mentions only the method because there is no activity field to cast into;
    // the view is kept just for the listener and its removal.
    view = Utils.findRequiredView(source, R.id.iv_toolbar_left, "method 'onClick'");
    ivToolbarLeftView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Confirm is handled like the left toolbar view: a listener and a local reference, but no
    // activity field.
    view = Utils.findRequiredView(source, R.id.tv_identity_confirm, "method 'onClick'");
    tvIdentityConfirmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Must be called only once, after the constructor has finished. A second call hits the null
   * target and throws instead of silently doing nothing.
   */
  @Override
  public void unbind() {
    IdentityInputActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before anything else, so a repeat call fails at the check above even if a later line
    // in this method throws.
    this.target = null;

    // Nulls every activity field the constructor assigned. Any activity code that touches these
    // views after unbind() gets a NullPointerException.
    target.tvToolbarTitle = null;
    target.ivIdentityTitle = null;
    target.etIdentity1 = null;
    target.etIdentity2 = null;
    target.etIdentity3 = null;
    target.etIdentity4 = null;
    target.ivIdentityPictureOther1 = null;
    target.ivIdentityPictureOther2 = null;
    target.ivIdentityPictureOther3 = null;
    target.ivIdentityAlbumOther1 = null;
    target.ivIdentityAlbumOther2 = null;
    target.ivIdentityAlbumOther3 = null;
    target.llIdentityInputPhotoOrtherParent = null;
    target.llIdentityInputPhotozhParent = null;
    target.ivIdentityPictureZh1 = null;
    target.ivIdentityPictureZh2 = null;
    target.ivIdentityPictureZh3 = null;
    target.ivIdentityAlbumZh1 = null;
    target.ivIdentityAlbumZh2 = null;
    target.ivIdentityAlbumZh3 = null;
    target.rlIdentityOther = null;
    target.rlIdentityZh = null;
    target.ivToolbarRight = null;
    target.ivIdentityDelOther1 = null;
    target.ivIdentityEnlargeOther1 = null;
    target.ivIdentityDelOther2 = null;
    target.ivIdentityEnlargeOther2 = null;
    target.ivIdentityDelOther3 = null;
    target.ivIdentityEnlargeOther3 = null;
    target.ivIdentityDelZh1 = null;
    target.ivIdentityEnlargeZh1 = null;
    target.ivIdentityDelZh2 = null;
    target.ivIdentityEnlargeZh2 = null;
    target.ivIdentityDelZh3 = null;
    target.ivIdentityEnlargeZh3 = null;

    // Each listener captures the activity, so removing it stops a view that lives on from keeping
    // the activity reachable. The stored view is then nulled.
    ivIdentityAlbumOther1View.setOnClickListener(null);
    ivIdentityAlbumOther1View = null;
    ivIdentityAlbumOther2View.setOnClickListener(null);
    ivIdentityAlbumOther2View = null;
    ivIdentityAlbumOther3View.setOnClickListener(null);
    ivIdentityAlbumOther3View = null;
    ivIdentityAlbumZh1View.setOnClickListener(null);
    ivIdentityAlbumZh1View = null;
    ivIdentityAlbumZh2View.setOnClickListener(null);
    ivIdentityAlbumZh2View = null;
    ivIdentityAlbumZh3View.setOnClickListener(null);
    ivIdentityAlbumZh3View = null;
    ivToolbarRightView.setOnClickListener(null);
    ivToolbarRightView = null;
    ivIdentityDelOther1View.setOnClickListener(null);
    ivIdentityDelOther1View = null;
    ivIdentityEnlargeOther1View.setOnClickListener(null);
    ivIdentityEnlargeOther1View = null;
    ivIdentityDelOther2View.setOnClickListener(null);
    ivIdentityDelOther2View = null;
    ivIdentityEnlargeOther2View.setOnClickListener(null);
    ivIdentityEnlargeOther2View = null;
    ivIdentityDelOther3View.setOnClickListener(null);
    ivIdentityDelOther3View = null;
    ivIdentityEnlargeOther3View.setOnClickListener(null);
    ivIdentityEnlargeOther3View = null;
    ivIdentityDelZh1View.setOnClickListener(null);
    ivIdentityDelZh1View = null;
    ivIdentityEnlargeZh1View.setOnClickListener(null);
    ivIdentityEnlargeZh1View = null;
    ivIdentityDelZh2View.setOnClickListener(null);
    ivIdentityDelZh2View = null;
    ivIdentityEnlargeZh2View.setOnClickListener(null);
    ivIdentityEnlargeZh2View = null;
    ivIdentityDelZh3View.setOnClickListener(null);
    ivIdentityDelZh3View = null;
    ivIdentityEnlargeZh3View.setOnClickListener(null);
    ivIdentityEnlargeZh3View = null;
    // These two views have no activity field, but their listeners still hold the activity and are
    // removed the same way.
    ivToolbarLeftView.setOnClickListener(null);
    ivToolbarLeftView = null;
    tvIdentityConfirmView.setOnClickListener(null);
    tvIdentityConfirmView = null;
  }
}
