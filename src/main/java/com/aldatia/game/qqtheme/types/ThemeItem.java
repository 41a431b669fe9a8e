/*
 * Mutable holder for one theme entry: its name, version, cover and package URLs with their
 * checksum and size strings, and a creation time. The text fields start as empty strings and
 * createTime starts as zero, so a fresh item returns non-null strings until a setter stores null.
 * PullThemeParser fills an item through the setters and reads it back through the getters.
 */
package com.aldatia.game.qqtheme.types;

public class ThemeItem {
	private String name = "";
    private String version = "";
	private String coverUrl = "";
    private String coverMd5 = "";
    private String coverSize = "";
    private String packageUrl = "";
    private String packageMd5 = "";
    private String packageSize = "";
    /**
     * Zero unless set by the three-argument constructor or setCreateTime; the parser never sets
     * it.
     */
    private long createTime = 0;
    
    public ThemeItem() {
    }
    
    /**
     * Sets only the two URLs and the time; name, version, and the checksum and size fields keep
     * their empty defaults.
     */
    public ThemeItem(String coverUrl, String packageUrl, long createTime) {
    	this.coverUrl = coverUrl;
    	this.packageUrl = packageUrl;
    	this.createTime = createTime;
    }
    
    public String getName() {
        return name;
    }
    public void setName(String name) {
        this.name = name;
    }
    public String getVersion() {
        return version;
    }
    public void setVersion(String version) {
        this.version = version;
    }
    public String getCoverUrl() {
        return coverUrl;
    }
    public void setCoverUrl(String coverUrl) {
        this.coverUrl = coverUrl;
    }
    public String getPackageUrl() {
        return packageUrl;
    }
    public void setPackageUrl(String packageUrl) {
        this.packageUrl = packageUrl;
    }

    public long getCreateTime() {
        return createTime;
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }

    public String getCoverMd5() {
        return coverMd5;
    }

    public void setCoverMd5(String coverMd5) {
        this.coverMd5 = coverMd5;
    }

    public String getCoverSize() {
        return coverSize;
    }

    public void setCoverSize(String coverSize) {
        this.coverSize = coverSize;
    }

    public String getPackageMd5() {
        return packageMd5;
    }

    public void setPackageMd5(String packageMd5) {
        this.packageMd5 = packageMd5;
    }

    public String getPackageSize() {
        return packageSize;
    }

    public void setPackageSize(String packageSize) {
        this.packageSize = packageSize;
    }
}
