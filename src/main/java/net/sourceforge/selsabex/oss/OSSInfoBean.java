package net.sourceforge.selsabex.oss;

/**
 * Upload settings: the endpoint that takes a file under its object key.
 */
public class OSSInfoBean {
    public String endpoint;
}
