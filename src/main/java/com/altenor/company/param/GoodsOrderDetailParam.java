/*
 * Fetches demand info for one order, putting orderId under key id after the parent's paging keys.
 */
package com.altenor.company.param;

import java.util.Map;

/**
 * 货单/货车状详情
 */
public class GoodsOrderDetailParam extends ProductListParam {

  public String orderId;  //订单id


  @Override public Map<String, String> getParams() {
    super.getParams();
    params.put("id", orderId);
    return params;
  }

  @Override
  protected String getPath() {
    return "/company/demand/demandinfo";
  }

}
