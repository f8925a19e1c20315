package com.altenor.company.param;

import java.util.Map;

/**
 * 收到所有要车
 */
public class CompanyCarAllocateAlllistPar extends ProductListParam {


  /**
   * Returns the shared map as it is; this override adds no keys itself.
   */
  @Override public Map<String, String> getParams() {
    return params;
  }

  @Override protected String getPath() {
    return "/company/car/allocate/alllist";
  }

}
