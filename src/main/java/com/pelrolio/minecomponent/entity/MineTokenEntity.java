/*
 * Read-only, Serializable holder of a dir, a domain, a long expiration, an ossType string and a
 * security token; being Serializable lets it travel in an Intent or Bundle as one object.
 */
package com.pelrolio.minecomponent.entity;

import java.io.Serializable;

public class MineTokenEntity implements Serializable {
    private String dir;
    private String domain;
    private long expiration;
    private String ossType;
    private String securityToken;

    public String getDir() {
        return dir;
    }

    public String getDomain() {
        return domain;
    }

    public long getExpiration() {
        return expiration;
    }

    public String getOssType() {
        return ossType;
    }

    public String getSecurityToken() {
        return securityToken;
    }
}
