/*
 * Builds the assign request for one order. Its id, a scope and three assert types go out under
 * lowercase keys such as asserttype1, beside the common device parameters.
 */
package com.altenor.company.param;

import java.util.Map;

/**
 * 发布协助
 */
public class AnnounceOrderParam extends BaseParam {

  public String orderId;  //订单id
  public String scope;
  public String assertType1;
  public String assertType2;
  public String assertType3;

  @Override public Map<String, String> getParams() {
    params.put("id", orderId);
    params.put("scope", scope);
    params.put("asserttype1", assertType1);
    params.put("asserttype2", assertType2);
    params.put("asserttype3", assertType3);
    return params;
  }

  @Override protected String getPath() {
    return "/company/demand/doassign";
  }

}
