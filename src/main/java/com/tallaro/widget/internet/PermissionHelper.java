/*
 * Runs the runtime permission round trip for one Activity. requestPermissions asks PermissionUtil
 * which of the interface's permissions are still missing, then either reports success at once or
 * starts the system request. The Activity must forward its result callback to
 * requestPermissionsResult, which matches the request code and reports success or failure through
 * the same interface.
 */
package com.tallaro.widget.internet;

import android.app.Activity;
import android.content.pm.PackageManager;
import android.support.annotation.NonNull;

public class PermissionHelper {
	private Activity mActivity;
	private PermissionInterface mPermissionInterface;

	public PermissionHelper(@NonNull Activity activity,
							@NonNull PermissionInterface permissionInterface) {
		mActivity = activity;
		mPermissionInterface = permissionInterface;
	}

	/**
	 * 判断并请求权限
	 */
	public void requestPermissions() {
		// 寻找没有申请的权限
        String[] persimissionArray = PermissionUtil.getDeniedPermissions(mActivity, mPermissionInterface.getPermissions());
        // getDeniedPermissions returns null both when everything is granted and on devices below
        // Android M, so older devices report success without any prompt.
        if (persimissionArray == null || persimissionArray.length <= 0) {
            // 无需申请权限（用户已经同意过，就不再弹框询问）
            mPermissionInterface.requestPermissionsSuccess();
            return;
        }
        //申请权限
        PermissionUtil.requestPermissions(mActivity, persimissionArray, mPermissionInterface.getPermissionsRequestCode());
	}

	/**
	 * 接收并处理权限申请结果
	 */
	public boolean requestPermissionsResult(int requestCode,
											@NonNull String[] permissions,
											@NonNull int[] grantResults) {
		if (requestCode == mPermissionInterface.getPermissionsRequestCode()) {
			// 检测权限申请的结果
			boolean isPermissionRequestSuccess = true;
			// A single denied entry is enough to report failure; an empty results array counts as
			// success.
			for (int grantResult : grantResults) {
				if (grantResult == PackageManager.PERMISSION_DENIED) {
					isPermissionRequestSuccess = false;
					break;
				}
			}
			if (isPermissionRequestSuccess) {
				mPermissionInterface.requestPermissionsSuccess();
			} else {
				mPermissionInterface.requestPermissionsFail();
			}
			return true;
		} else {
			return false;
		}
	}

}
