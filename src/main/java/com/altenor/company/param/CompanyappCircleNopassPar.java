/*
 * Posts targetId under key id to the circle nopass path, with the common device parameters
 * alongside.
 */
package com.altenor.company.param;

import java.util.Map;

/**
 * 公司拒绝车主
 */
public class CompanyappCircleNopassPar extends BaseParam {

  public String targetId;


  @Override public Map<String, String> getParams() {
    params.put("id", targetId);
    return params;
  }

  @Override protected String getPath() {
    return "/companyapp/circle/nopass";
  }

}
