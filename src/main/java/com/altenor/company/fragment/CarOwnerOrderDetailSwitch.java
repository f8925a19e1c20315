package com.altenor.company.fragment;

import com.altenor.company.http.ServiceMap;

// Maps ServiceMap constants to the case indices of a switch statement.
class CarOwnerOrderDetailSwitch {
    /**
     * One slot per ServiceMap constant. Slots not set here stay 0 and match no case.
     */
    static final int[] $SwitchMap$com$altenor$company$http$ServiceMap = new int[ServiceMap.values().length];

    static {
        try {
            // A NoSuchFieldError for a missing constant is swallowed, so this slot stays 0.
            $SwitchMap$com$altenor$company$http$ServiceMap[ServiceMap.CAR_OWNER_ORDER_DETAIL.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
    }
}
