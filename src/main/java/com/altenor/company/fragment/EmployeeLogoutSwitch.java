/*
 * Builds a lookup from ServiceMap ordinals to small case numbers: EMPLOYEE_LOGOUT maps to 1,
 * START_COMPANYINIT maps to 2, and every other ordinal stays 0. Each assignment has its own guard,
 * so a missing constant skips only its own entry.
 */
package com.altenor.company.fragment;

import com.altenor.company.http.ServiceMap;

// Maps ServiceMap constants to the case indices of a switch statement.
class EmployeeLogoutSwitch {
    static final int[] $SwitchMap$com$altenor$company$http$ServiceMap = new int[ServiceMap.values().length];

    static {
        try {
            $SwitchMap$com$altenor$company$http$ServiceMap[ServiceMap.EMPLOYEE_LOGOUT.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$altenor$company$http$ServiceMap[ServiceMap.START_COMPANYINIT.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
    }
}
