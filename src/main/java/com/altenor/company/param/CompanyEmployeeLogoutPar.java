/*
 * Requests logout, sending only the common device parameters that the base constructor copied into
 * params.
 */
package com.altenor.company.param;

import java.util.Map;

/**
 * 退出登录
 */
public class CompanyEmployeeLogoutPar extends BaseParam {

  @Override public Map<String, String> getParams() {
    return params;
  }

  @Override protected String getPath() {
    return "/company/employee/logout";
  }
}
