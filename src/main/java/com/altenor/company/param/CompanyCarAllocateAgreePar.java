/*
 * Posts targetId under key id to the allocation agree path, alongside the common device
 * parameters.
 */
package com.altenor.company.param;

import java.util.Map;

/**
 * 同意要车
 */
public class CompanyCarAllocateAgreePar extends BaseParam {

  public String targetId;

  @Override public Map<String, String> getParams() {
    params.put("id", targetId);
    return params;
  }

  @Override protected String getPath() {
    return "/company/car/allocate/agree";
  }

}
