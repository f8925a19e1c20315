/*
 * Saves an edited order: orderId goes under key id and budget under key budget, posted to the
 * infosave path.
 */
package com.altenor.company.param;

import java.util.Map;

/**
 * 修改订单内容
 */
public class EditPOrderParam extends BaseParam {

  public String orderId;  //订单id
  public String budget;

  @Override public Map<String, String> getParams() {
    params.put("id", orderId);
    params.put("budget", budget);
    return params;
  }

  @Override protected String getPath() {
    return "/company/demand/infosave";
  }

}
