package com.quabevik.mvp.c2c;

import static com.quabevik.mvp.c2c.C2cFixture.*;
import static org.junit.Assert.*;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.quabevik.*;
import com.quabevik.mvp.c2c.view.*;
import com.quabevik.stubserver.*;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import java.math.BigDecimal;

/** Appeal with a picture, its detail, withdrawing it, proof from the other party, support's decision. */
public class C2cAppealTest extends AppTest {

    /** Picks a picture from the gallery on the appeal screen, then sends the screen. */
    private void pickAndSend(Activity appeal) throws Exception {
        RecyclerView pictures = appeal.findViewById(R.id.rv_c2c_appeal_list);
        pick(appeal, row(pictures, 0).findViewById(R.id.iv_c2c_appeal_picture));
        // Row 0 opens the gallery; after one picked picture the list counts two items.
        assertEquals(2, pictures.getAdapter().getItemCount());
        click(appeal, R.id.tv_c2c_appeal_confirm);
        // Sending finishes the screen, so the order is read from the server only after the upload
        // is done.
        until(appeal::isFinishing);
    }

    @Test
    public void appealWithdrawProofDecide() throws Exception {
        Account demo = trader(exchange, DEMO, "Demo");
        Account maker = exchange.accounts.find(MAKER);
        signIn(DEMO);
        String id = order(demo, MAKER_SELLS, "100", "705");
        // the buyer paid eleven minutes ago: the appeal time has come, and the seller's phone
        exchange.advance(-11 * 60_000L);
        ok(api(demo, "PUT", "payOrder", "order_id", id));
        // Moving the clock forward again restores the present, so the payment is eleven minutes
        // old for every later call.
        exchange.advance(11 * 60_000L);
        BigDecimal before = c2c(demo).available;

        Intent open = new Intent(app, C2cOrderDetailActivity.class).putExtra("order_id", id).putExtra("user_id", demo.uid);
        ActivityController<C2cOrderDetailActivity> c = Robolectric.buildActivity(C2cOrderDetailActivity.class, open).setup();
        Activity detail = c.get();
        await(detail, R.id.tv_c2c_order_detail_status, R.string.dai_fang_xing);
        click(detail, R.id.iv_c2c_order_detail_tel2);
        awaitToast(R.string.bo_da_dian_hua_quan_xian_guan_bi_qing_shou_dong_shu_ru);
        // The toast comes first; the popup must show the seller's phone, not the buyer's.
        assertEquals(maker.tel, ((TextView) popup().findViewById(R.id.tv_c2c_tel)).getText().toString());

        click(detail, R.id.rl_c2c_order_detail_right_btn);
        clickInDialog(R.id.tv_c2c_tip_dialog_ok);
        Activity appeal = next().get();
        // An empty form is refused with a toast before any reason or picture is given.
        click(appeal, R.id.tv_c2c_appeal_confirm);
        toast(R.string.qing_tian_xie_yuan_yin_yi_ji_tian_jia_tu_pian_ping_zheng);
        set(appeal, R.id.et_c2c_appeal_content, "Paid by bank, no coin");
        pickAndSend(appeal);
        C2c.Order o = exchange.c2c.order(id);
        // After the buyer's appeal the order holds status 4; the seller's appeal below gives 3.
        assertEquals(4, o.status);
        // The picture field holds addresses split by ';'; the first must be fetchable with the
        // buyer's token.
        ok(api(demo, "GET", o.picture.split(";")[0]));

        // Pausing and resuming makes the detail screen load the order again.
        c.pause().resume();
        await(detail, R.id.tv_c2c_order_detail_cancel, R.string.qu_xiao_shen_su);
        AppHost.idle(300);
        click(detail, R.id.rl_c2c_order_detail_right_btn);
        ActivityController<C2cAppealDetailActivity> d = next();
        assertEquals(s(R.string.buyer_dui_gai_ding_dan_fa_qi_shen_su), text(d.get(), R.id.tv_c2c_appeal_detail_direction));
        assertEquals("Paid by bank, no coin", text(d.get(), R.id.tv_c2c_appeal_reason));
        // The appeal detail is torn down so the next started activity comes from the order detail
        // again.
        d.pause().stop().destroy();
        click(detail, R.id.tv_c2c_order_detail_cancel);
        await(detail, R.id.tv_c2c_order_detail_status, R.string.dai_fang_xing);

        // the seller appeals; the buyer adds proof
        ok(api(maker, "PUT", "appeal", "order_id", id, "remark", "Nothing arrived"));
        c.pause().resume();
        await(detail, R.id.tv_c2c_oRder_detail_appeal, R.string.shang_chuan_ping_zheng);
        click(detail, R.id.rl_c2c_order_detail_right_btn);
        Activity proof = next().get();
        click(proof, R.id.tv_c2c_appeal_confirm);
        toast(R.string.qing_tian_jia_tu_pian);
        pickAndSend(proof);
        // o is the server's own order object, so it shows the change without a new lookup: one
        // picture from each party.
        assertEquals(3, o.status);
        assertEquals(2, o.picture.split(";").length);

        // Support decides for the buyer; the coin is then released to them.
        exchange.c2c.settleAppeal(id, true);
        c.pause().resume();
        await(detail, R.id.tv_c2c_order_detail_titp, R.string.shen_su_tong_guo_dao_zhi_ding_dan_wan_cheng);
        // before was read after the payment, so only the 100 bought coins may have been added.
        same(before.add(d("100")), c2c(demo).available);
    }
}
