/*
 * Serializable type with no fields or methods, so its instances carry no data.
 */
package com.zalrorix.portals_package62.entity.outline;

import java.io.Serializable;

public class File4Down implements Serializable {
}
