package server;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.Reader;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.time.LocalDateTime;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.NoSuchElementException;
import java.util.TreeMap;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Collectors;

/**
 * Stands in for the web services the app calls, which can't be had here: the NLM RxImage pill
 * search and the RxNorm drug search behind RxnormApi, and the openFDA drug labels behind OpenFdaApi. A
 * small HTTP server on this machine (the JDK's com.sun.net.httpserver) over the made-up data it
 * ships: pill records in pills.json, with a plain thumbnail each in img/&lt;ndc11&gt;.png (a record
 * without one has no image), RxNorm concepts in rxnorm.json and drug labels in fda.json.
 * <p>
 * start() serves on a free port of localhost and points the app's base-URL settings at it:
 * rxnav.base.url = base + "REST/", fda.base.url = base + "fda/"; Application reads them when its
 * class loads, so start() must run before that. It also serves the update file update.json
 * (update.url = base + "update.json", which MainActivity's update check reads). An endpoint is
 * one json(path, endpoint) line.
 */
public class ReplacementServer {

    /**
     * The reply to a request for path (the context's path or one under it) with the decoded query;
     * Gson writes it as JSON. An IllegalArgumentException answers 400 with its message, a
     * NoSuchElementException 404 with openFDA's error object.
     */
    public interface Endpoint {
        Object reply(String path, Map<String, String> query) throws IOException;
    }

    /**
     * Records on a page when the query has no rLimit.
     */
    public static final int PAGE_SIZE = 10;

    public final HttpServer http;
    public final String base;
    public final Gson gson = new Gson();
    public final List<JsonObject> pills = load("pills.json");
    public final List<JsonObject> concepts = load("rxnorm.json");
    public final List<JsonObject> labels = load("fda.json");

    public ReplacementServer(int port) throws IOException {
        http = HttpServer.create(new InetSocketAddress("localhost", port), 0);
        base = "http://localhost:" + http.getAddress().getPort() + "/";
        json("/api/rximage/1/rxbase", this::rxImages);
        json("/REST/drugs.json", this::drugs);
        json("/fda/drug/label.json", this::drugLabels);
        http.createContext("/image/", this::image);
        http.createContext("/update.json", exchange -> send(exchange, 200, "application/json",
                ReplacementServer.class.getResourceAsStream("update.json").readAllBytes()));
        http.start();
    }

    public static ReplacementServer start() throws IOException {
        ReplacementServer server = new ReplacementServer(0);
        System.setProperty("rxnav.base.url", server.base + "REST/");
        System.setProperty("fda.base.url", server.base + "fda/");
        System.setProperty("update.url", server.base + "update.json");
        return server;
    }

    public static List<JsonObject> load(String name) throws IOException {
        List<JsonObject> records = new ArrayList<>();
        try (Reader in = new InputStreamReader(ReplacementServer.class.getResourceAsStream(name), StandardCharsets.UTF_8)) {
            for (JsonElement record : JsonParser.parseReader(in).getAsJsonArray()) {
                records.add(record.getAsJsonObject());
            }
        }
        return records;
    }

    public void stop() {
        http.stop(0);
    }

    public void json(String path, Endpoint endpoint) {
        http.createContext(path, exchange -> {
            byte[] body;
            try {
                Object reply = endpoint.reply(exchange.getRequestURI().getPath(), query(exchange.getRequestURI().getRawQuery()));
                body = gson.toJson(reply).getBytes(StandardCharsets.UTF_8);
            } catch (IllegalArgumentException e) {
                send(exchange, 400, "text/plain", String.valueOf(e.getMessage()).getBytes(StandardCharsets.UTF_8));
                return;
            } catch (NoSuchElementException e) {
                send(exchange, 404, "application/json", ("{\"error\":{\"code\":\"NOT_FOUND\",\"message\":\""
                        + e.getMessage() + "\"}}").getBytes(StandardCharsets.UTF_8));
                return;
            }
            send(exchange, 200, "application/json", body);
        });
    }

    /**
     * The RxImage search: the records whose mpc matches every filter given (color: each of a comma
     * list; shape, score, symbol: equal; size: within 1 mm; imprint: each letter-and-digit group is
     * one of the imprint's) and the rxcui if given, in name order, page rPage (from 1) of rLimit
     * records.
     */
    public Object rxImages(String path, Map<String, String> query) {
        List<JsonObject> found = new ArrayList<>();
        for (JsonObject pill : pills) {
            if (matches(pill.getAsJsonObject("mpc"), query)
                    && (!query.containsKey("rxcui") || query.get("rxcui").equals(text(pill, "rxcui")))) {
                found.add(pill);
            }
        }
        int limit = number(query, "rLimit", PAGE_SIZE);
        int page = number(query, "rPage", 1);
        JsonArray images = new JsonArray();
        for (int i = Math.max(0, (page - 1) * limit); i < Math.min(found.size(), page * limit); i++) {
            JsonObject record = found.get(i).deepCopy();
            String image = record.get("ndc11").getAsString() + ".png";
            record.addProperty("id", pills.indexOf(found.get(i)) + 1);
            record.addProperty("imageUrl", ReplacementServer.class.getResource("img/" + image) != null ? base + "image/" + image : "");
            images.add(record);
        }
        JsonObject status = new JsonObject();
        status.addProperty("success", true);
        status.addProperty("date", LocalDateTime.now().toString());
        status.addProperty("imageCount", images.size());
        status.addProperty("totalImageCount", found.size());
        status.add("matchedTerms", gson.toJsonTree(query));
        JsonObject reply = new JsonObject();
        reply.add("replyStatus", status);
        reply.add("nlmRxImages", images);
        return reply;
    }

    /**
     * RxNorm's drugs by name: the concepts whose name or synonym holds every word of name, in
     * groups by term type (tty, in alphabetical order); no group when nothing matches.
     */
    public Object drugs(String path, Map<String, String> query) {
        if (!query.containsKey("name")) {
            throw new IllegalArgumentException("name is required");
        }
        List<String> words = tokens(query.get("name"));
        Map<String, JsonArray> groups = new TreeMap<>();
        for (JsonObject concept : concepts) {
            if (!words.isEmpty() && (tokens(text(concept, "name")).containsAll(words) || tokens(text(concept, "synonym")).containsAll(words))) {
                groups.computeIfAbsent(text(concept, "tty"), tty -> new JsonArray()).add(concept);
            }
        }
        JsonObject drugGroup = new JsonObject();
        drugGroup.addProperty("name", query.get("name"));
        if (!groups.isEmpty()) {
            JsonArray conceptGroup = new JsonArray();
            groups.forEach((tty, properties) -> {
                JsonObject group = new JsonObject();
                group.addProperty("tty", tty);
                group.add("conceptProperties", properties);
                conceptGroup.add(group);
            });
            drugGroup.add("conceptGroup", conceptGroup);
        }
        JsonObject reply = new JsonObject();
        reply.add("drugGroup", drugGroup);
        return reply;
    }

    /**
     * openFDA's drug labels: search is one field:value term (a dotted field; an array field
     * matches when one of its values does, ignoring case; the value may be quoted); the first
     * limit (default 1) matches with meta.results {skip, limit, total}, or 404 when none match.
     */
    public Object drugLabels(String path, Map<String, String> query) {
        // One field:value term only; openFDA's search also takes AND/OR combinations and ranges.
        Matcher term = Pattern.compile("([A-Za-z_.]+):\"?([^\"]*)\"?").matcher(query.getOrDefault("search", ""));
        if (!term.matches()) {
            throw new IllegalArgumentException("search must be field:value");
        }
        // No upper bound here; openFDA rejects a limit above 1000.
        int limit = number(query, "limit", 1);
        JsonArray results = new JsonArray();
        int total = 0;
        for (JsonObject label : labels) {
            JsonElement value = label;
            for (String key : term.group(1).split("\\.")) {
                value = value != null && value.isJsonObject() ? value.getAsJsonObject().get(key) : null;
            }
            boolean match = false;
            for (JsonElement item : value == null ? new JsonArray() : value.isJsonArray() ? value.getAsJsonArray() : List.of(value)) {
                // A whole value equal ignoring case matches here; openFDA matches words within a
                // field's text and keeps whole-value matching for its .exact fields.
                match |= item.getAsString().equalsIgnoreCase(term.group(2));
            }
            if (match && total++ < limit) {
                results.add(label);
            }
        }
        if (total == 0) {
            throw new NoSuchElementException("No matches found!");
        }
        JsonObject page = new JsonObject();
        // Always 0 and any skip parameter is ignored, unlike openFDA, which pages with skip.
        page.addProperty("skip", 0);
        page.addProperty("limit", limit);
        page.addProperty("total", total);
        // openFDA's meta also carries disclaimer, terms, license and last_updated; only results is
        // built here.
        JsonObject meta = new JsonObject();
        meta.add("results", page);
        JsonObject reply = new JsonObject();
        reply.add("meta", meta);
        reply.add("results", results);
        return reply;
    }

    public static boolean matches(JsonObject mpc, Map<String, String> query) {
        String color = query.get("color");
        String size = query.get("size");
        String imprint = query.get("imprint");
        for (String key : new String[]{"shape", "score", "symbol"}) {
            if (query.containsKey(key) && !query.get(key).equalsIgnoreCase(text(mpc, key))) {
                return false;
            }
        }
        return (color == null || tokens(text(mpc, "color")).containsAll(tokens(color)))
                && (size == null || Math.abs(Double.parseDouble(size) - Double.parseDouble(text(mpc, "size"))) <= 1)
                && (imprint == null || tokens(text(mpc, "imprint")).containsAll(tokens(imprint)));
    }

    public static String text(JsonObject object, String key) {
        return object.has(key) ? object.get(key).getAsString() : "";
    }

    /**
     * The letter-and-digit groups of text, upper case: "m 30" and "M;30" give [M, 30].
     */
    public static List<String> tokens(String text) {
        return Arrays.stream(text.toUpperCase().split("[^A-Z0-9]+")).filter(t -> !t.isEmpty()).collect(Collectors.toList());
    }

    public static int number(Map<String, String> query, String key, int absent) {
        return query.containsKey(key) ? Integer.parseInt(query.get(key)) : absent;
    }

    public static Map<String, String> query(String raw) {
        Map<String, String> query = new LinkedHashMap<>();
        for (String pair : raw == null ? new String[0] : raw.split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0) {
                query.put(URLDecoder.decode(pair.substring(0, eq), StandardCharsets.UTF_8),
                        URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
            }
        }
        return query;
    }

    public void image(HttpExchange exchange) throws IOException {
        String name = exchange.getRequestURI().getPath().substring("/image/".length());
        InputStream in = name.matches("[0-9]+\\.png") ? ReplacementServer.class.getResourceAsStream("img/" + name) : null;
        if (in == null) {
            send(exchange, 404, "text/plain", "no image".getBytes(StandardCharsets.UTF_8));
            return;
        }
        try (in) {
            send(exchange, 200, "image/png", in.readAllBytes());
        }
    }

    public static void send(HttpExchange exchange, int code, String type, byte[] body) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(code, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }
}
