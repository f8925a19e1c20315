/*
 * Lists received circle entries page by page, sending only the parent's paging keys plus the
 * common parameters.
 */
package com.altenor.company.param;

import java.util.Map;

/**
 * 获取收到的要车
 */
public class CompanyappCircleReceivePar extends ProductListParam {

  @Override public Map<String, String> getParams() {
    super.getParams();
    return params;
  }

  @Override protected String getPath() {
    return "/companyapp/circle/receive";
  }
}
