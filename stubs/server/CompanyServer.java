// Stands in for the company's app server: a small working replacement of it, for runs and tests on this machine.
package server;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.serializer.SerializerFeature;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URI;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.function.Predicate;

/**
 * Serves the paths the app's param classes name (POST, form fields, reply {"code","message","value"}),
 * keeping its state in memory, loaded from one JSON data file. The calls themselves are in {@link Calls}.
 */
public class CompanyServer {

  public static final String DATA_FILE = "stubs/server/data.json";

  /** A failed call: any code other than 100, with the message the app may show. */
  static class Fail extends RuntimeException {
    final int code;

    Fail(int code, String message) {
      super(message);
      this.code = code;
    }
  }

  private final HttpServer http;
  final JSONObject data;
  final Map<String, JSONObject> sessions = new HashMap<>();
  private final Calls calls = new Calls(this);

  private CompanyServer(JSONObject data, int port) throws IOException {
    this.data = data;
    http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
    http.createContext("/", this::exchange);
    http.start();
  }

  public static CompanyServer start(int port) throws IOException {
    String text = new String(Files.readAllBytes(Paths.get(DATA_FILE)), StandardCharsets.UTF_8);
    return new CompanyServer(JSON.parseObject(text), port);
  }

  public int getPort() {
    return http.getAddress().getPort();
  }

  public void stop() {
    http.stop(0);
  }

  public JSONObject getData() {
    return data;
  }

  public static void main(String[] args) throws IOException {
    int port = args.length > 0 ? Integer.parseInt(args[0]) : 8087;
    CompanyServer server = start(port);
    System.out.println("Company server replacement at http://127.0.0.1:" + server.getPort() + "/ (Ctrl-C stops it)");
  }

  private void exchange(HttpExchange ex) throws IOException {
    try {
      String path = ex.getRequestURI().getPath();
      if ("GET".equalsIgnoreCase(ex.getRequestMethod())) {
        download(ex, path);
        return;
      }
      Map<String, String> form = parseForm(readAll(ex.getRequestBody()));
      JSONObject reply;
      synchronized (this) {
        reply = call(path, form);
      }
      byte[] body = JSON.toJSONString(reply, SerializerFeature.DisableCircularReferenceDetect)
          .getBytes(StandardCharsets.UTF_8);
      ex.getResponseHeaders().set("Content-Type", "application/json;charset=UTF-8");
      ex.sendResponseHeaders(200, body.length);
      try (OutputStream out = ex.getResponseBody()) {
        out.write(body);
      }
    } finally {
      ex.close();
    }
  }

  private JSONObject call(String path, Map<String, String> form) {
    JSONObject reply = new JSONObject();
    try {
      JSONObject employee = null;
      if (!path.equals("/start/companyinit") && !path.equals("/company/employee/login")) {
        employee = sessions.get(form.get("uk"));
        if (employee == null) {
          throw new Fail(401, "请先登录");
        }
      }
      Object value = calls.call(path, form, employee);
      reply.put("code", 100);
      reply.put("message", "成功");
      if (value != null) {
        reply.put("value", value);
      }
    } catch (Fail f) {
      reply.put("code", f.code);
      reply.put("message", f.getMessage());
    } catch (RuntimeException e) {
      reply.put("code", 500);
      reply.put("message", "服务器错误: " + e);
    }
    // These two replies are read through value even when the code is not 100.
    if (!reply.containsKey("value")
        && (path.equals("/company/demand/demandinfo") || path.equals("/company/demand/orderinfo"))) {
      reply.put("value", new JSONObject());
    }
    return reply;
  }

  /**
   * The upgrade file named by data's upgradeurl: its bytes are the upgrade text; Range gives 206,
   * unless data's upgradenoranges is set, as on a host that ignores Range and sends the whole file.
   */
  private void download(HttpExchange ex, String path) throws IOException {
    byte[] file;
    synchronized (this) {
      String url = data.getString("upgradeurl");
      if (url == null || url.isEmpty() || !URI.create(url).getPath().equals(path)) {
        ex.sendResponseHeaders(404, -1);
        return;
      }
      file = data.getString("upgradecontent").getBytes(StandardCharsets.UTF_8);
    }
    String range = ex.getRequestHeaders().getFirst("Range");
    int from = 0;
    int to = file.length - 1;
    int status = 200;
    if (range != null && range.startsWith("bytes=") && !data.getBooleanValue("upgradenoranges")) {
      String[] ends = range.substring(6).split("-", -1);
      from = Integer.parseInt(ends[0].trim());
      if (!ends[1].trim().isEmpty()) {
        to = Math.min(to, Integer.parseInt(ends[1].trim()));
      }
      status = 206;
      ex.getResponseHeaders().set("Content-Range", "bytes " + from + "-" + to + "/" + file.length);
    }
    ex.getResponseHeaders().set("Content-Type", "application/vnd.android.package-archive");
    ex.sendResponseHeaders(status, to - from + 1);
    try (OutputStream out = ex.getResponseBody()) {
      out.write(file, from, to - from + 1);
    }
  }

  private static String readAll(InputStream in) throws IOException {
    ByteArrayOutputStream out = new ByteArrayOutputStream();
    byte[] buf = new byte[4096];
    int n;
    while ((n = in.read(buf)) != -1) {
      out.write(buf, 0, n);
    }
    return new String(out.toByteArray(), StandardCharsets.UTF_8);
  }

  private static Map<String, String> parseForm(String body) throws IOException {
    Map<String, String> form = new HashMap<>();
    for (String pair : body.split("&")) {
      if (pair.isEmpty()) {
        continue;
      }
      int eq = pair.indexOf('=');
      String key = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), "UTF-8");
      form.put(key, eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
    }
    return form;
  }

  // ---- helpers over the state, used by Calls ----

  JSONArray table(String name) {
    return data.getJSONArray(name);
  }

  List<JSONObject> rows(String name, Predicate<JSONObject> keep) {
    List<JSONObject> out = new ArrayList<>();
    for (int i = 0; i < table(name).size(); i++) {
      JSONObject row = table(name).getJSONObject(i);
      if (keep.test(row)) {
        out.add(row);
      }
    }
    return out;
  }

  JSONObject byId(String name, int id) {
    List<JSONObject> found = rows(name, r -> r.getIntValue("id") == id);
    return found.isEmpty() ? null : found.get(0);
  }

  /** The row of table name whose id is in form field; a missing field or unknown id fails. */
  JSONObject find(String name, Map<String, String> form, String field) {
    int id = number(form, field);
    JSONObject row = byId(name, id);
    if (row == null) {
      throw new Fail(404, "找不到编号为 " + id + " 的记录");
    }
    return row;
  }

  int nextId(String name) {
    int max = 0;
    for (JSONObject row : rows(name, r -> true)) {
      max = Math.max(max, row.getIntValue("id"));
    }
    return max + 1;
  }

  /** The city (a province's child) with this id, or null. */
  JSONObject city(int id) {
    for (JSONObject province : rows("cities", r -> true)) {
      JSONArray childs = province.getJSONArray("childs");
      for (int i = 0; childs != null && i < childs.size(); i++) {
        if (childs.getJSONObject(i).getIntValue("id") == id) {
          return childs.getJSONObject(i);
        }
      }
    }
    return null;
  }

  /** The display text for a state or code, from data's texts, e.g. text("order", 2). */
  String text(String kind, int code) {
    JSONObject texts = data.getJSONObject("texts").getJSONObject(kind);
    String text = texts == null ? null : texts.getString(String.valueOf(code));
    return text == null ? "" : text;
  }

  static String need(Map<String, String> form, String field) {
    String value = form.get(field);
    if (value == null || value.trim().isEmpty()) {
      throw new Fail(400, "缺少参数 " + field);
    }
    return value.trim();
  }

  static int number(Map<String, String> form, String field) {
    try {
      return Integer.parseInt(need(form, field));
    } catch (NumberFormatException e) {
      throw new Fail(400, "参数 " + field + " 不是整数");
    }
  }

  static double decimal(Map<String, String> form, String field) {
    try {
      return Double.parseDouble(need(form, field));
    } catch (NumberFormatException e) {
      throw new Fail(400, "参数 " + field + " 不是数字");
    }
  }

  /** One page of rows, newest (highest id) first, by currentpage (1-based) and maxresult (10). */
  static JSONArray page(List<JSONObject> rows, Map<String, String> form) {
    List<JSONObject> sorted = new ArrayList<>(rows);
    sorted.sort((a, b) -> b.getIntValue("id") - a.getIntValue("id"));
    int page = positive(form.get("currentpage"), 1);
    int size = positive(form.get("maxresult"), 10);
    int from = (int) Math.min((long) (page - 1) * size, sorted.size());
    int to = Math.min(from + size, sorted.size());
    return new JSONArray(new ArrayList<Object>(sorted.subList(from, to)));
  }

  private static int positive(String text, int otherwise) {
    try {
      int n = Integer.parseInt(text.trim());
      return n > 0 ? n : otherwise;
    } catch (RuntimeException e) {
      return otherwise;
    }
  }

  static String now() {
    return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
  }

  static JSONObject copy(JSONObject row) {
    return new JSONObject(new HashMap<>(row));
  }

  static String newKey() {
    return UUID.randomUUID().toString().replace("-", "");
  }
}
