/*
 * Posts targetId under key id to the add-attached allocation path, beside the common device
 * parameters.
 */
package com.altenor.company.param;

import java.util.Map;

/**
 * 添加要车备注
 */
public class CompanyCarAllocateAddattachedPar extends BaseParam {

  public String targetId;//要车的id

  @Override public Map<String, String> getParams() {
    params.put("id", targetId);
    return params;
  }

  @Override protected String getPath() {
    return "/company/car/allocate/addattached";
  }


}
