/*
 * Lists owners in one city page by page. cityId is an int, so it is sent as text under key cityid;
 * for example, 12 becomes "12".
 */
package com.altenor.company.param;

import java.util.Map;

/**
 * 获取车主信息
 */
public class CompanyappCircleOwnersPar extends ProductListParam {

  public int cityId;//公司所在 市


  @Override public Map<String, String> getParams() {
    super.getParams();
    params.put("cityid", "" + cityId);
    return params;
  }

  @Override protected String getPath() {
    return "/companyapp/circle/owners";
  }


}
