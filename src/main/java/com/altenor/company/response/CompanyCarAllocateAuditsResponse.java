/*
 * Wraps a list of ValueBean records in value and exposes them through getAll and size. Each record
 * carries ids and paired int and String fields, such as state and statev, with car and caremp
 * records nested inside.
 */
package com.altenor.company.response;

import java.util.List;

public class CompanyCarAllocateAuditsResponse extends BaseResponse implements LiteList {

    public List<ValueBean> value;

    @Override
    public List getAll() {
        return value;
    }

    @Override
    public int size() {
        // A null list counts as 0 here, but getAll returns it as null, so callers must check
        // before iterating.
        return value == null ? 0 : value.size();
    }

    public static class ValueBean {
        public int carempid;
        public int empid;
        public int type;
        public String typev;
        public int source;
        public String sourcev;
        public int carid;
        public int state;
        public String statev;
        public int id;
        public int companyid;
        public String addtime;

        public CarBean car;

        public CarempBean caremp;

        public static class CarBean {
            public int id;
            public String pic;
            public String models;
            public int carload;
            public String carloadv;
            public String carlength;
            public String carrosserie;
            public String plates;
            public String platesv;
            public String headstock;
            public String tailstock;
            public String phone;
            public int state;
            public String statev;
            /**
             * lng and lat are double in this record, so fractional values are kept.
             */
            public double lng;
            public double lat;
            public int workstate;
            public String workstatev;
            public int employeeid;
            public String selfname;
            public String province;
            public String permitsfront;
            public String permitsinverse;
        }

        /**
         * car and caremp are left null unless filled in, like every object field in these records.
         */
        public static class CarempBean {
            public int id;
            public int type;
            public String typename;
            public String name;
            public String username;
            public String password;
            public String phone;
            public String email;
            public String addtime;
            public boolean visible;
        }
    }
}
