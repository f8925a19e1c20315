/*
 * Pairs each car-owner invitation state with a numeric code, which getCode returns, and a label.
 */
package com.altenor.company.constants;

/**
 * 车主邀请状态
 */
public enum CarInviteState {

	UNCOOPERATE(1, "审核中"),
	REFUSE(2, "可用"),
	COOPERATION(4, "审核未通过");

	private int code;
	private String description;

	CarInviteState(int code, String description) {
		this.code = code;
		this.description = description;
	}

	public int getCode() {
		return this.code;
	}
}
