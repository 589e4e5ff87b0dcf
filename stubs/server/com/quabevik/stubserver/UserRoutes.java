package com.quabevik.stubserver;

/** The User area's endpoints. */
final class UserRoutes {
    private UserRoutes() {
    }

    static void register(Router router, Exchange exchange) {
    }
}
