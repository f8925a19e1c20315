/*
 * Lists allocation entries awaiting audit, adding only the parent's currentpage and maxresult
 * keys.
 */
package com.altenor.company.param;

import java.util.Map;

/**
 * 待审核要车
 */
public class CompanyCarAllocateAuditsPar extends ProductListParam {


  @Override public Map<String, String> getParams() {
    super.getParams();
    return params;
  }


  @Override protected String getPath() {
    return "/company/car/allocate/audits";
  }
}
