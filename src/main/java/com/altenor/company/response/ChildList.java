/*
 * Contract for a group that hands out its child items and their count.
 */
package com.altenor.company.response;

import java.util.List;

public interface ChildList {
	List<?> getChildData();
	int size();
}
