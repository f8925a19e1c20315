/*
 * Fetches order info for one order, sending the parent's paging keys plus orderId under key
 * orderid.
 */
package com.altenor.company.param;

import java.util.Map;

/**
 * 车主详情
 */
public class CarOwnerOrderDetailParam extends ProductListParam {

  public String orderId; //订单id

  @Override public Map<String, String> getParams() {
    super.getParams();
    params.put("orderid", orderId);
    return params;
  }

  @Override protected String getPath() {
    return "/company/demand/orderinfo";
  }


}
