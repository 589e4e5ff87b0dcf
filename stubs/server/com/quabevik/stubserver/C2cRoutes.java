package com.quabevik.stubserver;

/** The C2c area's endpoints. */
final class C2cRoutes {
    private C2cRoutes() {
    }

    static void register(Router router, Exchange exchange) {
    }
}
