/*
 * Searches allocation entries by a free-text condition, sent under key condition together with the
 * parent's paging keys.
 */
package com.altenor.company.param;

import java.util.Map;

/**
 * 搜索要车
 */
public class CompanyCarAllocateQuerycarPar extends ProductListParam {

  public String condition;


  @Override public Map<String, String> getParams() {
    super.getParams();
    params.put("condition", condition);
    return params;
  }


  @Override protected String getPath() {
    return "/company/car/allocate/querycar";
  }
}
