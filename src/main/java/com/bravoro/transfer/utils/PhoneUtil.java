/*
 * Reads every phone-number row from the contacts provider and wraps each one as a TransferInfo of
 * contact id, display name and number. A contact with several numbers gives several entries with
 * the same id. No sort order is requested, so rows come in the provider's default order.
 */
package com.bravoro.transfer.utils;

import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.ContactsContract;

import com.bravoro.transfer.model.TransferInfo;

import java.util.ArrayList;
import java.util.List;

public class PhoneUtil {
    /**
     * Rows are phone data entries, not contacts, which is why one contact can appear more than
     * once.
     */
    private Uri phoneUri= ContactsContract.CommonDataKinds.Phone.CONTENT_URI;
    public static final  String ID= ContactsContract.CommonDataKinds.Phone.CONTACT_ID;
    public static final  String NUM= ContactsContract.CommonDataKinds.Phone.NUMBER;
    public static final  String NAME= ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME;
    private Context context;
    public PhoneUtil(Context context){
        this.context=context;
    }
    public List<TransferInfo> getPhone( ) {
        List<TransferInfo> list =new ArrayList<>();
        ContentResolver resolver=context.getContentResolver();
        Cursor cursor = resolver.query(phoneUri,
                new String[]{
                        ID,
                        NUM,
                        NAME
                },null,null,null);
        // The cursor starts before the first row, so an empty result skips the loop and returns an
        // empty list.
        while (cursor.moveToNext()){
            TransferInfo phone=new TransferInfo(
                    cursor.getString(cursor.getColumnIndex(ID)),
                    cursor.getString(cursor.getColumnIndex(NAME)),
                    cursor.getString(cursor.getColumnIndex(NUM)));
            list.add(phone);
        }
        cursor.close();
        return list;
    }
}
