/*
 * Lists the company's own orders a page at a time. Filters for owner, state, take time and dump
 * time are each sent under a lowercase key after the parent's paging keys.
 */
package com.altenor.company.param;

import java.util.Map;

/**
 * 待备货列表(公司订单列表)
 */
public class MGoodsOrderListParam extends ProductListParam {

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
    return "/company/demand/ownlist";
  }


}
