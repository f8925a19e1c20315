/*
 * Single shared response for failed network calls, with status -200 and the localized
 * network_failed text as message.
 */
package com.altenor.company.response;

import com.altenor.company.R;
import com.altenor.company.activity.BaseApplication;

public final class NetErrorResponse extends BaseResponse {

	private static final long serialVersionUID = 5042601712871128263L;
	public static NetErrorResponse INSTANCE = new NetErrorResponse();

	private NetErrorResponse() {
		status = -200;
		message = BaseApplication.getInstance().getString(R.string.network_failed);
	}
}
