package com.quabevik.mvp.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.quabevik.AppTest;
import com.quabevik.R;
import com.quabevik.bean.TickerDo;
import com.quabevik.bean.UserDO;
import com.quabevik.core.QuabevikApplication;
import com.quabevik.db.ExTickerDao;
import com.quabevik.db.ExUserDao;
import com.quabevik.utils.SharedPreferencesUtil;
import com.quabevik.utils.Utils;

import org.junit.Test;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.TreeSet;

public class StoreTest extends AppTest {

    /**
     * Arguments are id, alias, type, is_show, optional and status; the code is the alias in lower
     * case, and that is what lookups and search match.
     */
    private static TickerDo ticker(long id, String alias, int type, int show, int optional, int status) {
        TickerDo t = new TickerDo();
        t.setId(id);
        t.setCoin_market_alias(alias);
        t.setCoin_market_code(alias.toLowerCase());
        t.setType(type);
        t.setIs_show(show);
        t.setOptional(optional);
        t.setStatus(status);
        t.setMoney_decimal("2");
        t.setAmount_decimal("4");
        return t;
    }

    private static TreeSet<String> codes(List<TickerDo> tickers) {
        TreeSet<String> codes = new TreeSet<>();
        for (TickerDo t : tickers) {
            codes.add(t.getCoin_market_code());
        }
        return codes;
    }

    private static TreeSet<String> set(String... codes) {
        return new TreeSet<>(Arrays.asList(codes));
    }

    @Test
    public void tickerTableGivesMarketsTabsSearchAndFavourites() {
        ExTickerDao.insertTicker(Arrays.asList(
                ticker(1, "BTC_USDT", 0, 1, 0, 1),
                ticker(2, "ETH_USDT", 0, 1, 1, 1),
                ticker(3, "ETH_BTC", 0, 1, 0, 1),
                ticker(4, "GUSD_USDT", 1, 1, 0, 1),     // shown on the special tab
                ticker(5, "LTC_USDT", 0, 0, 0, 1),      // hidden
                ticker(6, "EOS_GUSD", 0, 0, 0, 0)));    // hidden, its market too
        String favourites = Utils.getResourceString(R.string.zi_xuan);
        String special = Utils.getResourceString(R.string.xian_shi);

        // With true, the favourites tab comes first and the special tab last, and the quote coins
        // between them come in any order. LTC_USDT is hidden and so is the only GUSD-quoted pair,
        // so neither adds a tab.
        List<String> tabs = ExTickerDao.getMarket(true);
        assertEquals(favourites, tabs.get(0));
        assertEquals(special, tabs.get(tabs.size() - 1));
        assertEquals(new HashSet<>(Arrays.asList("USDT", "BTC")), new HashSet<>(tabs.subList(1, tabs.size() - 1)));
        // Without the favourites the special pairs count under their quote coin.
        assertEquals(new HashSet<>(Arrays.asList("USDT", "BTC")), new HashSet<>(ExTickerDao.getMarket(false)));
        // The first shown pair became the default pair of the trade tab.
        assertEquals("btc_usdt", SharedPreferencesUtil.getString("trad_ticker", null));

        assertEquals(set("btc_usdt", "eth_usdt"), codes(ExTickerDao.getTickerByMarket("USDT")));
        assertEquals(set("eth_btc"), codes(ExTickerDao.getTickerByMarket("BTC")));
        assertEquals(set("gusd_usdt"), codes(ExTickerDao.getTickerByMarket(special)));
        assertEquals(set("eth_usdt"), codes(ExTickerDao.getTickerByMarket(favourites)));
        assertEquals(set("eth_usdt", "eth_btc"), codes(ExTickerDao.searchTickers("eth")));
        // ltc_usdt has a row but is hidden, so search skips it.
        assertEquals(set(), codes(ExTickerDao.searchTickers("ltc")));
        // Rows are matched by base coin, and eos appears only in a hidden pair.
        assertEquals(set("eth_usdt", "eth_btc"), codes(ExTickerDao.getAssetTickerByCoinCode("eth")));
        assertEquals(set(), codes(ExTickerDao.getAssetTickerByCoinCode("eos")));
        assertEquals("eth_btc", ExTickerDao.getTickerByCode("eth_btc").getCoin_market_code());
        assertNull(ExTickerDao.getTickerByCode("xrp_usdt"));

        // changeOption toggles the flag: btc_usdt is added, xrp_usdt has no row and changes
        // nothing, and eth_usdt is removed.
        ExTickerDao.changeOption("btc_usdt");
        ExTickerDao.changeOption("xrp_usdt");
        assertEquals(set("btc_usdt", "eth_usdt"), codes(ExTickerDao.getTickerByMarket(favourites)));
        ExTickerDao.changeOption("eth_usdt");
        assertEquals(set("btc_usdt"), codes(ExTickerDao.getTickerByMarket(favourites)));

        // A refreshed list replaces the rows of the same id.
        List<TickerDo> again = new ArrayList<>(Arrays.asList(ticker(1, "BTC_USDT", 0, 1, 0, 1)));
        // Rows are keyed by id, so there are still 6. Row 1 now carries optional 0 and row 2 keeps
        // its unset flag, so the favourites tab is empty.
        ExTickerDao.insertTicker(again);
        assertEquals(6, ExTickerDao.getTickers().size());
        assertEquals(set(), codes(ExTickerDao.getTickerByMarket(favourites)));
    }

    @Test
    public void userTableHoldsOneUserWhoseTokenComesBack() {
        signIn("demo@quabevik.example");
        UserDO second = signIn("maker@quabevik.example");
        // Signing in again replaces the stored user instead of adding a second row.
        assertEquals(second.getUsername(), ExUserDao.query().getUsername());
        assertEquals(1, QuabevikApplication.getmDaoSession().getUserDODao().loadAll().size());

        // A new process has no token in memory: it is read from the stored user.
        QuabevikApplication.clearUser();
        assertEquals(second.getToken(), QuabevikApplication.getToken());

        // Both stores must be cleared; with either one left, a token still comes back.
        ExUserDao.clearUser();
        QuabevikApplication.clearUser();
        assertNull(ExUserDao.query());
        assertNull(QuabevikApplication.getToken());
    }
}
