package com.quabevik.mvp.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.alibaba.fastjson.JSONArray;
import com.quabevik.AppHost;
import com.quabevik.AppTest;
import com.quabevik.R;
import com.quabevik.core.QuabevikApplication;
import com.quabevik.mvp.mine.view.IdentityAuthenticationSelectActivity;
import com.quabevik.mvp.mine.view.IdentityInputActivity;
import com.quabevik.mvp.mine.view.IdentitySuccessActivity;
import com.quabevik.mvp.user.view.LoginActivity;
import com.quabevik.stubserver.Account;
import com.quabevik.utils.Utils;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

public class IdentityTest extends AppTest {

    /** The form the select screen opens for China (1) or another country (0). */
    private IdentityInputActivity form(boolean china) throws Exception {
        IdentityAuthenticationSelectActivity select = launch(IdentityAuthenticationSelectActivity.class);
        click(select, china ? R.id.tv_identity_zh : R.id.tv_identity_other);
        assertTrue(select.isFinishing());
        return (IdentityInputActivity) AppHost.follow(app);
    }

    /** Picks a photo from the gallery for the album button: the gallery hands back a file. */
    private void pick(IdentityInputActivity form, int albumId, int colour) throws Exception {
        click(form, albumId);
        Intent asked = shadowOf(app).getNextStartedActivity();
        assertEquals(Intent.ACTION_PICK, asked.getAction());
        File photo = new File(app.getCacheDir(), "photo" + albumId + ".jpg");
        try (FileOutputStream out = new FileOutputStream(photo)) {
            out.write(new byte[]{(byte) 0xFF, (byte) 0xD8, (byte) colour, (byte) 0xFF, (byte) 0xD9});
        }
        shadowOf(form).receiveResult(asked, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo)));
    }

    /** Clicks, then lets ButterKnife's debounce take clicks again. */
    private static void click(Activity a, int id) {
        a.findViewById(id).performClick();
        AppHost.idle(40);
    }

    private static void type(Activity a, int id, String text) {
        ((EditText) a.findViewById(id)).setText(text);
    }

    private static byte[] download(String url) throws Exception {
        try (Response answer = new OkHttpClient().newCall(new Request.Builder().url(url).build()).execute()) {
            assertEquals(200, answer.code());
            return answer.body().bytes();
        }
    }

    @Test
    public void chinaFormUploadsThreePhotosAndTheApprovalReachesTheUserInfo() throws Exception {
        shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE);
        Account demo = exchange.accounts.find("demo@quabevik.example");
        signIn(demo.username);
        IdentityInputActivity form = form(true);
        assertEquals(View.GONE, form.findViewById(R.id.et_identity_3).getVisibility());
        type(form, R.id.et_identity_1, "Li Lei");
        type(form, R.id.et_identity_2, "110101199001011234");

        // Two photos only: nothing is sent.
        pick(form, R.id.iv_identity_album_zh_1, 1);
        pick(form, R.id.iv_identity_album_zh_2, 2);
        assertEquals(View.VISIBLE, form.findViewById(R.id.iv_identity_del_zh_1).getVisibility());
        assertEquals(View.GONE, form.findViewById(R.id.iv_identity_album_zh_1).getVisibility());
        click(form, R.id.tv_identity_confirm);
        assertEquals(Utils.getResourceString(R.string.mine_identity_need_photos), ShadowToast.getTextOfLatestToast());
        // A photo deleted and picked again.
        click(form, R.id.iv_identity_del_zh_2);
        assertEquals(View.VISIBLE, form.findViewById(R.id.iv_identity_album_zh_2).getVisibility());
        pick(form, R.id.iv_identity_album_zh_2, 2);
        pick(form, R.id.iv_identity_album_zh_3, 3);

        click(form, R.id.tv_identity_confirm);
        AppHost.idleUntil(form::isFinishing, 10000);
        Intent done = shadowOf(app).getNextStartedActivity();
        assertEquals(IdentitySuccessActivity.class.getName(), done.getComponent().getClassName());
        assertEquals(0, done.getIntExtra("type", -1));
        assertEquals(1, demo.identityStatus);
        assertEquals("CN", demo.identity.getString("country"));
        assertEquals("Li Lei", demo.identity.getString("name"));
        assertEquals("110101199001011234", demo.identity.getString("card_no"));
        JSONArray images = demo.identity.getJSONArray("images");
        assertEquals(3, images.size());
        for (int i = 0; i < 3; i++) {
            assertTrue(download(images.getString(i)).length > 0);
        }

        // Under review: a second submission is refused.
        IdentityInputActivity again = form(true);
        type(again, R.id.et_identity_1, "Li Lei");
        type(again, R.id.et_identity_2, "110101199001011234");
        for (int id : new int[]{R.id.iv_identity_album_zh_1, R.id.iv_identity_album_zh_2, R.id.iv_identity_album_zh_3}) {
            pick(again, id, 4);
        }
        click(again, R.id.tv_identity_confirm);
        AppHost.idleUntil(() -> Utils.getResourceString(R.string.qing_xian_deng_dai_yan_zheng).equals(ShadowToast.getTextOfLatestToast()), 10000);
        assertFalse(again.isFinishing());

        // The exchange approves: the user's level comes from the server's user info at the next login.
        exchange.mine.approveIdentity(demo.uid);
        assertEquals(1, QuabevikApplication.getLoginUser().getUser_level());
        LoginActivity login = launch(LoginActivity.class);
        type(login, R.id.et_login_account, demo.username);
        type(login, R.id.et_login_pwd, "Demo1234");
        click(login, R.id.tv_login);
        AppHost.idleUntil(login::isFinishing, 10000);
        assertEquals(2, QuabevikApplication.getLoginUser().getUser_level());
        assertEquals(2, QuabevikApplication.getLoginUser().getChecking_level());
    }

    @Test
    public void otherCountryNeedsAllFourFields() throws Exception {
        shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE);
        Account guard = exchange.accounts.find("guard@quabevik.example");
        signIn(guard.username);
        IdentityInputActivity form = form(false);
        assertEquals(View.VISIBLE, form.findViewById(R.id.et_identity_4).getVisibility());
        for (int id : new int[]{R.id.iv_identity_album_other_1, R.id.iv_identity_album_other_2, R.id.iv_identity_album_other_3}) {
            pick(form, id, 5);
        }
        type(form, R.id.et_identity_1, "John Smith");
        type(form, R.id.et_identity_2, "P1234567");
        type(form, R.id.et_identity_3, "California");
        click(form, R.id.tv_identity_confirm);
        assertEquals(0, guard.identityStatus);
        assertFalse(form.isFinishing());

        type(form, R.id.et_identity_4, "San Jose");
        click(form, R.id.tv_identity_confirm);
        AppHost.idleUntil(form::isFinishing, 10000);
        assertEquals("OTHER", guard.identity.getString("country"));
        assertEquals("California", guard.identity.getString("province_name"));
        assertEquals("San Jose", guard.identity.getString("city_name"));
    }

    @Test
    public void resultPageShowsTheRefusalAndLeadsBackToTheStart() {
        Intent intent = new Intent(app, IdentitySuccessActivity.class).putExtra("type", 2)
                .putExtra("content", "blurry photo");
        IdentitySuccessActivity page = AppHost.launch(IdentitySuccessActivity.class, intent);
        assertEquals(Utils.getResourceString(R.string.shen_he_shi_bai), ((TextView) page.findViewById(R.id.tv_identity_success_status)).getText().toString());
        assertEquals(Utils.getResourceString(R.string.shi_bai_yuan_yin) + ":blurry photo", ((TextView) page.findViewById(R.id.tv_identity_success_detail)).getText().toString());
        click(page, R.id.tv_identity_go_home);
        assertTrue(page.isFinishing());
        assertEquals(IdentityAuthenticationSelectActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());

        page = AppHost.launch(IdentitySuccessActivity.class, new Intent(app, IdentitySuccessActivity.class).putExtra("type", 1));
        assertEquals(Utils.getResourceString(R.string.ren_zheng_cheng_gong), ((TextView) page.findViewById(R.id.tv_identity_success_status)).getText().toString());
        assertEquals(View.GONE, page.findViewById(R.id.tv_identity_go_home).getVisibility());
    }
}
