/*
 * Wraps a list of ValueBean records in value for getAll and size, and each record nests an ownervo
 * record. Its fields match those of the send-side reply class. The two are still distinct types,
 * so a record of one cannot stand in for the other.
 */
package com.altenor.company.response;

import java.util.List;

public class CompanyappCircleReceiveReponse extends BaseResponse implements LiteList {
    public static class ValueBean {

        public int id;
        public int companyid;
        public String city;
        public int invitationtype;
        public String invitationtypev;
        public String companyname;
        public String companycontact;
        public int state;
        public String invitationstatev;
        public int ownerid;
        public String addtime;

        /**
         * Left null unless filled in. Unlike the CirCircles records, neither class here implements
         * Serializable.
         */
        public OwnervoBean ownervo;

        public static class OwnervoBean {
            public int id;
            public String shortname;
            public int cityid;
            public String cityname;
            public String chartered;
            public String address;
            public String organization;
            public String registration;
            public int licensetype;
            public String mainbusiness;
            public String accountlicense;
            public String authorization;
            public String phone;
            public String fax;
            public String contacts;
            public int employeeid;
            public String employeephone;
            public int state;
            public String statename;
            public String addtime;
            public int invitationtype;
            public int circlestate;
        }
    }

    public List<ValueBean> value;

    @Override
    public List getAll() {
        return value;
    }

    @Override
    public int size() {
        // A null list gives 0, while getAll returns the null unchanged.
        return value == null? 0 : value.size();
    }
}
