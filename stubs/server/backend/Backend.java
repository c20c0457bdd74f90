// Stand-in for the app's backend (a dispatch platform that is not rebuilt here): a loopback HTTP server that
// decrypts each posted body the way http/task/BaseTask encrypts it, reads its optid and answers the next entry of
// its data file for that optid (the last one repeats; an optid the file lacks gets result_state 0 with an empty
// result), encrypted the way StringCallBackWrap decrypts it. It takes multipart uploads and file downloads too,
// and records every request so that a run or a test can read what the app sent.
package backend;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.common.core.utils.Des3Util;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class Backend {
    /** The key and iv the app's BaseTask and StringCallBackWrap use. */
    private static final String KEY = "YOUR_DES3_KEY";
    private static final String IV = "12345678";
    private static final String EMPTY = "{\"result_state\":0,\"result_msg\":\"\",\"result\":{}}";

    /** One request the app made: its optid, the decrypted JSON (or the multipart fields) and the names of uploaded files. */
    public static class Request {
        public final String path;
        public final String optid;
        public final JSONObject json;
        public final List<String> files;

        Request(String path, String optid, JSONObject json, List<String> files) {
            this.path = path;
            this.optid = optid;
            this.json = json;
            this.files = files;
        }

        /** A field of business_param (or of the multipart form), as text. */
        public String param(String name) {
            JSONObject business = json.getJSONObject("business_param");
            return business != null && business.containsKey(name) ? business.getString(name) : json.getString(name);
        }

        @Override
        public String toString() {
            return optid + " " + json.toJSONString() + (files.isEmpty() ? "" : " files=" + files);
        }
    }

    private final HttpServer server;
    private final Map<String, JSONArray> data = new HashMap<>();
    private final Map<String, Integer> served = new HashMap<>();
    private final List<Request> requests = new ArrayList<>();

    private Backend(JSONObject answers) throws IOException {
        answer(answers);
        // Port 0 picks a free loopback port, so the address is only known through url() once the
        // server is built.
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/", this::handle);
        server.start();
    }

    /** Starts a stand-in that answers from the given data ({ "optid": [ BaseResponse, … ], … }). */
    public static Backend start(String dataJson) throws IOException {
        return new Backend(JSON.parseObject(dataJson));
    }

    /** Starts a stand-in that answers from a data file. */
    public static Backend startWithFile(String path) throws IOException {
        return start(new String(Files.readAllBytes(Paths.get(path)), StandardCharsets.UTF_8));
    }

    /** The address to hand the app as the system property mm.server. */
    public String url() {
        return "http://127.0.0.1:" + server.getAddress().getPort();
    }

    public void stop() {
        server.stop(0);
    }

    /** Replaces (or adds) the answers of the optids named in the given data, starting each from its first entry. */
    public synchronized void answer(JSONObject answers) {
        for (String optid : answers.keySet()) {
            Object value = answers.get(optid);
            JSONArray list = value instanceof JSONArray ? (JSONArray) value : new JSONArray();
            if (!(value instanceof JSONArray)) {
                list.add(value);
            }
            data.put(optid, list);
            served.remove(optid);
        }
    }

    public synchronized void answer(String optid, String... responses) {
        JSONObject answers = new JSONObject();
        JSONArray list = new JSONArray();
        for (String response : responses) {
            list.add(JSON.parseObject(response));
        }
        answers.put(optid, list);
        answer(answers);
    }

    public synchronized List<Request> requests() {
        return new ArrayList<>(requests);
    }

    /** The requests made with this optid, oldest first. */
    public synchronized List<Request> requests(String optid) {
        List<Request> found = new ArrayList<>();
        for (Request request : requests) {
            if (optid.equals(request.optid)) {
                found.add(request);
            }
        }
        return found;
    }

    /** The newest request with this optid, or null. */
    public Request last(String optid) {
        List<Request> found = requests(optid);
        return found.isEmpty() ? null : found.get(found.size() - 1);
    }

    private synchronized String next(String optid) {
        JSONArray list = data.get(optid);
        if (list == null || list.isEmpty()) {
            return EMPTY;
        }
        int index = served.containsKey(optid) ? served.get(optid) : 0;
        served.put(optid, index + 1);
        return list.get(Math.min(index, list.size() - 1)).toString();
    }

    private synchronized void record(Request request) {
        requests.add(request);
    }

    private void handle(HttpExchange exchange) throws IOException {
        try {
            String path = exchange.getRequestURI().getPath();
            byte[] body = readAll(exchange.getRequestBody());
            String type = exchange.getRequestHeaders().getFirst("Content-Type");
            if ("GET".equals(exchange.getRequestMethod())) {
                // a download: the file's content is its own path, so that the app has real bytes to save
                record(new Request(path, null, new JSONObject(), new ArrayList<String>()));
                send(exchange, ("stand-in file " + path + "\n").getBytes(StandardCharsets.UTF_8));
                return;
            }
            Request request;
            if (type != null && type.startsWith("multipart/")) {
                request = multipart(path, body, type.substring(type.indexOf("boundary=") + 9));
            } else {
                String json = Des3Util.decrypt(KEY, IV, new String(body, StandardCharsets.UTF_8).trim());
                JSONObject object = JSON.parseObject(json);
                request = new Request(path, object.getString("optid"), object, new ArrayList<String>());
            }
            record(request);
            // A multipart request without an optid field gets the empty answer, as an unknown
            // optid does, and no optid's sequence advances.
            String answer = request.optid == null ? EMPTY : next(request.optid);
            send(exchange, Des3Util.encrypt(KEY, IV, answer).getBytes(StandardCharsets.UTF_8));
        } catch (Exception e) {
            e.printStackTrace();
            byte[] message = String.valueOf(e).getBytes(StandardCharsets.UTF_8);
            exchange.sendResponseHeaders(500, message.length);
            exchange.getResponseBody().write(message);
            exchange.close();
        }
    }

    /** Reads the form fields and the file names of a multipart body; the files themselves are only counted. */
    private static Request multipart(String path, byte[] body, String boundary) {
        // ISO-8859-1 maps each byte to one char, so splitting on the boundary keeps binary file
        // parts at their exact length.
        String text = new String(body, StandardCharsets.ISO_8859_1);
        JSONObject fields = new JSONObject();
        List<String> files = new ArrayList<>();
        for (String part : text.split("--" + boundary.replace("\"", ""))) {
            int headerEnd = part.indexOf("\r\n\r\n");
            if (headerEnd < 0) {
                continue;
            }
            String headers = part.substring(0, headerEnd);
            String content = part.substring(headerEnd + 4);
            if (content.endsWith("\r\n")) {
                content = content.substring(0, content.length() - 2);
            }
            String name = attribute(headers, "name");
            String fileName = attribute(headers, "filename");
            if (fileName != null) {
                files.add(fileName);
            } else if (name != null) {
                // The field's bytes are recovered from the ISO-8859-1 text and decoded as UTF-8,
                // so non-ASCII form values come back intact.
                fields.put(name, new String(content.getBytes(StandardCharsets.ISO_8859_1), StandardCharsets.UTF_8));
            }
        }
        return new Request(path, fields.getString("optid"), fields, files);
    }

    private static String attribute(String headers, String name) {
        int at = headers.indexOf(" " + name + "=\"");
        if (at < 0) {
            at = headers.indexOf(";" + name + "=\"");
        }
        if (at < 0) {
            return null;
        }
        // at points at the space or semicolon in front of the name, so start skips that char, the
        // name, the equals sign and the opening quote: for ` name="optid"` it lands on the o.
        int start = at + name.length() + 3;
        return headers.substring(start, headers.indexOf('"', start));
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

    private static void send(HttpExchange exchange, byte[] bytes) throws IOException {
        exchange.sendResponseHeaders(200, bytes.length);
        OutputStream out = exchange.getResponseBody();
        out.write(bytes);
        out.close();
    }
}
