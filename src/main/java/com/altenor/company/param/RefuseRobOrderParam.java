/*
 * Refuses a grab on one order by posting orderId under key id to the order nopass path.
 */
package com.altenor.company.param;

import java.util.Map;

/**
 * 拒绝抢单
 */
public class RefuseRobOrderParam extends BaseParam {

  public String orderId;//订单id

  @Override public Map<String, String> getParams() {
    params.put("id", orderId);
    return params;
  }

  @Override protected String getPath() {
    return "/company/order/nopass";
  }
}
