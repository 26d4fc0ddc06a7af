/*
 * Holds a type that can be read and written, and a mockVolumeId that can be set but is never read
 * back here.
 */
package com.pelrolio.communitycomponent.entity;

public class MockVipEntry {
    private String type;
    private String mockVolumeId;

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setMockVolumeId(String mockVolumeId) {
        this.mockVolumeId = mockVolumeId;
    }
}
