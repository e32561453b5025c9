/*
 * Serializable key/value setting with an id and a remark.
 */
package net.sourceforge.jalvovia.model;

import java.io.Serializable;

public class InitParamModel implements Serializable {

    public String id;

    public String key;

    public String value;

    public String remark;
}
