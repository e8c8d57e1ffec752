package com.bravoro.transfer.entitys;

/**
 * One contact: name, phone number, the pinyin head letter (empty when it is not the first of its
 * letter) and the select value (0 not selectable; its sign marks chosen or not).
 */
public class PhoneNameInfo {

    private String name = "";
    private String phoneNumber = "";
    /**
     * Stays empty unless setNameHead is called; the constructor never sets it.
     */
    private String nameHead = "";
    /**
     * 0 means not selectable; for any other value only its sign matters, telling chosen from not
     * chosen.
     */
    private int select = 0;

    /**
     * Leaves nameHead at its empty default.
     */
    public PhoneNameInfo(String name, String phoneNumber, int select) {
        this.name = name;
        this.phoneNumber = phoneNumber;
        this.select = select;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPhoneNumber() {
        return phoneNumber;
    }

    public void setPhoneNumber(String phoneNumber) {
        this.phoneNumber = phoneNumber;
    }

    public String getNameHead() {
        return nameHead;
    }

    public void setNameHead(String nameHead) {
        this.nameHead = nameHead;
    }

    public int getSelect() {
        return select;
    }

    public void setSelect(int select) {
        this.select = select;
    }

    @Override
    public String toString() {
        return "PhoneNameInfo{" +
                "name='" + name + '\'' +
                ", phoneNumber='" + phoneNumber + '\'' +
                ", nameHead='" + nameHead + '\'' +
                ", select=" + select +
                '}';
    }
}
