/*
 * Declares five view-setup steps, from finding views to loading network data and text, for screens
 * to implement.
 */
package com.allelia.yuekao.network.async;

public interface InitView {
	/**
	 * 加载界面查找实例控件
	 */
	void findViews();

	/**
	 * 控件资源初始化
	 */
	void setViews();

	/**
	 * 监听事件注册
	 */
	void setListener();

	/**
	 * 业务需要提前初始化的工具
	 */
	void initUtil();

	/**
	 * 初始化网络数据和文字内容
	 */
	void netForView();
}
