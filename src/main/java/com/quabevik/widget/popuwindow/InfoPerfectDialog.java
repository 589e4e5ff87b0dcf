package com.quabevik.widget.popuwindow;

import android.content.Context;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import com.quabevik.R;
import com.quabevik.utils.DialogUtils;

/**
 * The "please complete your profile first" prompt (nickname, phone, identity, payment methods): a
 * title, a text and two buttons whose actions the caller sets. Shown as soon as it is built; the
 * layout's texts are the defaults a caller may replace.
 */
public class InfoPerfectDialog {
    private final DialogUtils dialogUtils;
    private final TextView tvInfoPerfectTitle;
    private final TextView tvInfoPerfectContent;
    private final TextView tvInfoPerfectGoSet;
    private final TextView tvInfoPerfectCannel;

    /**
     * Shown at the end of construction, so texts the caller sets afterwards replace the layout's
     * defaults on screen.
     */
    public InfoPerfectDialog(Context context) {
        dialogUtils = new DialogUtils(context, R.layout.dialog_info_perfect);
        View view = dialogUtils.getView();
        tvInfoPerfectTitle = view.findViewById(R.id.tv_info_perfect_title);
        tvInfoPerfectContent = view.findViewById(R.id.tv_info_perfect_content);
        tvInfoPerfectGoSet = view.findViewById(R.id.tv_info_perfect_go_set);
        tvInfoPerfectCannel = view.findViewById(R.id.tv_info_perfect_cannel);
        Window window = dialogUtils.getInstance().getWindow();
        if (window != null) {
            // Transparent window background, so only the layout's own shape shows; skipped when
            // the dialog has no window.
            window.setBackgroundDrawableResource(android.R.color.transparent);
        }
        dialogUtils.show();
    }

    public TextView getTvInfoPerfectTitle() {
        return tvInfoPerfectTitle;
    }

    public TextView getTvInfoPerfectContent() {
        return tvInfoPerfectContent;
    }

    public TextView getTvInfoPerfectGoSet() {
        return tvInfoPerfectGoSet;
    }

    /**
     * No listener is set on either button here; to close the dialog from a button, the caller's
     * listener must call dimss().
     */
    public TextView getTvInfoPerfectCannel() {
        return tvInfoPerfectCannel;
    }

    public void dimss() {
        dialogUtils.dismiss();
    }
}
