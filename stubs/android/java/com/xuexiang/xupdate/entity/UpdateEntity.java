// Stand-in for XUpdate (com.xuexiang.xupdate.entity.UpdateEntity): the plain fields an update parser fills in.
package com.xuexiang.xupdate.entity;

/** Version information produced by an IUpdateParser. Setters return this for chaining. */
public class UpdateEntity {
    private boolean hasUpdate;
    private boolean force;
    private int versionCode;
    private String versionName = "";
    private String updateContent = "";
    private String downloadUrl = "";
    private long size;

    public boolean isHasUpdate() {
        return hasUpdate;
    }

    public UpdateEntity setHasUpdate(boolean hasUpdate) {
        this.hasUpdate = hasUpdate;
        return this;
    }

    public boolean isForce() {
        return force;
    }

    public UpdateEntity setForce(boolean force) {
        this.force = force;
        return this;
    }

    public int getVersionCode() {
        return versionCode;
    }

    public UpdateEntity setVersionCode(int versionCode) {
        this.versionCode = versionCode;
        return this;
    }

    public String getVersionName() {
        return versionName;
    }

    public UpdateEntity setVersionName(String versionName) {
        this.versionName = versionName;
        return this;
    }

    public String getUpdateContent() {
        return updateContent;
    }

    public UpdateEntity setUpdateContent(String updateContent) {
        this.updateContent = updateContent;
        return this;
    }

    public String getDownloadUrl() {
        return downloadUrl;
    }

    public UpdateEntity setDownloadUrl(String downloadUrl) {
        this.downloadUrl = downloadUrl;
        return this;
    }

    /** Size of the package in KB, as the server reports it. */
    public long getSize() {
        return size;
    }

    public UpdateEntity setSize(long size) {
        this.size = size;
        return this;
    }

    @Override
    public String toString() {
        return "UpdateEntity{hasUpdate=" + hasUpdate + ", versionCode=" + versionCode + ", versionName='"
                + versionName + "', force=" + force + ", size=" + size
                + ", downloadUrl='" + downloadUrl + "'}";
    }
}
