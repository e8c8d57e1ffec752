/*
 * Keeps ordered history lists in Paper storage and writes text files. Each HistoryPathAdd overload
 * reads the list stored under the given key and drops an older entry for the same item. It then
 * inserts the new entry so the list stays in descending order of its sort string, and writes the
 * whole list back under that key. createFile writes a string to a .txt file in the app's transfer
 * save directory and returns that file's path.
 */
package com.bravoro.transfer.utils;

import android.content.Context;
import android.util.Log;

import com.bravoro.transfer.entitys.HistoryListInfo;
import com.bravoro.transfer.entitys.PhoneNameInfo;
import com.viterbi.common.utils.ImageSaver;

import io.paperdb.Paper;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStreamWriter;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class TjqUtil {

  public static final String HISTORY_KEY_1 = "HistoryListInfoFile1";
  public static final String HISTORY_KEY_2 = "HistoryListInfoFile2";
  public static final String HISTORY_KEY_3 = "HistoryListInfoFile3";
  public static final String COMPRESS_KEY_1 = "compress_key_1";
  public static final String COMPRESS_KEY_2 = "compress_key_2";

  /**
   * Entries match on getPathLeft. A match with the same getTimeData is a duplicate, so the method
   * returns without touching storage. A match with a different time is removed and the new entry
   * is placed at its sorted position.
   */
  public static void HistoryPathAdd(String key,HistoryListInfo listInfo) {
    List<HistoryListInfo> pathTempList = Paper.book(   ).read(key, new ArrayList<HistoryListInfo>());
    if (pathTempList.size() > 0) {
      int i = 0;
      for (i = 0; i < pathTempList.size(); i++) {
        if (pathTempList.get(i).getPathLeft().equals(listInfo.getPathLeft())) {
          if (pathTempList.get(i).getTimeData().equals(listInfo.getTimeData())) {
            return;
          } else {
            pathTempList.remove(i);
            break;//删除历史记录跳出循环判断是否插入
          }
        }
      }
      // Inserts before the first entry whose time string compares lower, which keeps descending
      // string order. For example, with stored "b","a", a new "c" goes in at index 0, and a new
      // "a0" lands at index 1 because "a".compareTo("a0") is negative.
      for (i = 0; i < pathTempList.size(); i++) {
        if (pathTempList.get(i).getTimeData().compareTo(listInfo.getTimeData())
            < 0) {//较小，插入该位置
          pathTempList.add(i, listInfo);
          break;//插入数据跳出循环
        } else {
          Log.i("HistoryPathAdd", "paths:"
              + pathTempList.get(i)
              .getTimeData()
              + "\t- pathBody:"
              + listInfo.getTimeData() + "\t sum:"
              + pathTempList.get(i).getTimeData().compareTo(listInfo.getTimeData()));
        }
      }
      // After a break at an insertion, i is still below the grown size, so this appends only when
      // no lower entry was found.
      if (i >= pathTempList.size()) {//没有找到比它更小的，添加到末尾
        pathTempList.add(listInfo);
      }
      Paper.book(   ).write(key, pathTempList);
      for (
          HistoryListInfo entry : pathTempList
      ) {
        Log.i("HistoryPathAdd", "TJQ:" + entry.toString());
      }
    } else {
      // An absent list reads as a new empty ArrayList, so the first entry under a key is simply
      // stored.
      pathTempList.add(listInfo);
      Paper.book(   ).write(key, pathTempList);
      Log.i("Key:" + key, "TJQ:" + listInfo.toString());
    }
  }

  /**
   * Entries match on getNameHead, and only the first entry with the same head is checked. If its
   * name and phone also match, nothing is written; otherwise that entry is removed and the contact
   * is inserted in descending head order, as in the other overload.
   */
  public static void HistoryPathAdd(String key,PhoneNameInfo contact) {

    List<PhoneNameInfo> contacts = Paper.book(   ).read(key, new ArrayList<PhoneNameInfo>(   ));

    if (contacts.size() > 0) {

      int i = 0;
      for (i = 0; i < contacts.size(); i++) {
        if (contacts.get(i).getNameHead().equals(contact.getNameHead())) {
          if (contacts.get(i).getName().equals(contact.getName())
              && contacts.get(i).getPhoneNumber().equals(contact.getPhoneNumber())) {
            return;
          } else {
            contacts.remove(i);
            break;//删除历史记录跳出循环判断是否插入
          }
        }
      }
      for (i = 0; i < contacts.size(); i++) {
        if (contacts.get(i).getNameHead().compareTo(contact.getNameHead())
            < 0) {//较小，插入该位置
          contacts.add(i, contact);
          break;//插入数据跳出循环
        } else {
          Log.i("HistoryPathAdd", "head:" + contacts.get(i).getNameHead()
              + "\t name:" + contact.getName() + "\t phone:" + contacts.get(i).getPhoneNumber());
        }
      }
      if (i >= contacts.size()) {//没有找到比它更小的，添加到末尾
        contacts.add(contact);
      }
      Paper.book(   ).write(key, contacts);
      for (
          PhoneNameInfo entry : contacts
      ) {
        Log.i("HistoryPathAdd", "TJQ:" + entry.toString());
      }
    } else {
      contacts.add(contact);
      Paper.book(   ).write(key, contacts);
    }
  }

  /**
   * Any existing file at the built path is deleted first, so each call replaces the file. On
   * IOException the method returns null instead of a path.
   */
  public static String createFile(Context mContext,String filename,String info){
    File file = new File(ImageSaver.getSaveDir(mContext, "transfer",false)+ "/" + mContext.getPackageName() + "_" + filename + ".txt");
    if (file.exists()){
      file.delete();
    }
    try {
      file.createNewFile();
      // Appending after a fresh createNewFile still starts from an empty file. The text is written
      // in GBK, so readers must decode it as GBK.
      // The writer is closed also when writing fails.
      try (OutputStreamWriter writer = new OutputStreamWriter(new FileOutputStream(file,true),"gbk")) {
        writer.write(info);
      }
      Log.i("文件创建","文件创建成功");
    } catch (IOException e) {
      e.printStackTrace();
      return null;
    }
   return file.getPath();
  }
}
