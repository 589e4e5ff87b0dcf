package com.quabevik.stubserver;

/** The Mine area's endpoints. */
final class MineRoutes {
    private MineRoutes() {
    }

    static void register(Router router, Exchange exchange) {
    }
}
