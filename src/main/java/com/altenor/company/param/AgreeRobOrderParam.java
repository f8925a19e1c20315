/*
 * Builds the request that passes a grab on an order, posting orderId under key id to the order
 * pass path.
 */
package com.altenor.company.param;

import java.util.Map;

/**
 * 同意抢单
 */
public class AgreeRobOrderParam extends BaseParam {

  public String orderId; //订单id

  @Override public Map<String, String> getParams() {
    params.put("id", orderId);
    return params;
  }

  @Override protected String getPath() {
    return "/company/order/pass";
  }
}
