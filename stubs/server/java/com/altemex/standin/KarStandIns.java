// For the start command (test source root): the robot cloud and the story service stand-ins on
// one loopback address, split by path (/uac, /csc, /eval: robot cloud; the rest: story service),
// with one robot account "kid" / "secret" bound to robot "robot-7". Runs until killed.
package com.altemex.standin;

import com.sun.net.httpserver.HttpServer;

import java.net.InetAddress;
import java.net.InetSocketAddress;

public final class KarStandIns {
    private KarStandIns() {
    }

    public static void main(String[] args) throws Exception {
        final KarCloudServer cloud = new KarCloudServer();
        final StoryServer story = new StoryServer("loye_android_story_key");
        cloud.addAccount("kid", "secret", "robot-7");
        HttpServer http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        http.createContext("/", exchange -> {
            String path = exchange.getRequestURI().getPath();
            boolean robot = path.startsWith("/uac/") || path.startsWith("/csc/") || path.startsWith("/eval/");
            (robot ? cloud.handler() : story.handler()).handle(exchange);
        });
        http.start();
        System.out.println("loye.server=127.0.0.1:" + http.getAddress().getPort());
        Thread.currentThread().join();
    }
}
