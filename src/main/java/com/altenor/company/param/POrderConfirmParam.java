/*
 * Confirms dispatch of one order by posting orderId under key id to the confirm path.
 */
package com.altenor.company.param;

import java.util.Map;

/**
 * 确认派单
 */
public class POrderConfirmParam extends BaseParam {

  public String orderId;  //订单id

  @Override public Map<String, String> getParams() {
    params.put("id", orderId);
    return params;
  }

  @Override protected String getPath() {
    return "/company/demand/confirm";
  }



}
