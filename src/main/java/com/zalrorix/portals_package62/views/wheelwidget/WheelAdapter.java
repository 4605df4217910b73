package com.zalrorix.portals_package62.views.wheelwidget;

/**
 * Wheel adapter interface.
 */
public interface WheelAdapter {
    
    /**
     * Returns items count
     * @return the items count
     */
    public int getItemsCount();
    
    /**
     * Returns a wheel item by index.
     * @param index the item index
     * @return the wheel item text
     */
    public String getItem(int index);
    
    /**
     * Returns maximum length of text item.
     * @return the maximum length of text item 
     */
    public int getMaximumLength();
}
