/*
 * Requests all cities, sending only the common device parameters that the base constructor copies
 * in.
 */
package com.altenor.company.param;

import java.util.Map;

/**
 * 所有城市
 */
public class AllCitysParam extends BaseParam {

  @Override public Map<String, String> getParams() {
    return params;
  }

  @Override protected String getPath() {
    return "/city/all";
  }


}
