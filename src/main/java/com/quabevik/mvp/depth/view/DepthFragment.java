/*
 * Shows an order-book depth view made of a depth chart and two lists that do not scroll, one list
 * for asks and one for bids. onActivityCreated looks up the coin's ticker to set the chart scale
 * and builds both adapters, and setData does nothing until that has happened. setData takes a
 * two-element array whose first entry says whether the second entry is a full snapshot. A snapshot
 * replaces the stored depth, while an update is merged into it level by level through
 * calculationDepth. After either path the stored depth is handed to the chart and to both
 * adapters.
 */
package com.quabevik.mvp.depth.view;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.quabevik.R;
import com.quabevik.base.BaseFragment;
import com.quabevik.bean.TickerDo;
import com.quabevik.core.AppComponent;
import com.quabevik.db.ExTickerDao;
import com.quabevik.mvp.trad.bean.Depth;
import com.quabevik.widget.klinechart.DepthMap;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class DepthFragment extends BaseFragment {

    @BindView(R.id.rv_depth_bid_list)
    RecyclerView rvDepthBidList;
    @BindView(R.id.rv_depth_asks_list)
    RecyclerView rvDepthAsksList;
    @BindView(R.id.dm_depth_chat)
    DepthMap dmDepthChat;

    /**
     * Set only by a full snapshot and then changed in place by updates, so updates are ignored
     * until the first snapshot arrives.
     */
    private Depth depth;
    private DepthHandicapAdpater marketHandicapBidAdapter;
    private DepthHandicapAdpater marketHandicapAskAdapter;
    private JSONArray data;
    private TickerDo tickerDo;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = LayoutInflater.from(container.getContext()).inflate(R.layout
                .fragment_depth, container,false);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        Bundle bundle=getArguments();
        // The arguments bundle must carry a "coin_code" entry.
        String coinCode = bundle.getString("coin_code");
        List<TickerDo> tickerDos = ExTickerDao.getTickerByCoinCode(coinCode);
        // When several tickers share the code the first one is used; when none is found, tickerDo
        // stays null and both adapters receive null.
        if(tickerDos!=null && tickerDos.size()>0){
            tickerDo = tickerDos.get(0);
        }
        // Chart scale is money decimals minus amount decimals, e.g. 8 and 4 give 4; it is set
        // only when a ticker was found for the coin code.
        if(tickerDo!=null){
            dmDepthChat.setShowScale(Integer.parseInt(tickerDo.getMoney_decimal())-Integer.parseInt(tickerDo.getAmount_decimal()));
        }

        // canScrollVertically returning false stops this list from scrolling on its own.
        rvDepthAsksList.setLayoutManager(new LinearLayoutManager(getContext(),LinearLayoutManager.VERTICAL,false){
            @Override
            public boolean canScrollVertically() {
                return false ;
            }
        });
        // The adapter gets type 1 for asks and 2 for bids, the reverse of the codes that
        // calculationDepth uses.
        marketHandicapAskAdapter = new DepthHandicapAdpater(1,tickerDo);
        rvDepthAsksList.setAdapter(marketHandicapAskAdapter);

        rvDepthBidList.setLayoutManager(new LinearLayoutManager(getContext(),LinearLayoutManager.VERTICAL,false){
            @Override
            public boolean canScrollVertically() {
                return false ;
            }
        });
        marketHandicapBidAdapter= new DepthHandicapAdpater(2,tickerDo);
        rvDepthBidList.setAdapter(marketHandicapBidAdapter);
    }
    public void setData(JSONArray array){
        try {
            // Data pushed before onActivityCreated has built the adapters is dropped here.
            if(this.marketHandicapAskAdapter ==null){
                return;
            }
            // Element 0 is the full-snapshot flag; element 1 is the depth object, written back to
            // a JSON string so it can be bound to Depth.
            Boolean isALL = array.getBoolean(0);
            Depth depthDetail;
            depthDetail =JSON.parseObject(JSON.toJSONString(array.getJSONObject(1)),Depth.class);
            if(isALL){
                this.depth =depthDetail;
                if(depth!=null){
                    if(depth.getAsks()!=null) {
                        marketHandicapAskAdapter.setData(depth.getAsks());
                    }
                    if(depth.getBids()!=null) {
                        marketHandicapBidAdapter.setData(depth.getBids());
                    }
                }
            }else{
                // An update that arrives before any snapshot has nothing to merge into, but an
                // existing depth is still redrawn below.
                if(depthDetail!=null && this.depth!=null){
                    List<List<String>> newAsks = depthDetail.getAsks();
                    List<List<String>> newBids = depthDetail.getBids();
                    // calculationDepth takes 2 for asks and 1 for bids, which selects the side and
                    // its sort order.
                    depth.setAsks(calculationDepth(2,newAsks));
                    depth.setBids(calculationDepth(1,newBids));
                }
            }
            if(this.depth!=null) {
                // The chart takes a different Depth type, so a new instance is built that refers
                // to the same ask and bid lists.
                com.quabevik.mvp.depth.bean.Depth depth = new com.quabevik.mvp.depth.bean.Depth();
                depth.setAsks(this.depth.getAsks());
                depth.setBids(this.depth.getBids());
                this.dmDepthChat.setPoint(depth);
                marketHandicapAskAdapter.setData(this.depth.getAsks());
                marketHandicapBidAdapter.setData(this.depth.getBids());
                marketHandicapAskAdapter.notifyDataSetChanged();
                marketHandicapBidAdapter.notifyDataSetChanged();
            }
        }catch (Exception e){

        }
    }

    /**
     * Returns the stored depth itself, which is null until the first full snapshot.
     */
    public Depth getDepth() {
        return depth;
    }

    /**
     * Merges incremental price levels into the current depth side and keeps at most 20 levels.
     * @param i 1 for bids (sorted by price descending), 2 for asks (sorted by price ascending)
     * @param data incremental levels; a level with amount 0 removes that price
     * @return the merged side
     */
    private List<List<String>> calculationDepth(int i, List<List<String>> data) {
        List<List<String>> listTemp = null;
        if(depth==null){
            return null;
        }
        if(i==1){
            listTemp = this.depth.getBids();
        }else if(i==2){
            listTemp = this.depth.getAsks();
        }
        if(data!=null&&data.size()>0) {
            // Example with bids [["10","1"],["9","2"]] and update [["9","0"],["11","3"]]: level 9
            // is removed and not re-added because its amount is 0, level 11 is added, and sorting
            // gives 11 then 10.
            for (final List<String> item : data) {
                if (listTemp != null) {
                    for (List<String> amountItem : listTemp) {
                        // Prices are compared as strings, so "9" and "9.0" count as different
                        // levels.
                        if (item.get(0).equals(amountItem.get(0))) {
                            // Breaking right after the removal stops the loop from going on over a
                            // list that has just been changed.
                            listTemp.remove(amountItem);
                            break;
                        }
                    }
                }
                try {
                    // The removal above happens before this parse, so an unparsable amount is
                    // logged and the old level at that price stays removed.
                    double decimalTemp = Double.parseDouble(item.get(1));
                    if (decimalTemp > 0) {
                        listTemp.add(item);
                    }
                }catch (Exception e){
                    Log.e("TAG",e.getMessage());
                }

            }
            final int finalI = i;
            // Bids (1) are sorted by price descending and asks (2) ascending, which puts the best
            // price of each side at index 0.
            Collections.sort(listTemp, (o1, o2) -> {
                switch (finalI) {
                    case 1:
                        if (o1 == null) {
                            return 1;
                        }
                        if (o2 == null) {
                            return -1;
                        }

                        if (Double.parseDouble(o1.get(0)) > Double.parseDouble(o2.get(0))) {
                            return -1;
                        }
                        return 1;
                    case 2:
                        if (o1 == null) {
                            return -1;
                        }
                        if (o2 == null) {
                            return 1;
                        }

                        if (Double.parseDouble(o1.get(0)) > Double.parseDouble(o2.get(0))) {
                            return 1;
                        }
                        return -1;
                }
                return 0;
            });
            // Keeps the best 20 levels; a copy of them is stored back into depth.
            if (listTemp.size() > 20) {
                return new ArrayList<>(listTemp.subList(0, 20));
            }
        }
        return listTemp;
    }

    @Override
    protected void setupActivityComponent(AppComponent appComponent) {

    }
}
