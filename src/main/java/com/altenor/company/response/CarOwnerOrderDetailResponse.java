/*
 * Exposes the invoicevos list of the order in value through getAll and size. Both methods read
 * value, so it has to be set before either is called.
 */
package com.altenor.company.response;

import java.util.List;

public class CarOwnerOrderDetailResponse extends BaseResponse implements LiteList {
    
    public GoodsOrderListResponse.OrderVo value;

    @Override
    public List getAll() {
        return value.invoicevos;
    }

    @Override
    public int size() {
        return value.invoicevos!=null?value.invoicevos.size():0;
    }
}
