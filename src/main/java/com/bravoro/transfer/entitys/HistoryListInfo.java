/*
 * Holds one history entry as a time string, a left and right path, and left and right select ints.
 * The field initialisers make the strings "" and the selects 0, so any constructor that skips a
 * field leaves these defaults rather than null. The constructors differ only in which of these
 * fields they fill.
 */
package com.bravoro.transfer.entitys;

public class HistoryListInfo {

    private String timeData ="";
    private String pathLeft ="";
    private String pathRight="";
    private int selectLeft = 0;
    private int selectRight = 0;

    public String getPathLeft() {
        return pathLeft;
    }

    public String getPathRight() {
        return pathRight;
    }

    public int getSelectLeft() {
        return selectLeft;
    }

    public int getSelectRight() {
        return selectRight;
    }

    public String getTimeData() {
        return timeData;
    }

    public void setPathLeft(String pathLeft) {
        this.pathLeft = pathLeft;
    }

    public void setPathRight(String pathRight) {
        this.pathRight = pathRight;
    }

    /**
     * The parameter is named select, but it is assigned only to selectLeft; selectRight is changed
     * only by its own setter or a constructor.
     */
    public void setSelectLeft(int select) {
        this.selectLeft = select;
    }

    public void setSelectRight(int selectRight) {
        this.selectRight = selectRight;
    }

    public void setTimeData(String timeData) {
        this.timeData = timeData;
    }

    @Override
    public String toString() {
        return "HistoryListInfo{" +
                "timeData='" + timeData + '\'' +
                ", pathLeft='" + pathLeft + '\'' +
                ", pathRight='" + pathRight + '\'' +
                ", selectLeft=" + selectLeft +
                ", selectRight=" + selectRight +
                '}';
    }

    /**
     * All fields keep their initialiser values: empty strings and both selects 0.
     */
    public HistoryListInfo() {
    }

    public HistoryListInfo(String timeData, String pathLeft, String pathRight) {
        this.timeData = timeData;
        this.pathLeft = pathLeft;
        this.pathRight = pathRight;
    }

    /**
     * pathRight stays "" and both selects stay 0, which suits an entry with only a left item.
     */
    public HistoryListInfo(String timeData, String pathLeft) {
        this.timeData = timeData;
        this.pathLeft = pathLeft;
    }

    /**
     * The same value goes to both sides, so selectLeft equals selectRight until a setter changes
     * one. The strings stay empty.
     */
    public HistoryListInfo(int select) {
        this.selectLeft = select;
        this.selectRight = select;
    }

    /**
     * Like the two-string constructor plus a select value copied to both sides; pathRight keeps
     * its "" default.
     */
    public HistoryListInfo(String timeData, String pathLeft, int select) {
        this.timeData = timeData;
        this.pathLeft = pathLeft;
        this.selectLeft = select;
        this.selectRight = select;
    }
}
