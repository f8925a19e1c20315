/*
 * Declares a final class with no members, so it holds no ids.
 */
package com.dalvetix.pickerview;

public final class EmptyResourceIds {}
