package com.quabevik.mvp.c2c;

import static com.quabevik.mvp.c2c.C2cFixture.*;
import static org.junit.Assert.*;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.widget.Switch;

import com.quabevik.*;
import com.quabevik.mvp.c2c.view.PaySetActivity;
import com.quabevik.stubserver.*;

import org.junit.Test;

import java.math.BigDecimal;
import java.util.List;

/** The C2C screen's menu: the payment methods (bind, switch, edit) and transfers between the wallets. */
public class C2cPaymentTest extends AppTest {

    /** Opens the row's PaySetActivity and fills the fields given. */
    private static PaySetActivity open(Activity center, int row, String... fields) {
        click(row(center.findViewById(R.id.rv_pay_set_center_list), row), R.id.rl_item_pay_set_center_parent);
        PaySetActivity set = C2cFixture.<PaySetActivity>next().get();
        int[] ids = {R.id.et_pay_set_name, R.id.et_pay_set_account, R.id.et_pay_set_bank, R.id.et_pay_set_branch, R.id.et_pay_set_pwd};
        for (int i = 0; i < ids.length; i++) {
            if (fields[i] != null) {
                set(set, ids[i], fields[i]);
            }
        }
        return set;
    }

    /** Saves and hands the result back to the centre. */
    private static void save(Activity center, PaySetActivity set) {
        click(set, R.id.tv_pay_set_save);
        until(set::isFinishing);
        toast(R.string.bao_cun_cheng_gong);
        AppHost.returnResult(center, set, 199);
    }

    private static Switch switchOf(RecyclerView list, int row) {
        return row(list, row).findViewById(R.id.switch_pay_set_center);
    }

    @Test
    public void bindSwitchAndEditMethods() throws Exception {
        Account demo = trader(exchange, DEMO, "Demo");
        signIn(DEMO);
        Activity center = menu(R.id.tv_c2c_more_pay_type);
        RecyclerView list = center.findViewById(R.id.rv_pay_set_center_list);
        rows(list, 3);
        assertEquals(s(R.string.wei_bang_ding), text(row(list, 0), R.id.tv_pay_set_account));
        assertFalse(switchOf(list, 0).isShown());
        PaySetActivity bank = open(center, 0, "Demo User", "6222333344445555", "Demo Bank", "North", "Wrong999");
        click(bank, R.id.tv_pay_set_save);
        awaitToast(R.string.zhi_fu_mi_ma_bu_zheng_que);
        set(bank, R.id.et_pay_set_pwd, FUND);
        save(center, bank);
        assertEquals("6222333344445555", text(row(list, 0), R.id.tv_pay_set_account));
        assertTrue(switchOf(list, 0).isChecked());
        PaySetActivity alipay = open(center, 1, "Demo User", "demo@alipay.example", null, null, FUND);
        click(alipay, R.id.tv_pay_set_save);
        toast(R.string.qing_shang_chuan_shou_kuan_er_wei_ma);
        pick(alipay, alipay.findViewById(R.id.iv_pay_set_qr));
        save(center, alipay);
        List<C2c.Binding> bound = exchange.c2c.bindings(demo.uid);
        assertTrue(bound.get(1).img.startsWith(server.url()));

        // the bank card off; the wallet, now the only one on, may not go off too
        tap(switchOf(list, 0));
        until(() -> !switchOf(list, 0).isChecked());
        assertFalse(bound.get(0).on);
        tap(switchOf(list, 1));
        toast(R.string.zui_shao_yao_da_kai_yi_zhong_zhi_fu_fang_shi);
        refused("CC16", api(demo, "PUT", "user/updatePayStatus/" + bound.get(1).id, "on", false, "pay_type", 2));
        assertTrue(bound.get(1).on);
        PaySetActivity edit = open(center, 0, null, null, null, null, FUND);
        set(edit, R.id.et_pay_set_branch, "South");
        save(center, edit);
        assertEquals("South", bound.get(0).branch);
    }

    /** Transfers the amount: refused with the toast, or (refusal 0) done and the screen closed. */
    private static void transfer(Activity t, String amount, int refusal) {
        set(t, R.id.et_c2c_transfer_amount, amount);
        click(t, R.id.tv_C2c_transfer_confirm);
        if (refusal == 0) {
            until(t::isFinishing);
            refusal = R.string.hua_zhuan_cheng_gong;
        }
        toast(refusal);
    }

    /** Picks the coin at the index (0 USDT, 1 BTC) and waits for the amount available. */
    private static void coin(Activity t, int index, String available) {
        click(t, R.id.tv_c2c_transfer_coin);
        click(row(popup().findViewById(R.id.rv_list_select), index), R.id.tv_c2c_coin_selection_coin_name);
        until(() -> (s(R.string.ke_yong) + ":" + available).equals(text(t, R.id.tv_c2c_transfer_available)));
    }

    @Test
    public void moveCoinToTheC2cWalletAndBack() {
        Account demo = exchange.accounts.find(DEMO);
        signIn(DEMO);
        Activity t = menu(R.id.tv_c2c_more_transfer);
        coin(t, 0, "10000USDT");
        click(t, R.id.tv_c2c_transfer_all);
        assertEquals("10000", text(t, R.id.et_c2c_transfer_amount));
        transfer(t, "10000.5", R.string.shu_liang_bu_de_da_yu_ke_yong_yu_e);
        transfer(t, "1.1234567", R.string.hua_zhuan_shu_liang_bu_de_da_yu_liu_wei);
        transfer(t, ".", R.string.shu_liang_bu_de_wei_kong);
        coin(t, 1, "1.5BTC");
        transfer(t, "0.5", 0);
        // back: the C2C wallet on the left
        Activity back = menu(R.id.tv_c2c_more_transfer);
        click(back, R.id.iv_c2c_transfer_center);
        coin(back, 1, "0.5BTC");
        transfer(back, "0.2", 0);
        same("0.3", exchange.wallets.c2c(demo.uid, 2).available);
        same("1.2", exchange.wallets.spot(demo.uid, 2).available);
    }
}
