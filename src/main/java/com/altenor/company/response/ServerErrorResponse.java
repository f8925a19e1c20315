/*
 * Single shared response for server failures, with status -1 and the localized server_error text
 * as message.
 */
package com.altenor.company.response;

import com.altenor.company.R;
import com.altenor.company.activity.BaseApplication;

public class ServerErrorResponse extends BaseResponse {

	private static final long serialVersionUID = 7439716004376298946L;

	public static final ServerErrorResponse INSTANCE = new ServerErrorResponse();

	private ServerErrorResponse() {
		status = -1;
		message = BaseApplication.getInstance().getString(R.string.server_error);
	}
}
