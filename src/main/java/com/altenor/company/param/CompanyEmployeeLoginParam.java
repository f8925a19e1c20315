/*
 * Builds the employee login request: username goes under key username and the password under key
 * pass, posted to the login path.
 */
package com.altenor.company.param;

import java.util.Map;

/**
 * 公司员工登录
 */
public class CompanyEmployeeLoginParam extends BaseParam {

  public String username; //用户名,
  public String password;//密码


  @Override public Map<String, String> getParams() {
    params.put("username", username);
    params.put("pass", password);
    return params;
  }

  @Override protected String getPath() {
    return "/company/employee/login";
  }
}
