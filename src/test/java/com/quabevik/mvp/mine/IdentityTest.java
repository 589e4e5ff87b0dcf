package com.quabevik.mvp.mine;

import static com.quabevik.mvp.mine.MineFixture.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.view.View;

import com.alibaba.fastjson.JSONArray;
import com.quabevik.AppHost;
import com.quabevik.AppTest;
import com.quabevik.R;
import com.quabevik.core.QuabevikApplication;
import com.quabevik.mvp.mine.view.*;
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
    private static final int[] ZH = {R.id.iv_identity_album_zh_1, R.id.iv_identity_album_zh_2, R.id.iv_identity_album_zh_3};
    private static final int[] OTHER = {R.id.iv_identity_album_other_1, R.id.iv_identity_album_other_2, R.id.iv_identity_album_other_3};

    /** The form that the select screen opens, for the user. */
    private IdentityInputActivity form(String username, boolean china) {
        shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE);
        signIn(username);
        IdentityAuthenticationSelectActivity select = launch(IdentityAuthenticationSelectActivity.class);
        click(select, china ? R.id.tv_identity_zh : R.id.tv_identity_other);
        assertTrue(select.isFinishing());
        try {
            return (IdentityInputActivity) AppHost.follow(app);
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    /** Taps the album buttons: the gallery hands back a picture for each. */
    private void pick(IdentityInputActivity form, int... albums) throws Exception {
        for (int album : albums) {
            click(form, album);
            Intent asked = shadowOf(app).getNextStartedActivity();
            assertEquals(Intent.ACTION_PICK, asked.getAction());
            File photo = new File(app.getCacheDir(), "photo" + album + ".jpg");
            try (FileOutputStream out = new FileOutputStream(photo)) {
                Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
            }
            shadowOf(form).receiveResult(asked, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo)));
        }
    }

    private static void fill(IdentityInputActivity form, String... fields) {
        int[] ids = {R.id.et_identity_1, R.id.et_identity_2, R.id.et_identity_3, R.id.et_identity_4};
        for (int i = 0; i < fields.length; i++) {
            type(form, ids[i], fields[i]);
        }
    }

    @Test
    public void chinaFormUploadsThreePhotosAndTheApprovalReachesTheUserInfo() throws Exception {
        Account demo = exchange.accounts.find("demo@quabevik.example");
        IdentityInputActivity form = form(demo.username, true);
        fill(form, "Li Lei", "110101199001011234");
        // Two photos only: nothing is sent. One is enlarged, one deleted and picked again.
        pick(form, ZH[0], ZH[1]);
        assertEquals(View.GONE, form.findViewById(ZH[0]).getVisibility());
        click(form, R.id.tv_identity_confirm);
        assertEquals(Utils.getResourceString(R.string.mine_identity_need_photos), ShadowToast.getTextOfLatestToast());
        click(form, R.id.iv_identity_enlarge_zh_1);
        assertTrue(shadowOf(app).getLatestPopupWindow().isShowing());
        shadowOf(app).getLatestPopupWindow().dismiss();
        click(form, R.id.iv_identity_del_zh_2);
        pick(form, ZH[1], ZH[2]);

        click(form, R.id.tv_identity_confirm);
        AppHost.idleUntil(form::isFinishing, 10000);
        Intent done = shadowOf(app).getNextStartedActivity();
        assertEquals(IdentitySuccessActivity.class.getName(), done.getComponent().getClassName());
        assertEquals(0, done.getIntExtra("type", -1));
        assertEquals(1, demo.identityStatus);
        assertEquals("CN Li Lei 110101199001011234", demo.identity.getString("country") + " "
                + demo.identity.getString("name") + " " + demo.identity.getString("card_no"));
        // The pictures went to the object store that the OSS parameters named.
        JSONArray images = demo.identity.getJSONArray("images");
        assertEquals(3, images.size());
        for (int i = 0; i < 3; i++) {
            try (Response file = new OkHttpClient().newCall(new Request.Builder().url(images.getString(i)).build()).execute()) {
                assertEquals(200, file.code());
                assertTrue(file.body().bytes().length > 0);
            }
        }

        // Under review: a second submission is refused with its toast.
        form = form(demo.username, true);
        fill(form, "Li Lei", "110101199001011234");
        pick(form, ZH);
        click(form, R.id.tv_identity_confirm);
        idleUntilToast(R.string.qing_xian_deng_dai_yan_zheng);
        assertFalse(form.isFinishing());

        // The exchange approves: the level comes from the server's user info at the next login.
        exchange.mine.approveIdentity(demo.uid);
        assertEquals(1, QuabevikApplication.getLoginUser().getUser_level());
        LoginActivity login = launch(LoginActivity.class);
        type(login, R.id.et_login_account, demo.username);
        type(login, R.id.et_login_pwd, "Demo1234");
        click(login, R.id.tv_login);
        AppHost.idleUntil(login::isFinishing, 10000);
        assertEquals(2, QuabevikApplication.getLoginUser().getUser_level());
    }

    @Test
    public void otherCountryNeedsAllFourFields() throws Exception {
        Account guard = exchange.accounts.find("guard@quabevik.example");
        IdentityInputActivity form = form(guard.username, false);
        pick(form, OTHER);
        fill(form, "John Smith", "P1234567", "California");
        click(form, R.id.tv_identity_confirm);
        assertEquals(Utils.getResourceString(R.string.shu_ru_bu_neng_wei_kong), ShadowToast.getTextOfLatestToast());
        fill(form, "John Smith", "P1234567", "California", "San Jose");
        click(form, R.id.tv_identity_confirm);
        AppHost.idleUntil(form::isFinishing, 10000);
        assertEquals("OTHER California San Jose", guard.identity.getString("country") + " "
                + guard.identity.getString("province_name") + " " + guard.identity.getString("city_name"));
    }
}
