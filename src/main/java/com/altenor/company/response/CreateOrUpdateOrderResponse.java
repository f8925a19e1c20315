/*
 * Exposes the orders list of the DemandVo in value through getAll and size. Both methods read
 * value, so it has to be set before either is called.
 */
package com.altenor.company.response;

import java.util.List;

public class CreateOrUpdateOrderResponse extends BaseResponse implements LiteList {
    
    public GoodsOrderListResponse.DemandVo value;

    @Override
    public List getAll() {
        return value.orders;
    }

    @Override
    public int size() {
        return  value.orders != null? value.orders.size() : 0;
    }
}
