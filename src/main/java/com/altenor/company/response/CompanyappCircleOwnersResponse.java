/*
 * Wraps a flat list of ValueBean records in value, exposed through getAll and size. Each record
 * holds its fields directly, with int fields beside String fields of the same name plus v, such as
 * circlestate and circlestatev.
 */
package com.altenor.company.response;

import java.util.List;

public class CompanyappCircleOwnersResponse extends BaseResponse implements LiteList {
    public static class ValueBean {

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
        public String circlestatev;
        public String invitationtypev;
    }

    public List<ValueBean> value;

    @Override
    public List getAll() {
        return value;
    }

    @Override
    public int size() {
        // A null list counts as 0, while getAll returns it unchanged.
        return value == null? 0 : value.size();
    }
}
