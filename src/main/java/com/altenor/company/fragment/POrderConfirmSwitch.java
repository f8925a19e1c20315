package com.altenor.company.fragment;

import com.altenor.company.http.ServiceMap;

// Maps ServiceMap constants to the case indices of a switch statement.
class POrderConfirmSwitch {
    /**
     * Slots not set here remain 0, which no case matches.
     */
    static final int[] $SwitchMap$com$altenor$company$http$ServiceMap = new int[ServiceMap.values().length];

    static {
        try {
            // A missing P_ORDER_CONFIRM leaves its slot at 0 instead of failing class loading.
            $SwitchMap$com$altenor$company$http$ServiceMap[ServiceMap.P_ORDER_CONFIRM.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
    }
}
