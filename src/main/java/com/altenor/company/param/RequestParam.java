/*
 * Pairs one paged request with the service map field inherited from ServiceMapHolder.
 */
package com.altenor.company.param;

public class RequestParam extends ServiceMapHolder {
    public ProductListParam productList;
}
