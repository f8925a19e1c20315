/*
 * States of the LoadMoreAdapter footer; each one picks which footer view, if any, is shown.
 */
package com.altenor.company.views;

public enum LoadState {
	DONE,
	LOADING,
	DISABLE,
	FAILED,
	NO_MORE,
	NONE;
}
