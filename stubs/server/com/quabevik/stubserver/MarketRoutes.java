package com.quabevik.stubserver;

/** The Market area's endpoints. */
final class MarketRoutes {
    private MarketRoutes() {
    }

    static void register(Router router, Exchange exchange) {
    }
}
