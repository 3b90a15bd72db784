// Stands in for the event backend (https://conference-backend.example/client/ and
// https://cloud-functions.example/backend/), which cannot be reached here. It answers every path the app
// calls (stubs/README.md lists them) from an event data file, keeps what is posted in memory so later
// reads show it, and serves a placeholder PNG for /images/<name>. Started by the tests and by the start
// command; the app is pointed at it with -Dievent.backend.url and -Dievent.functions.url.
package stubs.backend;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.text.SimpleDateFormat;
import java.time.ZoneOffset;
import java.time.ZonedDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.TreeSet;

import javax.imageio.ImageIO;

public class EventBackend {

    private final File eventFile;
    private final Gson gson = new Gson();
    private HttpServer server;
    private String base;
    private JsonObject event;
    private String eventId;
    private final String lastModified = DateTimeFormatter.RFC_1123_DATE_TIME.format(ZonedDateTime.now(ZoneOffset.UTC).withNano(0));

    // Posted state. "answered" holds "poll:31|a:11" / "survey:41|u:<udid>"; "unlocked" holds "32|a:11".
    private final Set<String> answered = new HashSet<>();
    private final Set<String> unlocked = new HashSet<>();
    private final JsonArray answers = new JsonArray();
    private final JsonArray tracking = new JsonArray();
    private final JsonArray invites = new JsonArray();
    private final Map<String, JsonObject> appUsers = new LinkedHashMap<>();   // by udid
    private final Map<String, JsonObject> users = new LinkedHashMap<>();      // logins by e-mail

    public EventBackend(File eventFile) {
        this.eventFile = eventFile;
    }

    public EventBackend start() throws IOException {
        return start(0);
    }

    /** Binds to this machine on the given port (0: a free one) and loads the event file. */
    public EventBackend start(int port) throws IOException {
        server = HttpServer.create(new InetSocketAddress(InetAddress.getByName("localhost"), port), 0);
        base = "http://localhost:" + server.getAddress().getPort() + "/";
        String text = new String(Files.readAllBytes(eventFile.toPath()), StandardCharsets.UTF_8);
        event = new JsonParser().parse(text.replace("${base}", base)).getAsJsonObject();
        eventId = event.get("event_id").getAsString();
        server.createContext("/", this::handle);
        server.start();
        return this;
    }

    public void stop() {
        server.stop(0);
    }

    /** Base URL of the iEvent/upload service (setting ievent.backend.url). */
    public String backendUrl() {
        return base + "client/";
    }

    /** Base URL of the event's images (setting ievent.images.url). */
    public String imagesUrl() {
        return base + "client/data/45/";
    }

    /** Base URL of the functions service (setting ievent.functions.url). */
    public String functionsUrl() {
        return base + "backend/";
    }

    public static void main(String[] args) throws IOException {
        EventBackend backend = new EventBackend(new File(args.length > 0 ? args[0] : "stubs/server/event-45.json"))
                .start(args.length > 1 ? Integer.parseInt(args[1]) : 0);
        System.out.println("-Dievent.backend.url=" + backend.backendUrl() + " -Dievent.functions.url=" + backend.functionsUrl()
                + " -Dievent.images.url=" + backend.imagesUrl());
    }

    private void handle(HttpExchange ex) throws IOException {
        try {
            String path = ex.getRequestURI().getPath().substring(1);
            Map<String, String> params = params(ex.getRequestURI().getRawQuery());
            String body = new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8).trim();
            JsonObject json = body.startsWith("{") ? new JsonParser().parse(body).getAsJsonObject() : null;
            if (json == null) params.putAll(params(body));
            boolean post = ex.getRequestMethod().equals("POST");
            if (path.startsWith("images/")) image(ex, path.substring(7));
            else if (path.startsWith("client/data/45/")) image(ex, path.substring(15));
            else if (path.startsWith("client/")) client(ex, post, path.substring(7), params, json);
            else if (path.startsWith("backend/")) functions(ex, post, path.substring(8).split("/"), params, json);
            else error(ex, 404, "No such path: " + path);
        } catch (NumberFormatException e) {
            error(ex, 422, "Invalid number: " + e.getMessage());
        } catch (RuntimeException e) {
            error(ex, 500, String.valueOf(e));
        }
    }

    // ---- conference-backend.example/client/ ----

    private void client(HttpExchange ex, boolean post, String path, Map<String, String> q, JsonObject json) throws IOException {
        String ev = q.get("event_id");
        if (ev != null && !ev.equals(eventId)) {
            error(ex, 404, "Event not found");
            return;
        }
        switch ((post ? "POST " : "GET ") + path) {
            case "GET api/v1/session/session-with-types": {
                JsonArray agenda = new JsonArray();
                for (JsonElement t : event.getAsJsonArray("session_types")) {
                    JsonObject type = t.getAsJsonObject().deepCopy();
                    JsonArray sessions = new JsonArray();
                    for (JsonObject s : sorted(event.getAsJsonArray("sessions"), "date_from", false))
                        if (str(s, "session_type_id").equals(str(type, "type_id"))) sessions.add(session(s));
                    type.add("sessions", sessions);
                    if (sessions.size() > 0) agenda.add(type);
                }
                ok(ex, obj("data", agenda, "message", "Sessions found"));
                return;
            }
            case "GET api/v1/session/get-session-object": {
                JsonObject s = find(event.getAsJsonArray("sessions"), "session_id", q.get("session_id"));
                if (s == null) error(ex, 404, "Session not found");
                else ok(ex, obj("data", session(s), "message", "Session found"));
                return;
            }
            case "GET api/v1/advertise/list":
                ok(ex, obj("data", event.get("ads")));
                return;
            case "GET api/v1/attendee/list": {
                List<JsonObject> list = sorted(event.getAsJsonArray("attendees"), q.getOrDefault("sort_by", "attendee_id"),
                        "DESC".equalsIgnoreCase(q.get("order_by")));
                JsonObject out = page(list, q);
                out.add("global_settings", obj("id", 1, "attendees", event.get("attendee_settings")));
                ok(ex, out);
                return;
            }
            case "POST api/v1/user/login": {
                String email = q.get("email");
                if (email == null || email.isEmpty()) {
                    error(ex, 422, "The email field is required");
                    return;
                }
                JsonObject user = obj("email", email, "name", q.get("name"), "linkedin_id", q.get("linkedin_id"),
                        "udid", q.get("udid"), "attendee_id", q.getOrDefault("attendee_id", "0"), "is_push_enable", q.get("is_push_enable"));
                users.put(email.toLowerCase(Locale.ROOT), user);
                JsonObject attendee = find(event.getAsJsonArray("attendees"), "attendee_id", q.get("attendee_id"));
                if (attendee == null) attendee = findIgnoreCase(event.getAsJsonArray("attendees"), "email", email);
                if (attendee != null) {
                    attendee.addProperty("linkedin_id", q.get("linkedin_id"));
                    attendee.addProperty("udid", q.get("udid"));
                    attendee.addProperty("android", 1);
                    attendee.addProperty("last_updated", now());
                }
                ok(ex, obj("data", attendee != null ? checkData(attendee) : pendingData(user), "message", "Login successful"));
                return;
            }
            case "GET api/v1/contact/findSingleContact": {
                JsonArray nested = new JsonArray();
                nested.add(event.get("contact"));
                ok(ex, obj("contact", nested, "message", "Contacts found"));
                return;
            }
            case "GET api/v1/hotel/information":
                ok(ex, obj("hotel", event.get("hotel"), "event_id", eventId));
                return;
            case "GET api/v1/map/getlisting":
                ok(ex, obj("map", event.get("map")));
                return;
            case "GET api/v1/welcome/check_mode":
                ok(ex, event.get("welcome"));
                return;
            case "GET api/v1/sponsor/listcategory":
                ok(ex, obj("event_id", eventId, "sponsor_category", event.get("sponsor_category")));
                return;
            case "GET api/v1/survey/all": {
                List<String> keys = userKeys(q.get("attendee_id"), q.get("udid"));
                if (keys.isEmpty()) {
                    error(ex, 422, "attendee_id or udid is required");
                    return;
                }
                List<JsonObject> open = new ArrayList<>();
                for (JsonElement s : event.getAsJsonArray("surveys"))
                    if (!isAnswered("survey", str(s.getAsJsonObject(), "survey_id"), keys)) open.add(s.getAsJsonObject());
                ok(ex, page(open, q));
                return;
            }
            case "POST reporting/itrack.php":
                if (json == null || !json.has("data")) {
                    error(ex, 422, "data is required");
                    return;
                }
                tracking.addAll(json.getAsJsonArray("data"));
                ok(ex, obj("data", obj("message", json.getAsJsonArray("data").size() + " tracked")));
                return;
            case "GET reporting/itrack.php":
                ok(ex, obj("data", tracking));
                return;
            case "POST api/v1/appuser/add":
                if (q.get("udid") == null) {
                    error(ex, 422, "The udid field is required");
                    return;
                }
                appUsers.put(q.get("udid"), gson.toJsonTree(q).getAsJsonObject());
                ok(ex, obj("data", obj("message", "Device registered")));
                return;
            case "GET api/v1/appuser/add":
                ok(ex, obj("data", gson.toJsonTree(appUsers.values())));
                return;
            case "GET api/v1/app/interface": {
                JsonObject app = event.getAsJsonObject("app").deepCopy();
                Set<String> days = new TreeSet<>();
                for (JsonElement s : event.getAsJsonArray("sessions")) days.add(str(s.getAsJsonObject(), "date_from").substring(0, 10));
                JsonArray dates = new JsonArray();
                for (String day : days) dates.add(reformat(day, "yyyy-MM-dd", "MMM dd, yyyy"));
                app.add("dates", dates);
                ok(ex, app);
                return;
            }
            case "GET api/v1/app/images":
                ok(ex, obj("data", event.get("app_images"), "message", "Images found"));
                return;
            case "GET api/v1/microsite/share":
                ok(ex, event.getAsJsonObject("app").get("share"));
                return;
            case "GET api/v1/attendee/check": {
                String search = q.get("search"), udid = q.get("udid");
                JsonObject attendee = search != null ? findIgnoreCase(event.getAsJsonArray("attendees"), "email", search)
                        : find(event.getAsJsonArray("attendees"), "udid", udid);
                JsonObject user = search != null ? users.get(search.toLowerCase(Locale.ROOT)) : null;
                if (attendee != null) {
                    if (udid != null && !udid.isEmpty()) attendee.addProperty("udid", udid);
                    ok(ex, obj("data", checkData(attendee), "message", "Attendee found"));
                } else if (user != null) {
                    ok(ex, obj("data", pendingData(user), "message", "Verification pending"));
                } else {
                    error(ex, 404, "Attendee not found");
                }
                return;
            }
            case "POST api/v1/attendee/invite": {
                String emails = q.getOrDefault("emails", "");
                if (emails.trim().isEmpty()) {
                    error(ex, 422, "Pick at least one e-mail");
                    return;
                }
                JsonArray sent = new JsonArray();
                for (String e : emails.split(",")) {
                    if (e.trim().isEmpty()) continue;
                    invites.add(obj("email", e.trim(), "event_id", eventId, "date_added", now()));
                    sent.add(e.trim());
                }
                ok(ex, obj("data", obj("message", sent.size() + " invitations sent"), "invited", sent));
                return;
            }
            case "GET api/v1/attendee/invite":
                ok(ex, obj("data", invites));
                return;
            case "GET api/v1/speaker/list": {
                String type = q.get("type");
                if (!"0".equals(type) && !"1".equals(type)) {
                    error(ex, 422, "type must be 0 (speakers) or 1 (advisory board)");
                    return;
                }
                JsonArray out = new JsonArray();
                for (JsonObject sp : sorted(event.getAsJsonArray("speakers"), "order_id", false)) {
                    if (!str(sp, "is_advisor").equals(type)) continue;
                    JsonObject speaker = sp.deepCopy();
                    JsonArray sessions = new JsonArray();
                    for (JsonObject s : sorted(event.getAsJsonArray("sessions"), "date_from", false))
                        if (List.of(str(s, "speaker_ids").split(",")).contains(str(sp, "speaker_id"))) sessions.add(session(s));
                    speaker.add("sessions", sessions);
                    out.add(speaker);
                }
                ok(ex, obj("data", out, "message", "Speakers found"));
                return;
            }
            default:
                error(ex, 404, "No such path: " + path);
        }
    }

    // ---- cloud-functions.example/backend/ ----

    private void functions(HttpExchange ex, boolean post, String[] s, Map<String, String> q, JsonObject json) throws IOException {
        boolean submit = s.length == 3 && s[1].equals("submit_answer");
        String ev = submit ? s[2] : s.length > 1 ? s[1] : "";
        String id = !submit && s.length > 2 ? s[2] : null;
        if (!ev.equals(eventId)) {
            error(ex, 404, "Event not found");
            return;
        }
        String kind = s[0].equals("polls") ? "poll" : s[0];
        if (submit && (kind.equals("poll") || kind.equals("survey"))) {
            if (post) submitAnswer(ex, kind, json);
            else ok(ex, obj("data", answersOf(kind)));
            return;
        }
        List<String> keys = userKeys(q.get("attendee_id"), q.get("udid"));
        if (post && kind.equals("poll_unlock") && id != null) {
            JsonObject poll = find(event.getAsJsonArray("polls"), "poll_id", id);
            if (poll == null) error(ex, 404, "Poll not found");
            else if (keys.isEmpty()) error(ex, 422, "attendee_id or udid is required");
            else {
                for (String k : keys) unlocked.add(id + "|" + k);
                ok(ex, obj("data", obj("message", "Poll unlocked")));
            }
            return;
        }
        if (post || !(kind.equals("poll") || kind.equals("survey")) || (kind.equals("survey") && id == null)) {
            error(ex, 404, "No such path: " + String.join("/", s));
            return;
        }
        if (keys.isEmpty()) {
            error(ex, 422, "attendee_id or udid is required");
            return;
        }
        JsonArray all = event.getAsJsonArray(kind + "s");
        if (id == null) {
            JsonArray open = new JsonArray();
            for (JsonElement p : all) {
                JsonObject poll = p.getAsJsonObject();
                String session = q.get("session_id");
                if ((session == null || session.equals(str(poll, "session_id"))) && !isAnswered(kind, str(poll, "poll_id"), keys))
                    open.add(pollFor(poll, keys));
            }
            ok(ex, obj("data", open));
            return;
        }
        JsonObject item = find(all, kind + "_id", id);
        if (item == null) error(ex, 404, (kind.equals("poll") ? "Poll" : "Survey") + " not found");
        else if (isAnswered(kind, id, keys)) error(ex, 422, "You have already answered this " + kind);
        else ok(ex, obj("data", kind.equals("poll") ? pollFor(item, keys) : item));
    }

    private void submitAnswer(HttpExchange ex, String kind, JsonObject helper) throws IOException {
        String id = helper == null ? null : str(helper, kind + "_id");
        if (id == null || id.isEmpty()) {
            error(ex, 422, kind + "_id is required");
            return;
        }
        if (find(event.getAsJsonArray(kind + "s"), kind + "_id", id) == null) {
            error(ex, 404, (kind.equals("poll") ? "Poll" : "Survey") + " not found");
            return;
        }
        JsonArray questions = helper.has("questions") && helper.get("questions").isJsonArray()
                ? helper.getAsJsonArray("questions").deepCopy() : new JsonArray();
        if (!str(helper, "question_id").isEmpty()) questions.add(helper);
        List<String> keys = userKeys(str(helper, "a_id"), str(helper, "u_id"));
        for (JsonElement question : questions)
            if (keys.isEmpty()) keys = userKeys(str(question.getAsJsonObject(), "a_id"), str(question.getAsJsonObject(), "u_id"));
        if (keys.isEmpty()) {
            error(ex, 422, "u_id or a_id is required");
            return;
        }
        for (String k : keys) answered.add(kind + ":" + id + "|" + k);
        answers.add(obj("kind", kind, "id", id, "users", gson.toJsonTree(keys), "questions", questions));
        ok(ex, obj("data", obj("message", "Answer submitted")));
    }

    // ---- helpers ----

    /** The answers posted for polls or surveys, in the order they came: {kind,id,users,questions}. */
    private JsonArray answersOf(String kind) {
        JsonArray out = new JsonArray();
        for (JsonElement a : answers) if (str(a.getAsJsonObject(), "kind").equals(kind)) out.add(a);
        return out;
    }

    private JsonObject pollFor(JsonObject poll, List<String> keys) {
        JsonObject copy = poll.deepCopy();
        boolean open = str(poll, "poll_code").isEmpty();
        for (String k : keys) open |= unlocked.contains(str(poll, "poll_id") + "|" + k);
        copy.addProperty("unlock", open);
        return copy;
    }

    private boolean isAnswered(String kind, String id, List<String> keys) {
        for (String k : keys) if (answered.contains(kind + ":" + id + "|" + k)) return true;
        return false;
    }

    /** "a:<attendee id>" and "u:<udid>" for the ids that are given. */
    private static List<String> userKeys(String attendeeId, String udid) {
        List<String> keys = new ArrayList<>();
        if (attendeeId != null && !attendeeId.isEmpty() && !attendeeId.equals("null")) keys.add("a:" + attendeeId);
        if (udid != null && !udid.isEmpty() && !udid.equals("null")) keys.add("u:" + udid);
        return keys;
    }

    /** A session with its type name, its speakers and its map pins filled in. */
    private JsonObject session(JsonObject s) {
        JsonObject c = s.deepCopy();
        c.remove("pin_ids");
        c.addProperty("event_id", eventId);
        JsonObject type = find(event.getAsJsonArray("session_types"), "type_id", str(s, "session_type_id"));
        c.addProperty("type", type == null ? "" : str(type, "name"));
        JsonArray speakers = new JsonArray();
        for (String id : str(s, "speaker_ids").split(",")) {
            JsonObject sp = find(event.getAsJsonArray("speakers"), "speaker_id", id);
            if (sp == null) continue;
            JsonObject item = sp.deepCopy();
            item.addProperty("image", str(sp, "large_image"));
            speakers.add(item);
        }
        c.add("speakers", speakers);
        JsonArray pins = new JsonArray();
        for (String id : str(s, "pin_ids").split(",")) {
            JsonObject pin = find(event.getAsJsonObject("map").getAsJsonArray("pins"), "id", id);
            if (pin != null) pins.add(pin);
        }
        c.add("map", pins);
        return c;
    }

    private JsonObject checkData(JsonObject a) {
        return obj("attendee_id", str(a, "attendee_id"), "name", str(a, "name"), "email", str(a, "email"), "udid", str(a, "udid"),
                "linkedin_id", str(a, "linkedin_id"), "is_verified", str(a, "verified"), "event_id", eventId, "date_added", str(a, "date_added"));
    }

    private JsonObject pendingData(JsonObject user) {
        return obj("attendee_id", "0", "name", str(user, "name"), "email", str(user, "email"), "udid", str(user, "udid"),
                "linkedin_id", str(user, "linkedin_id"), "is_verified", "no", "event_id", eventId);
    }

    /** {data:[...]} with, when the query has limit (and page), that page and a pagination block. */
    private JsonObject page(List<JsonObject> items, Map<String, String> q) {
        JsonObject out = new JsonObject();
        if (q.containsKey("limit")) {
            int total = items.size(), limit = Math.max(1, Integer.parseInt(q.get("limit")));
            int page = Math.max(1, Integer.parseInt(q.getOrDefault("page", "1")));
            int last = Math.max(1, (total + limit - 1) / limit), from = Math.min(total, (page - 1) * limit);
            int to = Math.min(total, from + limit);
            items = items.subList(from, to);
            out.add("pagination", obj("total", total, "current", page, "first", 1, "last", last, "from", from + 1, "to", to,
                    "previous", page > 1 ? page - 1 : null, "next", page < last ? page + 1 : null));
        }
        out.add("data", gson.toJsonTree(items));
        return out;
    }

    private static List<JsonObject> sorted(JsonArray array, String field, boolean descending) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonElement e : array) list.add(e.getAsJsonObject());
        Comparator<JsonObject> byField = (a, b) -> {
            String x = str(a, field), y = str(b, field);
            if (x.matches("-?\\d+") && y.matches("-?\\d+")) return Long.compare(Long.parseLong(x), Long.parseLong(y));
            return x.compareToIgnoreCase(y);
        };
        list.sort(descending ? byField.reversed() : byField);
        return list;
    }

    private static JsonObject find(JsonArray array, String field, String value) {
        if (value == null || value.isEmpty()) return null;
        for (JsonElement e : array) if (value.equals(str(e.getAsJsonObject(), field))) return e.getAsJsonObject();
        return null;
    }

    private static JsonObject findIgnoreCase(JsonArray array, String field, String value) {
        for (JsonElement e : array) if (str(e.getAsJsonObject(), field).equalsIgnoreCase(value)) return e.getAsJsonObject();
        return null;
    }

    private static String str(JsonObject o, String field) {
        JsonElement e = o.get(field);
        return e == null || e.isJsonNull() ? "" : e.isJsonPrimitive() ? e.getAsString() : e.toString();
    }

    /** A JSON object from name/value pairs. */
    private JsonObject obj(Object... pairs) {
        JsonObject o = new JsonObject();
        for (int i = 0; i < pairs.length; i += 2) {
            Object v = pairs[i + 1];
            o.add((String) pairs[i], v == null ? JsonNull.INSTANCE : v instanceof JsonElement ? (JsonElement) v : gson.toJsonTree(v));
        }
        return o;
    }

    private static Map<String, String> params(String raw) {
        Map<String, String> map = new LinkedHashMap<>();
        if (raw == null || raw.isEmpty()) return map;
        for (String pair : raw.split("&")) {
            int eq = pair.indexOf('=');
            if (eq < 0) continue;
            map.put(URLDecoder.decode(pair.substring(0, eq), StandardCharsets.UTF_8), URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
        }
        return map;
    }

    private static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US).format(new java.util.Date());
    }

    private static String reformat(String date, String from, String to) {
        try {
            return new SimpleDateFormat(to, Locale.US).format(new SimpleDateFormat(from, Locale.US).parse(date));
        } catch (java.text.ParseException e) {
            return date;
        }
    }

    /** A 64x64 PNG of one colour (from the name), with Last-Modified; 304 when If-Modified-Since matches. */
    private void image(HttpExchange ex, String name) throws IOException {
        ex.getResponseHeaders().set("Last-Modified", lastModified);
        if (lastModified.equals(ex.getRequestHeaders().getFirst("If-Modified-Since"))) {
            ex.sendResponseHeaders(304, -1);
            ex.close();
            return;
        }
        // Paths under client/data/45/ get this same solid square as images/ paths, in place of the
        // event's stored pictures that the real service returns.
        BufferedImage img = new BufferedImage(64, 64, BufferedImage.TYPE_INT_RGB);
        int rgb = new Color(name.hashCode() & 0xFFFFFF).getRGB();
        for (int x = 0; x < 64; x++) for (int y = 0; y < 64; y++) img.setRGB(x, y, rgb);
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        ImageIO.write(img, "png", png);
        send(ex, 200, "image/png", png.toByteArray());
    }

    private void ok(HttpExchange ex, JsonElement body) throws IOException {
        send(ex, 200, "application/json", gson.toJson(body).getBytes(StandardCharsets.UTF_8));
    }

    /** Both error shapes the client reads: {error:{message}} and {errors:[{message}]}. */
    private void error(HttpExchange ex, int code, String message) throws IOException {
        JsonArray errors = new JsonArray();
        errors.add(obj("message", message));
        send(ex, code, "application/json", gson.toJson(obj("error", obj("message", message), "errors", errors)).getBytes(StandardCharsets.UTF_8));
    }

    private static void send(HttpExchange ex, int code, String type, byte[] bytes) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(code, bytes.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(bytes);
        }
    }
}
