package com.bravoro.transfer.ui.mime.automatic;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.BlendModeColorFilter;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PointF;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.SeekBar;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.bravoro.transfer.entitys.ImageCoordinateEntity;
import com.bravoro.transfer.entitys.TextCoordinateEntity;
import com.bravoro.transfer.entitys.TrademarkEntity;
import com.bravoro.transfer.ui.mime.edit.IconSeActivity;
import com.lhzzbl.hchjzs.R;
import com.skydoves.colorpickerview.ColorPickerView;
import com.viterbi.common.utils.ImageSaver;
import com.xiaopo.flying.sticker.Sticker;
import com.xiaopo.flying.sticker.StickerView;
import com.xiaopo.flying.sticker.TextSticker;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class TrademarkEditActivityTest {
    private TrademarkEditActivity activity;

    @Test
    public void editsAnIconAndATextThenSavesAJpgWithAndAPngWithoutTheBackground() {
        start(new Intent());
        assertTrue(addIcon(0).startsWith("icon/bright/"));
        click(R.id.tv_bitmap_04);
        int fill = pickColor(0xFF3366CC);
        click(R.id.tv_bitmap_05);
        setAlpha(128);
        assertTrue(drawn().toString(), drawn().contains("bitmap 64 tint=" + hex(fill) + " alpha=128"));

        click(R.id.tv_menu_03);
        assertEquals(View.VISIBLE, activity.findViewById(R.id.ll_menu_03).getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.ll_menu_01).getVisibility());
        click(R.id.tv_text_01);
        enterText("Hi");
        click(R.id.tv_text_03);
        int textColor = pickColor(0xFFCC0000);
        click(R.id.tv_text_04);
        setAlpha(51);
        assertTrue(drawn().toString(), drawn().contains("text Hi color=" + hex(textColor & 0xFFFFFF) + " alpha=51 bold=false italic=false"));

        click(R.id.tv_menu_02);
        RecyclerView backgrounds = activity.findViewById(R.id.recycler_bg);
        backgrounds.findViewHolderForAdapterPosition(1).itemView.performClick();
        idle();
        int background = pickColor(0xFF00AA00);
        assertEquals(background, ((ColorDrawable) activity.findViewById(R.id.iv_bg).getBackground()).getColor());

        click(R.id.iv_save);
        confirm();
        File dir = new File(ImageSaver.getSaveDir(activity, activity.getString(R.string.file_name)));
        File[] jpg = dir.listFiles((d, name) -> name.endsWith(".jpg"));
        File[] png = dir.listFiles((d, name) -> name.endsWith(".png"));
        assertEquals(1, jpg.length);
        assertEquals(1, png.length);
        // A corner holds no sticker: the JPG shows the background colour there, the PNG does not.
        int withBackground = BitmapFactory.decodeFile(jpg[0].getPath()).getPixel(2, 2);
        int withoutBackground = BitmapFactory.decodeFile(png[0].getPath()).getPixel(2, 2);
        assertTrue(hex(withBackground), Math.abs(Color.green(withBackground) - Color.green(background)) < 8);
        assertNotEquals(withBackground, withoutBackground);
    }

    @Test
    public void templateExtraLaysOutItsImageAndTexts() {
        TrademarkEntity template = new TrademarkEntity();
        template.setWidth(400);
        template.setHeight(300);
        ImageCoordinateEntity image = new ImageCoordinateEntity();
        image.setResource_name("icon/soft/sky.png");
        image.setLeft(150);
        image.setTop(20);
        image.setWidth(100);
        image.setHeight(100);
        template.setImage_list(new ArrayList<>(Arrays.asList(image)));
        template.setText_list(new ArrayList<>(Arrays.asList(text(140, 60, "#FF0000", 20), text(210, 40, "#0000FF", 14))));
        start(new Intent().putExtra("trademark", template).putExtra("logo", "ACME")
                .putExtra("slogan", "Best").putExtra("drawcble", "assets"));

        List<Sticker> stickers = sticker().getStickers();
        assertEquals(3, stickers.size());
        float scale = sticker().getWidth() / 400f;
        assertCentre(stickers.get(0), 200 * scale, 70 * scale);
        assertCentre(stickers.get(1), 200 * scale, 170 * scale);
        assertCentre(stickers.get(2), 200 * scale, 230 * scale);
        assertEquals("ACME", ((TextSticker) stickers.get(1)).w());
        assertEquals("Best", ((TextSticker) stickers.get(2)).w());
        assertTrue(drawn().toString(), drawn().contains("text ACME color=FF0000 alpha=255 bold=false italic=false"));
        assertTrue(drawn().toString(), drawn().contains("text Best color=0000FF alpha=255 bold=false italic=false"));
    }

    @Test
    public void saveWithoutAStickerOnlyTellsToAddOne() {
        start(new Intent());
        click(R.id.iv_save);
        assertEquals("请先添加图标或文字", ShadowToast.getTextOfLatestToast());
        assertTrue(!(ShadowDialog.getLatestDialog() instanceof AlertDialog));
    }

    @Test
    public void textToolsLeaveAnIconAloneAndStylesAndDoubleTapChangeAText() {
        start(new Intent());
        addIcon(1);
        click(R.id.tv_text_03);
        pickColor(0xFFCC0000);
        click(R.id.tv_text_05);
        choose(1);
        assertTrue(drawn().toString(), drawn().contains("bitmap 64 tint=none alpha=255"));

        click(R.id.tv_text_01);
        enterText("Hi");
        click(R.id.tv_bitmap_04);
        int fill = pickColor(0xFF3366CC);
        String[] styles = {"bold=false italic=false", "bold=true italic=false", "bold=false italic=true"};
        for (int style : new int[]{1, 2, 0}) {
            click(R.id.tv_text_05);
            choose(style);
            assertTrue(drawn().toString(), drawn().contains("text Hi color=" + hex(fill & 0xFFFFFF) + " alpha=255 " + styles[style]));
        }

        Sticker text = sticker().getStickers().get(1);
        PointF centre = text.getMappedCenter();
        long time = SystemClock.uptimeMillis();
        for (int tap = 0; tap < 2; tap++) {
            sticker().dispatchTouchEvent(MotionEvent.obtain(time, time, MotionEvent.ACTION_DOWN, centre.x, centre.y, 0));
            sticker().dispatchTouchEvent(MotionEvent.obtain(time, time + 50, MotionEvent.ACTION_UP, centre.x, centre.y, 0));
            time += 100;
        }
        assertEquals("Hi", find(popup(), EditText.class).getText().toString());
        enterText("Yo");
        assertEquals("Yo", ((TextSticker) text).w());
    }

    private static TextCoordinateEntity text(int top, int height, String color, int size) {
        TextCoordinateEntity text = new TextCoordinateEntity();
        text.setLeft(50);
        text.setTop(top);
        text.setWidth(300);
        text.setHeight(height);
        text.setText_color(color);
        text.setText_size(size);
        return text;
    }

    private void start(Intent intent) {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
        activity = Robolectric.buildActivity(TrademarkEditActivity.class, intent).setup().get();
        idle();
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
    }

    private void click(int id) {
        activity.findViewById(id).performClick();
        idle();
    }

    private StickerView sticker() {
        return activity.findViewById(R.id.sticker);
    }

    /** Picks an icon in IconSeActivity as the editor starts it and hands the result back. */
    private String addIcon(int category) {
        click(R.id.tv_bitmap_01);
        Intent request = shadowOf(activity).getNextStartedActivityForResult().intent;
        IconSeActivity icons = Robolectric.buildActivity(IconSeActivity.class, request).setup().get();
        idle();
        ((RecyclerView) icons.findViewById(R.id.recycler_title)).findViewHolderForAdapterPosition(category).itemView.performClick();
        idle();
        ((RecyclerView) icons.findViewById(R.id.recycler_icon)).findViewHolderForAdapterPosition(0).itemView.performClick();
        assertTrue(icons.isFinishing());
        shadowOf(activity).receiveResult(request, shadowOf(icons).getResultCode(), shadowOf(icons).getResultIntent());
        idle();
        return shadowOf(icons).getResultIntent().getStringExtra("icon");
    }

    private static int pickColor(int color) {
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        ColorPickerView picker = find(dialog.getWindow().getDecorView(), ColorPickerView.class);
        picker.fireColorListener(color, true);
        int chosen = picker.getColor();
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        return chosen;
    }

    private static void confirm() {
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
    }

    private static View popup() {
        return shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
    }

    private static void enterText(String text) {
        find(popup(), EditText.class).setText(text);
        find(popup(), Button.class).performClick();
        idle();
    }

    private static void setAlpha(int alpha) {
        find(popup(), SeekBar.class).setProgress(alpha);
        find(popup(), Button.class).performClick();
        idle();
    }

    private static void choose(int option) {
        ((ViewGroup) ((ViewGroup) popup()).getChildAt(0)).getChildAt(option).performClick();
        idle();
    }

    private static <T extends View> T find(View view, Class<T> type) {
        if (type.isInstance(view)) {
            return type.cast(view);
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            T found = find(((ViewGroup) view).getChildAt(i), type);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    private static void assertCentre(Sticker sticker, float x, float y) {
        assertEquals(x, sticker.getMappedCenter().x, 1f);
        assertEquals(y, sticker.getMappedCenter().y, 1f);
    }

    private static String hex(int color) {
        return String.format("%06X", color);
    }

    /** What the canvas is asked to draw: each bitmap with its tint and alpha, each text with its paint. */
    private List<String> drawn() {
        List<String> drawn = new ArrayList<>();
        View view = sticker();
        Canvas canvas = new Canvas(Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888)) {
            @Override
            public void drawBitmap(Bitmap bitmap, Rect src, Rect dst, Paint paint) {
                String tint = paint.getColorFilter() instanceof BlendModeColorFilter
                        ? hex(((BlendModeColorFilter) paint.getColorFilter()).getColor()) : "none";
                drawn.add("bitmap " + bitmap.getWidth() + " tint=" + tint + " alpha=" + paint.getAlpha());
                super.drawBitmap(bitmap, src, dst, paint);
            }

            @Override
            public void drawText(CharSequence text, int start, int end, float x, float y, Paint paint) {
                drawn.add("text " + text.subSequence(start, end) + " color=" + hex(paint.getColor() & 0xFFFFFF)
                        + " alpha=" + paint.getAlpha() + " bold=" + paint.isFakeBoldText()
                        + " italic=" + (paint.getTextSkewX() != 0));
                super.drawText(text, start, end, x, y, paint);
            }
        };
        view.draw(canvas);
        return drawn;
    }
}
