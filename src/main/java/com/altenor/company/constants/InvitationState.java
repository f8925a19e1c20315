/*
 * Gives each invitation state a numeric code from 0 to 3 that matches its declaration order;
 * getCode returns it.
 */
package com.altenor.company.constants;

/**
 * 邀请状态
 */
public enum InvitationState {

	//状态(0.未合作 1.申请中 2.已拒绝 3.已合作)
	UNCOOPERATE(0, "未合作"),
	UNTREATED(1, "申请中"),
	REFUSE(2, "已拒绝"),
	COOPERATION(3, "已合作");

	private int code;
	private String description;

	InvitationState(int code, String description) {
		this.code = code;
		this.description = description;
	}

	public int getCode() {
		return this.code;
	}
}
