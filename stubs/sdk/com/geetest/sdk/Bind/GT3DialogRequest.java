// Stand-in for the Geetest SDK's test request (com.geetest.sdk.Bind.GT3DialogRequest), which no
// registry serves: what the dialog's interactive test is started with.
package com.geetest.sdk.Bind;

public class GT3DialogRequest {
    private final String gt;
    private final String challenge;
    private final String apiServer;
    private final String result;
    private final String staticServers;
    private final String slide;
    private final int offline;

    public GT3DialogRequest(String gt, String challenge, String api_server, String result,
                            String static_servers, String slide, int offline) {
        this.gt = gt;
        this.challenge = challenge;
        this.apiServer = api_server;
        this.result = result;
        this.staticServers = static_servers;
        this.slide = slide;
        this.offline = offline;
    }

    public String getGt() {
        return gt;
    }

    public String getChallenge() {
        return challenge;
    }

    public String getResult() {
        return result;
    }

    public String getSlide() {
        return slide;
    }

}
