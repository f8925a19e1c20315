/*
 * A serializable user record with public mutable fields; the numbers start at 0 and balance starts
 * as the text "0".
 */
package com.altenor.company.entity;

import java.io.Serializable;

public class UserVo implements Serializable {
    public static String KEY = "USERVO";
    public String token;
    public String name;
    public String avatar;
    public int userType = 0;
    public boolean verified = false;
    public int level = 0;
    public int score = 0;
    public String balance = "0";
    public String cookie;
}
