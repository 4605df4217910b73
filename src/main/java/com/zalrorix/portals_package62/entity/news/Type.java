/*
 * Serializable type with no fields or methods, so its instances carry no data.
 */
package com.zalrorix.portals_package62.entity.news;

import java.io.Serializable;

public class Type implements Serializable {
}
