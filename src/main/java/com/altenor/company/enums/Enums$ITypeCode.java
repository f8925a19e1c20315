package com.altenor.company.enums;

import java.io.Serializable;

/**
 * Empty marker interface. It only adds Serializable to the types that implement it.
 */
public interface Enums$ITypeCode extends Serializable {
}
