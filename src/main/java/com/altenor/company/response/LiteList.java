/*
 * Minimal view of a list response: its raw items and their count.
 */
package com.altenor.company.response;

import java.util.List;

public interface LiteList {
    List getAll();
    int size();
}
