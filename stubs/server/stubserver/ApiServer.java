// Stand-in for the app's own API server (index.php/api/): does its work in memory on 127.0.0.1.
package stubserver;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.Reader;
import java.io.UncheckedIOException;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.time.DayOfWeek;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.LocalTime;
import java.time.format.DateTimeFormatter;
import java.time.format.TextStyle;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.UUID;

public class ApiServer {
    private static final String ROOT = "/index.php/api/";
    private static final String[] PROFILE = {"auth_key", "first_name", "company_name", "job_title", "industry", "gender",
            "last_name", "username", "email", "phone_number", "location", "latitude", "longitude"};
    private static final String[] BASIC = {"first_name", "last_name", "username", "email", "phone_number", "company_name",
            "job_title", "industry", "location", "gender"};
    private static final String[] TABLE = {"book_date", "location", "table_bookfor", "table_booktime", "table_price_range",
            "dietary_requirements", "latitude", "longitude"};
    private static final Gson GSON = new Gson();

    private final HttpServer server;
    private final JsonObject ref;
    private final List<JsonObject> users = new ArrayList<>(), tables = new ArrayList<>(),
            invitations = new ArrayList<>(), messages = new ArrayList<>();
    private final Map<String, String> tokens = new HashMap<>();
    private int nextId = 1;

    private ApiServer(int port) throws IOException {
        try (Reader r = new InputStreamReader(ApiServer.class.getResourceAsStream("/stubserver/data.json"), StandardCharsets.UTF_8)) {
            ref = GSON.fromJson(r, JsonObject.class);
        }
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext(ROOT, new HttpHandler() {
            @Override
            public void handle(HttpExchange ex) throws IOException {
                serve(ex);
            }
        });
        server.start();
    }

    public static ApiServer start(int port) {
        try {
            return new ApiServer(port);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    public int port() {
        return server.getAddress().getPort();
    }

    public String baseUrl() {
        return "http://127.0.0.1:" + port() + ROOT;
    }

    public void stop() {
        server.stop(0);
    }

    public synchronized String deviceToken(String authKey) {
        return s(user(authKey), "device_token");
    }

    public static void main(String[] args) {
        System.out.println(start(args.length > 0 ? Integer.parseInt(args[0]) : 0).baseUrl());
    }

    private void serve(HttpExchange ex) throws IOException {
        JsonObject body = null;
        try (Reader r = new InputStreamReader(ex.getRequestBody(), StandardCharsets.UTF_8)) {
            body = GSON.fromJson(r, JsonObject.class);
        } catch (RuntimeException e) {
            // not JSON: handled as an empty request
        }
        JsonObject res = handle(ex.getRequestURI().getPath().substring(ROOT.length()),
                body == null ? new JsonObject() : body, ex.getRequestHeaders().getFirst("Oauth"));
        byte[] out = (res == null ? env(0, "Unknown endpoint", 0) : res).toString().getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        ex.sendResponseHeaders(res == null ? 404 : 200, out.length);
        try (OutputStream o = ex.getResponseBody()) {
            o.write(out);
        }
    }

    private synchronized JsonObject handle(String path, JsonObject b, String oauth) {
        switch (path) {
            case "userv2/quick_register":
                return register(b);
            case "user/Login":
                return login(b);
            case "user/validate_oauthtoken": {
                JsonObject u = user(oauth == null ? null : tokens.get(oauth));
                return u == null ? env(0, "Your session has expired, please sign in again.", 1) : loginData(u, oauth);
            }
            case "user/forget_password": {
                String v = s(b, "email").isEmpty() ? s(b, "username") : s(b, "email");
                return find("email", v) != null || find("username", v) != null
                        ? env(1, "We have sent you an email to reset your password.", 1)
                        : env(0, "No account was found with this email.", 1);
            }
            case "user/getFormsDetails":
                return with(env(1, "", 0), "data", ref.get("form"));
            case "force_update/get_appication_data":
                return forceUpdate(b);
        }
        JsonObject me = user(s(b, "auth_key"));
        if (me == null) return env(0, "Please sign in again.", 1);
        switch (path) {
            case "user/device_register":
                me.addProperty("device_token", s(b, "device_token"));
                return env(1, "Device registered.", 0);
            case "user/save_table_details":
                return saveTable(me, b);
            case "userv2/get_user_upcoming_table_details":
                return upcoming(me, b);
            case "invitation/search_invitation":
                return search(me, b);
            case "invitation/invitation_request":
                return invite(me, b);
            case "invitation/get_invitation":
                return invitationList(me, b);
            case "invitation/invitation_request_action":
                return answer(me, b);
            case "invitation/get_messages":
                return messageList(me, b);
            case "invitation/user_message":
                return sendMessage(me, b);
            case "invitation/update_invitation_meetingplace":
                return proposePlace(me, b);
            case "invitation/meetingplace_request_action":
                return answerPlace(me, b);
            case "invitation/get_restaurants_list":
                return restaurants(b);
            case "invitation/get_google_place":
                return place(b);
            case "invitation/get_invitation_history":
                return history(me, b);
            case "invitation/review_meeting":
                return review(me, b);
            case "user/get_user_profile": {
                JsonObject u = s(b, "profile_id").isEmpty() ? me : user(s(b, "profile_id"));
                return u == null ? env(0, "This user was not found.", 1) : with(env(1, "", 0), "data", profile(u));
            }
            case "user/update_profile":
                return updateProfile(me, b);
            case "user/user_objective_n_interest":
                if (b.has("objective")) me.add("objective", ids(s(b, "objective")));
                if (b.has("interest")) me.add("interest", ids(s(b, "interest")));
                return with(env(1, "Your objectives and interests are saved.", 1), "data", profile(me));
            default:
                return null;
        }
    }

    // ---- users ----

    private JsonObject register(JsonObject b) {
        if (s(b, "username").isEmpty() || s(b, "email").isEmpty() || s(b, "password").isEmpty())
            return env(0, "Please fill in all the fields.", 1);
        if (find("username", s(b, "username")) != null) return env(0, "This username is already taken.", 1);
        if (find("email", s(b, "email")) != null) return env(0, "This email is already registered.", 1);
        JsonObject u = new JsonObject();
        for (String k : new String[]{"first_name", "last_name", "username", "email", "password", "gender", "acc_type"})
            u.addProperty(k, s(b, k));
        u.addProperty("auth_key", UUID.randomUUID().toString().replace("-", ""));
        u.add("objective", new JsonArray());
        u.add("interest", new JsonArray());
        users.add(u);
        return env(1, "Your account has been created, please sign in.", 1);
    }

    private JsonObject login(JsonObject b) {
        boolean social = "social".equalsIgnoreCase(s(b, "login_type"));
        JsonObject u = find("email", s(b, "username"));
        if (social && u == null) return env(2, "Please complete your registration.", 0);
        if (u == null) u = find("username", s(b, "username"));
        if (u == null || !s(b, "password").equals(s(u, "password")))
            return env(0, social ? "This email is registered with a password, please sign in with it." : "Invalid username or password.", 1);
        String token = UUID.randomUUID().toString().replace("-", "");
        tokens.put(token, s(u, "auth_key"));
        return loginData(u, token);
    }

    private JsonObject loginData(JsonObject u, String token) {
        JsonObject d = profile(u);
        d.addProperty("oauth_token", token);
        JsonArray t = new JsonArray();
        for (JsonObject x : tables)
            if (s(x, "auth_key").equals(key(u)) && s(x, "book_date").compareTo(today()) >= 0) t.add(x);
        d.add("table_details", t);
        return with(env(1, "Login successful.", 0), "data", d);
    }

    private JsonObject updateProfile(JsonObject me, JsonObject b) {
        JsonObject x = find("username", s(b, "username"));
        if (x != null && x != me) return env(0, "This username is already taken.", 1);
        x = find("email", s(b, "email"));
        if (x != null && x != me) return env(0, "This email is already registered.", 1);
        for (String k : PROFILE)
            if (!k.equals("auth_key") && b.has(k)) me.addProperty(k, s(b, k));
        return with(env(1, "Your profile has been updated.", 1), "data", profile(me));
    }

    private JsonObject profile(JsonObject u) {
        JsonObject p = copy(u, PROFILE.length);
        int n = 0;
        for (String k : BASIC) if (!s(u, k).isEmpty()) n++;
        if (u.getAsJsonArray("objective").size() > 0) n++;
        if (u.getAsJsonArray("interest").size() > 0) n++;
        p.addProperty("profile_percent", String.valueOf(n * 100 / (BASIC.length + 2)));
        p.add("interest", pick("interest", u));
        p.add("objective", pick("objective", u));
        return p;
    }

    private JsonObject card(JsonObject u) {
        return copy(u, 6);
    }

    private JsonObject copy(JsonObject u, int n) {
        JsonObject o = new JsonObject();
        for (int i = 0; i < n; i++) o.addProperty(PROFILE[i], s(u, PROFILE[i]));
        return o;
    }

    private JsonArray pick(String kind, JsonObject u) {
        JsonArray out = new JsonArray();
        for (JsonElement e : ref.getAsJsonObject("form").getAsJsonArray(kind))
            if (u.getAsJsonArray(kind).contains(e.getAsJsonObject().get("id"))) out.add(e);
        return out;
    }

    private JsonObject forceUpdate(JsonObject b) {
        JsonObject app = ref.getAsJsonObject("app");
        int v;
        try {
            v = Integer.parseInt(s(b, "app_version"));
        } catch (NumberFormatException e) {
            v = 0;
        }
        JsonObject d = new JsonObject();
        d.addProperty("update_required", v < app.get("version").getAsInt() ? "1" : "0");
        d.addProperty("mendatory", v < app.get("min_version").getAsInt() ? "1" : "0");
        d.add("update_message", app.get("update_message"));
        d.add("app_url", app.get("app_url"));
        return with(env(1, "", 0), "data", d);
    }

    // ---- tables ----

    private JsonObject saveTable(JsonObject me, JsonObject b) {
        if (s(b, "book_date").isEmpty() || s(b, "location").isEmpty())
            return env(0, "Please choose a date and a location.", 1);
        tables.remove(table(key(me), s(b, "book_date")));
        JsonObject t = new JsonObject();
        t.addProperty("auth_key", key(me));
        for (String k : TABLE) t.addProperty(k, s(b, k));
        tables.add(t);
        return env(1, "Your table is saved.", 1);
    }

    private JsonObject upcoming(JsonObject me, JsonObject b) {
        String from = s(b, "book_date").isEmpty() ? today() : s(b, "book_date");
        List<JsonElement> l = new ArrayList<>();
        for (JsonObject t : tables)
            if (s(t, "auth_key").equals(key(me)) && s(t, "book_date").compareTo(from) >= 0) l.add(t);
        Collections.sort(l, new Comparator<JsonElement>() {
            @Override
            public int compare(JsonElement x, JsonElement y) {
                return s(x.getAsJsonObject(), "book_date").compareTo(s(y.getAsJsonObject(), "book_date"));
            }
        });
        return page(l, b, "You have no upcoming tables.");
    }

    private JsonObject table(String user, String date) {
        for (JsonObject t : tables)
            if (s(t, "auth_key").equals(user) && s(t, "book_date").equals(date)) return t;
        return null;
    }

    private JsonArray tablesFor(JsonObject inv, JsonObject other, JsonObject me) {
        JsonArray a = new JsonArray();
        JsonObject t = table(key(other), s(inv, "invitation_date"));
        if (t == null) t = table(key(me), s(inv, "invitation_date"));
        if (t != null) a.add(t);
        return a;
    }

    // ---- invitations ----

    private JsonObject search(JsonObject me, JsonObject b) {
        String d = s(b, "invitation_date");
        JsonArray out = new JsonArray();
        for (JsonObject t : tables) {
            JsonObject u = user(s(t, "auth_key"));
            if (!d.equals(s(t, "book_date")) || u == me || between(key(me), key(u), d) != null) continue;
            JsonObject c = card(u);
            c.add("interest", pick("interest", u));
            c.add("table_details", t);
            out.add(c);
        }
        if (out.size() == 0)
            return with(env(0, "Nobody else has a table on this date yet. Add a new destination or check again later.", 1),
                    "show_new_destination_btn", new JsonPrimitive(1));
        return with(env(1, "", 0), "data", out);
    }

    private JsonObject invite(JsonObject me, JsonObject b) {
        JsonObject o = user(s(b, "other_user_id"));
        String d = s(b, "invitation_date");
        if (o == null || o == me || d.isEmpty()) return env(0, "This user was not found.", 1);
        JsonObject inv = between(key(me), key(o), d);
        if (inv == null) {
            inv = new JsonObject();
            inv.addProperty("id", String.valueOf(nextId++));
            inv.addProperty("from", key(me));
            inv.addProperty("to", key(o));
            inv.addProperty("invitation_date", d);
            inv.addProperty("status", "REQUEST_SENT");
            inv.addProperty("place_status", "");
            inv.addProperty("user_rate", "0");
            inv.addProperty("other_user_rate", "0");
            invitations.add(inv);
            return env(1, "Your invitation has been sent.", 1);
        }
        boolean pending = s(inv, "status").equals("REQUEST_SENT");
        if (pending && s(inv, "from").equals(key(me))) {
            invitations.remove(inv);
            return env(1, "Your invitation has been cancelled.", 1);
        }
        return env(0, pending ? "This user has already invited you for this date." : "You already share a table with this user on this date.", 1);
    }

    private JsonObject between(String a, String c, String date) {
        for (JsonObject i : invitations)
            if (s(i, "invitation_date").equals(date) && !s(i, "status").equals("DECLINED")
                    && (s(i, "from").equals(a) && s(i, "to").equals(c) || s(i, "from").equals(c) && s(i, "to").equals(a)))
                return i;
        return null;
    }

    private JsonObject invitation(JsonObject me, JsonObject b) {
        for (JsonObject i : invitations)
            if (s(i, "id").equals(s(b, "invitation_id")) && (s(i, "from").equals(key(me)) || s(i, "to").equals(key(me))))
                return i;
        return null;
    }

    private JsonObject other(JsonObject inv, JsonObject me) {
        return user(s(inv, s(inv, "from").equals(key(me)) ? "to" : "from"));
    }

    private JsonObject invOut(JsonObject inv, JsonObject me) {
        JsonObject o = other(inv, me), r = new JsonObject();
        for (String k : new String[]{"id", "invitation_date", "status", "user_rate", "other_user_rate"}) r.add(k, inv.get(k));
        r.add("user", card(o));
        r.add("table_details", tablesFor(inv, o, me));
        r.add("interest", pick("interest", o));
        r.add("objective", pick("objective", o));
        return r;
    }

    private JsonObject invitationList(JsonObject me, JsonObject b) {
        String side = "REQUEST_SENT".equalsIgnoreCase(s(b, "type")) ? "from" : "to";
        List<JsonElement> l = new ArrayList<>();
        for (int i = invitations.size() - 1; i >= 0; i--) {
            JsonObject inv = invitations.get(i);
            if (s(inv, side).equals(key(me)) && !s(inv, "status").equals("DECLINED")) l.add(invOut(inv, me));
        }
        return with(page(l, b, side.equals("from") ? "You have not sent any invitations yet." : "You have not received any invitations yet."),
                "invitation_reject_option", ref.get("invitation_reject_option"));
    }

    private JsonObject answer(JsonObject me, JsonObject b) {
        JsonObject inv = between(key(me), s(b, "other_user_id"), s(b, "invitation_date"));
        if (inv == null || !s(inv, "to").equals(key(me)) || !s(inv, "status").equals("REQUEST_SENT"))
            return env(0, "This invitation is no longer pending.", 1);
        if (s(b, "action").equalsIgnoreCase("ACCEPT")) {
            inv.addProperty("status", "ACCEPTED");
            return env(1, "Invitation accepted.", 1);
        }
        if (!s(b, "action").equalsIgnoreCase("DECLINE")) return env(0, "Unknown action.", 1);
        inv.addProperty("status", "DECLINED");
        inv.addProperty("reason", s(b, "reason"));
        return env(1, "Invitation declined.", 1);
    }

    private JsonObject history(JsonObject me, JsonObject b) {
        final String side = "REQUEST_SENT".equalsIgnoreCase(s(b, "type")) ? "from" : "to";
        List<JsonObject> past = new ArrayList<>();
        for (JsonObject i : invitations)
            if (s(i, side).equals(key(me)) && s(i, "status").equals("ACCEPTED") && s(i, "invitation_date").compareTo(today()) < 0)
                past.add(i);
        Collections.sort(past, new Comparator<JsonObject>() {
            @Override
            public int compare(JsonObject x, JsonObject y) {
                return s(y, "invitation_date").compareTo(s(x, "invitation_date"));
            }
        });
        List<JsonElement> l = new ArrayList<>();
        for (JsonObject i : past) l.add(invOut(i, me));
        return page(l, b, "You have no past tables yet.");
    }

    private JsonObject review(JsonObject me, JsonObject b) {
        JsonObject inv = invitation(me, b);
        if (inv == null || !s(inv, "status").equals("ACCEPTED") || s(inv, "invitation_date").compareTo(today()) >= 0)
            return env(0, "You can rate a table only after it has taken place.", 1);
        String f = s(inv, "from").equals(key(me)) ? "user_rate" : "other_user_rate";
        if (!s(inv, f).equals("0")) return env(0, "You have already rated this table.", 1);
        float r;
        try {
            r = Float.parseFloat(s(b, "ratting"));
        } catch (NumberFormatException e) {
            r = 0;
        }
        if (r <= 0 || r > 5) return env(0, "Please choose a rating.", 1);
        inv.addProperty(f, s(b, "ratting"));
        inv.addProperty(f.replace("rate", "comment"), s(b, "comment"));
        return env(1, "Thank you for your review.", 1);
    }

    // ---- messages and meeting place ----

    private JsonObject messageList(JsonObject me, JsonObject b) {
        JsonObject inv = invitation(me, b);
        if (inv == null) return env(0, "This invitation was not found.", 1);
        JsonObject od = new JsonObject();
        od.add("table_details", tablesFor(inv, other(inv, me), me));
        JsonArray data = new JsonArray();
        for (JsonObject m : messages) {
            if (!s(m, "invitation_id").equals(s(inv, "id"))) continue;
            JsonObject o = new JsonObject();
            o.addProperty("message_type", s(m, "from").equals(key(me)) ? "sent" : "received");
            o.add("message", m.get("message"));
            o.add("created_on", m.get("created_on"));
            data.add(o);
        }
        if (data.size() == 0) return with(env(0, "No messages yet.", 0), "other_user_data", od);
        JsonObject invData = new JsonObject();
        for (String k : new String[]{"id", "invitation_date", "restaurant_type", "restaurant_json", "place_status"})
            if (inv.has(k)) invData.add(k, inv.get(k));
        invData.addProperty("requested_by", s(inv, "requested_by").equals(key(me)) ? "me" : "other");
        JsonObject res = with(env(1, "", 0), "data", data);
        res.add("other_user_data", od);
        return with(res, "invitation_data", invData);
    }

    private JsonObject sendMessage(JsonObject me, JsonObject b) {
        JsonObject inv = invitation(me, b);
        if (inv == null) return env(0, "This invitation was not found.", 1);
        if (s(b, "message").trim().isEmpty()) return env(0, "Please type a message.", 1);
        JsonObject m = new JsonObject();
        m.add("invitation_id", inv.get("id"));
        m.addProperty("from", key(me));
        m.addProperty("message", s(b, "message"));
        m.addProperty("created_on", LocalDateTime.now().format(DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss")));
        messages.add(m);
        return env(1, "Message sent.", 0);
    }

    private JsonObject proposePlace(JsonObject me, JsonObject b) {
        JsonObject inv = invitation(me, b);
        if (inv == null) return env(0, "This invitation was not found.", 1);
        JsonElement rj = b.get("restaurant_json");
        try {
            if (rj != null && rj.isJsonPrimitive()) rj = GSON.fromJson(rj.getAsString(), JsonElement.class);
        } catch (RuntimeException e) {
            rj = null;
        }
        if (rj == null || !rj.isJsonObject()) return env(0, "Please choose a restaurant.", 1);
        inv.addProperty("restaurant_type", s(b, "restaurant_type"));
        inv.add("restaurant_json", rj);
        inv.addProperty("place_status", "REQUEST");
        inv.addProperty("requested_by", key(me));
        return env(1, "Your restaurant suggestion has been sent.", 1);
    }

    private JsonObject answerPlace(JsonObject me, JsonObject b) {
        JsonObject inv = invitation(me, b);
        if (inv == null || !s(inv, "place_status").equals("REQUEST"))
            return env(0, "There is no restaurant suggestion to answer.", 1);
        String a = s(b, "action").toUpperCase(Locale.US);
        if (a.equals("CONFIRM") && s(inv, "requested_by").equals(key(me)))
            return env(0, "The other user has to confirm your suggestion.", 1);
        if (!a.equals("CONFIRM") && !a.equals("NOT_FIXED")) return env(0, "Unknown action.", 1);
        inv.addProperty("place_status", a);
        return env(1, a.equals("CONFIRM") ? "The restaurant is confirmed." : "The restaurant suggestion is declined.", 1);
    }

    // ---- restaurants ----

    private JsonObject restaurants(JsonObject b) {
        final double lat = num(s(b, "latitude")), lng = num(s(b, "longitude"));
        List<JsonObject> rs = new ArrayList<>();
        for (JsonElement e : ref.getAsJsonArray("restaurants")) rs.add(e.getAsJsonObject());
        Collections.sort(rs, new Comparator<JsonObject>() {
            @Override
            public int compare(JsonObject x, JsonObject y) {
                return Double.compare(km(lat, lng, x), km(lat, lng, y));
            }
        });
        int from = (int) num(s(b, "next_page_token")), to = Math.min(from + 5, rs.size());
        JsonArray data = new JsonArray();
        for (int i = from; i < to; i++) data.add(rs.get(i));
        JsonObject res = with(data.size() > 0 ? env(1, "", 0) : env(0, "No restaurants found near this place.", 0), "data", data);
        res.addProperty("next_page_token", to < rs.size() ? String.valueOf(to) : "");
        res.addProperty("load_more", to < rs.size() ? "YES" : "NO");
        return res;
    }

    private static double km(double lat, double lng, JsonObject r) {
        double la = Math.toRadians(num(s(r, "lat")) - lat), lo = Math.toRadians(num(s(r, "lng")) - lng);
        double h = Math.pow(Math.sin(la / 2), 2)
                + Math.cos(Math.toRadians(lat)) * Math.cos(Math.toRadians(num(s(r, "lat")))) * Math.pow(Math.sin(lo / 2), 2);
        return 12742 * Math.asin(Math.sqrt(h));
    }

    private JsonObject place(JsonObject b) {
        for (JsonElement e : ref.getAsJsonArray("restaurants")) {
            JsonObject r = e.getAsJsonObject();
            if (!s(r, "placeid").equals(s(b, "place_id"))) continue;
            JsonObject h = r.getAsJsonObject("opening_hours");
            LocalTime open = LocalTime.parse(s(h, "open_time")), close = LocalTime.parse(s(h, "close_time")), now = LocalTime.now();
            DateTimeFormatter f = DateTimeFormatter.ofPattern("h:mm a", Locale.US);
            JsonArray week = new JsonArray();
            for (DayOfWeek d : DayOfWeek.values())
                week.add(d.getDisplayName(TextStyle.FULL, Locale.US) + ": " + open.format(f) + " \u2013 " + close.format(f));
            JsonObject d = new JsonObject();
            d.add("phone_number", r.get("contact"));
            d.add("photos", r.get("images"));
            d.addProperty("open_now", close.isAfter(open) ? !now.isBefore(open) && now.isBefore(close) : !now.isBefore(open) || now.isBefore(close));
            d.add("week_day", week);
            return with(env(1, "", 0), "data", d);
        }
        return env(0, "This place was not found.", 1);
    }

    // ---- helpers ----

    private JsonObject page(List<JsonElement> l, JsonObject b, String empty) {
        int p = Math.max(1, (int) num(s(b, "page"))), from = (p - 1) * 10, to = Math.min(from + 10, l.size());
        if (from >= to) return env(0, empty, 1);
        JsonArray data = new JsonArray();
        for (int i = from; i < to; i++) data.add(l.get(i));
        JsonObject res = with(env(1, "", 0), "data", data);
        res.addProperty("load_more", to < l.size() ? "YES" : "NO");
        return res;
    }

    private static JsonObject env(int status, String message, int show) {
        JsonObject o = new JsonObject();
        o.addProperty("status", status);
        o.addProperty("message", message);
        o.addProperty("show_message_to_user", show);
        return o;
    }

    private static JsonObject with(JsonObject o, String k, JsonElement v) {
        o.add(k, v);
        return o;
    }

    private static String s(JsonObject o, String k) {
        JsonElement e = o.get(k);
        return e != null && e.isJsonPrimitive() ? e.getAsString() : "";
    }

    private static double num(String v) {
        try {
            return Double.parseDouble(v);
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    private static JsonArray ids(String csv) {
        JsonArray a = new JsonArray();
        for (String id : csv.split(","))
            if (!id.trim().isEmpty()) a.add(id.trim());
        return a;
    }

    private static String key(JsonObject u) {
        return s(u, "auth_key");
    }

    private static String today() {
        return LocalDate.now().toString();
    }

    private JsonObject user(String authKey) {
        for (JsonObject u : users) if (key(u).equals(authKey)) return u;
        return null;
    }

    private JsonObject find(String field, String value) {
        for (JsonObject u : users)
            if (!value.isEmpty() && s(u, field).equalsIgnoreCase(value)) return u;
        return null;
    }
}
