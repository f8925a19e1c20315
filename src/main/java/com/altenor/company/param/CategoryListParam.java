/*
 * Requests the category list, sending only the common device parameters that the base adds.
 */
package com.altenor.company.param;

import java.util.Map;

/**
 * 物流公司品类
 */
public class CategoryListParam extends BaseParam {

  @Override public Map<String, String> getParams() {
    return params;
  }

  @Override protected String getPath() {
    return "/category/list";
  }


}
