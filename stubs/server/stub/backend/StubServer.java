/*
 * Stand-in for the app's backend server, which can't be had here. Written from data/api/Api.kt,
 * the entities (data/.../entities, read by Gson with LOWER_CASE_WITH_UNDERSCORES and dates as
 * yyyy-MM-dd'T'HH:mm:ss) and the mappers (data/.../...Mapper.kt). It serves those endpoints on
 * 127.0.0.1 from stubs/server/data.json, which it keeps in memory and changes as requests come.
 * Start: java -cp <gson-2.8.9.jar> stubs/server/stub/backend/StubServer.java [port] [data file]
 */
package stub.backend;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.io.UncheckedIOException;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.net.URLEncoder;
import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.time.Duration;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.LocalTime;
import java.time.format.DateTimeFormatter;
import java.time.format.DateTimeParseException;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.UUID;
import java.util.function.Predicate;
import java.util.function.Supplier;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Collectors;
import java.util.stream.StreamSupport;
import java.util.zip.CRC32;
import java.util.zip.DeflaterOutputStream;

public final class StubServer {

    /** System property naming the data file; the default is relative to the repo root. */
    public static final String DATA_FILE_PROPERTY = "stub.server.data";
    public static final String DEFAULT_DATA_FILE = "stubs/server/data.json";

    static final int PAGE_SIZE = 10;
    static final DateTimeFormatter DATE_TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss");
    static final Gson GSON = new GsonBuilder().serializeNulls().disableHtmlEscaping().create();
    static final Pattern RELATIVE = Pattern.compile("@([+-]?\\d+)(m|d)(\\d\\d:\\d\\d)?");

    /** The steps ActiveOrdersPresenter sends (accept, cancel, next state), from each order state. */
    static final Map<String, List<String>> STEPS = Map.of(
            "assigned", List.of("accepted", "should_be_reassigned"),
            "reassigned", List.of("accepted", "should_be_reassigned"),
            "accepted", List.of("awaited_in_restaurant", "should_be_reassigned"),
            "awaited_in_restaurant", List.of("picked_up"),
            "picked_up", List.of("arrived_to_client"),
            "destination_changed", List.of("arrived_to_client"),
            "arrived_to_client", List.of("delivered"));
    static final List<String> ACTIVE_STATES = List.of("assigned", "reassigned", "accepted",
            "awaited_in_restaurant", "picked_up", "arrived_to_client", "destination_changed");
    /** The keys ActiveOrderEntity and ArchivedOrderEntity share, copied from the stored order. */
    static final List<String> ORDER_KEYS = List.of("id", "will_be_ready_at", "created_at", "started_at",
            "ended_at", "vendor_address_comment", "delivery_address_comment", "latitude_from",
            "longitude_from", "latitude_to", "longitude_to", "state", "hub", "address_from", "address_to",
            "amount_from_client", "amount_to_partner", "total_price", "payment_type",
            "through_courier_payment_types", "client_order_code", "comment", "client_name",
            "client_phone", "partner_name", "partner_phone", "at_client", "at_partner",
            "when_sms_verification_required");
    /** The states the app sets (SchedulesPresenter); working turns into should_accept or delivering. */
    static final List<String> COURIER_STATES = List.of("working", "not_working", "idle");

    private final JsonObject data;
    private final HttpServer server;

    private StubServer(JsonObject data, int port) throws IOException {
        this.data = data;
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/", this::handle);
        server.start();
    }

    /** Loads the data file (property stub.server.data, else stubs/server/data.json) and serves it. */
    public static StubServer start(int port) {
        return start(port, Paths.get(System.getProperty(DATA_FILE_PROPERTY, DEFAULT_DATA_FILE)));
    }

    public static StubServer start(int port, Path dataFile) {
        try {
            JsonObject data = JsonParser.parseString(Files.readString(dataFile)).getAsJsonObject();
            resolveDates(data, LocalDateTime.now().withNano(0));
            data.add("tokens", new JsonObject());
            return new StubServer(data, port);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    public void stop() {
        server.stop(0);
    }

    /**
     * What the server holds now: the data file's tree with its dates resolved, as requests have
     * changed it, plus "tokens" (token -> courier id). Read it between requests.
     */
    public JsonObject data() {
        return data;
    }

    public static void main(String[] args) {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8089;
        Path file = Paths.get(args.length > 1 ? args[1]
                : System.getProperty(DATA_FILE_PROPERTY, DEFAULT_DATA_FILE));
        start(port, file);
        System.out.println("Stand-in backend on http://127.0.0.1:" + port + "/ (data: " + file + ")");
    }

    // region HTTP

    /** An error answer: its status and a JSON body {"detail": message}. */
    static final class ApiError extends RuntimeException {
        private static final long serialVersionUID = 1L;
        final int code;

        ApiError(int code, String message) {
            super(message);
            this.code = code;
        }
    }

    static ApiError bad(String message) {
        return new ApiError(400, message);
    }

    private void handle(HttpExchange ex) throws IOException {
        int code = 200;
        JsonElement body;
        try {
            synchronized (data) {
                body = route(ex);
            }
        } catch (ApiError e) {
            code = e.code;
            body = obj("detail", e.getMessage());
        } catch (RuntimeException e) {
            code = 500;
            body = obj("detail", String.valueOf(e));
        }
        byte[] bytes = GSON.toJson(body).getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        ex.sendResponseHeaders(code, bytes.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(bytes);
        }
    }

    private JsonElement route(HttpExchange ex) throws IOException {
        String method = ex.getRequestMethod(), path = ex.getRequestURI().getPath();
        Map<String, String> query = parseForm(ex.getRequestURI().getRawQuery());
        JsonObject body = readBody(ex);
        if (path.equals("/api/auth/")) return on(method, "POST", () -> auth(body));
        JsonObject me = signedInCourier(ex);
        switch (path) {
            case "/api/devices/": return on(method, "POST", () -> setDevice(me, body));
            case "/api/couriers/status/": return on(method, "GET", () -> state(me));
            case "/api/couriers/profile/": return on(method, "GET", () -> profile(me));
            case "/api/couriers/set/": return on(method, "POST", () -> setLocation(me, body));
            case "/api/courier/orders/active/": return on(method, "GET", () -> activeOrders(me));
            case "/api/courier/orders/archive/": return on(method, "GET", () -> archive(ex, query, me));
            case "/api/courier/orders/payments/": return on(method, "GET", () -> deliveredReport(ex, query, me));
            case "/api/schedules/schedules_by_day/": return on(method, "GET", () -> schedules(me));
            case "/api/hubs/filtered_by_courier/": return on(method, "GET", () -> hubs(query, me));
            case "/api/schedule_slots/": return on(method, "GET", () -> slots(query, me));
            case "/api/schedules/create_by_slot/": return on(method, "POST", () -> selectSlot(body, me));
            case "/api/schedules/cancel_by_slot/": return on(method, "POST", () -> cancelSlot(body, me));
            case "/api/kaspi-qr/": return on(method, "GET", () -> kaspiQr(me));
            case "/api/payments/general_report/": return on(method, "GET", () -> generalReport(query, me));
            case "/api/payments/": return on(method, "GET", () -> waitingChargeReport(ex, query, me));
            default: break;
        }
        Matcher m = Pattern.compile("/api/couriers/(\\d+)/").matcher(path);
        if (m.matches()) return on(method, "PATCH", () -> setState(me, Integer.parseInt(m.group(1)), body));
        Matcher step = Pattern.compile("/api/order_deliveries/(\\d+)/").matcher(path);
        if (step.matches()) return on(method, "PATCH", () -> stepOrder(me, Integer.parseInt(step.group(1)), body));
        Matcher order = Pattern.compile("/api/courier/orders/(\\d+)/(info|pay_by_link|verify_sms_code)/").matcher(path);
        if (order.matches()) {
            JsonObject o = courierOrder(me, Integer.parseInt(order.group(1)));
            if (order.group(2).equals("info")) return on(method, "GET", () -> orderDetails(o));
            if (order.group(2).equals("pay_by_link")) return on(method, "POST", () -> payByLink(o, body));
            return on(method, "POST", () -> verifySmsCode(o, body));
        }
        throw new ApiError(404, "Not found.");
    }

    static JsonElement on(String method, String wanted, Supplier<JsonElement> action) {
        if (!method.equals(wanted)) throw new ApiError(405, "Method \"" + method + "\" not allowed.");
        return action.get();
    }

    /** A JSON body, or a form body (values as strings); no body gives an empty object. */
    static JsonObject readBody(HttpExchange ex) throws IOException {
        String text = new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
        JsonObject body = new JsonObject();
        if (String.valueOf(ex.getRequestHeaders().getFirst("Content-Type")).startsWith("application/x-www-form")) {
            parseForm(text).forEach(body::addProperty);
        } else if (!text.isBlank()) {
            try {
                body = JsonParser.parseString(text).getAsJsonObject();
            } catch (RuntimeException e) {
                throw bad("JSON parse error.");
            }
        }
        return body;
    }

    static Map<String, String> parseForm(String raw) {
        Map<String, String> map = new LinkedHashMap<>();
        for (String pair : raw == null || raw.isEmpty() ? new String[0] : raw.split("&")) {
            String[] kv = pair.split("=", 2);
            map.put(URLDecoder.decode(kv[0], StandardCharsets.UTF_8),
                    URLDecoder.decode(kv.length > 1 ? kv[1] : "", StandardCharsets.UTF_8));
        }
        return map;
    }

    // endregion

    // region Auth, devices, couriers

    private JsonElement auth(JsonObject body) {
        String username = str(body, "username"), password = str(body, "password");
        JsonObject courier = find("couriers", c -> !password.isEmpty()
                && str(c, "username").equals(username) && str(c, "password").equals(password));
        if (courier == null) throw bad("Unable to log in with provided credentials.");
        String token = UUID.randomUUID().toString().replace("-", "");
        data.getAsJsonObject("tokens").add(token, courier.get("id"));
        return obj("token", token);
    }

    private JsonObject signedInCourier(HttpExchange ex) {
        String header = ex.getRequestHeaders().getFirst("Authorization");
        JsonElement id = header == null || !header.startsWith("Token ") ? null
                : data.getAsJsonObject("tokens").get(header.substring(6).trim());
        if (id == null) {
            throw new ApiError(401, header == null
                    ? "Authentication credentials were not provided." : "Invalid token.");
        }
        return find("couriers", c -> c.get("id").equals(id));
    }

    private JsonElement setDevice(JsonObject me, JsonObject body) {
        String id = str(body, "registration_id");
        if (id.isEmpty()) throw bad("registration_id: This field is required.");
        me.addProperty("registration_id", id);
        return obj("registration_id", id);
    }

    private JsonElement setState(JsonObject me, int id, JsonObject body) {
        if (me.get("id").getAsInt() != id) {
            throw new ApiError(403, "You do not have permission to perform this action.");
        }
        String state = str(body, "state");
        if (!COURIER_STATES.contains(state)) throw bad("state: \"" + state + "\" is not a valid choice.");
        me.addProperty("state", state);
        return state(me);
    }

    /** Stores the fix that AppLocationService sends and answers with the courier's state. */
    private JsonElement setLocation(JsonObject me, JsonObject body) {
        me.add("location", obj("latitude", number(body, "latitude"), "longitude", number(body, "longitude"),
                "battery_charge", number(body, "battery_charge"), "is_gps", body.get("is_gps"),
                "at", DATE_TIME.format(LocalDateTime.now())));
        return state(me);
    }

    /** While working, a courier with an order to accept is should_accept, with orders delivering. */
    private String courierState(JsonObject me) {
        List<JsonObject> orders = activeOrderList(me);
        if (!str(me, "state").equals("working") || orders.isEmpty()) return str(me, "state");
        boolean toAccept = orders.stream().anyMatch(o -> List.of("assigned", "reassigned").contains(str(o, "state")));
        return toAccept ? "should_accept" : "delivering";
    }

    /** StateEntity; countdown is the milliseconds left of the booked slot running now, else 0. */
    private JsonElement state(JsonObject me) {
        LocalDateTime now = LocalDateTime.now();
        long countdown = list("slots").stream().filter(s -> booked(s, me)
                        && !time(s, "started_at").isAfter(now) && time(s, "ended_at").isAfter(now))
                .mapToLong(s -> Duration.between(now, time(s, "ended_at")).toMillis()).max().orElse(0);
        JsonObject hub = find("hubs", h -> h.get("id").equals(me.get("hub_id")));
        return obj("countdown", (double) countdown, "state", courierState(me),
                "center", hub == null ? null : GSON.toJson(hub.get("center")));
    }

    private JsonElement profile(JsonObject me) {
        return obj("id", me.get("id"), "title", me.get("title"), "phone", me.get("phone"), "state", courierState(me));
    }

    // endregion

    // region Orders

    private List<JsonObject> activeOrderList(JsonObject me) {
        return list("orders").stream().filter(o -> o.get("courier_id").equals(me.get("id"))
                && ACTIVE_STATES.contains(str(o, "state"))).collect(Collectors.toList());
    }

    /** The courier's delivered orders, the latest first. */
    private List<JsonObject> archivedOrderList(JsonObject me) {
        return list("orders").stream()
                .filter(o -> o.get("courier_id").equals(me.get("id")) && str(o, "state").equals("delivered"))
                .sorted(Comparator.comparing((JsonObject o) -> time(o, "ended_at")).reversed())
                .collect(Collectors.toList());
    }

    /** One of the courier's orders, active or archived; another courier's is not found. */
    private JsonObject courierOrder(JsonObject me, int id) {
        JsonObject order = find("orders", o -> o.get("id").getAsInt() == id
                && o.get("courier_id").equals(me.get("id")));
        if (order == null) throw new ApiError(404, "Not found.");
        return order;
    }

    /** ActiveOrderEntity (with items and distances in metres) or ArchivedOrderEntity. */
    private JsonObject orderJson(JsonObject o, boolean active) {
        JsonObject out = pick(o, ORDER_KEYS);
        JsonObject courier = find("couriers", c -> c.get("id").equals(o.get("courier_id")));
        out.add("courier", pick(courier, List.of("id", "title", "phone")));
        if (active) {
            JsonObject at = courier.getAsJsonObject("location");
            out.add("items", pick(o, List.of("items")).get("items"));
            out.add("vendor_distance", at == null ? JsonNull.INSTANCE
                    : distance(1, at, "latitude", "longitude", o, "_from"));
            out.add("client_distance", distance(1, o, "latitude_from", "longitude_from", o, "_to"));
        }
        return out;
    }

    private JsonElement activeOrders(JsonObject me) {
        JsonArray out = new JsonArray();
        activeOrderList(me).forEach(o -> out.add(orderJson(o, true)));
        return out;
    }

    /** A state step: refused unless it follows from the order's state (and its SMS code is confirmed). */
    private JsonElement stepOrder(JsonObject me, int id, JsonObject body) {
        JsonObject order = courierOrder(me, id);
        String from = str(order, "state"), to = str(body, "state");
        if (!STEPS.getOrDefault(from, List.of()).contains(to)) {
            throw bad("Order " + id + " can't change its state from \"" + from + "\" to \"" + to + "\".");
        }
        if (smsRequired(order) && !from.equals(str(order, "sms_verified_state"))) {
            throw bad("Order " + id + " needs the SMS code confirmed first.");
        }
        String now = DATE_TIME.format(LocalDateTime.now());
        if (!order.has("track")) order.add("track", new JsonArray());
        order.getAsJsonArray("track").add(obj("state", to, "latitude", number(body, "latitude"),
                "longitude", number(body, "longitude"), "at", now));
        order.addProperty("state", to);
        if (to.equals("accepted")) order.addProperty("started_at", now);
        if (to.equals("delivered")) {
            order.addProperty("ended_at", now);
            int paymentId = list("payments").stream().mapToInt(p -> p.get("id").getAsInt()).max().orElse(0) + 1;
            if (order.has("courier_fee")) data.getAsJsonArray("payments").add(obj("id", paymentId,
                    "courier_id", me.get("id"), "order_id", id, "payment_type", "order", "payment_action", "accrual",
                    "title", "Delivery", "amount", order.get("courier_fee"), "date", now));
        }
        return orderJson(order, true);
    }

    static boolean smsRequired(JsonObject order) {
        return order.has("when_sms_verification_required")
                && order.getAsJsonArray("when_sms_verification_required").contains(order.get("state"));
    }

    private JsonElement orderDetails(JsonObject order) {
        return pick(order, List.of("id", "comment", "total_price", "is_paid", "change_from", "delivery_cost",
                "payment_type", "items"));
    }

    private JsonElement payByLink(JsonObject order, JsonObject body) {
        JsonElement amount = body.get("amount");
        if (amount == null || !amount.isJsonPrimitive() || !amount.getAsJsonPrimitive().isNumber()
                || amount.getAsDouble() <= 0) throw bad("amount: Ensure this value is greater than 0.");
        if (!ACTIVE_STATES.contains(str(order, "state"))) throw bad("Order " + str(order, "id") + " is not active.");
        order.addProperty("pay_by_link_amount", amount.getAsInt());
        return new JsonObject();
    }

    private JsonElement verifySmsCode(JsonObject order, JsonObject body) {
        if (!smsRequired(order)) throw bad("Order " + str(order, "id") + " needs no SMS code now.");
        if (!str(body, "sms_code").equals(str(order, "sms_code"))) throw bad("Wrong SMS code.");
        order.addProperty("sms_verified_state", str(order, "state"));
        order.addProperty("sms_verified_phone", str(body, "phone_number"));
        return new JsonObject();
    }

    /** A QR-like picture drawn here for the courier and the moment, as a PNG data URL (Glide loads it). */
    private JsonElement kaspiQr(JsonObject me) {
        byte[] png = qrPng("kaspi-qr:" + str(me, "id") + ":" + System.currentTimeMillis());
        return obj("image", "data:image/png;base64," + Base64.getEncoder().encodeToString(png));
    }

    // endregion

    // region Paging and reports

    /** PagingEntity: a page of PAGE_SIZE results; next/previous are full links carrying page=N. */
    private JsonObject page(HttpExchange ex, Map<String, String> query, List<JsonObject> all) {
        int page = intParam(query, "page", 1), pages = Math.max(1, (all.size() + PAGE_SIZE - 1) / PAGE_SIZE);
        if (page < 1 || page > pages) throw new ApiError(404, "Invalid page.");
        JsonArray results = new JsonArray();
        all.subList((page - 1) * PAGE_SIZE, Math.min(all.size(), page * PAGE_SIZE)).forEach(results::add);
        return obj("count", all.size(), "next", page < pages ? link(ex, query, page + 1) : null,
                "previous", page > 1 ? link(ex, query, page - 1) : null, "results", results);
    }

    private String link(HttpExchange ex, Map<String, String> query, int page) {
        Map<String, String> q = new LinkedHashMap<>(query);
        q.put("page", String.valueOf(page));
        String host = ex.getRequestHeaders().getFirst("Host");
        return "http://" + (host != null ? host : "127.0.0.1:" + server.getAddress().getPort())
                + ex.getRequestURI().getPath() + "?" + q.entrySet().stream()
                .map(e -> URLEncoder.encode(e.getKey(), StandardCharsets.UTF_8) + "="
                        + URLEncoder.encode(e.getValue(), StandardCharsets.UTF_8))
                .collect(Collectors.joining("&"));
    }

    private JsonElement archive(HttpExchange ex, Map<String, String> query, JsonObject me) {
        return page(ex, query, archivedOrderList(me).stream().map(o -> orderJson(o, false))
                .collect(Collectors.toList()));
    }

    /**
     * DeliveredOrderEntity rows: orders ended within starts_at..ends_at, distances in km, routes as
     * encoded polylines (to the vendor from where the courier accepted, and vendor to client).
     */
    private JsonElement deliveredReport(HttpExchange ex, Map<String, String> query, JsonObject me) {
        Predicate<LocalDateTime> within = range(query, "starts_at", "ends_at");
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject o : archivedOrderList(me)) {
            if (!within.test(time(o, "ended_at"))) continue;
            JsonObject row = pick(o, List.of("id", "client_order_code", "partner_name", "started_at", "ended_at"));
            JsonObject at = list(o, "track").stream().filter(p -> str(p, "state").equals("accepted"))
                    .findFirst().orElse(null);
            row.add("vendor_distance", at == null ? JsonNull.INSTANCE
                    : distance(1000, at, "latitude", "longitude", o, "_from"));
            row.add("client_distance", distance(1000, o, "latitude_from", "longitude_from", o, "_to"));
            row.add("vendor_geometry", at == null ? JsonNull.INSTANCE : new JsonPrimitive(polyline(num(at, "latitude"),
                    num(at, "longitude"), num(o, "latitude_from"), num(o, "longitude_from"))));
            row.addProperty("client_geometry", polyline(num(o, "latitude_from"), num(o, "longitude_from"),
                    num(o, "latitude_to"), num(o, "longitude_to")));
            JsonArray payments = new JsonArray();
            list("payments").stream().filter(p -> o.get("id").equals(p.get("order_id")))
                    .forEach(p -> payments.add(pick(p, List.of("amount", "title", "payment_action"))));
            row.add("payments", payments);
            rows.add(row);
        }
        return page(ex, query, rows);
    }

    /** The courier's payments dated within started_at..ended_at, the latest first. */
    private List<JsonObject> payments(Map<String, String> query, JsonObject me) {
        Predicate<LocalDateTime> within = range(query, "started_at", "ended_at");
        return list("payments").stream()
                .filter(p -> p.get("courier_id").equals(me.get("id")) && within.test(time(p, "date")))
                .sorted(Comparator.comparing((JsonObject p) -> time(p, "date")).reversed())
                .collect(Collectors.toList());
    }

    /** WaitingChargeEntity rows: the payments of payment_type (working_time when absent). */
    private JsonElement waitingChargeReport(HttpExchange ex, Map<String, String> query, JsonObject me) {
        String type = query.getOrDefault("payment_type", "working_time");
        return page(ex, query, payments(query, me).stream().filter(p -> str(p, "payment_type").equals(type))
                .map(p -> obj("amount", p.get("amount"), "payment_type", p.get("payment_type"),
                        "description", obj("date", time(p, "date").toLocalDate().toString(),
                                "working_time", p.get("working_time"))))
                .collect(Collectors.toList()));
    }

    /** GeneralReportEntity over the period: the payments, delivered orders and booked slots in it. */
    private JsonElement generalReport(Map<String, String> query, JsonObject me) {
        double total = 0, orders = 0, workingTime = 0, minutes = 0;
        for (JsonObject p : payments(query, me)) {
            total += num(p, "amount");
            if (str(p, "payment_type").equals("order")) orders += num(p, "amount");
            if (str(p, "payment_type").equals("working_time")) {
                workingTime += num(p, "amount");
                minutes += p.has("working_time") ? num(p, "working_time") : 0;
            }
        }
        Predicate<LocalDateTime> within = range(query, "started_at", "ended_at");
        return obj("total_income", Math.round(total * 100) / 100.0, "order_payment", Math.round(orders),
                "working_time_payment", Math.round(workingTime), "working_time_hours", (int) (minutes / 60),
                "number_of_orders", archivedOrderList(me).stream()
                        .filter(o -> within.test(time(o, "ended_at"))).count(),
                "reservation", list("slots").stream()
                        .filter(s -> booked(s, me) && within.test(time(s, "started_at"))).count());
    }

    /** Days from..to (yyyy-MM-dd, both included); a missing bound leaves that side open. */
    static Predicate<LocalDateTime> range(Map<String, String> query, String fromKey, String toKey) {
        LocalDate from = dayParam(query, fromKey, false), to = dayParam(query, toKey, false);
        return t -> (from == null || !t.toLocalDate().isBefore(from)) && (to == null || !t.toLocalDate().isAfter(to));
    }

    // endregion

    // region Schedules

    /** SlotEntity, with the state as the courier sees it now. */
    private JsonObject slotJson(JsonObject slot, JsonObject me) {
        return obj("id", slot.get("id"), "started_at", slot.get("started_at"), "ended_at", slot.get("ended_at"),
                "slot_state", slotState(slot, me), "hub", slot.get("hub"), "hub_title", hubOf(slot).get("title"),
                "registered_couriers", slot.getAsJsonArray("couriers").size());
    }

    /** expired once started; else chosen when the courier booked it, full at capacity, else free. */
    private String slotState(JsonObject slot, JsonObject me) {
        if (!time(slot, "started_at").isAfter(LocalDateTime.now())) return "expired";
        if (booked(slot, me)) return "chosen";
        return slot.getAsJsonArray("couriers").size() >= slot.get("capacity").getAsInt() ? "full" : "free";
    }

    static boolean booked(JsonObject slot, JsonObject me) {
        return slot.getAsJsonArray("couriers").contains(me.get("id"));
    }

    private JsonObject hubOf(JsonObject slot) {
        return find("hubs", h -> h.get("id").equals(slot.get("hub")));
    }

    private List<JsonObject> slotsOn(LocalDate day) {
        return list("slots").stream().filter(s -> day == null || time(s, "started_at").toLocalDate().equals(day))
                .sorted(Comparator.comparing(s -> time(s, "started_at"))).collect(Collectors.toList());
    }

    /** ScheduleEntity list: the courier's booked slots, one entry per day and hub. */
    private JsonElement schedules(JsonObject me) {
        Map<String, JsonObject> byDayAndHub = new LinkedHashMap<>();
        for (JsonObject slot : slotsOn(null)) {
            if (!booked(slot, me)) continue;
            LocalDate day = time(slot, "started_at").toLocalDate();
            byDayAndHub.computeIfAbsent(day + "/" + slot.get("hub"), k -> obj(
                            "day", DATE_TIME.format(day.atStartOfDay()), "hub_id", slot.get("hub"),
                            "hub_title", hubOf(slot).get("title"), "schedules", new JsonArray()))
                    .getAsJsonArray("schedules").add(slotJson(slot, me));
        }
        JsonArray out = new JsonArray();
        byDayAndHub.values().forEach(out::add);
        return out;
    }

    /** HubEntity list: the courier's hubs, available when one has a free or chosen slot that day. */
    private JsonElement hubs(Map<String, String> query, JsonObject me) {
        LocalDate day = dayParam(query, "day", true);
        JsonArray out = new JsonArray();
        for (JsonObject hub : list("hubs")) {
            if (!me.getAsJsonArray("hubs").contains(hub.get("id"))) continue;
            boolean available = slotsOn(day).stream().anyMatch(s -> s.get("hub").equals(hub.get("id"))
                    && List.of("free", "chosen").contains(slotState(s, me)));
            out.add(obj("id", hub.get("id"), "title", hub.get("title"), "available", available,
                    "geo_polygon", GSON.toJson(hub.get("geo_polygon")), "center", GSON.toJson(hub.get("center"))));
        }
        return out;
    }

    private JsonElement slots(Map<String, String> query, JsonObject me) {
        JsonPrimitive hubId = new JsonPrimitive(intParam(query, "hub_id", -1));
        LocalDate day = dayParam(query, "day", true);
        if (!me.getAsJsonArray("hubs").contains(hubId)) throw new ApiError(404, "Not found.");
        JsonArray out = new JsonArray();
        slotsOn(day).stream().filter(s -> s.get("hub").equals(hubId)).forEach(s -> out.add(slotJson(s, me)));
        return out;
    }

    private JsonObject slotOf(JsonObject body) {
        String id = str(body, "schedule_slot_id");
        JsonObject slot = find("slots", s -> str(s, "id").equals(id));
        if (slot == null) throw bad("schedule_slot_id: Invalid pk \"" + id + "\" - object does not exist.");
        return slot;
    }

    private JsonElement selectSlot(JsonObject body, JsonObject me) {
        JsonObject slot = slotOf(body);
        if (!me.getAsJsonArray("hubs").contains(slot.get("hub"))) throw bad("You don't work in this hub.");
        switch (slotState(slot, me)) {
            case "expired": throw bad("This slot has already started.");
            case "chosen": throw bad("You have already chosen this slot.");
            case "full": throw bad("This slot is full.");
            default: slot.getAsJsonArray("couriers").add(me.get("id"));
        }
        return new JsonObject();
    }

    private JsonElement cancelSlot(JsonObject body, JsonObject me) {
        JsonObject slot = slotOf(body);
        if (!booked(slot, me)) throw bad("You haven't chosen this slot.");
        if (slotState(slot, me).equals("expired")) throw bad("This slot has already started.");
        slot.getAsJsonArray("couriers").remove(me.get("id"));
        return new JsonObject();
    }

    // endregion

    // region Helpers

    /** Turns "@<n>m" (minutes from now, kept within today) and "@<n>d[HH:mm]" (days from today) into dates. */
    static void resolveDates(JsonElement element, LocalDateTime now) {
        if (element.isJsonArray()) element.getAsJsonArray().forEach(e -> resolveDates(e, now));
        if (!element.isJsonObject()) return;
        for (Map.Entry<String, JsonElement> e : element.getAsJsonObject().entrySet()) {
            JsonElement v = e.getValue();
            Matcher m = RELATIVE.matcher(v.isJsonPrimitive() ? v.getAsString() : "");
            if (!m.matches()) {
                resolveDates(v, now);
                continue;
            }
            LocalDate today = now.toLocalDate();
            long n = Long.parseLong(m.group(1));
            LocalTime at = m.group(3) == null ? LocalTime.MIDNIGHT : LocalTime.parse(m.group(3));
            LocalDateTime t = m.group(2).equals("d") ? today.plusDays(n).atTime(at) : now.plusMinutes(n);
            if (m.group(2).equals("m") && !t.toLocalDate().equals(today)) {
                t = t.isBefore(now) ? today.atStartOfDay() : today.atTime(23, 59, 59);
            }
            e.setValue(new JsonPrimitive(DATE_TIME.format(t)));
        }
    }

    /** A JSON object of key, value pairs; values that aren't JSON yet are turned into it (null too). */
    static JsonObject obj(Object... pairs) {
        JsonObject o = new JsonObject();
        for (int i = 0; i < pairs.length; i += 2) {
            Object v = pairs[i + 1];
            o.add((String) pairs[i], v instanceof JsonElement ? (JsonElement) v : GSON.toJsonTree(v));
        }
        return o;
    }

    /** The given keys of an object, null where it lacks them. */
    static JsonObject pick(JsonObject from, List<String> keys) {
        JsonObject o = new JsonObject();
        keys.forEach(k -> o.add(k, from.has(k) ? from.get(k) : JsonNull.INSTANCE));
        return o;
    }

    private List<JsonObject> list(String key) {
        return list(data, key);
    }

    static List<JsonObject> list(JsonObject parent, String key) {
        if (!parent.has(key)) return List.of();
        return StreamSupport.stream(parent.getAsJsonArray(key).spliterator(), false)
                .map(JsonElement::getAsJsonObject).collect(Collectors.toList());
    }

    private JsonObject find(String key, Predicate<JsonObject> test) {
        return list(key).stream().filter(test).findFirst().orElse(null);
    }

    static String str(JsonObject o, String key) {
        JsonElement v = o.get(key);
        return v == null || v.isJsonNull() ? "" : v.isJsonPrimitive() ? v.getAsString() : v.toString();
    }

    static double num(JsonObject o, String key) {
        return Double.parseDouble(str(o, key));
    }

    /** The body's value as text; refused unless it is a number. */
    static String number(JsonObject body, String key) {
        try {
            num(body, key);
            return str(body, key);
        } catch (NumberFormatException e) {
            throw bad(key + ": A valid number is required.");
        }
    }

    static LocalDateTime time(JsonObject o, String key) {
        return LocalDateTime.parse(str(o, key), DATE_TIME);
    }

    static int intParam(Map<String, String> query, String key, int fallback) {
        try {
            return query.containsKey(key) ? Integer.parseInt(query.get(key)) : fallback;
        } catch (NumberFormatException e) {
            throw bad(key + ": A valid integer is required.");
        }
    }

    static LocalDate dayParam(Map<String, String> query, String key, boolean required) {
        String value = query.getOrDefault(key, "");
        if (value.isEmpty() && required) throw bad(key + ": This field is required.");
        try {
            return value.isEmpty() ? null : LocalDate.parse(value);
        } catch (DateTimeParseException e) {
            throw bad(key + ": Date has wrong format. Use yyyy-MM-dd.");
        }
    }

    /** Great-circle distance from a's point to b's latitude/longitude{suffix}, in metres / unit, one decimal. */
    static JsonElement distance(double unit, JsonObject a, String latKey, String lonKey, JsonObject b, String suffix) {
        double p1 = Math.toRadians(num(a, latKey)), p2 = Math.toRadians(num(b, "latitude" + suffix));
        double dl = Math.toRadians(num(b, "longitude" + suffix) - num(a, lonKey));
        double h = Math.pow(Math.sin((p2 - p1) / 2), 2) + Math.cos(p1) * Math.cos(p2) * Math.pow(Math.sin(dl / 2), 2);
        return new JsonPrimitive(String.format(Locale.ROOT, "%.1f", 6371000 * 2 * Math.asin(Math.sqrt(h)) / unit));
    }

    /** Encoded polyline of latitude, longitude pairs: 5-decimal deltas in 5-bit chunks plus 63. */
    static String polyline(double... latLon) {
        StringBuilder sb = new StringBuilder();
        long[] previous = new long[2];
        for (int i = 0; i < latLon.length; i++) {
            long value = Math.round(latLon[i] * 1e5), delta = value - previous[i % 2];
            previous[i % 2] = value;
            for (delta = delta < 0 ? ~(delta << 1) : delta << 1; delta >= 0x20; delta >>= 5) {
                sb.append((char) ((0x20 | (delta & 0x1f)) + 63));
            }
            sb.append((char) (delta + 63));
        }
        return sb.toString();
    }

    /** A 25x25-module picture (three corner squares, the rest from the text's hash), 8 px a module. */
    static byte[] qrPng(String text) {
        int modules = 25, scale = 8, size = (modules + 4) * scale;
        byte[] hash;
        try {
            hash = MessageDigest.getInstance("SHA-256").digest(text.getBytes(StandardCharsets.UTF_8));
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
        ByteArrayOutputStream raw = new ByteArrayOutputStream();
        for (int y = 0; y < size; y++) {
            raw.write(0); // no filter
            for (int x = 0; x < size; x++) {
                int mx = x / scale - 2, my = y / scale - 2, far = modules - 7;
                boolean inside = mx >= 0 && my >= 0 && mx < modules && my < modules, dark;
                int fx = mx < 7 ? mx : mx - far, fy = my < 7 ? my : my - far;
                if (!inside) {
                    dark = false;
                } else if ((mx < 7 || mx >= far) && (my < 7 || my >= far) && !(mx >= far && my >= far)) {
                    dark = fx == 0 || fy == 0 || fx == 6 || fy == 6 || (fx >= 2 && fx <= 4 && fy >= 2 && fy <= 4);
                } else {
                    int bit = (my * modules + mx) * 7 % (hash.length * 8);
                    dark = (hash[bit / 8] >> (bit % 8) & 1) == 1;
                }
                raw.write(dark ? 0 : 255);
            }
        }
        try {
            ByteArrayOutputStream png = new ByteArrayOutputStream(), idat = new ByteArrayOutputStream();
            try (DeflaterOutputStream z = new DeflaterOutputStream(idat)) {
                raw.writeTo(z);
            }
            png.write(new byte[]{(byte) 0x89, 'P', 'N', 'G', '\r', '\n', 0x1a, '\n'});
            // width, height, 8-bit grey, default compression, filter and no interlace
            chunk(png, "IHDR", ByteBuffer.allocate(13).putInt(size).putInt(size).put((byte) 8).array());
            chunk(png, "IDAT", idat.toByteArray());
            chunk(png, "IEND", new byte[0]);
            return png.toByteArray();
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    static void chunk(ByteArrayOutputStream png, String type, byte[] body) throws IOException {
        byte[] typed = ByteBuffer.allocate(4 + body.length).put(type.getBytes(StandardCharsets.US_ASCII))
                .put(body).array();
        CRC32 crc = new CRC32();
        crc.update(typed);
        png.write(ByteBuffer.allocate(4).putInt(body.length).array());
        png.write(typed);
        png.write(ByteBuffer.allocate(4).putInt((int) crc.getValue()).array());
    }

    // endregion
}
