package com.quabevik.mvp.user;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.quabevik.AppHost;
import com.quabevik.AppTest;
import com.quabevik.R;
import com.quabevik.mvp.hometab.view.HomeTabActivity;
import com.quabevik.mvp.mine.view.SetCenterActivity;
import com.quabevik.mvp.mine.view.SysSetLanguageValuationActivity;
import com.quabevik.utils.SharedPreferencesUtil;
import com.quabevik.utils.Utils;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import java.util.Locale;

public class SysSetLanguageValuationTest extends AppTest {

    private SysSetLanguageValuationActivity openPicker(SetCenterActivity settings, int entry) throws Exception {
        settings.findViewById(entry).performClick();
        SysSetLanguageValuationActivity picker = (SysSetLanguageValuationActivity) AppHost.follow(app);
        AppHost.idle(100);
        return picker;
    }

    private static View row(SysSetLanguageValuationActivity picker, int position) {
        RecyclerView list = picker.findViewById(R.id.rv_sys_set_lanaguage_valuation_list);
        return list.getChildAt(position);
    }

    @Test
    public void valuationIsStoredAndShown() throws Exception {
        ActivityController<SetCenterActivity> controller = Robolectric.buildActivity(SetCenterActivity.class).setup();
        SetCenterActivity settings = controller.get();
        TextView label = settings.findViewById(R.id.tv_set_center_valuation_label);
        assertEquals("USD", label.getText().toString());

        SysSetLanguageValuationActivity picker = openPicker(settings, R.id.rl_set_center_valuation);
        assertEquals(View.VISIBLE, row(picker, 0).findViewById(R.id.tv_sys_set_item_selected).getVisibility());
        View cny = row(picker, 1);
        assertEquals("CNY", ((TextView) cny.findViewById(R.id.tv_sys_set_item_name)).getText().toString());
        cny.performClick();
        assertTrue(picker.isFinishing());
        assertEquals("CNY", SharedPreferencesUtil.getString("PALTFORM_VALUAT", "USD"));
        assertEquals(" CNY", Utils.getCurrency());

        controller.pause().resume();
        assertEquals("CNY", label.getText().toString());
    }

    @Test
    public void aPickedLanguageIsStoredAndTheScreensThatFollowShowIt() throws Exception {
        SetCenterActivity settings = launch(SetCenterActivity.class);
        SysSetLanguageValuationActivity picker = openPicker(settings, R.id.rl_set_center_language);
        row(picker, 3).performClick();

        assertEquals(3, SharedPreferencesUtil.getInteger("languge_position", 0));
        assertEquals("ja", SharedPreferencesUtil.getString("languge_abbreviation", "tw"));
        assertEquals(Locale.JAPAN, app.getResources().getConfiguration().locale);
        assertTrue(settings.isFinishing());
        assertTrue(picker.isFinishing());
        Intent next = shadowOf(app).getNextStartedActivity();
        assertEquals(HomeTabActivity.class.getName(), next.getComponent().getClassName());

        // Each screen made from now on speaks the language; choosing it again restarts nothing.
        settings = launch(SetCenterActivity.class);
        assertEquals("設定", ((TextView) settings.findViewById(R.id.tv_toolbar_title)).getText().toString());
        assertEquals("言語", ((TextView) ((ViewGroup) settings.findViewById(R.id.rl_set_center_language)).getChildAt(0)).getText().toString());
        assertEquals("日本語", ((TextView) settings.findViewById(R.id.tv_set_center_language_label)).getText().toString());
        picker = openPicker(settings, R.id.rl_set_center_language);
        row(picker, 3).performClick();
        assertTrue(picker.isFinishing());
        assertTrue(!settings.isFinishing());
        assertNull(shadowOf(app).getNextStartedActivity());

        // Traditional Chinese, then back to English.
        picker = openPicker(settings, R.id.rl_set_center_language);
        row(picker, 2).performClick();
        assertEquals("語言", ((TextView) ((ViewGroup) launch(SetCenterActivity.class).findViewById(R.id.rl_set_center_language)).getChildAt(0)).getText().toString());
        settings = launch(SetCenterActivity.class);
        picker = openPicker(settings, R.id.rl_set_center_language);
        row(picker, 1).performClick();
        assertEquals("Settings", ((TextView) launch(SetCenterActivity.class).findViewById(R.id.tv_toolbar_title)).getText().toString());
    }
}
