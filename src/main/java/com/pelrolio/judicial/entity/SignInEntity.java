/*
 * Read-only sign-in summary with integrals, a total count and a continuity count, plus a list of
 * strings. The counts are held as strings, so callers must parse them before doing any arithmetic.
 */
package com.pelrolio.judicial.entity;

import java.util.List;

public class SignInEntity {
    private String integrals;
    private String totalCount;
    private String continuityCount;
    private List<String> list;

    public String getIntegrals() {
        return integrals;
    }

    public String getTotalCount() {
        return totalCount;
    }

    public String getContinuityCount() {
        return continuityCount;
    }

    public List<String> getList() {
        return list;
    }
}
