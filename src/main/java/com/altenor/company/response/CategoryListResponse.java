/*
 * Holds a flat list of id and name pairs in value, with no list accessors of its own.
 */
package com.altenor.company.response;

import java.io.Serializable;
import java.util.List;

public class CategoryListResponse extends BaseResponse {
    
    public static class ValueBean implements Serializable {

        public int id;
        public String name;
    }

    public List<ValueBean> value;
}
