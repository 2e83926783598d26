package com.allelia.yuekao.network.async;

import java.util.Map;

/**
 * <p>描述：网络请求回调接口</p>
 */

public interface OnDataListener
{
	/**
	 * 子线程运行
	 * @param requestCode 请求码
	 * @return 回调数据
	 * @throws HttpException HTTP异常
	 * @throws Exception 其他异常
	 */
	Object doInBackground(int requestCode) throws HttpException, Exception;

	/**
	 * 子线程执行
	 *
	 * @param requestCode 请求码
	 * @param map         请求参数
	 * @return 回调数据
	 */
	Object doInBackground(int requestCode, Map<String, Object> map) throws HttpException, Exception;

	/**
	 * 主线程运行
	 * @param requestCode 请求码
	 * @param result 执行结果
	 * @throws Exception 异常
	 */
	void onSuccess(int requestCode, Object result) throws Exception;
	
	/**
	 * 主线程运行
	 * @param requestCode 请求码
	 * @param result 执行结果
	 * @throws Exception 异常
	 */
	void onSuccess(int requestCode, Object result, Map<String, Object> map) throws Exception;

	/**
	 * 主线程运行
	 * @param requestCode 请求码
	 * @param state 状态码
	 * @param result 执行结果
	 */
	void onFailure(int requestCode, int state, Object result);

	/**
	 * 主线程运行-拦截请求回调
	 * @param requestCode 请求码
	 * @param result 执行结果
	 */
	boolean onIntercept(int requestCode, Object result);

}
