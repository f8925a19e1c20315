/*
 * Wraps a list of car records in value and exposes it through getAll and size.
 */
package com.altenor.company.response;

import java.util.List;

public class CompanyCarAllocateQuerycarResponse extends BaseResponse implements LiteList {
    public List<ValueBean> value;

    @Override
    public List getAll() {
        return value;
    }

    @Override
    public int size() {
        // A null list gives 0 here, while getAll returns the null unchanged.
        return value == null ? 0 : value.size();
    }

    /**
     * Carries the same field names as the CarBean records nested in the allocation replies, but at
     * the top level of each entry.
     */
    public static class ValueBean {

        public int id;
        public int employeeid;
        public String pic;
        public int carload;
        public String carloadv;
        public String carlength;
        public String carrosserie;
        public String models;
        public String plates;
        public String platesv;
        public String headstock;
        public String tailstock;
        public String permitsfront;
        public String permitsinverse;
        public String phone;
        public int state;
        public String statev;
        /**
         * Held as double, so fractional values are kept.
         */
        public double lng;
        public double lat;
        public int workstate;
        public String workstatev;
        public String province;
        public String selfname;
    }
}
