/*
 * Declares no fields or methods, so an instance carries no data.
 */
package com.altenor.company.activity;

class EmptyHolder {
}
