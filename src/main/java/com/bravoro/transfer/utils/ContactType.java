/*
 * Reads the device contacts from the contacts provider, ordered by display name, and builds one
 * PhoneNameInfo per contact holding its name, a phone number and, when the initial changes, a
 * heading letter. The initial is the first character of a string made from the name, where the
 * first Chinese character becomes uppercase pinyin without tones. Names and numbers are also
 * written into JSON objects, and contactData is logged when the scan ends.
 */
package com.bravoro.transfer.utils;

import android.content.Context;
import android.database.Cursor;
import android.provider.ContactsContract;
import android.util.Log;

import net.sourceforge.pinyin4j.PinyinHelper;
import net.sourceforge.pinyin4j.format.HanyuPinyinCaseType;
import net.sourceforge.pinyin4j.format.HanyuPinyinOutputFormat;
import net.sourceforge.pinyin4j.format.HanyuPinyinToneType;

import com.bravoro.transfer.entitys.PhoneNameInfo;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 *电话通讯录 数据类
 */
public class ContactType {

    private final Context context;
    private JSONObject contactData;
    /**
     * Heading letter of the last contact that received one. Because it is not reset, a second call
     * whose first initial matches the previous call's last one gives that first contact no
     * heading.
     */
    private String head;
    private JSONObject jsonObject;

    public ContactType(Context context) {
        this.context = context;
    }

    /**
     * select is not read here; it is only passed through as the third constructor argument of
     * every PhoneNameInfo. JSONException comes from JSONObject.put.
     */
    public List<PhoneNameInfo> getInformation(int  select) throws JSONException {
        List<PhoneNameInfo> contacts = new ArrayList<PhoneNameInfo>();

        // Rebuilt on each call, so only the current scan is logged at the end.
        contactData = new JSONObject();
        Cursor cursor = context.getContentResolver().query(ContactsContract.Contacts.CONTENT_URI, null,
                null, null, ContactsContract.Contacts.DISPLAY_NAME + " COLLATE LOCALIZED ASC");
        if (cursor.moveToFirst()){
            int idColumn = cursor.getColumnIndex(ContactsContract.Contacts._ID);
            int nameColumn = cursor.getColumnIndex(ContactsContract.Contacts.DISPLAY_NAME);
            do {
                //把信息放到封装类里面
                PhoneNameInfo info=new  PhoneNameInfo("","",select);
                jsonObject=new JSONObject();
                contactData.put("information", jsonObject);
                String id = cursor.getString(idColumn);
                // a contact without a display name is listed with an empty one
                String name = cursor.isNull(nameColumn) ? "" : cursor.getString(nameColumn);
                // Looked up again for every row. A value above zero is what leads to the second
                // query for numbers.
                int hasPhoneNumber = cursor.getInt(cursor.getColumnIndex(ContactsContract.Contacts.HAS_PHONE_NUMBER));

                jsonObject.put("name", name);
                info.setName(name);

                // 用来排序：把姓名转成拼音，取首字母
                char[] nameChars;
                nameChars = name.toCharArray();
                StringBuffer sb = new StringBuffer();
                //生成一个输出格式对象来规定转换规则
                HanyuPinyinOutputFormat format = new HanyuPinyinOutputFormat();
                //为这个对象设置具体规则
                //设置拼音显示格式（大小写）
                format.setCaseType(HanyuPinyinCaseType.UPPERCASE);
                //设置声调显示模式 (数字，无声调...)
                format.setToneType(HanyuPinyinToneType.WITHOUT_TONE);

                // Characters at or below 128 are copied as they are, and the scan stops at the
                // first character that converts. For example, "Bob 张" gives "Bob ZHANG" and the
                // head "B", while "李四" gives "LI" and the head "L". A lowercase Latin initial
                // stays lowercase, so "b" and "B" count as different heads.
                for (int i = 0; i < nameChars.length; i++) {
                    if (nameChars[i] > 128) { // 判断是否是汉字字符
                        try {
                            sb.append(PinyinHelper.toHanyuPinyinStringArray(nameChars[i], format)[0]);  //数组中每一个元素代表了 该汉字的一种读音，取第一种
                            // Only the first character of sb is used later, so nothing after the
                            // first converted character is needed.
                            break;
                        } catch (Exception e) {
                            // If the lookup or the indexing throws, that character adds nothing
                            // and the scan goes on with the next one.
                            e.printStackTrace();
                        }
                    } else {
                        sb.append(nameChars[i]);
                    }
                }

                // head is a field kept across contacts and across calls. A nameHead is set only
                // when the first letter differs from the previous contact's. This relies on the
                // display_name ascending sort of the query, so in a list like A, A, B only the
                // first A and the B get a head. A name that yields no character gets none.
                if (sb.length() > 0 && (head == null || head.isEmpty() || !head.equals(sb.toString().substring(0, 1)))) {
                    head = sb.toString().substring(0, 1);
                    //记录 和上一条记录的 开头字母不同 (就是显示的开头字母 有所不同，为后面的排序做准备)
                    info.setNameHead(head);
                }


                if (hasPhoneNumber > 0){
                    Cursor phoneCursor = context.getContentResolver().query(ContactsContract.CommonDataKinds.Phone.CONTENT_URI, null,
                            ContactsContract.CommonDataKinds.Phone.CONTACT_ID + " = " + id, null, null);
                    if (phoneCursor.moveToFirst()){
                        do {
                            int phoneType = phoneCursor.getInt(
                                    phoneCursor.getColumnIndex(ContactsContract.CommonDataKinds.Phone.TYPE));
                            String phoneNumber = phoneCursor.getString(phoneCursor.getColumnIndex(ContactsContract.CommonDataKinds.Phone.NUMBER));
                            // Each number found overwrites the previous one in both the JSON
                            // object and info.
                            jsonObject.put("phoneNumber", phoneNumber);
                            info.setPhoneNumber(phoneNumber);
                        }while (phoneCursor.moveToNext());

                    }
                    phoneCursor.close();
                }
                // A contact is added whether or not it has a number or a heading.
                contacts.add(info);
            }while (cursor.moveToNext());

        }
        // The outer cursor is closed only after every row, including its nested phone queries, has
        // been handled.
        cursor.close();
        Log.e("联系人信息=====",contactData.toString());
        return contacts;
    }

}
