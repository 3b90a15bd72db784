// Stands in for LinkedIn's sign-in and member API, which cannot be reached here: the OAuth 2.0 code flow at
// https://www.linkedin.com/oauth/v2/ (authorization, accessToken) and https://api.linkedin.com/v2/ (me, emailAddress,
// shares). One member is signed in to LinkedIn in the "browser" and has already allowed the app, so the authorization
// page redirects straight back to the redirect URI with a code and the state; the code is exchanged once (form POST)
// for a bearer token, which then reads that member's profile and e-mail and posts shares (kept in memory). The app is
// pointed at it with -Dievent.linkedin.oauth.url and -Dievent.linkedin.api.url.
package stubs.linkedin;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.UUID;

/**
 * Serves one member from memory on localhost through one synchronized handler, so requests run one
 * at a time, and codes, tokens and shares last only as long as the object. Unlike LinkedIn, it
 * ignores the requested scope, so any token it issues can read the profile and e-mail and can post
 * shares.
 */
public class LinkedInStandIn {

    /** A LinkedIn member: the id is the one in urn:li:person:&lt;id&gt;. */
    public static class Member {
        final String id, firstName, lastName, email;

        public Member(String id, String firstName, String lastName, String email) {
            this.id = id;
            this.firstName = firstName;
            this.lastName = lastName;
            this.email = email;
        }
    }

    private static final int TOKEN_SECONDS = 60 * 24 * 3600;

    private final Member member;
    private final Gson gson = new Gson();
    private final Map<String, String[]> codes = new LinkedHashMap<>();   // code -> {client_id, redirect_uri}
    private final Map<String, Member> tokens = new LinkedHashMap<>();
    private final JsonArray shares = new JsonArray();
    private HttpServer server;
    private String base;

    public LinkedInStandIn(Member member) {
        this.member = member;
    }

    /** Binds to this machine on the given port (0: a free one). */
    public LinkedInStandIn start(int port) throws IOException {
        server = HttpServer.create(new InetSocketAddress(InetAddress.getByName("localhost"), port), 0);
        base = "http://localhost:" + server.getAddress().getPort() + "/";
        server.createContext("/", this::handle);
        server.start();
        return this;
    }

    public void stop() {
        server.stop(0);
    }

    /** Value of the setting ievent.linkedin.oauth.url. */
    public String oauthUrl() {
        return base + "oauth/v2/";
    }

    /** Value of the setting ievent.linkedin.api.url. */
    public String apiUrl() {
        return base + "v2/";
    }

    /** The shares posted so far, as posted, each with its "id". */
    public synchronized JsonArray shares() {
        return shares.deepCopy();
    }

    public static void main(String[] args) throws IOException {
        LinkedInStandIn linkedIn = new LinkedInStandIn(new Member(args.length > 2 ? args[2] : "member1",
                args.length > 3 ? args[3] : "Maria", args.length > 4 ? args[4] : "Silva",
                args.length > 1 ? args[1] : "maria@members.example"))
                .start(args.length > 0 ? Integer.parseInt(args[0]) : 0);
        System.out.println("-Dievent.linkedin.oauth.url=" + linkedIn.oauthUrl() + " -Dievent.linkedin.api.url=" + linkedIn.apiUrl());
    }

    private synchronized void handle(HttpExchange ex) throws IOException {
        try {
            String path = ex.getRequestURI().getPath();
            boolean post = ex.getRequestMethod().equals("POST");
            Map<String, String> q = params(ex.getRequestURI().getRawQuery());
            String body = new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8).trim();
            switch ((post ? "POST " : "GET ") + path) {
                case "GET /oauth/v2/authorization":
                    authorize(ex, q);
                    return;
                case "POST /oauth/v2/accessToken":
                    token(ex, params(body));
                    return;
                case "GET /oauth/v2/accessToken":
                    send(ex, 405, obj("error", "invalid_request", "error_description", "Use POST"));
                    return;
            }
            Member who = bearer(ex);
            if (who == null) {
                send(ex, 401, obj("serviceErrorCode", 65600, "message", "Invalid access token", "status", 401));
                return;
            }
            switch ((post ? "POST " : "GET ") + path) {
                // Query parameters such as a projection are ignored, so the whole fixed-shape
                // profile always comes back, unlike LinkedIn, which returns only the projected
                // fields.
                case "GET /v2/me":
                    send(ex, 200, profile(who));
                    return;
                case "GET /v2/emailAddress": {
                    if (!"members".equals(q.get("q"))) {
                        send(ex, 400, obj("message", "Invalid query parameters", "status", 400));
                        return;
                    }
                    JsonObject element = obj("handle", "urn:li:emailAddress:" + who.id, "handle~", obj("emailAddress", who.email));
                    JsonArray elements = new JsonArray();
                    elements.add(element);
                    send(ex, 200, obj("elements", elements));
                    return;
                }
                case "POST /v2/shares":
                    share(ex, who, body);
                    return;
                default:
                    send(ex, 404, obj("message", "No such resource: " + path, "status", 404));
            }
        } catch (RuntimeException e) {
            send(ex, 500, obj("message", String.valueOf(e), "status", 500));
        }
    }

    private void authorize(HttpExchange ex, Map<String, String> q) throws IOException {
        String clientId = q.get("client_id"), redirect = q.get("redirect_uri");
        if (!"code".equals(q.get("response_type")) || clientId == null || clientId.isEmpty() || redirect == null || redirect.isEmpty()) {
            send(ex, 400, obj("error", "invalid_request", "error_description", "response_type=code, client_id and redirect_uri are required"));
            return;
        }
        String code = UUID.randomUUID().toString().replace("-", "");
        // Codes stay valid here until they are used, while LinkedIn's authorization codes expire
        // after a short time.
        codes.put(code, new String[]{clientId, redirect});
        String location = redirect + (redirect.contains("?") ? "&" : "?") + "code=" + enc(code)
                + (q.containsKey("state") ? "&state=" + enc(q.get("state")) : "");
        ex.getResponseHeaders().set("Location", location);
        ex.sendResponseHeaders(302, -1);
        ex.close();
    }

    private void token(HttpExchange ex, Map<String, String> f) throws IOException {
        String[] grant = codes.remove(f.getOrDefault("code", ""));
        if (!"authorization_code".equals(f.get("grant_type")) || grant == null) {
            send(ex, 400, obj("error", "invalid_request", "error_description", "Unknown, used or missing authorization code"));
        } else if (!grant[0].equals(f.get("client_id")) || !grant[1].equals(f.get("redirect_uri")) || f.getOrDefault("client_secret", "").isEmpty()) {
            send(ex, 401, obj("error", "invalid_client", "error_description", "Client id, secret or redirect_uri do not match"));
        } else {
            String token = UUID.randomUUID().toString().replace("-", "") + UUID.randomUUID().toString().replace("-", "");
            tokens.put(token, member);
            // The token never expires here, even though expires_in reports sixty days as LinkedIn
            // does.
            send(ex, 200, obj("access_token", token, "expires_in", TOKEN_SECONDS));
        }
    }

    private void share(HttpExchange ex, Member who, String body) throws IOException {
        JsonObject share = body.startsWith("{") ? new JsonParser().parse(body).getAsJsonObject() : null;
        if (share == null || !share.has("owner") || share.get("owner").isJsonNull()) {
            send(ex, 422, obj("message", "owner is required", "status", 422));
            return;
        }
        if (!("urn:li:person:" + who.id).equals(share.get("owner").getAsString())) {
            send(ex, 403, obj("message", "Not enough permissions to post as " + share.get("owner").getAsString(), "status", 403));
            return;
        }
        String text = share.has("text") ? String.valueOf(share.get("text")) : "";
        for (int i = 0; i < shares.size(); i++) {
            JsonObject s = shares.get(i).getAsJsonObject();
            if (s.get("owner").equals(share.get("owner")) && String.valueOf(s.get("text")).equals(text)) {
                send(ex, 409, obj("message", "Duplicate share", "status", 409));
                return;
            }
        }
        // Share ids here simply count up from 1 in posting order, unlike the ids LinkedIn assigns.
        share.addProperty("id", "urn:li:share:" + (shares.size() + 1));
        shares.add(share);
        send(ex, 201, obj("id", share.get("id").getAsString(), "owner", share.get("owner").getAsString(),
                "activity", "urn:li:activity:" + shares.size()));
    }

    private JsonObject profile(Member m) {
        JsonObject locale = obj("country", "US", "language", "en");
        return obj("id", m.id, "localizedFirstName", m.firstName, "localizedLastName", m.lastName,
                "firstName", obj("localized", obj("en_US", m.firstName), "preferredLocale", locale),
                "lastName", obj("localized", obj("en_US", m.lastName), "preferredLocale", locale),
                "profilePicture", obj("displayImage", "urn:li:digitalmediaAsset:" + m.id));
    }

    private Member bearer(HttpExchange ex) {
        String auth = ex.getRequestHeaders().getFirst("Authorization");
        return auth != null && auth.startsWith("Bearer ") ? tokens.get(auth.substring(7)) : null;
    }

    private static JsonObject obj(Object... kv) {
        JsonObject o = new JsonObject();
        for (int i = 0; i < kv.length; i += 2) {
            Object v = kv[i + 1];
            if (v instanceof JsonObject || v instanceof JsonArray) o.add((String) kv[i], (com.google.gson.JsonElement) v);
            else if (v instanceof Number) o.addProperty((String) kv[i], (Number) v);
            else o.addProperty((String) kv[i], (String) v);
        }
        return o;
    }

    private static Map<String, String> params(String raw) {
        Map<String, String> out = new LinkedHashMap<>();
        if (raw == null || raw.isEmpty()) return out;
        for (String pair : raw.split("&")) {
            int eq = pair.indexOf('=');
            if (eq < 0) continue;
            out.put(dec(pair.substring(0, eq)), dec(pair.substring(eq + 1)));
        }
        return out;
    }

    private static String dec(String s) {
        return URLDecoder.decode(s, StandardCharsets.UTF_8);
    }

    private static String enc(String s) {
        return URLEncoder.encode(s, StandardCharsets.UTF_8);
    }

    private void send(HttpExchange ex, int code, JsonObject body) throws IOException {
        byte[] bytes = gson.toJson(body).getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", "application/json");
        ex.sendResponseHeaders(code, bytes.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(bytes);
        }
    }
}
