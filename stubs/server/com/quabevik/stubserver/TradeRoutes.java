package com.quabevik.stubserver;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.List;

/**
 * The Trade area's endpoints: limit and market orders, cancel, the entrust lists and my deals,
 * over {@link Trading} (Exchange.trading).
 */
final class TradeRoutes {
    private TradeRoutes() {
    }

    static void register(Router router, Exchange exchange) {
        Trading trading = exchange.trading;

        // OrderDTo {market, amount, side "buy"/"sell", price}.
        router.post("asset/api/orders/limitOrder", req -> {
            JSONObject body = req.body();
            return Trading.row(trading.place(req.login().uid, body.getString("market"), body.getString("side"), 1,
                    body.getString("price"), body.getString("amount")));
        });

        // OrderDTo without a price; a buy's amount is the quote money to spend.
        router.post("asset/api/orders/marketOrder", req -> {
            JSONObject body = req.body();
            return Trading.row(trading.place(req.login().uid, body.getString("market"), body.getString("side"), 2,
                    null, body.getString("amount")));
        });

        // CannelOrderDto {order_id, type, market}.
        router.put("asset/api/orders/cancelOrder", req ->
                Trading.row(trading.cancel(req.login().uid, req.body().getLongValue("order_id"))));

        // state 1 open orders, 2 finished ones (absent: all); market, side 1 sell / 2 buy; page from
        // 1 of pageSize (or page_size) rows, 10 by default.
        router.get("asset/api/orders/entrustList", req -> {
            List<OrderBook.Order> orders = trading.orders(req.login().uid, req.query("market"),
                    optionalInt(req, "side"), optionalInt(req, "state"));
            JSONArray rows = new JSONArray();
            for (OrderBook.Order o : page(orders, req)) {
                rows.add(Trading.row(o));
            }
            return rows;
        });

        router.get("asset/api/deals/list", req -> {
            List<Trading.Deal> deals = trading.deals(req.login().uid, req.query("market"), optionalInt(req, "side"));
            JSONArray rows = new JSONArray();
            for (Trading.Deal d : page(deals, req)) {
                rows.add(Trading.row(d));
            }
            return rows;
        });
    }

    private static Integer optionalInt(Req req, String name) {
        int value = req.queryInt(name, Integer.MIN_VALUE);
        return value == Integer.MIN_VALUE ? null : value;
    }

    private static <T> List<T> page(List<T> list, Req req) {
        int size = Math.max(1, req.queryInt("pageSize", req.queryInt("page_size", 10)));
        int from = Math.max(0, (req.queryInt("page", 1) - 1) * size);
        return list.subList(Math.min(from, list.size()), Math.min(from + size, list.size()));
    }
}
