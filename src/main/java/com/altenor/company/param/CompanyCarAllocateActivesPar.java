/*
 * Lists active allocation entries page by page; getParams adds nothing beyond the parent's paging
 * keys.
 */
package com.altenor.company.param;

import java.util.Map;

/**
 * 获取车辆调配有效的X与要车
 */
public class CompanyCarAllocateActivesPar extends ProductListParam {


  @Override public Map<String, String> getParams() {
    super.getParams();
    return params;
  }

  @Override protected String getPath() {
    return "/company/car/allocate/actives";
  }
}
