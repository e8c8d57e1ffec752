/*
 * Holds one compressed item for display: a shown path, a path name, an upload time kept as text,
 * an optional zip path and a size in a long. The four-argument constructor fills all fields except
 * the zip path. The empty constructor sets every string to "" and the size to 0.
 */
package com.bravoro.transfer.entitys;

public class CompressInfo {

    private String showPath;
    private String pathName;
    private String upTime;
    private String zipPath;
    private long size;

    /**
     * zipPath is not set here and stays null until setZipPath is called, so toString prints "null"
     * for it.
     */
    public CompressInfo(String showPath, String pathName, String upTime, long size) {
        this.showPath = showPath;
        this.pathName = pathName;
        this.upTime = upTime;
        this.size = size;
    }

    public String getPathName() {
        return pathName;
    }

    public String getShowPath() {
        return showPath;
    }

    public long getSize() {
        return size;
    }

    public String getUpTime() {
        return upTime;
    }

    public String getZipPath() {
        return zipPath;
    }

    public void setPathName(String pathName) {
        this.pathName = pathName;
    }

    public void setShowPath(String showPath) {
        this.showPath = showPath;
    }

    public void setSize(long size) {
        this.size = size;
    }

    public void setUpTime(String upTime) {
        this.upTime = upTime;
    }

    public void setZipPath(String zipPath) {
        this.zipPath = zipPath;
    }

    @Override
    public String toString() {
        return "CompressInfo{" +
                "showPath='" + showPath + '\'' +
                ", pathName='" + pathName + '\'' +
                ", upTime='" + upTime + '\'' +
                ", zipPath='" + zipPath + '\'' +
                ", size=" + size +
                '}';
    }

    /**
     * Every string is set to empty rather than null, so callers reading getters on a default
     * instance get "" and size 0.
     */
    public CompressInfo() {
        showPath = "";
        pathName = "";
        upTime = "";
        zipPath = "";
        size = 0L;
    }
}
