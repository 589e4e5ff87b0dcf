package com.quabevik.mvp.vol.view;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.quabevik.R;
import com.quabevik.base.BaseFragment;
import com.quabevik.core.AppComponent;
import com.quabevik.utils.Utils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * The latest deals page of the market detail: time, side, price and amount of the pair's recent
 * trades, newest first, from the quote socket's deals.update frames (["btc_usdt", [deal, …]]; the
 * first frame after subscribing holds the latest deals, later ones each new deal).
 */
public class VolFragment extends BaseFragment {
    /**
     * Upper bound on kept deals. The oldest beyond it are cut after every merge.
     */
    private static final int MAX_DEALS = 20;

    private RecyclerView rvVolList;
    private View llVolEmpty;
    /**
     * Merged deals, newest first. The list belongs to the fragment rather than its view, so it
     * survives a recreated view.
     */
    private final List<JSONObject> deals = new ArrayList<>();
    private final VolAdapter volAdapter = new VolAdapter();

    public VolFragment() {
    }

    @Override
    protected void setupActivityComponent(AppComponent appComponent) {
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_vol, container, false);
        rvVolList = view.findViewById(R.id.rv_vol_list);
        llVolEmpty = view.findViewById(R.id.ll_vol_empty);
        // Vertical scrolling is off, so rows past the list's own height cannot be reached from
        // within it.
        rvVolList.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        });
        rvVolList.setAdapter(volAdapter);
        // Shows the empty view before the first frame arrives, or hides it when deals are already
        // held.
        showEmpty();
        return view;
    }

    /** The params of a deals.update frame. */
    public void setData(JSONArray params) {
        if (params == null) {
            return;
        }
        // Non-array items are skipped, and so are array elements that are not objects. The pair
        // name in the frame is therefore ignored.
        List<JSONObject> incoming = new ArrayList<>();
        for (Object item : params) {
            if (item instanceof JSONArray) {
                for (Object deal : (JSONArray) item) {
                    if (deal instanceof JSONObject) {
                        incoming.add((JSONObject) deal);
                    }
                }
            }
        }
        // Deals are de-duplicated by "id", and a deal already held is kept rather than replaced.
        // getLongValue yields 0 for a missing id, so deals without an id collapse into the first
        // one.
        for (JSONObject deal : incoming) {
            boolean known = false;
            for (JSONObject d : deals) {
                if (d.getLongValue("id") == deal.getLongValue("id")) {
                    known = true;
                    break;
                }
            }
            if (!known) {
                deals.add(deal);
            }
        }
        // Newest time first. Equal times put the higher id first.
        Collections.sort(deals, (a, b) -> {
            int byTime = Double.compare(b.getDoubleValue("time"), a.getDoubleValue("time"));
            return byTime != 0 ? byTime : Long.compare(b.getLongValue("id"), a.getLongValue("id"));
        });
        // Trimming comes after sorting so that the oldest deals go. For example, 18 held plus 5
        // new makes 23, and the last 3 are dropped.
        while (deals.size() > MAX_DEALS) {
            deals.remove(deals.size() - 1);
        }
        // The whole list is refreshed because a merge can move any row.
        volAdapter.notifyDataSetChanged();
        showEmpty();
    }

    private void showEmpty() {
        // setData can arrive before onCreateView has found the empty view.
        if (llVolEmpty != null) {
            llVolEmpty.setVisibility(deals.isEmpty() ? View.VISIBLE : View.GONE);
        }
    }

    private class VolAdapter extends RecyclerView.Adapter<VolHolder> {
        @NonNull
        @Override
        public VolHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return new VolHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_vol, parent, false));
        }

        @Override
        public void onBindViewHolder(@NonNull VolHolder holder, int position) {
            JSONObject deal = deals.get(position);
            // The socket sends the time in seconds.
            holder.tvTime.setText(Utils.long2String((long) (deal.getDoubleValue("time") * 1000), 2));
            // Any other type, or a missing one, shows as sell.
            boolean buy = "buy".equals(deal.getString("type"));
            holder.tvSide.setText(buy ? R.string.buy : R.string.sell);
            int color = Utils.getResourceColor(holder.itemView.getContext(), buy ? R.color.markets_rise : R.color.markets_fall);
            holder.tvSide.setTextColor(color);
            holder.tvPrice.setText(deal.getString("price"));
            holder.tvPrice.setTextColor(color);
            holder.tvAmount.setText(deal.getString("amount"));
        }

        @Override
        public int getItemCount() {
            return deals.size();
        }
    }

    private static class VolHolder extends RecyclerView.ViewHolder {
        final TextView tvTime;
        final TextView tvSide;
        final TextView tvPrice;
        final TextView tvAmount;

        VolHolder(View itemView) {
            super(itemView);
            tvTime = itemView.findViewById(R.id.tv_item_vol_time);
            tvSide = itemView.findViewById(R.id.tv_item_vol_side);
            tvPrice = itemView.findViewById(R.id.tv_item_vol_price);
            tvAmount = itemView.findViewById(R.id.tv_item_vol_amount);
        }
    }
}
