package com.quabevik.stubserver;

/** The Trade area's endpoints. */
final class TradeRoutes {
    private TradeRoutes() {
    }

    static void register(Router router, Exchange exchange) {
    }
}
