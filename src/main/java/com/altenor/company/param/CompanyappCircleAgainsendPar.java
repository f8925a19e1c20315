/*
 * Posts targetId under key id to the circle againsend path, and also sends the parent's paging
 * keys.
 */
package com.altenor.company.param;

import java.util.Map;

/**
 * 公司端再次发要车
 */
public class CompanyappCircleAgainsendPar extends ProductListParam {

  public String targetId;//要车的id


  @Override public Map<String, String> getParams() {
    super.getParams();
    params.put("id", targetId);
    return params;
  }

  @Override protected String getPath() {
    return "/companyapp/circle/againsend";
  }
}
