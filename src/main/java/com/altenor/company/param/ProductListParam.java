/*
 * Base for paged requests: subclasses call super.getParams to put currentpage and maxresult, which
 * default to page 1 of 10 items.
 */
package com.altenor.company.param;

import java.util.Map;

/**
 * 带分页的  Param
 */
public abstract class ProductListParam extends BaseParam {
  public int pageNumber = 1;//分页页码（第几页）
  public int pageSize = 10;//每页显示数量

  @Override public Map<String, String> getParams() {
    params.put("currentpage", String.valueOf(pageNumber));
    params.put("maxresult", String.valueOf(pageSize));
    return params;
  }

  public boolean isFirstPage() {
    return pageNumber == 1;
  }
}
