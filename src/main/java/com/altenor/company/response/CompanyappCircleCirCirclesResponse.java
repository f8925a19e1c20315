/*
 * Wraps a list of ValueBean records in value for getAll and size, and each record nests an ownervo
 * record. Both record classes implement Serializable, so a record and its ownervo can be
 * serialized as a whole.
 */
package com.altenor.company.response;

import java.io.Serializable;
import java.util.List;

public class CompanyappCircleCirCirclesResponse extends BaseResponse implements LiteList {
    /**
     * The outer class inherits a fixed serialVersionUID, but ValueBean and OwnervoBean declare
     * none. Their id is therefore computed from the class shape and changes when fields are added
     * or removed.
     */
    public static class ValueBean implements Serializable{

        public int id;
        public int companyid;
        public String cargotype;
        public String city;
        public int invitationtype;
        public String invitationtypev;
        public String companyname;
        public String companycontact;
        public int state;
        public String invitationstatev;
        public int ownerid;
        public String addtime;

        public OwnervoBean ownervo;

        public static class OwnervoBean implements Serializable{
            public int id;
            public String shortname;
            public int cityid;
            public String cityname;
            public String address;
            public String organization;
            public String registration;
            public int licensetype;
            public String mainbusiness;
            public String accountlicense;
            public String authorization;
            public String phone;
            public String telephone;
            public String fax;
            public String contacts;
            public int employeeid;
            public String employeephone;
            public int state;
            public String statename;
            public String addtime;
            public int invitationtype;
            public int circlestate;
            public String chartered;
        }

    }

    public List<ValueBean> value;

    @Override
    public List getAll() {
        return value;
    }

    @Override
    public int size() {
        // Returns 0 for a null list, while getAll returns that null as is.
        return value == null? 0 : value.size();
    }
}
