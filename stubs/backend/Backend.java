/*
 * Replacement for the app's backend, which can't be had: a small HTTP server answering the
 * endpoints the app's presenters call, in the app's envelope. It holds its data in memory, seeded
 * from stubs/backend/seed.json (or the file named by the system property backend.seed), so every
 * change lasts until it stops. Its own picture, stubs/backend/picture.png, is stored as an upload at
 * start (Store.usePicture).
 */
package backend;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UncheckedIOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLConnection;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.function.Function;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * The server: routing, form and multipart parsing, and the envelope. Success is
 * {"code":1,"msg":"操作成功","data":...}; an error is {"code":"2","msg":"<reason>","data":null}.
 * Requests are handled one at a time on the server's own thread.
 */
public class Backend {

    private static final Gson GSON = new GsonBuilder().serializeNulls().disableHtmlEscaping().create();
    private static final Pattern NAME = Pattern.compile("(?<![A-Za-z])name=\"([^\"]*)\"");
    private static final Pattern FILENAME = Pattern.compile("filename=\"([^\"]*)\"");

    private final HttpServer server;
    private final Store store;
    private final Map<String, Function<Map<String, String>, Object>> routes = new HashMap<>();

    private Backend(HttpServer server, Store store) {
        this.server = server;
        this.store = store;
        routes.put("/api/common/sendSms", store::sendSms);
        routes.put("/api/common/referenceCostDetail", store::referenceCostDetail);
        routes.put("/api/common/ysxy", store::ysxy);
        routes.put("/api/worker_api/userRegister", store::register);
        routes.put("/api/worker_api/userLogin", store::login);
        routes.put("/api/worker_api/forgetPassword", store::forgetPassword);
        routes.put("/api/worker_api/bindMobile", store::bindMobile);
        routes.put("/api/worker_api/userCenter", store::userCenter);
        routes.put("/api/worker_api/workInfo", store::workInfo);
        routes.put("/api/worker_api/saveUserData", store::saveUserData);
        routes.put("/api/worker_api/addFeedback", store::addFeedback);
        routes.put("/api/worker_api/isAuthentication", store::isAuthentication);
        routes.put("/api/worker_api/getAuthenticationPageData", store::authenticationPageData);
        routes.put("/api/worker_api/authentication", store::authentication);
        routes.put("/api/worker_api/planList", store::planList);
        routes.put("/api/worker_api/confirmGetOrder", store::confirmGetOrder);
        routes.put("/api/worker_api/customerList", store::customerList);
        routes.put("/api/worker_api/serviceUserList", store::serviceUserList);
        routes.put("/api/worker_api/renovationStageInfo", store::renovationStageInfo);
        routes.put("/api/worker_api/sendStage", store::sendStage);
        routes.put("/api/worker_api/stageRenovationRecordList", store::stageRenovationRecordList);
        routes.put("/api/worker_api/changeStageRenovationRecordList", store::changeStageRenovationRecordList);
        routes.put("/api/worker_api/renovationRecordDetail", store::renovationRecordDetail);
        routes.put("/api/worker_api/addRenovationRecord", store::addRenovationRecord);
        routes.put("/api/worker_api/messageData", store::messageData);
        routes.put("/api/worker_api/messageList", store::messageList);
        routes.put("/api/worker_api/messageDetail", store::messageDetail);
        routes.put("/api/worker_api/settlementData", store::settlementData);
        routes.put("/api/worker_api/settlementList", store::settlementList);
        routes.put("/api/worker_api/applySettlement", store::applySettlement);
        routes.put("/api/worker_api/census", store::census);
        routes.put("/api/worker_api/loadCensus", store::loadCensus);
        routes.put("/api/worker_api/getCensus", store::getCensus);
        server.createContext("/", this::handle);
    }

    /** Starts a server on 127.0.0.1 at that port (0 for a free one), with freshly seeded data. */
    public static Backend start(int port) {
        try {
            Path seedFile = Paths.get(System.getProperty("backend.seed", "stubs/backend/seed.json"));
            String json = new String(Files.readAllBytes(seedFile), StandardCharsets.UTF_8);
            Store store = new Store(GSON.fromJson(json, Store.Seed.class));
            HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getByName("127.0.0.1"), port), 0);
            Backend backend = new Backend(server, store);
            store.setBaseUrl("http://localhost:" + backend.port());
            store.usePicture(Files.readAllBytes(Paths.get("stubs/backend/picture.png")));
            server.start();
            return backend;
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    public int port() {
        return server.getAddress().getPort();
    }

    public void stop() {
        server.stop(0);
    }

    /** The last SMS code sent to that phone, or null. */
    public String smsCode(String mobile) {
        return store.smsCode(mobile);
    }

    public static void main(String[] args) {
        Backend backend = start(args.length > 0 ? Integer.parseInt(args[0]) : 8080);
        System.out.println("Backend listening on http://localhost:" + backend.port());
    }

    private void handle(HttpExchange exchange) throws IOException {
        try {
            String path = exchange.getRequestURI().getPath();
            if (path.startsWith("/uploads/")) {
                Path file = store.uploadedFile(path.substring("/uploads/".length()));
                if (file == null) {
                    send(exchange, 404, "text/plain; charset=utf-8", "Not found".getBytes(StandardCharsets.UTF_8));
                } else {
                    String type = URLConnection.guessContentTypeFromName(file.toString());
                    send(exchange, 200, type == null ? "application/octet-stream" : type, Files.readAllBytes(file));
                }
                return;
            }
            byte[] body = readAll(exchange.getRequestBody());
            int status = 200;
            Map<String, Object> answer;
            try {
                store.review();
                Function<Map<String, String>, Object> route = routes.get(path);
                if (path.equals("/Api/Common/uploadImg")) {
                    answer = success(upload(exchange, body));
                } else if (route == null) {
                    status = 404;
                    answer = failure("接口不存在");
                } else {
                    answer = success(route.apply(form(exchange, body)));
                }
            } catch (Store.Failure e) {
                answer = failure(e.getMessage());
            } catch (RuntimeException e) {
                e.printStackTrace();
                status = 500;
                answer = failure("服务器错误：" + e);
            }
            send(exchange, status, "application/json; charset=utf-8", GSON.toJson(answer).getBytes(StandardCharsets.UTF_8));
        } finally {
            exchange.close();
        }
    }

    private static Map<String, Object> success(Object data) {
        Map<String, Object> answer = new LinkedHashMap<>();
        answer.put("code", 1);
        answer.put("msg", "操作成功");
        answer.put("data", data);
        return answer;
    }

    private static Map<String, Object> failure(String msg) {
        Map<String, Object> answer = new LinkedHashMap<>();
        answer.put("code", "2");
        answer.put("msg", msg);
        answer.put("data", null);
        return answer;
    }

    /** Query and url-encoded body fields (UTF-8); a later one of the same name wins. */
    private static Map<String, String> form(HttpExchange exchange, byte[] body) throws IOException {
        Map<String, String> fields = new HashMap<>();
        String query = exchange.getRequestURI().getRawQuery();
        String type = exchange.getRequestHeaders().getFirst("Content-Type");
        for (String text : new String[]{query, type != null && type.startsWith("application/x-www-form-urlencoded")
                ? new String(body, StandardCharsets.ISO_8859_1) : null}) {
            if (text == null || text.isEmpty()) {
                continue;
            }
            for (String pair : text.split("&")) {
                int eq = pair.indexOf('=');
                String key = eq < 0 ? pair : pair.substring(0, eq);
                String value = eq < 0 ? "" : pair.substring(eq + 1);
                fields.put(URLDecoder.decode(key, "UTF-8"), URLDecoder.decode(value, "UTF-8"));
            }
        }
        return fields;
    }

    /** uploadImg: multipart/form-data with a file part named "file" and optional text parts. */
    private Object upload(HttpExchange exchange, byte[] body) throws IOException {
        String type = exchange.getRequestHeaders().getFirst("Content-Type");
        Matcher boundary = Pattern.compile("boundary=\"?([^\";]+)\"?").matcher(type == null ? "" : type);
        if (type == null || !type.startsWith("multipart/form-data") || !boundary.find()) {
            throw new Store.Failure("请使用multipart/form-data上传");
        }
        // ISO-8859-1 maps each byte to one char, so parts can be cut as text and turned back to bytes.
        String raw = new String(body, StandardCharsets.ISO_8859_1);
        String delimiter = "--" + boundary.group(1);
        String fileName = null;
        byte[] file = null;
        int pos = raw.indexOf(delimiter);
        while (pos >= 0 && !raw.startsWith("--", pos + delimiter.length())) {
            int start = raw.indexOf("\r\n", pos) + 2;
            int end = raw.indexOf("\r\n" + delimiter, start);
            int split = raw.indexOf("\r\n\r\n", start);
            if (start < 2 || end < 0 || split < 0 || split > end) {
                throw new Store.Failure("上传数据格式错误");
            }
            String headers = new String(raw.substring(start, split).getBytes(StandardCharsets.ISO_8859_1), StandardCharsets.UTF_8);
            byte[] content = raw.substring(split + 4, end).getBytes(StandardCharsets.ISO_8859_1);
            Matcher name = NAME.matcher(headers);
            if (name.find() && name.group(1).equals("file")) {
                Matcher fn = FILENAME.matcher(headers);
                fileName = fn.find() ? fn.group(1) : "";
                file = content;
            }
            pos = end + 2;
        }
        return store.upload(fileName, file);
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        int n;
        while ((n = in.read(buffer)) > 0) {
            out.write(buffer, 0, n);
        }
        return out.toByteArray();
    }

    private static void send(HttpExchange exchange, int status, String type, byte[] body) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(status, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }
}
