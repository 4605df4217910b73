/*
 * Callback through which the image-loading task hands back its bitmap, which may be null.
 */
package com.zalrorix.framework.local;

import android.graphics.Bitmap;

public interface LocalTaskLoadImageFromSDCardInterface {
	void localTaskLoadImageFromSDCardInterface(Bitmap bitmap);
}
