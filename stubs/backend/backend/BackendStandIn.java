package backend;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;
import java.security.MessageDigest;
import java.security.SecureRandom;
import java.time.Clock;
import java.time.LocalDateTime;
import java.time.temporal.ChronoUnit;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

/**
 * Stands in for the member app's backend: the security (users), programs, finance, providers and
 * claims services, each under its own path prefix on one HTTP server on this machine. It serves the
 * data of seed.json (beside this class) and changes it as calls come in: login checks phone number
 * and PIN and issues a signed JWT with an expiry, every other call needs that token, a PIN change
 * checks the old PIN, a top-up raises the wallet and records a transaction, a treatment draws on a
 * balance. Errors use the Spring Boot error body the app parses (status, error, message, path).
 *
 * Start it with main (port argument, default {@value #DEFAULT_PORT}); tests use start and stop.
 */
public final class BackendStandIn {
    public static final int DEFAULT_PORT = 18080;

    private static final long TOKEN_LIFETIME_SECONDS = 24 * 60 * 60;
    private static final int DEFAULT_PAGE_SIZE = 10;

    private final Gson gson = new Gson();
    private final JsonObject data;
    private final byte[] secret = new byte[32];
    private final HttpServer server;
    private Clock clock = Clock.systemDefaultZone();

    private BackendStandIn(int port) throws IOException {
        try (InputStream seed = BackendStandIn.class.getResourceAsStream("seed.json")) {
            if (seed == null) {
                throw new IOException("seed.json is not on the classpath next to " + BackendStandIn.class.getName());
            }
            data = JsonParser.parseReader(new InputStreamReader(seed, StandardCharsets.UTF_8)).getAsJsonObject();
        }
        new SecureRandom().nextBytes(secret);
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/", this::handle);
    }

    /**
     * A fresh server with the seed data, listening on the loopback interface at the given port.
     */
    public static BackendStandIn start(int port) throws IOException {
        BackendStandIn backend = new BackendStandIn(port);
        backend.server.start();
        return backend;
    }

    public void stop() {
        server.stop(0);
    }

    /**
     * The time the server issues tokens, checks their expiry and dates records by.
     */
    public synchronized void setClock(Clock clock) {
        this.clock = clock;
    }

    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : DEFAULT_PORT;
        start(port);
        System.out.println("Backend stand-in listening on http://localhost:" + port + "/");
    }

    /** A refused call, answered with the error body. */
    private static final class Failure extends Exception {
        final int status;

        Failure(int status, String message) {
            super(message);
            this.status = status;
        }
    }

    private synchronized void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        try {
            JsonElement answer = route(exchange.getRequestMethod(), path.substring(1).split("/"),
                    query(exchange.getRequestURI().getRawQuery()), exchange);
            if (answer == null) {
                exchange.sendResponseHeaders(204, -1);
            } else {
                send(exchange, 200, answer);
            }
        } catch (Failure failure) {
            send(exchange, failure.status, errorBody(failure.status, failure.getMessage(), path));
        } catch (RuntimeException | GeneralSecurityException bug) {
            send(exchange, 500, errorBody(500, "Unexpected error: " + bug, path));
        } finally {
            exchange.close();
        }
    }

    private JsonElement route(String method, String[] p, Map<String, String> q, HttpExchange exchange)
            throws Failure, IOException, GeneralSecurityException {
        String call = method + " " + String.join("/", p);
        if (call.equals("POST users/auth/login")) {
            return login(body(exchange));
        }
        long user = authenticate(exchange.getRequestHeaders().getFirst("Authorization"));
        if (call.equals("POST users/auth/change-pin")) {
            changePin(user, body(exchange));
            return null;
        }
        if (call.equals("POST programs/accounts/top-up")) {
            topUp(q.get("phoneNumber"), number(q.get("amount"), "amount"), (long) number(q.get("accountId"), "accountId"));
            return new JsonObject();
        }
        if (method.equals("GET") && p.length == 3 && p[0].equals("programs") && p[1].equals("beneficiaries")) {
            return beneficiaryJson(find("beneficiaries", "id", id(p[2]), "Beneficiary"));
        }
        if (method.equals("GET") && p.length == 4 && p[0].equals("programs") && p[1].equals("users") && p[3].equals("beneficiaries")) {
            JsonArray family = new JsonArray();
            for (JsonObject beneficiary : all("beneficiaries")) {
                if (beneficiary.get("userRef").getAsLong() == id(p[2])) {
                    JsonObject member = beneficiaryJson(beneficiary);
                    member.add("beneficiaryAccounts", membershipsOf(beneficiary));
                    family.add(member);
                }
            }
            return family;
        }
        if (method.equals("GET") && p.length == 4 && p[0].equals("programs") && p[1].equals("users") && p[3].equals("accounts")) {
            JsonArray accounts = new JsonArray();
            for (JsonObject account : all("accounts")) {
                if (account.get("userRef").getAsLong() == id(p[2])) {
                    accounts.add(accountJson(account, primaryMember(account)));
                }
            }
            return accounts;
        }
        if (call.equals("GET programs/accounts")) {
            return accountsAtProvider((long) number(q.get("providerRef"), "providerRef"), (long) number(q.get("beneficiaryRef"), "beneficiaryRef"));
        }
        if (method.equals("GET") && p.length == 5 && p[0].equals("programs") && p[1].equals("accounts") && p[3].equals("beneficiaries")) {
            JsonObject account = find("accounts", "id", id(p[2]), "Account");
            return accountJson(account, member(account, id(p[4])));
        }
        if (method.equals("GET") && p.length == 4 && p[0].equals("finance") && p[1].equals("accounts") && p[3].equals("transactions")) {
            return transactions(id(p[2]));
        }
        if (call.equals("GET providers/providers")) {
            JsonArray providers = new JsonArray();
            all("providers").forEach(provider -> providers.add(providerJson(provider)));
            return providers;
        }
        if (method.equals("GET") && p.length == 4 && p[0].equals("providers") && p[2].equals("till")) {
            return providersByTill(p[3]);
        }
        if (call.equals("GET providers/providers/nearby")) {
            return nearby(number(q.get("latitude"), "latitude"), number(q.get("longitude"), "longitude"));
        }
        if (call.equals("POST claims/treatments")) {
            return createTreatment(body(exchange));
        }
        if (call.equals("GET claims/treatments")) {
            return treatmentPage(q.get("accountRef"), q.get("page"), q.get("size"));
        }
        if (method.equals("GET") && p.length == 3 && p[0].equals("claims") && p[1].equals("treatments")) {
            for (JsonObject treatment : all("treatments")) {
                if (treatment.get("treatmentCode").getAsString().equals(p[2])) {
                    return treatment;
                }
            }
            throw new Failure(404, "No treatment with code " + p[2]);
        }
        throw new Failure(404, "No such call: " + method + " /" + String.join("/", p));
    }

    // ---- security ------------------------------------------------------------------------------

    private JsonObject login(JsonObject credentials) throws Failure, GeneralSecurityException {
        JsonObject user = userByUsername(text(credentials, "username"));
        if (user == null || !user.get("pin").getAsString().equals(text(credentials, "password"))) {
            throw new Failure(403, "Invalid phone number or PIN");
        }
        long now = clock.instant().getEpochSecond();
        JsonObject claims = new JsonObject();
        claims.addProperty("sub", String.valueOf(user.get("id").getAsLong()));
        claims.addProperty("iat", now);
        claims.addProperty("exp", now + TOKEN_LIFETIME_SECONDS);
        String unsigned = base64("{\"alg\":\"HS256\",\"typ\":\"JWT\"}".getBytes(StandardCharsets.UTF_8))
                + "." + base64(gson.toJson(claims).getBytes(StandardCharsets.UTF_8));

        JsonObject answer = new JsonObject();
        answer.add("id", user.get("id"));
        answer.add("username", user.get("username"));
        answer.addProperty("token", unsigned + "." + base64(sign(unsigned)));
        answer.add("locale", user.get("locale"));
        answer.add("permissions", user.get("permissions"));
        return answer;
    }

    /**
     * The user id of a valid, unexpired bearer token.
     */
    private long authenticate(String authorization) throws Failure, GeneralSecurityException {
        if (authorization == null || !authorization.startsWith("Bearer ")) {
            throw new Failure(401, "Full authentication is required to access this resource");
        }
        String[] parts = authorization.substring("Bearer ".length()).trim().split("\\.");
        if (parts.length != 3 || !MessageDigest.isEqual(base64(sign(parts[0] + "." + parts[1])).getBytes(StandardCharsets.US_ASCII),
                parts[2].getBytes(StandardCharsets.US_ASCII))) {
            throw new Failure(401, "Invalid access token");
        }
        JsonObject claims = JsonParser.parseString(new String(Base64.getUrlDecoder().decode(parts[1]), StandardCharsets.UTF_8)).getAsJsonObject();
        if (claims.get("exp").getAsLong() <= clock.instant().getEpochSecond()) {
            throw new Failure(401, "Access token expired");
        }
        return Long.parseLong(claims.get("sub").getAsString());
    }

    private void changePin(long userId, JsonObject request) throws Failure {
        JsonObject user = find("users", "id", userId, "User");
        if (request.has("userRef") && !request.get("userRef").isJsonNull() && request.get("userRef").getAsLong() != userId) {
            throw new Failure(403, "A PIN can only be changed by its own user");
        }
        if (!user.get("pin").getAsString().equals(text(request, "password"))) {
            throw new Failure(403, "The current PIN is wrong");
        }
        String newPin = text(request, "newPassword");
        if (newPin == null || !newPin.matches("\\d{4}")) {
            throw new Failure(400, "The new PIN must be 4 digits");
        }
        user.addProperty("pin", newPin);
    }

    // ---- programs ------------------------------------------------------------------------------

    private void topUp(String phoneNumber, double amount, long paymentAccountRef) throws Failure {
        if (phoneNumber == null || !phoneNumber.matches("\\+?\\d{9,15}")) {
            throw new Failure(400, "A top-up needs the phone number to charge");
        }
        if (!(amount > 0)) {
            throw new Failure(400, "The amount must be more than 0");
        }
        JsonObject wallet = null;
        for (JsonObject account : all("accounts")) {
            if (account.getAsJsonObject("program").get("paymentAccountRef").getAsLong() == paymentAccountRef) {
                wallet = account;
            }
        }
        if (wallet == null) {
            throw new Failure(404, "No account takes payments at " + paymentAccountRef);
        }
        wallet.addProperty("balance", wallet.get("balance").getAsDouble() + amount);
        wallet.addProperty("lastSaveDate", LocalDateTime.now(clock).toLocalDate().toString());
        addTransaction(wallet, amount);
    }

    private JsonArray accountsAtProvider(long providerRef, long beneficiaryRef) throws Failure {
        find("providers", "id", providerRef, "Provider");
        find("beneficiaries", "id", beneficiaryRef, "Beneficiary");
        JsonArray accounts = new JsonArray();
        for (JsonObject account : all("accounts")) {
            JsonObject member = memberOrNull(account, beneficiaryRef);
            if (member != null && isActive(account)) {
                accounts.add(accountJson(account, member));
            }
        }
        return accounts;
    }

    /**
     * An account as the app reads it, with the covers and balances of the given member.
     */
    private JsonObject accountJson(JsonObject account, JsonObject member) throws Failure {
        JsonObject json = account.deepCopy();
        json.remove("members");
        json.remove("userRef");
        JsonObject program = account.getAsJsonObject("program");
        json.add("programType", program.get("type"));
        json.add("programStatus", program.get("status"));
        JsonArray beneficiaryAccounts = new JsonArray();
        for (JsonElement element : account.getAsJsonArray("members")) {
            JsonObject m = element.getAsJsonObject();
            beneficiaryAccounts.add(membershipJson(m, find("beneficiaries", "id", m.get("beneficiaryId").getAsLong(), "Beneficiary")));
        }
        json.add("beneficiaryAccounts", beneficiaryAccounts);
        if (account.has("insurancePackage")) {
            JsonObject insurancePackage = account.getAsJsonObject("insurancePackage").deepCopy();
            insurancePackage.add("covers", member.has("covers") ? member.get("covers").deepCopy() : new JsonArray());
            json.add("insurancePackage", insurancePackage);
        }
        return json;
    }

    /** The beneficiary's memberships, one for each account it is a member of, each naming its account. */
    private JsonArray membershipsOf(JsonObject beneficiary) {
        JsonArray memberships = new JsonArray();
        for (JsonObject account : all("accounts")) {
            for (JsonElement element : account.getAsJsonArray("members")) {
                JsonObject m = element.getAsJsonObject();
                if (m.get("beneficiaryId").getAsLong() == beneficiary.get("id").getAsLong()) {
                    JsonObject membership = membershipJson(m, beneficiary);
                    JsonObject ref = new JsonObject();
                    ref.add("id", account.get("id"));
                    membership.add("account", ref);
                    memberships.add(membership);
                }
            }
        }
        return memberships;
    }

    /** A member of an account as the app reads it: the membership and its beneficiary. */
    private JsonObject membershipJson(JsonObject member, JsonObject beneficiary) {
        JsonObject membership = new JsonObject();
        membership.add("id", member.get("id"));
        membership.add("relationship", member.get("relationship"));
        membership.add("membershipNumber", member.get("membershipNumber"));
        membership.add("beneficiary", beneficiaryJson(beneficiary));
        return membership;
    }

    private JsonObject beneficiaryJson(JsonObject beneficiary) {
        JsonObject json = beneficiary.deepCopy();
        json.add("beneficiaryAccounts", new JsonArray());
        return json;
    }

    private JsonObject primaryMember(JsonObject account) {
        for (JsonElement member : account.getAsJsonArray("members")) {
            if (member.getAsJsonObject().get("relationship").getAsString().equals("PRIMARY")) {
                return member.getAsJsonObject();
            }
        }
        return new JsonObject();
    }

    private JsonObject member(JsonObject account, long beneficiaryId) throws Failure {
        JsonObject member = memberOrNull(account, beneficiaryId);
        if (member == null) {
            throw new Failure(404, "Beneficiary " + beneficiaryId + " is not a member of account " + account.get("id").getAsLong());
        }
        return member;
    }

    private static JsonObject memberOrNull(JsonObject account, long beneficiaryId) {
        for (JsonElement member : account.getAsJsonArray("members")) {
            if (member.getAsJsonObject().get("beneficiaryId").getAsLong() == beneficiaryId) {
                return member.getAsJsonObject();
            }
        }
        return null;
    }

    private static boolean isActive(JsonObject account) {
        return account.get("status").getAsString().equals("ACTIVE")
                && account.getAsJsonObject("program").get("status").getAsString().equals("ACTIVE");
    }

    // ---- finance -------------------------------------------------------------------------------

    private JsonArray transactions(long virtualAccountRef) throws Failure {
        find("accounts", "virtualAccountRef", virtualAccountRef, "Wallet");
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject transaction : all("transactions")) {
            if (transaction.get("accountRef").getAsLong() == virtualAccountRef) {
                list.add(transaction);
            }
        }
        list.sort(Comparator.comparing((JsonObject t) -> t.get("dateCreated").getAsString()).reversed());
        JsonArray answer = new JsonArray();
        list.forEach(answer::add);
        return answer;
    }

    private void addTransaction(JsonObject account, double amount) {
        JsonObject money = new JsonObject();
        money.addProperty("amount", amount);
        money.add("currency", account.get("currency"));
        JsonObject transaction = new JsonObject();
        transaction.addProperty("id", nextId("transactions"));
        transaction.add("accountRef", account.get("virtualAccountRef"));
        transaction.addProperty("dateCreated", now());
        transaction.add("amount", money);
        data.getAsJsonArray("transactions").add(transaction);
    }

    // ---- providers -----------------------------------------------------------------------------

    private JsonObject providerJson(JsonObject provider) {
        JsonObject json = provider.deepCopy();
        json.remove("fee");
        return json;
    }

    private JsonArray providersByTill(String till) throws Failure {
        JsonArray answer = new JsonArray();
        for (JsonObject provider : all("providers")) {
            if (provider.get("code").getAsString().equals(till)) {
                answer.add(providerJson(provider));
            }
        }
        if (answer.isEmpty()) {
            throw new Failure(404, "No clinic has till number " + till);
        }
        return answer;
    }

    private JsonArray nearby(double latitude, double longitude) {
        List<JsonObject> list = all("providers");
        Map<JsonObject, Double> distance = new HashMap<>();
        for (JsonObject provider : list) {
            distance.put(provider, kilometres(latitude, longitude,
                    provider.get("latitude").getAsDouble(), provider.get("longitude").getAsDouble()));
        }
        list.sort(Comparator.comparing(distance::get));
        JsonArray answer = new JsonArray();
        list.forEach(provider -> answer.add(providerJson(provider)));
        return answer;
    }

    /** Great-circle distance. */
    private static double kilometres(double lat1, double lon1, double lat2, double lon2) {
        double dLat = Math.toRadians(lat2 - lat1);
        double dLon = Math.toRadians(lon2 - lon1);
        double a = Math.pow(Math.sin(dLat / 2), 2)
                + Math.cos(Math.toRadians(lat1)) * Math.cos(Math.toRadians(lat2)) * Math.pow(Math.sin(dLon / 2), 2);
        return 6371 * 2 * Math.atan2(Math.sqrt(a), Math.sqrt(1 - a));
    }

    // ---- claims --------------------------------------------------------------------------------

    /**
     * A treatment at a clinic: the clinic's consultation fee, drawn on the insurance cover when one
     * is named, else on the wallet balance of the account.
     */
    private JsonObject createTreatment(JsonObject request) throws Failure {
        Long beneficiaryRef = number(request, "beneficiaryRef");
        Long accountRef = number(request, "accountRef");
        if (beneficiaryRef == null || accountRef == null) {
            throw new Failure(400, "A treatment needs the patient and the account it is paid from");
        }
        JsonObject patient = find("beneficiaries", "id", beneficiaryRef, "Patient");
        JsonObject account = find("accounts", "id", accountRef, "Account");
        if (!isActive(account)) {
            throw new Failure(400, "Account " + accountRef + " is not active");
        }
        JsonObject member = member(account, beneficiaryRef);
        JsonObject provider = find("providers", "id", number(request, "providerRef"), "Provider");
        if (!provider.get("status").getAsString().equals("ACTIVE")) {
            throw new Failure(400, provider.get("name").getAsString() + " does not take treatments");
        }
        double fee = provider.get("fee").getAsDouble();
        JsonObject program = account.getAsJsonObject("program");
        Long coverRef = number(request, "insuranceCoverRef");

        JsonObject treatment = new JsonObject();
        long id = nextId("treatments");
        if (coverRef != null) {
            JsonObject cover = null;
            for (JsonElement element : member.has("covers") ? member.getAsJsonArray("covers") : new JsonArray()) {
                if (element.getAsJsonObject().get("id").getAsLong() == coverRef) {
                    cover = element.getAsJsonObject();
                }
            }
            if (cover == null) {
                throw new Failure(400, "The patient has no cover " + coverRef + " on account " + accountRef);
            }
            JsonObject balance = cover.getAsJsonObject("coverBalance");
            if (balance.get("amount").getAsDouble() < fee) {
                throw new Failure(400, "Not enough left on " + cover.get("name").getAsString() + " cover");
            }
            balance.addProperty("amount", balance.get("amount").getAsDouble() - fee);
            treatment.add("insuranceCoverName", cover.get("name"));
            treatment.addProperty("insuranceCoverRef", coverRef);
        } else {
            if (account.get("balance").getAsDouble() < fee) {
                throw new Failure(400, "Not enough money in " + program.get("name").getAsString());
            }
            account.addProperty("balance", account.get("balance").getAsDouble() - fee);
            addTransaction(account, -fee);
        }

        JsonObject bill = new JsonObject();
        bill.addProperty("amount", fee);
        bill.add("balance", account.get("currency"));
        treatment.addProperty("id", id);
        treatment.addProperty("treatmentCode", "TRX" + id);
        treatment.addProperty("dateTreatment", now());
        treatment.addProperty("status", "PENDING");
        treatment.addProperty("patientName", patient.get("firstName").getAsString() + " " + patient.get("lastName").getAsString());
        treatment.add("providerName", provider.get("name"));
        treatment.add("programName", program.get("name"));
        treatment.add("mainProgram", program.get("id"));
        treatment.add("totalBill", bill);
        treatment.add("treatmentDiagnoses", new JsonArray());
        JsonObject product = new JsonObject();
        product.addProperty("productName", "Consultation");
        product.add("price", bill);
        JsonObject item = new JsonObject();
        item.addProperty("id", id);
        item.addProperty("quantity", 1);
        item.add("product", product);
        item.add("unitPrice", bill);
        JsonObject invoice = new JsonObject();
        invoice.addProperty("id", id);
        invoice.add("items", new JsonArray());
        invoice.getAsJsonArray("items").add(item);
        treatment.add("invoices", new JsonArray());
        treatment.getAsJsonArray("invoices").add(invoice);
        JsonObject payment = new JsonObject();
        payment.addProperty("id", id);
        payment.addProperty("type", coverRef != null ? "INSURANCE" : "WALLET");
        payment.addProperty("amount", fee);
        payment.add("currency", account.get("currency"));
        payment.addProperty("status", "Submitted");
        payment.addProperty("accountRef", accountRef);
        payment.add("programRef", program.get("id"));
        treatment.add("payments", new JsonArray());
        treatment.getAsJsonArray("payments").add(payment);
        treatment.addProperty("accountRef", accountRef);
        treatment.addProperty("beneficiaryRef", beneficiaryRef);
        data.getAsJsonArray("treatments").add(treatment);
        return treatment;
    }

    private JsonArray treatmentPage(String accountRef, String page, String size) throws Failure {
        long account = (long) number(accountRef, "accountRef");
        find("accounts", "id", account, "Account");
        int pageNumber = page == null ? 0 : (int) number(page, "page");
        int pageSize = size == null ? DEFAULT_PAGE_SIZE : (int) number(size, "size");
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject treatment : all("treatments")) {
            if (treatment.get("accountRef").getAsLong() == account) {
                list.add(treatment);
            }
        }
        list.sort(Comparator.comparing((JsonObject t) -> t.get("dateTreatment").getAsString())
                .thenComparing(t -> t.get("id").getAsLong()).reversed());
        JsonArray answer = new JsonArray();
        for (int i = pageNumber * pageSize; i >= 0 && i < list.size() && i < (pageNumber + 1) * pageSize; i++) {
            answer.add(list.get(i));
        }
        return answer;
    }

    // ---- data and wire helpers -------------------------------------------------------------------

    private List<JsonObject> all(String collection) {
        List<JsonObject> list = new ArrayList<>();
        data.getAsJsonArray(collection).forEach(element -> list.add(element.getAsJsonObject()));
        return list;
    }

    private JsonObject find(String collection, String key, Object value, String what) throws Failure {
        for (JsonObject record : all(collection)) {
            JsonElement field = record.get(key);
            if (field != null && (value instanceof Long ? field.getAsLong() == (Long) value : field.getAsString().equals(value))) {
                return record;
            }
        }
        throw new Failure(404, what + " " + value + " not found");
    }

    private JsonObject userByUsername(String username) {
        for (JsonObject user : all("users")) {
            if (user.get("username").getAsString().equals(username)) {
                return user;
            }
        }
        return null;
    }

    private long nextId(String collection) {
        long max = 0;
        for (JsonObject record : all(collection)) {
            max = Math.max(max, record.get("id").getAsLong());
        }
        return max + 1;
    }

    private String now() {
        return LocalDateTime.now(clock).truncatedTo(ChronoUnit.SECONDS).toString();
    }

    private byte[] sign(String content) throws GeneralSecurityException {
        Mac mac = Mac.getInstance("HmacSHA256");
        mac.init(new SecretKeySpec(secret, "HmacSHA256"));
        return mac.doFinal(content.getBytes(StandardCharsets.US_ASCII));
    }

    private static String base64(byte[] bytes) {
        return Base64.getUrlEncoder().withoutPadding().encodeToString(bytes);
    }

    private static JsonObject body(HttpExchange exchange) throws Failure, IOException {
        try {
            JsonElement body = JsonParser.parseReader(new InputStreamReader(exchange.getRequestBody(), StandardCharsets.UTF_8));
            if (!body.isJsonObject()) {
                throw new Failure(400, "The request body must be a JSON object");
            }
            return body.getAsJsonObject();
        } catch (JsonParseException unreadable) {
            throw new Failure(400, "The request body is not JSON");
        }
    }

    private static String text(JsonObject object, String key) {
        JsonElement value = object.get(key);
        return value == null || value.isJsonNull() ? null : value.getAsString();
    }

    private static Long number(JsonObject object, String key) throws Failure {
        String value = text(object, key);
        return value == null ? null : (long) number(value, key);
    }

    private static double number(String value, String name) throws Failure {
        try {
            return Double.parseDouble(value);
        } catch (NullPointerException | NumberFormatException notANumber) {
            throw new Failure(400, name + " must be a number");
        }
    }

    private static long id(String value) throws Failure {
        try {
            return Long.parseLong(value);
        } catch (NumberFormatException notANumber) {
            throw new Failure(400, "Not an id: " + value);
        }
    }

    private static Map<String, String> query(String rawQuery) {
        Map<String, String> query = new HashMap<>();
        if (rawQuery != null) {
            for (String pair : rawQuery.split("&")) {
                int equals = pair.indexOf('=');
                if (equals > 0) {
                    query.put(URLDecoder.decode(pair.substring(0, equals), StandardCharsets.UTF_8),
                            URLDecoder.decode(pair.substring(equals + 1), StandardCharsets.UTF_8));
                }
            }
        }
        return query;
    }

    private JsonObject errorBody(int status, String message, String path) {
        JsonObject body = new JsonObject();
        body.addProperty("timestamp", now());
        body.addProperty("status", status);
        body.addProperty("error", reason(status));
        body.addProperty("message", message);
        body.addProperty("path", path);
        return body;
    }

    private static String reason(int status) {
        switch (status) {
            case 400: return "Bad Request";
            case 401: return "Unauthorized";
            case 403: return "Forbidden";
            case 404: return "Not Found";
            default: return "Internal Server Error";
        }
    }

    private void send(HttpExchange exchange, int status, JsonElement body) throws IOException {
        byte[] bytes = gson.toJson(body).getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json");
        exchange.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }
}
