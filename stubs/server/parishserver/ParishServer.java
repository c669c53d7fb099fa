package parishserver;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.math.BigInteger;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.security.MessageDigest;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Random;
import java.util.TimeZone;

/**
 * Stand-in for the parish server (and its SMS gateway), for running and testing the app on this
 * machine. It answers the app's POST requests from one JSON data file, read again on every request:
 * each section's last-modified date (the newest last_modified of its rows), the rows changed since
 * the date the app sends (whole-table sections are sent whole), OTPs it makes for a member's
 * mobile number (printed here instead of sent by SMS) and the member they sign in, the terms, and
 * it keeps and prints the contact messages, new passwords and member locations it is sent. A
 * request whose key is not the one the app's CommonUtil.generateKey makes gets status 0.
 *
 * Usage: ParishServer [port] [data file] [api secret]   (defaults 8080, stubs/parish-data.json,
 * the app's api_secret string)
 */
public class ParishServer {
    /** List sections: rows are sent when changed since the app's date; a row with del_status 1 is a deletion. */
    private static final String[][] ROW_SECTIONS = {{"members", "members"}, {"meetings", "meetings"}, {"news", "news"},
            {"obituary", "obituary"}, {"flashnews", "flashnews"}, {"imdoothan", "immanueldoothan"}, {"worship", "workshiptime"}};
    /** Whole sections: sent whole whenever asked. */
    private static final String[][] WHOLE_SECTIONS = {{"parish", "parish"}, {"messages", "messages"}, {"history", "history"},
            {"committee", "commitee"}, {"lectionary", "lectionary"}, {"special_occasions", "special_occasions"}};

    private final HttpServer server;
    private final String dataFile;
    private final String secret;
    private final Map<String, String> otps = new HashMap<>();
    private final Random random = new Random();
    /** Everything printed: OTPs, contact messages, password changes, locations. */
    public final List<String> log = new ArrayList<>();

    public ParishServer(int port, String dataFile, String secret) throws IOException {
        this.dataFile = dataFile;
        this.secret = secret;
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/", this::handle);
    }

    public static void main(String[] args) throws IOException {
        ParishServer server = new ParishServer(args.length > 0 ? Integer.parseInt(args[0]) : 8080,
                args.length > 1 ? args[1] : "stubs/parish-data.json", args.length > 2 ? args[2] : "stpeters-parish");
        server.start();
        System.out.println("Parish server stand-in on http://127.0.0.1:" + server.server.getAddress().getPort() + "/");
    }

    public void start() {
        server.start();
    }

    public void stop() {
        server.stop(0);
    }

    public synchronized String otpFor(String mobile) {
        return otps.get(mobile);
    }

    private synchronized void print(String line) {
        log.add(line);
        System.out.println(line);
    }

    private String key() throws Exception {
        SimpleDateFormat format = new SimpleDateFormat("yyyyMMdd", Locale.US);
        format.setTimeZone(TimeZone.getTimeZone("UTC"));
        byte[] digest = MessageDigest.getInstance("MD5").digest((secret + format.format(new Date())).getBytes(StandardCharsets.UTF_8));
        return String.format("%032x", new BigInteger(1, digest));
    }

    private static String str(JsonObject object, String key) {
        JsonElement value = object == null ? null : object.get(key);
        return value == null || value.isJsonNull() ? "" : value.getAsString();
    }

    private void handle(HttpExchange exchange) throws IOException {
        JsonObject reply;
        try {
            String path = exchange.getRequestURI().getPath().substring(1);
            JsonObject request = JsonParser.parseReader(new InputStreamReader(exchange.getRequestBody(), StandardCharsets.UTF_8)).getAsJsonObject();
            JsonObject data = JsonParser.parseString(new String(Files.readAllBytes(Paths.get(dataFile)), StandardCharsets.UTF_8)).getAsJsonObject();
            reply = str(request, "key").equals(key()) ? answer(path, request, data) : status(0, "Invalid key");
        } catch (Exception e) {
            reply = status(0, "Bad request: " + e);
        }
        byte[] body = new Gson().toJson(reply).getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().add("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(200, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    private static JsonObject status(int status, String response) {
        JsonObject reply = new JsonObject();
        reply.addProperty("status", status);
        reply.addProperty("response", response);
        return reply;
    }

    /** The newest last_modified of a section's rows (or of the section itself). */
    private static String modified(JsonElement section) {
        String newest = "";
        if (section.isJsonArray()) {
            for (JsonElement row : section.getAsJsonArray()) {
                String date = modified(row);
                if (date.compareTo(newest) > 0) newest = date;
            }
        } else if (section.isJsonObject()) {
            newest = str(section.getAsJsonObject(), "last_modified");
        }
        return newest;
    }

    private JsonObject member(JsonObject data, String mobile) {
        for (JsonElement e : data.getAsJsonArray("members")) {
            JsonObject m = e.getAsJsonObject();
            for (String number : str(m, "mobile").split(",")) {
                if (!mobile.isEmpty() && number.trim().equals(mobile) && !str(m, "del_status").equals("1")) return m;
            }
        }
        return null;
    }

    private JsonObject answer(String path, JsonObject request, JsonObject data) {
        String mobile = str(request, "mobile_no");
        switch (path) {
            case "send_otp": {
                if (member(data, mobile) == null) return status(0, "Mobile number not registered");
                String code;
                synchronized (this) {
                    // A code stays valid until it is used.
                    code = otps.computeIfAbsent(mobile, m -> String.format("%04d", random.nextInt(10000)));
                }
                print("OTP for " + mobile + ": " + code);
                return status(1, "OTP sent");
            }
            case "verify_otp": {
                JsonObject m = member(data, mobile);
                if (m == null || !str(request, "otp_code").equals(otpFor(mobile))) return status(0, "Invalid OTP");
                synchronized (this) {
                    otps.remove(mobile);
                }
                JsonObject reply = status(1, "success");
                JsonObject user = new JsonObject();
                for (String field : new String[]{"id", "name", "mobile", "prayer_group", "image"}) user.addProperty(field, str(m, field));
                reply.add("member", user);
                return reply;
            }
            case "contact":
                print("Contact message from " + str(request, "sender") + " to " + str(request, "receiver") + ": " + str(request, "message"));
                return status(1, "Message sent");
            case "change_password":
                print("New password for member " + str(request, "userid") + ": " + str(request, "password"));
                return status(1, "Password changed");
            case "location":
                print("Location of member " + str(request, "userid") + ": " + str(request, "lat") + "," + str(request, "lon"));
                return status(1, "Location updated");
            case "terms": {
                JsonObject reply = status(1, "success"), terms = new JsonObject();
                terms.addProperty("term_condition", str(data, "terms"));
                reply.add("terms", terms);
                return reply;
            }
            case "modified_dates": {
                JsonObject reply = status(1, "success"), dates = new JsonObject();
                for (String[][] kind : new String[][][]{ROW_SECTIONS, WHOLE_SECTIONS}) {
                    for (String[] section : kind) dates.addProperty(section[0], modified(data.get(section[0])));
                }
                reply.add("modified_dates", dates);
                return reply;
            }
        }
        String since = str(request, "modified_date");
        for (String[] section : ROW_SECTIONS) {
            if (section[0].equals(path)) {
                JsonArray changed = new JsonArray();
                for (JsonElement row : data.getAsJsonArray(path)) {
                    if (modified(row).compareTo(since) > 0) changed.add(row);
                }
                JsonObject reply = status(1, "success");
                reply.addProperty("modified_date", modified(data.get(path)));
                reply.add(section[1], changed);
                return reply;
            }
        }
        for (String[] section : WHOLE_SECTIONS) {
            if (section[0].equals(path)) {
                JsonObject reply = status(1, "success");
                reply.addProperty("modified_date", modified(data.get(path)));
                reply.add(section[1], data.get(path));
                return reply;
            }
        }
        return status(0, "Unknown request " + path);
    }
}
