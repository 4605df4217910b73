package com.zalrorix.portals_package62.views.wheelwidget;

/**
 * Interface defining the callback for client classes who want to be
 * notified when a wheel scrolls.
 */
public interface OnWheelScrollListener {
    
    /**
     * Callback method to be invoked when scrolling started.
     * @param wheel the wheel view whose state has changed.
     */
    void onScrollingStarted(WheelView wheel);
    
    /**
     * Callback method to be invoked when scrolling ended.
     * @param wheel the wheel view whose state has changed.
     */
    void onScrollingFinished(WheelView wheel);
}
