package com.altenor.company.enums;

/**
 * Combines the two marker interfaces and declares no methods of its own.
 */
public interface Enums$IType extends Enums$ITypeCode, Enums$ITypeDesc {
}
