/*
 * Lists circle history page by page, adding no keys beyond the parent's currentpage and maxresult.
 */
package com.altenor.company.param;

import java.util.Map;

/**
 * 查看要车历史
 */
public class CompanyappCircleCirclesPar extends ProductListParam {


  @Override public Map<String, String> getParams() {
    super.getParams();
    return params;
  }

  @Override protected String getPath() {
    return "/companyapp/circle/circles";
  }

}
