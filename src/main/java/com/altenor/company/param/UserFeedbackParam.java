/*
 * Posts the feedback text under key feedback to the employee feedback path, beside the common
 * device parameters.
 */
package com.altenor.company.param;

import java.util.Map;

/**
 * 意见反馈
 */
public class UserFeedbackParam extends BaseParam {
  public String feedback;//反馈信息

  @Override public Map<String, String> getParams() {
    params.put("feedback", feedback);
    return params;
  }

  @Override protected String getPath() {
    return "/company/employee/feedback";
  }


}
