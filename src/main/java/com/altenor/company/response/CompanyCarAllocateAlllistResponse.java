/*
 * Turns a ValueBean holding two lists of allocation entries, ownlist and attachedlist, into groups
 * for a two-level list. size() rebuilds the private list of CustomBean groups from value, and
 * getAll returns that same list. So size() has to run before getAll, and again after value
 * changes. Each group implements ChildList, giving its entries and their count.
 */
package com.altenor.company.response;

import java.util.ArrayList;
import java.util.List;

public class CompanyCarAllocateAlllistResponse extends BaseResponse implements LiteList {
    public static class ValueBean {


        /**
         * Both lists hold the same ListBean type. Once they are wrapped, only the group type set
         * in size() tells them apart.
         */
        public List<ListBean> ownlist;
        public List<ListBean> attachedlist;

        public static class ListBean {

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
                 * lng and lat are int here, so they hold whole numbers only.
                 */
                public int lng;
                public int lat;
                public int workstate;
                public String workstatev;
                public int employeeid;
                public String province;
                public String selfname;
                public String permitsfront;
                public String permitsinverse;
            }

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

    public ValueBean value;
    /**
     * Filled only by size(). Before the first call, getAll returns an empty list. After value
     * changes, the list keeps the old groups until size() runs again.
     */
    private List<CustomBean> list = new ArrayList<>();

    @Override
    public List getAll() {
        // Returns the live list, so a later size() call clears and refills the very object a
        // caller already holds.
        return  list;
    }

    /**
     * Wraps each non-null list in a CustomBean, ownlist first as type 1, then attachedlist as type
     * 2, and returns the group count. With both lists present the result is 2, even if one of them
     * is empty. Each call builds the groups anew, so repeated calls give the same groups.
     */
    @Override
    public int size() {
        // Without the clear, each call would append the groups again. For example, two calls with
        // both lists present would leave four groups.
        list.clear();
        if (value != null) {
            if (value.ownlist != null) {
                CustomBean tmp = new CustomBean();
                tmp.type = 1;
                tmp.ownerlist = value.ownlist;
                list.add(tmp);
            }
            if (value.attachedlist != null) {
                CustomBean tmp = new CustomBean();
                tmp.type = 2;
                tmp.ownerlist = value.attachedlist;
                list.add(tmp);
            }
        }
        return list.size();
    }



    public static class CustomBean implements ChildList {
        /**
         * 1 when ownerlist came from value.ownlist, 2 when it came from value.attachedlist.
         */
        public int type;
        /**
         * Refers to value's own list rather than a copy, so changes to that list show through
         * here.
         */
        public List<ValueBean.ListBean> ownerlist;

        @Override
        public List<?> getChildData() {
            return ownerlist;
        }

        @Override
        public int size() {
            // An empty group reports 0 here, yet the outer size() still counts it as a group.
            return ownerlist == null ? 0 : ownerlist.size();
        }
    }
}
