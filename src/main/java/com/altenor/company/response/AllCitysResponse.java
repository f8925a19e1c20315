/*
 * Holds a list of ValueBean entries in value. Each entry can nest more ValueBean entries through
 * childs, forming a tree of named entries.
 */
package com.altenor.company.response;

import java.io.Serializable;
import java.util.List;

public class AllCitysResponse extends BaseResponse {
    public static class ValueBean implements Serializable {

        public int id;
        public int parentid;
        public int sortid;
        public String name;
        public String baiduid;
        public String code;
        public int state;

        public List<ValueBean> childs;
    }

    public List<ValueBean> value;
}
