/*
 * Static helpers over the greenDAO ticker table, reached through the application's shared
 * DaoSession. insertTicker stores tickers, getMarket derives the market tabs from the shown
 * tickers, and getTickerByMarket fetches the tickers for one tab. It treats the strings of
 * R.string.zi_xuan and R.string.xian_shi as special tabs rather than market names. The remaining
 * methods look tickers up by pair code, and changeOption and clearOption edit the optional flag
 * that the zi_xuan tab filters on.
 */
package com.quabevik.db;

import android.text.TextUtils;

import com.quabevik.R;
import com.quabevik.bean.TickerDo;
import com.quabevik.core.QuabevikApplication;
import com.quabevik.utils.SharedPreferencesUtil;
import com.quabevik.utils.Utils;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class ExTickerDao {

    /**
     * 添加ticker
     */
    public static void insertTicker(List<TickerDo> ls){
        DaoSession daoSession = QuabevikApplication.getmDaoSession();
        TickerDoDao tickerDoDao = daoSession.getTickerDoDao();
        // The whole list is written in one transaction, and any row whose key already exists is
        // replaced.
        tickerDoDao.insertOrReplaceInTx(ls);
    }

    /**
     * 市场数据
     */
    public static ArrayList<String> getMarket(boolean isOption){
        DaoSession daoSession = QuabevikApplication.getmDaoSession();
        TickerDoDao tickerDoDao = daoSession.getTickerDoDao();
        // detachAll clears the session's entity cache, so loadAll returns rows as they are now
        // stored rather than earlier cached objects.
        tickerDoDao.detachAll();
        List<TickerDo>  tickerDOs = tickerDoDao.loadAll();
        // The set keeps each market name once. Its iteration order, and so the order of tabs after
        // zi_xuan, is not fixed.
        Set<String> marketStr=new HashSet<String>();
        ArrayList<String> markets=new ArrayList<String>();
        for(TickerDo tickerDo : tickerDOs){
            if (TextUtils.isEmpty(tickerDo.getCoin_market_alias())) {
                    continue;
            }
            // The part after the first underscore names the market. For example, alias "eth_btc"
            // puts the ticker under "btc".
            String[] strs = tickerDo.getCoin_market_alias().split("_");
            if(tickerDo.getIs_show()!=0){
                // Only the first shown ticker in loadAll order becomes the default trading pair,
                // and only while none is saved yet.
                if(TextUtils.isEmpty(SharedPreferencesUtil.getString("trad_ticker", null))){
                    SharedPreferencesUtil.putString("trad_ticker", tickerDo.getCoin_market_code());//保存第一个币对作为交易默认
                }
                // Type 1 tickers go into the xian_shi group only when isOption is true. Otherwise
                // they are grouped by market like the rest.
                if(tickerDo.getType()!=1||!isOption) {
                    marketStr.add(strs[1]);
                }else{// 如果有特别显示的币对单独添加分类
                    marketStr.add(Utils.getResourceString(R.string.xian_shi));
                }

            }
        }
        if (isOption) {
            markets.add(Utils.getResourceString(R.string.zi_xuan));//优先加入自选
        }
        markets.addAll(marketStr);
        // The loop breaks right after removing, so iteration does not continue over the changed
        // list. For example, [zi_xuan, usdt, xian_shi, btc] ends as [zi_xuan, usdt, btc,
        // xian_shi].
        for(String tickerStr:markets){ // 特别显示的移到末尾
            if(tickerStr.equals(Utils.getResourceString(R.string.xian_shi))){
                markets.remove(tickerStr);
                markets.add(Utils.getResourceString(R.string.xian_shi));
                break;
            }
        }
        return markets;
    }

    /**
     * 根据市场查询Ticker
     */
    public static List<TickerDo> getTickerByMarket(String market){
        DaoSession daoSession = QuabevikApplication.getmDaoSession();
        TickerDoDao tickerDoDao = daoSession.getTickerDoDao();
        List<TickerDo> ls ;
        // The xian_shi tab returns shown type 1 tickers and zi_xuan returns shown tickers marked
        // optional. Any other market returns shown type 0 tickers whose alias ends with that
        // market.
        if(Utils.getResourceString(R.string.xian_shi).equals(market)){
            ls = tickerDoDao.queryBuilder().where(TickerDoDao.Properties.Type.eq("1"),
                    TickerDoDao.Properties.Is_show.eq("1")).build().list();
        }else if(Utils.getResourceString(R.string.zi_xuan).equals(market)){
            ls = tickerDoDao.queryBuilder().where(TickerDoDao.Properties.Optional.eq("1"),
                    TickerDoDao.Properties.Is_show.eq("1")).build().list();
        }else{
            ls = tickerDoDao.queryBuilder().where(TickerDoDao.Properties.Type.eq("0"),
                    TickerDoDao.Properties.Is_show.eq("1"),
                    TickerDoDao.Properties.Coin_market_alias.like("%_"+market)).build().list();
        }
        return ls;
    }


    public static List<TickerDo> getTickers(){
        DaoSession daoSession = QuabevikApplication.getmDaoSession();
        TickerDoDao tickerDoDao = daoSession.getTickerDoDao();
        List<TickerDo> ls = tickerDoDao.loadAll();
        return ls;
    }

    public static List<TickerDo> getShowTickers(){
        DaoSession daoSession = QuabevikApplication.getmDaoSession();
        TickerDoDao tickerDoDao = daoSession.getTickerDoDao();
        List<TickerDo> ls = tickerDoDao.queryBuilder().where(TickerDoDao.Properties.Is_show.eq("1")).list();
        return ls;
    }

    public static TickerDo getTickerByCode(String code){
        DaoSession daoSession = QuabevikApplication.getmDaoSession();
        TickerDoDao tickerDoDao = daoSession.getTickerDoDao();
        TickerDo tickerDo = null;
        try{
            List<TickerDo> tds;
            // An empty code returns the first row of the table.
            if(TextUtils.isEmpty(code)){
                tds = tickerDoDao.queryBuilder().list();
            }else{
                tds = tickerDoDao.queryBuilder().where(TickerDoDao.Properties.Coin_market_code.eq(code)).list();
            }
            // When no row matches, get(0) throws, and the caught exception leaves the result null.
            tickerDo = tds.get(0);

        }catch (Exception e){
        }
        return tickerDo;
    }

    public static List<TickerDo>  getTickerByCoinCode(String coinCode){
        DaoSession daoSession = QuabevikApplication.getmDaoSession();
        TickerDoDao tickerDoDao = daoSession.getTickerDoDao();
        // The code may appear anywhere in the pair code, so several tickers can match.
        List<TickerDo>  tickerDo = tickerDoDao.queryBuilder().where(TickerDoDao.Properties.Coin_market_code.like("%"+coinCode+"%")).list();
        return tickerDo;
    }

    public static List<TickerDo>  getAssetTickerByCoinCode(String coinCode){
        DaoSession daoSession = QuabevikApplication.getmDaoSession();
        TickerDoDao tickerDoDao = daoSession.getTickerDoDao();
        // Here coinCode must be a prefix of the pair code, and only tickers with status 1 are
        // returned.
        List<TickerDo>  tickerDo = tickerDoDao.queryBuilder().where(TickerDoDao.Properties.Coin_market_code.like(coinCode+"%"),TickerDoDao.Properties.Status.eq(1)).list();
        return tickerDo;
    }

    public static List<TickerDo> searchTickers(String coinCode){
        DaoSession daoSession = QuabevikApplication.getmDaoSession();
        TickerDoDao tickerDoDao = daoSession.getTickerDoDao();
        List<TickerDo> ls = tickerDoDao.queryBuilder().where(TickerDoDao.Properties.Coin_market_code.like("%"+coinCode+"%"),
                TickerDoDao.Properties.Is_show.eq("1")).list();
        return ls;
    }

    /**
     * Only the first row with this code is toggled. An optional value of 1 becomes 0 and any other
     * value becomes 1; an unknown code changes nothing.
     */
    public static void changeOption(String coinCode){
        DaoSession daoSession = QuabevikApplication.getmDaoSession();
        TickerDoDao tickerDoDao = daoSession.getTickerDoDao();
        List<TickerDo> ls = tickerDoDao.queryBuilder().where(TickerDoDao.Properties.Coin_market_code.eq(coinCode)).list();
        if(ls!=null&&ls.size()>0){
            TickerDo tickerDo=ls.get(0);
            if(tickerDo.getOptional()==1){
                tickerDo.setOptional(0);
            }else{
                tickerDo.setOptional(1);
            }
            tickerDoDao.update(tickerDo);
        }
    }

    /**
     * Resets the optional flag on every row, which leaves the zi_xuan tab empty.
     */
    public static void clearOption(){
        DaoSession daoSession = QuabevikApplication.getmDaoSession();
        TickerDoDao tickerDoDao = daoSession.getTickerDoDao();
        List<TickerDo> ls = tickerDoDao.loadAll();
        for(TickerDo tickerDo : ls){
            tickerDo.setOptional(0);
            tickerDoDao.update(tickerDo);
        }
    }
}
