package com.zalrorix.portals_package62.entity.industrynews;

import java.io.Serializable;

public class InformationItem implements Serializable {
}
