/*
 * Holds three method-less interfaces. Implementing IType makes a type assignable to both ITypeCode
 * and ITypeDesc and, through them, Serializable.
 */
package com.altenor.company.enums;

import java.io.Serializable;

public class Enums {

    /**
     * Combines the two marker interfaces and declares no methods of its own.
     */
    public interface IType extends ITypeCode, ITypeDesc {
    }

    /**
     * Empty marker interface. It only adds Serializable to the types that implement it.
     */
    public interface ITypeCode extends Serializable {
    }

    /**
     * Empty marker interface extending Serializable, combined with ITypeCode in IType.
     */
    public interface ITypeDesc extends Serializable {
    }
}
