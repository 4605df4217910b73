/*
 * A View subclass that adds only a context constructor and no drawing of its own.
 */
package com.zalrorix.portals_package62.views.wheelwidget;

import android.content.Context;
import android.view.View;

public class WheelView extends View {
	public WheelView(Context context) {
		super(context);
	}
}
