/*
 * Lists online orders a page at a time with the same owner, state, take time and dump time
 * filters, sent after the parent's paging keys.
 */
package com.altenor.company.param;

import java.util.Map;

public class PGoodsOrderListParam extends ProductListParam {

  public String ownerId; //货主id
  public String state; //订单状态
  public String takeTime;//提货时间
  public String dumpTime;//倾倒时间

  @Override public Map<String, String> getParams() {
    super.getParams();
    params.put("ownerid", ownerId);
    params.put("state", state);
    params.put("taketime", takeTime);
    params.put("dumptime", dumpTime);
    return params;
  }

  @Override protected String getPath() {
    return "/company/demand/onlinelist";
  }


}
