/*
 * Mutable record of one saved file with name, path, creation-date text, duration and flag. A new
 * instance reads as a picture (flag 0) until setFlag(1) is called.
 */
package com.velnerex.basic.bean;

/**
 * A picture (flag 0) or video (flag 1) saved on the phone from the device's video.
 */
public class LocalFile {
    private String fileName;
    private String filePath;
    private String createDate;
    private long duration;
    private int flag;
    private String fileVideoImagePath;

    public String getFileName() { return fileName; }
    public void setFileName(String fileName) { this.fileName = fileName; }
    public String getFilePath() { return filePath; }
    public void setFilePath(String filePath) { this.filePath = filePath; }
    public String getCreateDate() { return createDate; }
    public void setCreateDate(String createDate) { this.createDate = createDate; }
    public long getDuration() { return duration; }
    public void setDuration(long duration) { this.duration = duration; }
    public int getFlag() { return flag; }
    public void setFlag(int flag) { this.flag = flag; }
    /**
     * The accessors for fileVideoImagePath start with a lowercase f, so their names do not follow
     * the bean naming of the other accessors.
     */
    public String getfileVideoImagePath() { return fileVideoImagePath; }
    public void setfileVideoImagePath(String path) { this.fileVideoImagePath = path; }
}
