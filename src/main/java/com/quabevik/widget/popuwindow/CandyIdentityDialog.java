package com.quabevik.widget.popuwindow;

import android.content.Context;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import com.quabevik.R;
import com.quabevik.utils.DialogUtils;

/**
 * Shown when a candy claim is refused for want of a verified identity (ASC01): a text and two
 * buttons, "go to verification" and cancel, whose actions the caller sets. Shown as soon as it is
 * built.
 */
public class CandyIdentityDialog {
    private final DialogUtils dialogUtils;
    private final TextView tvInfoPerfectGoSet;
    private final TextView tvInfoPerfectCannel;

    public CandyIdentityDialog(Context context) {
        dialogUtils = new DialogUtils(context, R.layout.dialog_candy_identity);
        View view = dialogUtils.getView();
        tvInfoPerfectGoSet = view.findViewById(R.id.tv_info_perfect_go_set);
        tvInfoPerfectCannel = view.findViewById(R.id.tv_info_perfect_cannel);
        Window window = dialogUtils.getInstance().getWindow();
        if (window != null) {
            // A transparent window background leaves only the layout's own shape visible; a
            // missing window skips this.
            window.setBackgroundDrawableResource(android.R.color.transparent);
        }
        // Shown before the caller gets the buttons, so their listeners are set while it is already
        // up; neither button closes it by itself.
        dialogUtils.show();
    }

    public TextView getTvInfoPerfectGoSet() {
        return tvInfoPerfectGoSet;
    }

    public TextView getTvInfoPerfectCannel() {
        return tvInfoPerfectCannel;
    }

    public void dimss() {
        dialogUtils.dismiss();
    }
}
