/*
 * Posts targetId under key id to the allocation refuse path, with the common device parameters
 * alongside.
 */
package com.altenor.company.param;

import java.util.Map;

/**
 * 拒绝要车
 */
public class CompanyCarAllocateRefusePar extends BaseParam {

  public String targetId;

  @Override public Map<String, String> getParams() {
    params.put("id", targetId);
    return params;
  }

  @Override protected String getPath() {
    return "/company/car/allocate/refuse";
  }

}
