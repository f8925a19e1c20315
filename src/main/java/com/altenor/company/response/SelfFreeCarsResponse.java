/*
 * List response of CarAllocateVo records, each pairing allocation ids and text with the
 * GoodsOrderListResponse car and company types and a small employee record. Through LiteList,
 * generic list code can read the items, and size reports 0 when value is null.
 */
package com.altenor.company.response;

import java.io.Serializable;
import java.util.List;

public class SelfFreeCarsResponse extends BaseResponse implements LiteList {



    public List<CarAllocateVo> value;

    @Override
    public List getAll() {
        return value;
    }

    @Override
    public int size() {
        return value != null ? value.size() : 0;
    }

    public static class CarAllocateVo implements Serializable{
        public int id,carid,type,source,empid,companyid,state,carempid;
        public String addtime,sourcev,typev,statev;
        public GoodsOrderListResponse.CarVo car;
        public GoodsOrderListResponse.CompanyVo companyvo;
        public EmployeeEntity caremp;
    }
    public static class EmployeeEntity implements Serializable{
        public int id;
        public String phone;
    }

}
