package com.bravoro.transfer.ui.mime.transfers.task;

import androidx.annotation.NonNull;

import java.io.File;
import java.io.Serializable;

/**
 * 上传文件信息包含：文件路径、文件名、文件大小、文件的MD5及上传的进度。
 */
public class FileTransfer implements Serializable {

    /**
     * Text fields start as empty strings rather than null, but the setters below store whatever
     * they are given, null included.
     */
    private String fileName = "";  //文件名

    private String filePath = "";  //文件路径

    private long fileSize = 0;  //文件大小

    private String md5 = "";

    private long progress = 0;   //上传的进度

    private String senderName = "";   //发送方名称

    public FileTransfer() {
    }

    /**
     * @return the fileName
     */
    public String getFileName() {
        return fileName;
    }

    /**
     * @return the filePath
     */
    public String getFilePath() {
        return filePath;
    }

    /**
     * @return the fileSize
     */
    public long getFileSize() {
        return fileSize;
    }

    /**
     * @return the md5
     */
    public String getMd5() {
        return md5;
    }

    /**
     * @return the progress
     */
    public long getProgress() {
        return progress;
    }

    /**
     * @param fileName the fileName to set
     */
    public void setFileName(String fileName) {
        this.fileName = fileName;
    }

    /**
     * @param filePath the filePath to set
     */
    public void setFilePath(String filePath) {
        this.filePath = filePath;
    }

    /**
     * @param fileSize the fileSize to set
     */
    public void setFileSize(long fileSize) {
        this.fileSize = fileSize;
    }

    /**
     * @param md5 the md5 to set
     */
    public void setMd5(String md5) {
        this.md5 = md5;
    }

    /**
     * @param progress the progress to set
     */
    public void setProgress(long progress) {
        this.progress = progress;
    }

    /**
     * @param senderName the senderName to set
     */
    public void setSenderName(String senderName) {
        this.senderName = senderName;
    }

    /**
     * Progress and senderName are left out, so two transfers that differ only in those fields print
     * the same.
     */
    @NonNull
    @Override
    public String toString() {
        return "FileTransfer{" +
                "fileName='" + fileName + '\'' +
                ", filePath='" + filePath + '\'' +
                ", fileSize=" + fileSize +
                ", md5='" + md5 + '\'' +
                '}';
    }

    /**
     * Size comes from File.length(), which is 0 for a missing file. Progress starts at 0, so a
     * rebuilt transfer always begins from the start.
     */
    public FileTransfer(File file) {
        this.fileName = file.getName();
        this.filePath = file.getPath();
        this.fileSize = file.length();
        this.progress = 0;
    }

}
