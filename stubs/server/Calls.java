// Stands in for the company's app server: the calls of its small working replacement (see CompanyServer).
package server;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.function.Predicate;

import static server.CompanyServer.copy;
import static server.CompanyServer.decimal;
import static server.CompanyServer.need;
import static server.CompanyServer.now;
import static server.CompanyServer.number;
import static server.CompanyServer.page;

/**
 * One method per path; each reads and changes the server's state and returns the reply's value
 * (null for none), or throws CompanyServer.Fail.
 */
class Calls {

  private final CompanyServer s;

  Calls(CompanyServer s) {
    this.s = s;
  }

  Object call(String path, Map<String, String> form, JSONObject employee) {
    switch (path) {
      case "/start/companyinit": return init();
      case "/company/employee/login": return login(form);
      case "/company/employee/logout": s.sessions.remove(form.get("uk")); return null;
      case "/company/employee/feedback": return feedback(form, employee);
      case "/category/list": return s.table("categories");
      case "/city/all": return s.table("cities");
      case "/company/demand/onlinelist": return demands(form, true);
      case "/company/demand/ownlist": return demands(form, false);
      case "/company/demand/confirm": return confirm(form);
      case "/company/demand/infosave": s.find("demands", form, "id").put("budget", decimal(form, "budget")); return null;
      case "/company/demand/adddemand": return saveDemand(form, employee);
      case "/company/demand/doassign": return announce(form);
      case "/company/demand/demandinfo": return demandInfo(form);
      case "/company/order/pass": return judgeOrder(form, 2);
      case "/company/order/nopass": return judgeOrder(form, 4);
      case "/demand/stopgrab.co": s.find("demands", form, "id").put("stopGrab", 1); return null;
      case "/company/demand/orderinfo": return orderInfo(form);
      case "/companyapp/circle/circles": return page(circleRows(c -> c.getIntValue("state") == 3), form);
      case "/companyapp/circle/receive": return page(circleRows(c -> c.getIntValue("invitationtype") == 2), form);
      case "/companyapp/circle/send": return page(circleRows(c -> c.getIntValue("invitationtype") == 1), form);
      case "/companyapp/circle/pass": return judgeCircle(form, 3);
      case "/companyapp/circle/nopass": return judgeCircle(form, 2);
      case "/companyapp/circle/againsend": return againSend(form);
      case "/companyapp/circle/owners": return owners(form);
      case "/companyapp/circle/invite": return invite(form);
      case "/company/car/allocate/alllist": return allList();
      case "/company/car/allocate/audits": return page(allocRows(a -> a.getIntValue("source") == 2), form);
      case "/company/car/allocate/agree": return judgeCar(form, 2);
      case "/company/car/allocate/refuse": return judgeCar(form, 4);
      case "/company/car/allocate/actives": return page(allocRows(a -> a.getIntValue("source") == 1), form);
      case "/company/car/allocate/again": return carAgain(form);
      case "/company/car/allocate/querycar": return queryCar(form);
      case "/company/car/allocate/addattached": return addCar(form, 2);
      case "/company/car/allocate/addown": return addCar(form, 1);
      default: throw new CompanyServer.Fail(404, "没有这个接口: " + path);
    }
  }

  private static CompanyServer.Fail fail(String message) {
    return new CompanyServer.Fail(409, message);
  }

  private static boolean any(String filter, String all) {
    return filter == null || filter.trim().isEmpty() || filter.trim().equals(all);
  }

  // ---- start-up, session, feedback ----

  private Object init() {
    JSONObject v = new JSONObject();
    v.put("upgrade", s.data.getIntValue("upgrade"));
    v.put("upgradeforced", s.data.getIntValue("upgradeforced"));
    v.put("upgradecontent", s.data.getString("upgradecontent"));
    v.put("upgradeversion", s.data.getString("upgradeversion"));
    String url = s.data.getString("upgradeurl");
    v.put("upgradeurl", url != null && url.startsWith("/") ? "http://127.0.0.1:" + s.getPort() + url : url);
    return v;
  }

  private Object login(Map<String, String> form) {
    String username = need(form, "username");
    String pass = need(form, "pass");
    List<JSONObject> found = s.rows("employees",
        e -> username.equals(e.getString("username")) && pass.equals(e.getString("password")));
    if (found.isEmpty()) {
      throw new CompanyServer.Fail(403, "用户名或密码错误");
    }
    String uk = CompanyServer.newKey();
    s.sessions.put(uk, found.get(0));
    JSONObject v = new JSONObject();
    v.put("uk", uk);
    v.put("phone", found.get(0).getString("phone"));
    v.put("type", found.get(0).getIntValue("type"));
    return v;
  }

  private Object feedback(Map<String, String> form, JSONObject employee) {
    JSONObject row = new JSONObject();
    row.put("id", s.nextId("feedbacks"));
    row.put("employeeid", employee.getIntValue("id"));
    row.put("feedback", need(form, "feedback"));
    row.put("addtime", now());
    s.table("feedbacks").add(row);
    return null;
  }

  // ---- demands (goods orders), grabs, waybills ----

  private JSONObject demandVo(JSONObject d) {
    JSONObject v = copy(d);
    JSONObject company = s.data.getJSONObject("company");
    JSONObject category = s.byId("categories", d.getIntValue("categoryid"));
    JSONObject owner = s.byId("owners", d.getIntValue("ownerid"));
    JSONObject take = s.city(d.getIntValue("takecityid"));
    JSONObject dump = s.city(d.getIntValue("dumpcityid"));
    v.put("companyid", company.getIntValue("id"));
    v.put("companyname", company.getString("shortname"));
    v.put("categoryname", category == null ? "" : category.getString("name"));
    v.put("ownername", owner == null ? "" : owner.getString("shortname"));
    v.put("ownerphone", owner == null ? "" : owner.getString("phone"));
    v.put("takecityname", take == null ? "" : take.getString("name"));
    v.put("dumpcityname", dump == null ? "" : dump.getString("name"));
    v.put("taketimeslotv", s.text("timeslot", d.getIntValue("taketimeslot")));
    v.put("dumptimeslotv", s.text("timeslot", d.getIntValue("dumptimeslot")));
    v.put("settletypev", s.text("settletype", d.getIntValue("settletype")));
    v.put("statev", s.text("demand", d.getIntValue("state")));
    long waiting = 0;
    double taken = 0;
    for (JSONObject o : s.rows("orders", o -> o.getIntValue("demandid") == d.getIntValue("id"))) {
      int state = o.getIntValue("state");
      if (state == 1) {
        waiting++;
      } else if (state == 2 || state == 5 || state == 11) {
        taken += o.getDoubleValue("grabton");
      }
    }
    v.put("couaudit", waiting);
    v.put("surpluston", d.getDoubleValue("ton") - taken);
    return v;
  }

  private Object demands(Map<String, String> form, boolean online) {
    String owner = form.get("ownerid");
    String state = form.get("state");
    String take = form.get("taketime");
    String dump = form.get("dumptime");
    List<JSONObject> out = new ArrayList<>();
    for (JSONObject d : s.rows("demands", d -> d.getBooleanValue("online") == online
        && (any(owner, "0") || owner.trim().equals(d.getString("ownerid")))
        && (any(state, "-1") || state.trim().equals(d.getString("state")))
        && (any(take, "") || String.valueOf(d.getString("begtaketime")).startsWith(take.trim()))
        && (any(dump, "") || String.valueOf(d.getString("begdumptime")).startsWith(dump.trim())))) {
      out.add(demandVo(d));
    }
    return page(out, form);
  }

  private Object confirm(Map<String, String> form) {
    JSONObject d = s.find("demands", form, "id");
    if (d.getIntValue("state") != 1) {
      throw fail("该货单不在待确认状态");
    }
    d.put("state", 5);
    return null;
  }

  /** id 0 creates a new own demand (state 0); another id updates that demand with the fields sent. */
  private Object saveDemand(Map<String, String> form, JSONObject employee) {
    int id = number(form, "id");
    JSONObject d = id == 0 ? new JSONObject() : s.find("demands", form, "id");
    JSONObject changes = new JSONObject();
    changes.put("categoryid", number(form, "categoryid"));
    if (s.byId("categories", changes.getIntValue("categoryid")) == null) {
      throw new CompanyServer.Fail(404, "找不到货物品类");
    }
    changes.put("ton", decimal(form, "ton"));
    for (String city : new String[] {"takecityid", "dumpcityid"}) {
      changes.put(city, number(form, city));
      if (s.city(changes.getIntValue(city)) == null) {
        throw new CompanyServer.Fail(404, "找不到城市 " + form.get(city));
      }
    }
    int ownerid = any(form.get("ownerid"), "0") ? 0 : number(form, "ownerid");
    if (ownerid != 0 && s.byId("owners", ownerid) == null) {
      throw new CompanyServer.Fail(404, "找不到货主");
    }
    changes.put("ownerid", ownerid);
    for (String f : new String[] {"name", "phone", "receiptname", "receiptphone", "takeaddress", "begtaketime",
        "endtaketime", "dumpaddress", "begdumptime", "enddumptime", "settleremark", "remark"}) {
      if (form.get(f) != null) {
        changes.put(f, form.get(f));
      }
    }
    for (String f : new String[] {"begtaketime", "endtaketime", "begdumptime", "enddumptime"}) {
      // the form sends days ("yyyy-MM-dd"); they are kept as date and time, like the data file's
      if (changes.getString(f) != null && changes.getString(f).trim().length() == 10) {
        changes.put(f, changes.getString(f).trim() + " 00:00:00");
      }
    }
    for (String f : new String[] {"budget", "goodsprice", "threshold"}) {
      if (!any(form.get(f), "")) {
        changes.put(f, decimal(form, f));
      }
    }
    for (String f : new String[] {"taketimeslot", "dumptimeslot", "settletype"}) {
      if (!any(form.get(f), "")) {
        changes.put(f, number(form, f));
      }
    }
    if (id == 0) {
      d.put("id", s.nextId("demands"));
      d.put("online", false);
      d.put("state", 0);
      d.put("stopGrab", 0);
      d.put("employeeid", employee.getIntValue("id"));
      d.put("addtime", now());
      s.table("demands").add(d);
    }
    d.putAll(changes);
    return demandVo(d);
  }

  /** Stores the groups chosen; an editable demand (0) is then open for grabbing (5). */
  private Object announce(Map<String, String> form) {
    JSONObject d = s.find("demands", form, "id");
    String scope = need(form, "scope");
    d.put("scope", scope);
    for (String f : new String[] {"asserttype1", "asserttype2", "asserttype3"}) {
      d.put(f, any(form.get(f), "") ? "0" : form.get(f).trim());
    }
    d.put("announced", 1);
    if (d.getIntValue("state") == 0) {
      d.put("state", 5);
      d.put("stopGrab", 0);
    }
    return null;
  }

  private JSONObject orderVo(JSONObject o) {
    JSONObject v = copy(o);
    v.put("statev", s.text("order", o.getIntValue("state")));
    List<JSONObject> invoices = s.rows("invoices", i -> i.getIntValue("orderid") == o.getIntValue("id"));
    Set<Integer> cars = new HashSet<>();
    for (JSONObject i : invoices) {
      cars.add(i.getIntValue("carid"));
    }
    v.put("carcou", cars.size());
    v.put("couinvoice", invoices.size());
    return v;
  }

  private JSONObject invoiceVo(JSONObject i) {
    JSONObject v = copy(i);
    v.put("statev", s.text("invoice", i.getIntValue("state")));
    JSONObject car = s.byId("cars", i.getIntValue("carid"));
    if (car != null) {
      v.put("carvo", copy(car));
      v.put("carphone", car.getString("phone"));
    }
    return v;
  }

  private Object demandInfo(Map<String, String> form) {
    JSONObject d = s.find("demands", form, "id");
    JSONObject v = demandVo(d);
    List<JSONObject> orders = new ArrayList<>();
    for (JSONObject o : s.rows("orders", o -> o.getIntValue("demandid") == d.getIntValue("id"))) {
      orders.add(orderVo(o));
    }
    v.put("orders", page(orders, form));
    return v;
  }

  private Object judgeOrder(Map<String, String> form, int state) {
    JSONObject o = s.find("orders", form, "id");
    if (o.getIntValue("state") != 1) {
      throw fail("该抢单已处理");
    }
    o.put("state", state);
    if (state == 2) {
      o.put("confirmtime", now());
    }
    return null;
  }

  private Object orderInfo(Map<String, String> form) {
    JSONObject o = s.find("orders", form, "orderid");
    JSONObject v = orderVo(o);
    List<JSONObject> invoices = new ArrayList<>();
    for (JSONObject i : s.rows("invoices", i -> i.getIntValue("orderid") == o.getIntValue("id"))) {
      invoices.add(invoiceVo(i));
    }
    v.put("invoicevos", page(invoices, form));
    return v;
  }

  // ---- cooperation circle (goods owners) ----

  /** The state of the newest application with this owner, 0 when there is none. */
  private int circleState(int ownerid) {
    int state = 0;
    int newest = 0;
    for (JSONObject c : s.rows("circles", c -> c.getIntValue("ownerid") == ownerid)) {
      if (c.getIntValue("id") > newest) {
        newest = c.getIntValue("id");
        state = c.getIntValue("state");
      }
    }
    return state;
  }

  private JSONObject ownerVo(JSONObject owner) {
    JSONObject v = copy(owner);
    JSONObject city = s.city(owner.getIntValue("cityid"));
    v.put("cityname", city == null ? "" : city.getString("name"));
    v.put("circlestate", circleState(owner.getIntValue("id")));
    v.put("circlestatev", s.text("circle", v.getIntValue("circlestate")));
    return v;
  }

  private List<JSONObject> circleRows(Predicate<JSONObject> keep) {
    List<JSONObject> out = new ArrayList<>();
    for (JSONObject c : s.rows("circles", keep)) {
      JSONObject v = copy(c);
      JSONObject owner = ownerVo(s.byId("owners", c.getIntValue("ownerid")));
      v.put("companyid", s.data.getJSONObject("company").getIntValue("id"));
      v.put("companyname", owner.getString("shortname"));
      v.put("companycontact", owner.getString("contacts"));
      v.put("city", owner.getString("cityname"));
      v.put("cargotype", owner.getString("mainbusiness"));
      v.put("invitationtypev", s.text("invitationtype", c.getIntValue("invitationtype")));
      v.put("invitationstatev", s.text("circle", c.getIntValue("state")));
      v.put("ownervo", owner);
      out.add(v);
    }
    return out;
  }

  private Object judgeCircle(Map<String, String> form, int state) {
    JSONObject c = s.find("circles", form, "id");
    if (c.getIntValue("invitationtype") != 2 || c.getIntValue("state") != 1) {
      throw fail("该申请不是待处理的收到的申请");
    }
    c.put("state", state);
    return null;
  }

  private Object againSend(Map<String, String> form) {
    JSONObject c = s.find("circles", form, "id");
    if (c.getIntValue("invitationtype") != 1 || c.getIntValue("state") != 2
        || circleState(c.getIntValue("ownerid")) != 2) {
      throw fail("只有被拒绝的邀请可以再次发送");
    }
    c.put("state", 1);
    c.put("addtime", now());
    return null;
  }

  /** Owners of a city ("0" = all) not yet cooperating, each with its circle state. */
  private Object owners(Map<String, String> form) {
    int cityid = any(form.get("cityid"), "0") ? 0 : number(form, "cityid");
    if (cityid != 0 && s.city(cityid) == null) {
      throw new CompanyServer.Fail(404, "没有这个城市");
    }
    List<JSONObject> out = new ArrayList<>();
    for (JSONObject owner : s.rows("owners", o -> cityid == 0 || o.getIntValue("cityid") == cityid)) {
      JSONObject v = ownerVo(owner);
      if (v.getIntValue("circlestate") != 3) {
        out.add(v);
      }
    }
    return page(out, form);
  }

  private Object invite(Map<String, String> form) {
    JSONObject owner = s.find("owners", form, "id");
    int state = circleState(owner.getIntValue("id"));
    if (state == 3) {
      throw fail("已与该货主合作");
    }
    if (state == 1) {
      throw fail("与该货主已有待处理的合作申请");
    }
    JSONObject c = new JSONObject();
    c.put("id", s.nextId("circles"));
    c.put("ownerid", owner.getIntValue("id"));
    c.put("invitationtype", 1);
    c.put("state", 1);
    c.put("addtime", now());
    s.table("circles").add(c);
    return null;
  }

  // ---- cars (own and attached; requests received and sent) ----

  private List<JSONObject> allocRows(Predicate<JSONObject> keep) {
    List<JSONObject> out = new ArrayList<>();
    for (JSONObject a : s.rows("carallocs", keep)) {
      JSONObject v = copy(a);
      JSONObject car = s.byId("cars", a.getIntValue("carid"));
      JSONObject caremp = new JSONObject();
      caremp.put("id", car.getIntValue("employeeid"));
      caremp.put("name", car.getString("selfname"));
      caremp.put("phone", car.getString("phone"));
      v.put("car", copy(car));
      v.put("caremp", caremp);
      v.put("carempid", car.getIntValue("employeeid"));
      v.put("companyid", s.data.getJSONObject("company").getIntValue("id"));
      v.put("typev", s.text("cartype", a.getIntValue("type")));
      v.put("sourcev", s.text("carsource", a.getIntValue("source")));
      v.put("statev", s.text("car", a.getIntValue("state")));
      out.add(v);
    }
    return out;
  }

  /** The company's usable cars: own (type 1) and attached (type 2); an empty group is left out. */
  private Object allList() {
    JSONObject v = new JSONObject();
    List<JSONObject> own = allocRows(a -> a.getIntValue("state") == 2 && a.getIntValue("type") == 1);
    List<JSONObject> attached = allocRows(a -> a.getIntValue("state") == 2 && a.getIntValue("type") == 2);
    if (!own.isEmpty()) {
      v.put("ownlist", new JSONArray(new ArrayList<Object>(own)));
    }
    if (!attached.isEmpty()) {
      v.put("attachedlist", new JSONArray(new ArrayList<Object>(attached)));
    }
    return v;
  }

  private Object judgeCar(Map<String, String> form, int state) {
    JSONObject a = s.find("carallocs", form, "id");
    if (a.getIntValue("source") != 2 || a.getIntValue("state") != 1) {
      throw fail("该车辆请求不是待审核的收到的请求");
    }
    a.put("state", state);
    return null;
  }

  private Object carAgain(Map<String, String> form) {
    JSONObject a = s.find("carallocs", form, "id");
    if (a.getIntValue("source") != 1 || a.getIntValue("state") != 4 || taken(a.getIntValue("carid"))) {
      throw fail("只有未通过的请求可以再次发送");
    }
    a.put("state", 1);
    a.put("addtime", now());
    return null;
  }

  private Object queryCar(Map<String, String> form) {
    String condition = form.get("condition") == null ? "" : form.get("condition").trim();
    List<JSONObject> out = new ArrayList<>();
    for (JSONObject car : s.rows("cars", c -> String.valueOf(c.getString("plates")).contains(condition)
        || String.valueOf(c.getString("platesv")).contains(condition)
        || String.valueOf(c.getString("selfname")).contains(condition))) {
      out.add(copy(car));
    }
    return page(out, form);
  }

  /** Whether the car is in a company or has a request waiting. */
  private boolean taken(int carid) {
    return !s.rows("carallocs", a -> a.getIntValue("carid") == carid
        && (a.getIntValue("state") == 1 || a.getIntValue("state") == 2)).isEmpty();
  }

  private Object addCar(Map<String, String> form, int type) {
    JSONObject car = s.find("cars", form, "id");
    if (taken(car.getIntValue("id"))) {
      throw fail("该车辆已在本公司或正在审核中");
    }
    JSONObject a = new JSONObject();
    a.put("id", s.nextId("carallocs"));
    a.put("carid", car.getIntValue("id"));
    a.put("type", type);
    a.put("source", 1);
    a.put("state", 1);
    a.put("addtime", now());
    s.table("carallocs").add(a);
    return null;
  }
}
