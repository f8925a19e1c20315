package com.altenor.company.param;

import java.util.Map;

/**
 * 收到所有要车
 */
public class CompanyCarAllocateAlllistPar extends ProductListParam {


  /**
   * Sends the paging keys of the parent; this override adds no keys itself.
   */
  @Override public Map<String, String> getParams() {
    return super.getParams();
  }

  @Override protected String getPath() {
    return "/company/car/allocate/alllist";
  }

}
