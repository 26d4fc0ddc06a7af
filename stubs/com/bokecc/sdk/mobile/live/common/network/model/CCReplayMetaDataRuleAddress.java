// A plain stand-in for the CC (bokecc) live-class SDK, written from its callers: where a replay's
// metadata index and resources are.
package com.bokecc.sdk.mobile.live.common.network.model;

import java.util.List;

public class CCReplayMetaDataRuleAddress {
    private List<String> indexes;
    private List<String> resources;

    public List<String> getIndexes() {
        return indexes;
    }

    public void setIndexes(List<String> indexes) {
        this.indexes = indexes;
    }

    public List<String> getResources() {
        return resources;
    }

    public void setResources(List<String> resources) {
        this.resources = resources;
    }
}
