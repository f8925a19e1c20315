/*
 * Each environment supplies a pinning value and a hostname, which AppEnvironment.setEnv copies
 * into its static fields when pinning is on; that method throws if either is null.
 */
package com.altenor.company.constants;

public enum Env {

    UAT {
        @Override
        String getPinning() {
            return "C1780B65FB695E1A51DE3F1973B5AD79BDE970BD";
        }

        @Override
        String getHostname() {
            return "";
        }
    },

    PRODUCT {
        @Override
        String getPinning() {
            return "B593590883DFCD1B595FA3CF0FBD1B3B3723E0F1";
        }

        @Override
        String getHostname() {
            return "";
        }
    };

    abstract String getPinning();

    abstract String getHostname();
}
