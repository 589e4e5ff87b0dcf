package com.quabevik.stubserver;

import java.io.IOException;
import java.net.InetAddress;

import okhttp3.mockwebserver.MockWebServer;

/**
 * Stand-in for the exchange's back end, which can't be had: an HTTP and WebSocket server on
 * loopback (okhttp's MockWebServer with a Dispatcher) that keeps its state in memory and computes
 * every answer from the requests it got. It sets the system property "quabevik.server", which
 * ApiServiceModule reads for its URL defaults, to its own address.
 * Run alone: {@code java com.quabevik.stubserver.StubServer [port]} (test class path).
 */
public final class StubServer {

    /** The setting that ApiServiceModule reads for the base of every URL. */
    public static final String SETTING = "quabevik.server";

    private final MockWebServer web = new MockWebServer();
    private final Exchange exchange;

    private StubServer(Exchange exchange) {
        this.exchange = exchange;
        Router router = new Router(exchange);
        exchange.notify.register(router);
        HostRoutes.register(router, exchange);
        OssRoutes.register(router, exchange);
        UserRoutes.register(router, exchange);
        MarketRoutes.register(router, exchange);
        TradeRoutes.register(router, exchange);
        AssetRoutes.register(router, exchange);
        MineRoutes.register(router, exchange);
        C2cRoutes.register(router, exchange);
        web.setDispatcher(router);
    }

    /** Starts a server with fresh seed data on a free loopback port and points the app at it. */
    public static StubServer start() throws IOException {
        return start(0);
    }

    public static StubServer start(int port) throws IOException {
        StubServer server = new StubServer(new Exchange(Seed.load()));
        server.web.start(InetAddress.getByName("127.0.0.1"), port);
        server.exchange.setBaseUrl(server.url());
        System.setProperty(SETTING, server.url());
        return server;
    }

    /** "http://127.0.0.1:port/" */
    public String url() {
        return "http://127.0.0.1:" + web.getPort() + "/";
    }

    public Exchange exchange() {
        return exchange;
    }

    public void shutdown() throws IOException {
        exchange.close();
        web.shutdown();
    }

    public static void main(String[] args) throws IOException {
        StubServer server = start(args.length > 0 ? Integer.parseInt(args[0]) : 8080);
        System.out.println("stand-in server on " + server.url());
    }
}
