/*
 * Holds one public ServiceMap field for subclasses to share.
 */
package com.altenor.company.param;

import com.altenor.company.http.ServiceMap;

public class ServiceMapHolder {
  public ServiceMap serviceMap;
}
