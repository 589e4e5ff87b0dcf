package com.quabevik.mvp.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.quabevik.AppHost;
import com.quabevik.R;
import com.quabevik.stubserver.Account;
import com.quabevik.utils.Utils;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/** What the Mine tests share. */
final class MineFixture {
    private MineFixture() {
    }

    /** Clicks, then lets the main looper run (ButterKnife's debounce takes clicks again there). */
    static void click(View view) {
        view.performClick();
        AppHost.idle(40);
    }

    static void click(Activity a, int id) {
        click(a.findViewById(id));
    }

    /** Taps the view; the popup that it showed. */
    static PopupWindow popupOf(View view) {
        click(view);
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertTrue(popup.isShowing());
        return popup;
    }

    /** Types the code (or password) into the LoginBottomPopupWindow and taps complete. */
    static void complete(PopupWindow popup, String code) {
        ((EditText) popup.getContentView().findViewById(R.id.et_login_second_verification_code)).setText(code);
        popup.getContentView().findViewById(R.id.tv_login_second_verification_complete).performClick();
    }

    static String text(View v, int id) {
        return ((TextView) v.findViewById(id)).getText().toString();
    }

    static String text(Activity a, int id) {
        return text(a.getWindow().getDecorView(), id);
    }

    static void type(Activity a, int id, String text) {
        ((EditText) a.findViewById(id)).setText(text);
    }

    static void idleUntilToast(int text) {
        AppHost.idleUntil(() -> Utils.getResourceString(text).equals(ShadowToast.getTextOfLatestToast()), 10000);
    }

    /** The row's view at the position, laid out as on a 720 px wide screen. */
    static View row(RecyclerView list, int position) {
        list.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(8000, View.MeasureSpec.AT_MOST));
        list.layout(0, 0, 720, list.getMeasuredHeight());
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /** The class name of the screen the app started last. */
    static String started() {
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getComponent().getClassName();
    }

    static void rows(RecyclerView list, int count) {
        AppHost.idleUntil(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == count, 10000);
    }

    /** A call the account's app makes (another user's, or a screen tested elsewhere); it must succeed. */
    static void call(Account who, String method, String path, String json) throws Exception {
        Request request = new Request.Builder().url(AppHost.server().url() + path).header("authorization_token", who.token)
                .method(method, RequestBody.create(MediaType.parse("application/json"), json)).build();
        try (Response answer = new OkHttpClient().newCall(request).execute()) {
            assertEquals(200, answer.code());
        }
    }
}
