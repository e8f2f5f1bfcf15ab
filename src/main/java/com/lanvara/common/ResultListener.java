/*
 * Abstract callback with a success path that receives a Result and a failure path that receives a
 * code and a message.
 */
package com.lanvara.common;

import com.lanvara.bean.Result;

/**
 * 请求监听类
 */
public abstract class ResultListener {
	
	private static final Result defaultResult = new Result();
	
	public static final int DEFAULT_NET_ERRCODE = -10001;
	
	/**
	 * 请求成功回调函数 
	 * 
	 * @param ret
	 */
	public abstract void onSuccess(Result ret);

	/**
	 * 请求失败回调函数
	 * 
	 * @param errCode
	 * @param errMsg
	 */
	public abstract void onError(int errCode, String errMsg);

	public static void processResultListener(int errCode, Object pRet, ResultListener listener) {
		if(null == listener) {
			return;
		}
	}
}
