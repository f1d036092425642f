/*
 * Receives a status code from SDKStatusCode plus a text parameter.
 */
package com.qy.engine.pay;

public interface SDKCallBackListener {

	/**
	 * 回调结果
	 *
	 * @param resultCode 结果状态码
	 */
	void callBack(int resultCode, String param);



}
