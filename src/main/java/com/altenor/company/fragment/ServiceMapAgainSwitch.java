package com.altenor.company.fragment;

import com.altenor.company.http.ServiceMap;

// Maps ServiceMap constants to the case indices of a switch statement.
class ServiceMapAgainSwitch {
    /**
     * Sized by the number of ServiceMap constants, so every ordinal has a slot. Unset slots stay
     * 0, which matches no case.
     */
    static final int[] $SwitchMap$com$altenor$company$http$ServiceMap = new int[ServiceMap.values().length];

    static {
        try {
            // If this constant is absent at runtime, the error is ignored and the slot stays 0.
            $SwitchMap$com$altenor$company$http$ServiceMap[ServiceMap.COMPANY_CAR_ALLOCATE_AGAIN.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
    }
}
