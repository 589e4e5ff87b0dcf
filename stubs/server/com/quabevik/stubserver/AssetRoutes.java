package com.quabevik.stubserver;

/** The Asset area's endpoints. */
final class AssetRoutes {
    private AssetRoutes() {
    }

    static void register(Router router, Exchange exchange) {
    }
}
