/*
 * Callbacks and settings PermissionHelper reads: which permissions to request, their request code,
 * and the success or failure notifications.
 */
package com.tallaro.widget.internet;

public interface PermissionInterface {
	/**
	 * 成功获取授权
	 */
	public void requestPermissionsSuccess();

	/**
	 * 获取授权失败
	 */
	public void requestPermissionsFail();

	/**
	 * 配置App所需权限
	 */
	public String[] getPermissions();

	/**
	 * 返回申请码
	 */
	public int getPermissionsRequestCode();
}
