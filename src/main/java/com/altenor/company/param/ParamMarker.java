/*
 * Empty package-private class with no members; nothing in it runs.
 */
package com.altenor.company.param;

class ParamMarker {

}
