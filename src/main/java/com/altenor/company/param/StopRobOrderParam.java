/*
 * Stops grabbing on one order by posting orderId under key id to the stopgrab path.
 */
package com.altenor.company.param;

import java.util.Map;

/**
 * 停止抢单
 */
public class StopRobOrderParam extends BaseParam {

  public String orderId;//订单id

  @Override public Map<String, String> getParams() {
    params.put("id", orderId);
    return params;
  }

  @Override protected String getPath() {
    return "/demand/stopgrab.co";
  }


}
