/*
 * Stand-in for the hotel server, for tests and tries on this machine. On EHotelApi.HOST's port it
 * serves a plain page using the bridge at "/" and the update files of updateDir under /update/;
 * on HOSTAPI's port the notify and confirm API, keeping each user's notifications in memory.
 * Started alone, it reads lines "userId name content" from standard input and adds each one.
 */
package hotel;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import lordetor.esmile.supervisor.data.remote.EHotelApi;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URI;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class HotelServer {

    private static final String PAGE = "<!DOCTYPE html><html><head><meta charset=\"utf-8\"></head><body>"
            + "<h3>Supervisor</h3><p id=\"n\"></p><script>"
            + "function shown(v){document.getElementById('n').textContent='IS_NOTIFY: '+v;}"
            + "Android.callNative(JSON.stringify({cmd:'get',key:'IS_NOTIFY',action:'shown'}));"
            + "</script></body></html>";

    public static Path updateDir = Paths.get("stubs/server/update");

    /** userId to its pending notifications, each id to {"id","name","content"}. */
    private static final Map<String, Map<String, Map<String, Object>>> NOTIFIES = new HashMap<>();
    private static int nextId = 1;
    private static HttpServer web;
    private static HttpServer api;

    public static synchronized void start() throws IOException {
        if (web != null) {
            return;
        }
        web = listen(EHotelApi.HOST);
        web.createContext("/", HotelServer::web);
        api = listen(EHotelApi.HOSTAPI);
        api.createContext("/acv_hn/mobile/notify", HotelServer::notifies);
        api.createContext("/acv_hn/mobile/notify/confirm", HotelServer::confirm);
        web.start();
        api.start();
    }

    public static synchronized void stop() {
        if (web != null) {
            web.stop(0);
            api.stop(0);
            web = null;
        }
    }

    public static synchronized int add(String userId, String name, String content) {
        Map<String, Object> item = new LinkedHashMap<>();
        item.put("id", nextId);
        item.put("name", name);
        item.put("content", content);
        NOTIFIES.computeIfAbsent(userId, k -> new LinkedHashMap<>()).put(String.valueOf(nextId), item);
        return nextId++;
    }

    public static synchronized List<String> pending(String userId) {
        return new ArrayList<>(NOTIFIES.getOrDefault(userId, new HashMap<>()).keySet());
    }

    private static HttpServer listen(String url) throws IOException {
        int port = URI.create(url).getPort();
        return HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
    }

    private static void web(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        if (path.equals("/")) {
            send(exchange, 200, PAGE.getBytes(StandardCharsets.UTF_8));
            return;
        }
        Path file = updateDir.resolve(path.replaceFirst("^/update/", ""));
        if (path.startsWith("/update/") && Files.isRegularFile(file)) {
            send(exchange, 200, Files.readAllBytes(file));
        } else {
            send(exchange, 404, new byte[0]);
        }
    }

    private static void notifies(HttpExchange exchange) throws IOException {
        String userId = "";
        String query = exchange.getRequestURI().getRawQuery();
        for (String pair : query == null ? new String[0] : query.split("&")) {
            String[] kv = pair.split("=", 2);
            if (kv[0].equals("user_id") && kv.length == 2) {
                userId = URLDecoder.decode(kv[1], "UTF-8");
            }
        }
        Map<String, Object> body = new HashMap<>();
        synchronized (HotelServer.class) {
            body.put("data", new ArrayList<>(NOTIFIES.getOrDefault(userId, new HashMap<>()).values()));
        }
        send(exchange, 200, new Gson().toJson(body).getBytes(StandardCharsets.UTF_8));
    }

    private static void confirm(HttpExchange exchange) throws IOException {
        String text = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
        JsonObject body = new Gson().fromJson(text, JsonObject.class);
        synchronized (HotelServer.class) {
            Map<String, Map<String, Object>> items = NOTIFIES.getOrDefault(body.get("user_id").getAsString(), new HashMap<>());
            for (JsonElement id : body.getAsJsonArray("id")) {
                if (id.getAsString().equals("-1")) {
                    items.clear();
                } else {
                    items.remove(id.getAsString());
                }
            }
        }
        send(exchange, 200, "{}".getBytes(StandardCharsets.UTF_8));
    }

    private static void send(HttpExchange exchange, int status, byte[] bytes) throws IOException {
        exchange.sendResponseHeaders(status, bytes.length == 0 ? -1 : bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    public static void main(String[] args) throws IOException {
        start();
        System.out.println("Hotel server on " + EHotelApi.HOST + " and " + EHotelApi.HOSTAPI);
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8));
        for (String line; (line = in.readLine()) != null; ) {
            String[] parts = line.trim().split(" ", 3);
            if (parts.length == 3) {
                System.out.println("added " + add(parts[0], parts[1], parts[2]));
            }
        }
    }
}
