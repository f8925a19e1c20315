/*
 * An empty final class that holds no state and declares no members.
 */
package com.altenor.company;

public final class CompanyPlaceholder {
}
