/*
 * Blocks or requests the on-screen keyboard for an EditText. Hiding picks a focus-keyboard setter
 * by API level and calls it through reflection with false. If no name applies, or the reflective
 * call throws, it falls back to setting the input type to TYPE_NULL. Showing asks the
 * InputMethodManager for the keyboard directly.
 */
package com.bravoro.transfer.utils;

import android.content.Context;
import android.os.Build;
import android.text.InputType;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import java.lang.reflect.Method;

public class JokerKeyboardUtil {
    /**
     * 隐藏软键盘方法
     * @param mEditText
     */
    public static void hideSoftInput(EditText mEditText){
        String methodName = null;
        // 获取当前firmware版本
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
            methodName = "setShowSoftInputOnFocus";
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.ICE_CREAM_SANDWICH) {
            methodName = "setSoftInputShownOnFocus";
        }
        if (methodName == null) {
            // api < 14 直接把输入类型设为空
            mEditText.setInputType(InputType.TYPE_NULL);
        } else {
            // api >= 14
            Method setSoftInputShownOnFocus;
            try {
                // getMethod looks only at public methods, including those inherited from TextView.
                // A missing method, a denied access or a failed invoke all land in the catch.
                setSoftInputShownOnFocus = EditText.class.getMethod(methodName,
                        boolean.class);
                setSoftInputShownOnFocus.setAccessible(true);
                setSoftInputShownOnFocus.invoke(mEditText, false);
            } catch (Exception e) {
                // The same fallback as the old-API branch, so the keyboard is still kept from
                // opening when reflection fails.
                mEditText.setInputType(InputType.TYPE_NULL);
                e.printStackTrace();
            }
        }
    }

    /**
     * 软键盘显示
     * @param mEditText
     */
    public static void showSoftInput(EditText mEditText){
        // The flag value 0 passes no extra show options to the request.
        InputMethodManager inputMethodManager = (InputMethodManager) mEditText
                .getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        //显示该编辑框的软键盘
        inputMethodManager.showSoftInput(mEditText, 0);
    }
}
