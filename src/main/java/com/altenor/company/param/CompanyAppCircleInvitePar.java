/*
 * Sends an invite for one circle entry by posting targetId under key id to the invite path.
 */
package com.altenor.company.param;

import java.util.Map;

/**
 * 车辆调配公司X找车
 */
public class CompanyAppCircleInvitePar extends BaseParam {

  public String targetId; //要找车的请求 的id


  @Override public Map<String, String> getParams() {
    params.put("id", targetId);
    return params;
  }

  @Override protected String getPath() {
    return "/companyapp/circle/invite";
  }
}
