package com.altenor.company.enums;

import java.io.Serializable;

/**
 * Empty marker interface extending Serializable, combined with Enums$ITypeCode in Enums$IType.
 */
public interface Enums$ITypeDesc extends Serializable {
}
