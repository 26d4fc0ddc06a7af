// A plain stand-in for the Robust hot-fix runtime bundled with the CC live SDK, written from its
// callers: one hot-fix patch (its name and where its file is).
package com.bokecc.robust;

public class Patch {
    private String name;
    private String localPath;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getLocalPath() {
        return localPath;
    }

    public void setLocalPath(String localPath) {
        this.localPath = localPath;
    }
}
