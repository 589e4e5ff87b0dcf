/*
 * Turns a status code string into a message from string resources and shows it as a short toast.
 * showMessage looks the code up in one fixed switch and falls back to the code text itself when no
 * case matches. It then hands any non-empty result to show. show asks QuabevikApplication for the
 * activity it reports as currently shown and uses the application instance when that is null, so a
 * toast can still appear with no activity on screen. The static mContext is rewritten at the start
 * of every show call, before it is read.
 */
package com.quabevik.utils;

import android.content.Context;
import android.text.TextUtils;
import android.widget.Toast;

import com.quabevik.R;
import com.quabevik.core.QuabevikApplication;

/**
 * Holds only static members, so callers use the class name directly and never create an instance.
 */
public class ToastUtils {
    /**
     * Shared by every call and overwritten at the top of show, so its value only means something
     * between that assignment and the makeText call that follows. Nothing else in the class reads
     * it.
     */
    private static Context mContext;

    /**
     * Shows the given text for Toast.LENGTH_SHORT and returns at once, because Toast.show only
     * queues the toast. Android expects toasts to be created on a thread with a Looper, normally
     * the main thread, so callers on worker threads need to post to it first. There is no
     * emptiness check here; that filtering happens only in showMessage.
     */
    public static void show(String mString) {
        // Refreshed on each call instead of cached, so the toast is tied to whichever activity the
        // application reports as current at that moment, not one that may have since closed.
        mContext = QuabevikApplication.getCurrShowActivity();
        // A null current activity, for example when nothing is in the foreground yet, falls back
        // to the application instance. An application context is long-lived and can still display
        // a toast.
        if (mContext == null) {
            Toast.makeText(QuabevikApplication.getInstance(), mString, Toast.LENGTH_SHORT).show();
        } else {
            Toast.makeText(mContext, mString, Toast.LENGTH_SHORT).show();
        }
    }


    /**
     * Resolves code to display text and shows it. A matching case swaps in the resource string. An
     * unknown code is shown as its raw text. An empty result shows nothing. Code must be non-null,
     * because switching on a null String throws NullPointerException before any case is tested.
     */
    public static void showMessage(String code) {
        // Seeding message with the code gives the fallback. For "9999", which no case lists, the
        // switch changes nothing and the toast reads "9999".
        String message = code;
        // A String switch matches by equals, so keys are exact and case-sensitive. "us01" or "
        // US01" with a space matches nothing and is shown as typed. Java rejects duplicate case
        // labels, so each key appears once here, but several keys share one resource.
        switch (code) {
            // The only numeric key that is a single character. Matching is on the whole string, so
            // "00" or "0.0" does not reach this case.
            case "0":
                message = Utils.getResourceString(R.string.can_shu_cuo_wu);
                break;
            case "1001":
                message = Utils.getResourceString(R.string.yong_hu_yi_cun_zai);
                break;
            case "1002":
                message = Utils.getResourceString(R.string.yong_hu_shang_wei_zhu_ce);
                break;
            // Some resource keys are reused below. zhang_hao_yi_dong_jie here and under "US05",
            // and dong_jie_shen_he under "1007" and "US07". Editing one of those resource texts
            // changes the toast for every code that uses it.
            case "1004":
                message = Utils.getResourceString(R.string.qing_ji_huo_zhang_hao);
                break;
            case "1005":
                message = Utils.getResourceString(R.string.zhang_hao_yi_dong_jie);
                break;
            case "1006":
                message = Utils.getResourceString(R.string.zhang_hao_bei_jie_qie_liang_xiao_shi_nei_wu_fa_jie_dong);
                break;
            case "1007":
                message = Utils.getResourceString(R.string.dong_jie_shen_he);
                break;
            case "1101":
                message = Utils.getResourceString(R.string.qing_que_ren_mi_ma_zai_ba_dao_shiliu_zi_mu_shu_zi);
                break;
            case "1102":
                message = Utils.getResourceString(R.string.shou_ji_ge_shi_bu_zheng_que);
                break;
            case "1103":
                message = Utils.getResourceString(R.string.email_bu_zheng_que);
                break;
            case "1104":
                message = Utils.getResourceString(R.string.ri_qi_ge_shi_bu_zheng_que);
                break;
            // The entries from "1102" to "1106" line up with "US09" to "US14" below, except "1103"
            // and "US11", which use the different resources email_bu_zheng_que and
            // email_ge_shi_bu_zheng_que.
            case "1105":
                message = Utils.getResourceString(R.string.shu_ru_zi_fu_tai_chang);
                break;
            case "1106":
                message = Utils.getResourceString(R.string.shu_ru_bu_neng_wei_kong);
                break;
            // "1110" and "1111" share their resources with "US18" and "US19", and "1112" with
            // "US10". A new alias for an existing message only needs another case that points at
            // the same R.string entry.
            case "1110":
                message = Utils.getResourceString(R.string.yuan_mi_ma_cuo_wu);
                break;
            case "1111":
                message = Utils.getResourceString(R.string.yong_hu_ming_huo_mi_ma_cuo_wu);
                break;
            case "1112":
                message = Utils.getResourceString(R.string.shou_ji_hao_yi_cun_zai);
                break;
            case "1113":
                message = Utils.getResourceString(R.string.zhi_fu_mi_ma_bu_zheng_que);
                break;
            case "1114":
                message = Utils.getResourceString(R.string.shen_fen_zheng_chong_fu);
                break;
            case "1115":
                message = Utils.getResourceString(R.string.wei_kai_fang);
                break;
            case "1116":
                message = Utils.getResourceString(R.string.dui_fang_zhang_hao_cuo_wu);
                break;
            case "1201":
                message = Utils.getResourceString(R.string.yong_hu_bu_cun_zai);
                break;
            case "1207":
                message = Utils.getResourceString(R.string.yao_qing_ren_bu_cun_zai);
                break;
            case "1208":
                message = Utils.getResourceString(R.string.er_ci_yan_zheng_zhi_shao_kai_qi_yi_ge);
                break;
            // The "2001" to "2004" entries mirror "US26" to "US29". yan_zheng_ma_cuo_wu is also
            // used by "AS24" and "US28", so that one resource serves three codes.
            case "2001":
                message = Utils.getResourceString(R.string.yan_zheng_ma_lei_xing_cuo_wu);
                break;
            case "2002":
                message = Utils.getResourceString(R.string.yan_zheng_ge_shi_bu_zheng_que);
                break;
            case "2003":
                message = Utils.getResourceString(R.string.yan_zheng_ma_cuo_wu);
                break;
            case "2004":
                message = Utils.getResourceString(R.string.yan_zheng_ma_fa_song_guo_yu_ping_fan);
                break;
            case "2007":
                message = Utils.getResourceString(R.string.gu_ge_mi_yao_cuo_wu);
                break;
            // "3003" and "US36" share liu_shi_miao_hou_chong_shi. "5001" and "US34" share
            // fu_wu_qi_cuo_wu.
            case "3002":
                message = Utils.getResourceString(R.string.deng_lu_guo_qi);
                break;
            case "3003":
                message = Utils.getResourceString(R.string.liu_shi_miao_hou_chong_shi);
                break;
            case "5001":
                message = Utils.getResourceString(R.string.fu_wu_qi_cuo_wu);
                break;
            case "9000":
                message = Utils.getResourceString(R.string.qing_shu_ru_you_xiang_zhang_hao);
                break;
            case "9001":
                message = Utils.getResourceString(R.string.yan_zheng_ma_bu_de_wei_kong);
                break;
            case "9002":
                message = Utils.getResourceString(R.string.qing_shu_ru_shou_ji_hao);
                break;
            // "9006" and "US16" share liang_ci_mi_ma_bu_tong. "9007" uses
            // xin_mi_ma_bu_de_yu_jiu_mi_ma_xiang_tong, while "US17" uses the separate
            // xin_jiu_mi_ma_bu_neng_xiang_tong.
            case "9006":
                message = Utils.getResourceString(R.string.liang_ci_mi_ma_bu_tong);
                break;
            case "9007":
                message = Utils.getResourceString(R.string.xin_mi_ma_bu_de_yu_jiu_mi_ma_xiang_tong);
                break;
            // From here on, keys mix letters and digits. They are still compared as whole strings,
            // so the "AC" prefix has no special handling. Only the listed full keys match.
            case "AC02":
                message = Utils.getResourceString(R.string.huo_dong_yi_jie_shu);
                break;
            case "AC03":
                message = Utils.getResourceString(R.string.nin_yi_can_jia_guo_gai_huo_dong);
                break;
            // The "AS" keys run "AS01" to "AS22", then "AS24" and "AS25". "AS23" has no case and
            // would be shown as its raw text through the fallback.
            case "AS01":
                message = Utils.getResourceString(R.string.jia_ge_bu_neng_wei_kong);
                break;
            case "AS02":
                message = Utils.getResourceString(R.string.yong_hu_deng_lu_yan_zheng_shi_bai);
                break;
            case "AS03":
                message = Utils.getResourceString(R.string.xia_dan_shi_bai);
                break;
            case "AS04":
                message = Utils.getResourceString(R.string.can_shu_yan_zheng_shi_bai);
                break;
            case "AS05":
                message = Utils.getResourceString(R.string.zi_chan_yu_e_bu_zu);
                break;
            case "AS06":
                message = Utils.getResourceString(R.string.ding_dan_fu_wu_yi_chang);
                break;
            case "AS07":
                message = Utils.getResourceString(R.string.yong_hu_id_bu_cun_zai);
                break;
            case "AS08":
                message = Utils.getResourceString(R.string.yong_hu_yi_yong_you_gai_zi_chan_bu_neng_zhuang_jian_xin_zi_chan);
                break;
            case "AS09":
                message = Utils.getResourceString(R.string.yong_hu_wu_fa_chuang_jian_zi_chan);
                break;
            case "AS10":
                message = Utils.getResourceString(R.string.chong_zhi_di_zhi_sheng_cheng_fu_wu_qi_chang);
                break;
            case "AS11":
                message = Utils.getResourceString(R.string.gai_bi_bu_neng_chong_zhi_huo_ti_xian);
                break;
            case "AS12":
                message = Utils.getResourceString(R.string.wei_tian_xie_tag);
                break;
            case "AS13":
                message = Utils.getResourceString(R.string.jiao_yi_guan_bi);
                break;
            case "AS14":
                message = Utils.getResourceString(R.string.gai_jiao_yi_dui_shang_wei_kai_tong_jiao_yi);
                break;
            case "AS15":
                message = Utils.getResourceString(R.string.ding_dan_shu_liang_bu_neng_xiao_yu_zui_xiao_xia_dan_shu);
                break;
            case "AS16":
                message = Utils.getResourceString(R.string.bi_zhong_bu_cun_zai);
                break;
            case "AS17":
                message = Utils.getResourceString(R.string.ti_xian_shu_liang_bu_neng_xiao_yu_zui_xiao_ti_xian_e_du);
                break;
            case "AS18":
                message = Utils.getResourceString(R.string.ti_xian_e_du_chao_guo_ri_ti_xian_e_du);
                break;
            case "AS19":
                message = Utils.getResourceString(R.string.qing_chong_xin_deng_lu);
                break;
            case "AS20":
                message = Utils.getResourceString(R.string.ti_xian_di_zhi_you_wu);
                break;
            case "AS21":
                message = Utils.getResourceString(R.string.duan_xin_fu_wu_yi_chang);
                break;
            case "AS22":
                message = Utils.getResourceString(R.string.ding_dan_bu_cun_zai);
                break;
            // Uses the same resource as "2003" and "US28", so the three codes produce identical
            // text.
            case "AS24":
                message = Utils.getResourceString(R.string.yan_zheng_ma_cuo_wu);
                break;
            case "AS25":
                message = Utils.getResourceString(R.string.mei_you_gai_quan_xian);
                break;
            // Shares ding_dan_bu_cun_zai with "AS22".
            case "CA01":
                message = Utils.getResourceString(R.string.ding_dan_bu_cun_zai);
                break;
            case "CA02":
                message = Utils.getResourceString(R.string.qing_deng_dai_mai_jia_shen_su);
                break;
            case "CA03":
                message = Utils.getResourceString(R.string.wei_dao_shen_su_shi_jian);
                break;
            case "CA04":
                message = Utils.getResourceString(R.string.shen_su_bu_cun_zai);
                break;
            case "CA05":
                message = Utils.getResourceString(R.string.qing_deng_dai_ke_fu_chu_li);
                break;
            case "CA06":
                message = Utils.getResourceString(R.string.shang_chuan_tu_pian_chao_guo_wu_zhang);
                break;
            // "LK01" to "LK03" each map to their own resource, none shared with another case in
            // this switch.
            case "LK01":
                message = Utils.getResourceString(R.string.ji_hui_bu_zu);
                break;
            case "LK02":
                message = Utils.getResourceString(R.string.qiang_zhu_shi_bai);
                break;
            case "LK03":
                message = Utils.getResourceString(R.string.tou_zhu_yi_man);
                break;
            // "ME07" and "ME08" are not listed, so the "ME" keys jump from "ME06" to "ME09". The
            // skipped keys reach the default branch and are shown unchanged.
            case "ME01":
                message = Utils.getResourceString(R.string.fu_wu_chao_shi);
                break;
            case "ME02":
                message = Utils.getResourceString(R.string.cuo_wu_de_qing_qiu);
                break;
            case "ME03":
                message = Utils.getResourceString(R.string.nei_bu_cuo_wu);
                break;
            case "ME04":
                message = Utils.getResourceString(R.string.fang_fa_wei_fa_xian);
                break;
            case "ME05":
                message = Utils.getResourceString(R.string.bu_ke_yong_can_shu);
                break;
            case "ME06":
                message = Utils.getResourceString(R.string.fu_wu_bu_ke_yong);
                break;
            case "ME09":
                message = Utils.getResourceString(R.string.yong_hu_bu_pi_pei_ding_dan);
                break;
            case "ME10":
                message = Utils.getResourceString(R.string.wei_fa_xian_ding_dan);
                break;
            case "ME11":
                message = Utils.getResourceString(R.string.shu_liang_tai_xiao);
                break;
            case "ME12":
                message = Utils.getResourceString(R.string.mei_you_dui_shou_pan);
                break;
            case "PY01":
                message = Utils.getResourceString(R.string.zhi_fu_yong_hu_bu_cun_zai);
                break;
            // The "US" keys run from "US01" to "US44", except "US38", which has no case and falls
            // back to its raw text.
            case "US01":
                message = Utils.getResourceString(R.string.ni_cheng_yi_cun_zai);
                break;
            // Shares ni_cheng_bu_fu_gui_ze with "CC20".
            case "US02":
                message = Utils.getResourceString(R.string.ni_cheng_bu_fu_gui_ze);
                break;
            case "US03":
                message = Utils.getResourceString(R.string.lian_jie_yi_guo_qi);
                break;
            case "US04":
                message = Utils.getResourceString(R.string.qing_xian_ji_huo_zhang_hao);
                break;
            // Shares its resource with "1005". "US06", just below, has its own resource.
            case "US05":
                message = Utils.getResourceString(R.string.zhang_hao_yi_dong_jie);
                break;
            case "US06":
                message = Utils.getResourceString(R.string.zhang_hao_yi_dong_jie_bing_bu_neng_jie_dong);
                break;
            case "US07":
                message = Utils.getResourceString(R.string.dong_jie_shen_he);
                break;
            case "US08":
                message = Utils.getResourceString(R.string.mi_ma_bu_fu_he_gui_ze);
                break;
            case "US09":
                message = Utils.getResourceString(R.string.shou_ji_ge_shi_bu_zheng_que);
                break;
            case "US10":
                message = Utils.getResourceString(R.string.shou_ji_hao_yi_cun_zai);
                break;
            case "US11":
                message = Utils.getResourceString(R.string.email_ge_shi_bu_zheng_que);
                break;
            case "US12":
                message = Utils.getResourceString(R.string.ri_qi_ge_shi_bu_zheng_que);
                break;
            case "US13":
                message = Utils.getResourceString(R.string.shu_ru_zi_fu_tai_chang);
                break;
            case "US14":
                message = Utils.getResourceString(R.string.shu_ru_bu_neng_wei_kong);
                break;
            case "US15":
                message = Utils.getResourceString(R.string.url_ge_shi_cuo_wu);
                break;
            case "US16":
                message = Utils.getResourceString(R.string.liang_ci_mi_ma_bu_tong);
                break;
            case "US17":
                message = Utils.getResourceString(R.string.xin_jiu_mi_ma_bu_neng_xiang_tong);
                break;
            case "US18":
                message = Utils.getResourceString(R.string.yuan_mi_ma_cuo_wu);
                break;
            case "US19":
                message = Utils.getResourceString(R.string.yong_hu_ming_huo_mi_ma_cuo_wu);
                break;
            case "US20":
                message = Utils.getResourceString(R.string.yong_hu_yi_cun_zai);
                break;
            case "US21":
                message = Utils.getResourceString(R.string.yong_hu_shang_wei_zhu_ce);
                break;
            case "US22":
                message = Utils.getResourceString(R.string.yi_tong_guo_ren_zheng);
                break;
            case "US23":
                message = Utils.getResourceString(R.string.qing_xian_wan_cheng_ren_zheng);
                break;
            case "US24":
                message = Utils.getResourceString(R.string.qing_xian_deng_dai_yan_zheng);
                break;
            case "US25":
                message = Utils.getResourceString(R.string.yao_qing_ma_cuo_wu);
                break;
            case "US26":
                message = Utils.getResourceString(R.string.yan_zheng_ma_lei_xing_cuo_wu);
                break;
            case "US27":
                message = Utils.getResourceString(R.string.yan_zheng_ge_shi_bu_zheng_que);
                break;
            // Third key that resolves to yan_zheng_ma_cuo_wu, alongside "2003" and "AS24".
            case "US28":
                message = Utils.getResourceString(R.string.yan_zheng_ma_cuo_wu);
                break;
            case "US29":
                message = Utils.getResourceString(R.string.yan_zheng_ma_fa_song_guo_yu_ping_fan);
                break;
            case "US30":
                message = Utils.getResourceString(R.string.qing_xian_bang_ding_gu_ge_yan_zheng);
                break;
            case "US31":
                message = Utils.getResourceString(R.string.gu_ge_mi_yao_cuo_wu);
                break;
            case "US32":
                message = Utils.getResourceString(R.string.qing_xian_bang_ding_shou_ji_hao);
                break;
            case "US33":
                message = Utils.getResourceString(R.string.dong_jie_shi_bai);
                break;
            case "US34":
                message = Utils.getResourceString(R.string.fu_wu_qi_cuo_wu);
                break;
            case "US35":
                message = Utils.getResourceString(R.string.token_yi_guo_qi);
                break;
            case "US36":
                message = Utils.getResourceString(R.string.liu_shi_miao_hou_chong_shi);
                break;
            case "US37":
                message = Utils.getResourceString(R.string.yan_zheng_ma_cuo_wu_chao_guo_san_ci);
                break;
            case "US39":
                message = Utils.getResourceString(R.string.qing_xian_bang_ding_you_xiang);
                break;
            // Shares its resource with "1208".
            case "US40":
                message = Utils.getResourceString(R.string.er_ci_yan_zheng_zhi_shao_kai_qi_yi_ge);
                break;
            case "US41":
                message = Utils.getResourceString(R.string.cao_zuo_token_guo_qi);
                break;
            case "US42":
                message = Utils.getResourceString(R.string.api_yi_chang);
                break;
            case "US43":
                message = Utils.getResourceString(R.string.qing_xian_she_zhi_zhi_fu_mi_ma);
                break;
            // Shares zhi_fu_mi_ma_bu_zheng_que with "1113".
            case "US44":
                message = Utils.getResourceString(R.string.zhi_fu_mi_ma_bu_zheng_que);
                break;
            // The "CC" keys come after the "US" block, so cases here are not in sorted order. A
            // String switch does not depend on case order, but a duplicate key added in either
            // place would not compile.
            case "CC01":
                message = Utils.getResourceString(R.string.dang_tian_qu_xiao_ding_dan_guo_duo);
                break;
            case "CC02":
                message = Utils.getResourceString(R.string.you_wei_cheng_jiao_ding_dan);
                break;
            case "CC03":
                message = Utils.getResourceString(R.string.wei_dan_bu_cun_zai);
                break;
            case "CC04":
                message = Utils.getResourceString(R.string.wei_dan_sheng_yu_shu_liang_bu_gou);
                break;
            case "CC05":
                message = Utils.getResourceString(R.string.wei_dan_zong_jia_bu_zai_zui_da_he_zui_xiao_zhi_jian);
                break;
            case "CC06":
                message = Utils.getResourceString(R.string.chao_guo_zhi_fu_shi_jian);
                break;
            case "CC07":
                message = Utils.getResourceString(R.string.shi_jian_wei_dao);
                break;
            case "CC08":
                message = Utils.getResourceString(R.string.dang_qian_yi_wei_dan_shu_liang_chao_guo_wu_ge);
                break;
            case "CC09":
                message = Utils.getResourceString(R.string.jia_ge_bu_zai_shi_chang_hang_qing_fan_wei_nei);
                break;
            case "CC10":
                message = Utils.getResourceString(R.string.wan_cheng_lv_bu_zu);
                break;
            case "CC11":
                message = Utils.getResourceString(R.string.wei_tuo_jin_e_bu_zai_fan_wei_nei);
                break;
            case "CC12":
                message = Utils.getResourceString(R.string.qing_quan_bu_mai_ru_huo_zhe_shou_chu);
                break;
            case "CC13":
                message = Utils.getResourceString(R.string.bu_de_gou_mai_zi_ji_wei_tuo);
                break;
            case "CC14":
                message = Utils.getResourceString(R.string.gai_bi_wei_tuo_dan_hai_cun_zai_zheng_zai_jin_xing_de_ding_dan);
                break;
            case "CC15":
                message = Utils.getResourceString(R.string.jin_e_bu_yi_zhi);
                break;
            case "CC16":
                message = Utils.getResourceString(R.string.qing_zhi_shao_bao_liu_yi_zhong_zhi_fu_fang_shi);
                break;
            case "CC17":
                message = Utils.getResourceString(R.string.zhi_fu_mi_ma_bu_fu_he_gui_fan);
                break;
            case "CC18":
                message = Utils.getResourceString(R.string.ni_cheng_cun_zai_min_gan_ci);
                break;
            case "CC19":
                message = Utils.getResourceString(R.string.bei_zhu_zi_shu_chao_xian);
                break;
            // Same resource as "US02", so both codes show the same text.
            case "CC20":
                message = Utils.getResourceString(R.string.ni_cheng_bu_fu_gui_ze);
                break;
            case "CC21":
                message = Utils.getResourceString(R.string.hua_zhuan_jin_e_tai_xiao);
                break;
            case "CC22":
                message = Utils.getResourceString(R.string.dang_qian_ding_dan_bu_neng_qu_xiao);
                break;
            // The only key of five characters. The lookup stays exact, so "APP1" or "APP001" would
            // not match.
            case "APP01":
                message = Utils.getResourceString(R.string.tu_pian_shang_chuan_shi_bai);
                break;
            // Leaves message equal to the incoming code. Unknown codes still produce a toast, and
            // only an empty code produces none.
            default:
                break;
        }
        // TextUtils.isEmpty is true for null and for length zero. A code of "" therefore shows
        // nothing. The check also skips the toast if Utils.getResourceString returns null or an
        // empty string for a matched case.
        if (!TextUtils.isEmpty(message)) {
            // Goes through show, so resolved messages follow the same rule as direct calls:
            // current activity first, application instance when there is none.
            ToastUtils.show(message);
        }
    }

}
