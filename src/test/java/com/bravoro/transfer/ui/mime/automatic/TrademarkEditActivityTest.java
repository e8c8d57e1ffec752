/*
 * Drives TrademarkEditActivity under Robolectric as a user would. Icons come from IconSeActivity
 * through its activity result, colours from an AlertDialog holding a ColorPickerView, and text,
 * alpha and style from popup windows. start() builds the activity into a shared field that every
 * helper reads, and each UI step idles the main looper before the next one looks at the result.
 * state() turns a sticker into one string, so a single assertion checks tint, colour, alpha and
 * style.
 */
package com.bravoro.transfer.ui.mime.automatic;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.BlendModeColorFilter;
import android.graphics.Color;
import android.graphics.PointF;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Looper;
import android.os.SystemClock;
import android.text.TextPaint;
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
import com.xiaopo.flying.sticker.DrawableSticker;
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
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.time.Duration;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class TrademarkEditActivityTest {
    /**
     * Set by start(), which each test calls first, because every view lookup goes through this
     * field.
     */
    private TrademarkEditActivity activity;

    @Test
    public void editsAnIconAndATextThenSavesAJpgWithAndAPngWithoutTheBackground() {
        start(new Intent());
        // Category 0 in IconSeActivity hands back a path under icon/bright/, and that icon becomes
        // sticker 0.
        assertTrue(addIcon(0).startsWith("icon/bright/"));
        // Opens the colour dialog that pickColor then answers, and the chosen fill becomes the
        // icon's tint.
        click(R.id.tv_bitmap_04);
        // The tint is checked against the colour the picker reports, not against the requested
        // value.
        int fill = pickColor(0xFF3366CC);
        click(R.id.tv_bitmap_05);
        // Sets the alpha popup's SeekBar to 128 of 255 and confirms it.
        setAlpha(128);
        assertEquals("icon tint=" + hex(fill) + " alpha=128", state(0));

        click(R.id.tv_menu_03);
        assertEquals(View.VISIBLE, activity.findViewById(R.id.ll_menu_03).getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.ll_menu_01).getVisibility());
        // Opens a popup with a text field, and entering Hi adds a text sticker at index 1.
        click(R.id.tv_text_01);
        enterText("Hi");
        click(R.id.tv_text_03);
        int textColor = pickColor(0xFFCC0000);
        click(R.id.tv_text_04);
        setAlpha(51);
        assertEquals("text Hi color=" + hex(textColor) + " alpha=51 style=0", state(1));

        click(R.id.tv_menu_02);
        RecyclerView backgrounds = activity.findViewById(R.id.recycler_bg);
        // The background list's second item opens a colour dialog whose choice fills iv_bg.
        backgrounds.findViewHolderForAdapterPosition(1).itemView.performClick();
        idle();
        int background = pickColor(0xFF00AA00);
        assertEquals(background, ((ColorDrawable) activity.findViewById(R.id.iv_bg).getBackground()).getColor());

        click(R.id.iv_save);
        // Saving first asks for confirmation in an AlertDialog, and afterwards the save dir must
        // hold one JPG and one PNG.
        confirm();
        File dir = new File(ImageSaver.getSaveDir(activity, activity.getString(R.string.file_name)));
        File[] jpg = dir.listFiles((d, name) -> name.endsWith(".jpg"));
        File[] png = dir.listFiles((d, name) -> name.endsWith(".png"));
        assertEquals(1, jpg.length);
        assertEquals(1, png.length);
        // The bottom right corner holds no sticker: the JPG shows the background colour there, the
        // PNG does not.
        int withBackground = corner(jpg[0]);
        // JPEG compression shifts colours a little, so the channel differences are summed and may
        // total up to 11; for example, being off by 3 in each channel gives 9 and passes.
        assertTrue(hex(withBackground), Math.abs(Color.red(withBackground) - Color.red(background))
                + Math.abs(Color.green(withBackground) - Color.green(background))
                + Math.abs(Color.blue(withBackground) - Color.blue(background)) < 12);
        // The PNG is saved without the background, so its corner differs from the JPG's.
        assertNotEquals(withBackground, corner(png[0]));
    }

    @Test
    public void confirmingTheSaveOfIconsAloneKeepsTheSavedFiles() {
        start(new Intent());
        addIcon(0);
        click(R.id.iv_save);
        // Only icons are present here; confirm runs twice, each time on whatever AlertDialog is
        // latest, and both files must still be there.
        confirm();
        confirm();
        File dir = new File(ImageSaver.getSaveDir(activity, activity.getString(R.string.file_name)));
        assertEquals(1, dir.listFiles((d, name) -> name.endsWith(".jpg")).length);
        assertEquals(1, dir.listFiles((d, name) -> name.endsWith(".png")).length);
    }

    @Test
    public void templateExtraLaysOutItsImageAndTexts() {
        TrademarkEntity template = new TrademarkEntity();
        template.setWidth(400);
        ImageCoordinateEntity image = new ImageCoordinateEntity();
        image.setResource_name("icon/soft/sky.png");
        image.setLeft(150);
        image.setTop(20);
        image.setWidth(100);
        image.setHeight(100);
        template.setImage_list(Arrays.asList(image));
        template.setText_list(Arrays.asList(text(140, 60, "#FF0000", 20), text(210, 40, "#0000FF", 14)));
        // logo and slogan become the texts of the first and second text entries, as state(1) and
        // state(2) check.
        start(new Intent().putExtra("trademark", template).putExtra("logo", "ACME")
                .putExtra("slogan", "Best").putExtra("drawcble", "assets"));

        List<Sticker> stickers = sticker().getStickers();
        // The image sticker comes first, followed by the two texts in list order.
        assertEquals(3, stickers.size());
        // Template units map to pixels by the sticker view's width divided by the template width
        // of 400.
        float scale = sticker().getWidth() / 400f;
        // The image centre is at left 150 + 100/2 = 200 and top 20 + 100/2 = 70.
        assertCentre(stickers.get(0), 200 * scale, 70 * scale);
        // The first text centre is at 50 + 300/2 = 200 across and 140 + 60/2 = 170 down; the
        // second is at 210 + 40/2 = 230 down.
        assertCentre(stickers.get(1), 200 * scale, 170 * scale);
        assertCentre(stickers.get(2), 200 * scale, 230 * scale);
        assertEquals("text ACME color=FFFF0000 alpha=255 style=0", state(1));
        assertEquals("text Best color=FF0000FF alpha=255 style=0", state(2));
    }

    @Test
    public void saveWithoutAStickerOnlyTellsToAddOne() {
        start(new Intent());
        click(R.id.iv_save);
        assertEquals("请先添加图标或文字", ShadowToast.getTextOfLatestToast());
        assertFalse(ShadowDialog.getLatestDialog() instanceof AlertDialog);
    }

    @Test
    public void textToolsLeaveAnIconAloneAndStylesAndDoubleTapChangeAText() {
        start(new Intent());
        addIcon(1);
        click(R.id.tv_text_03);
        pickColor(0xFFCC0000);
        click(R.id.tv_text_05);
        choose(1);
        // With only an icon present, the text colour and style tools change nothing, and the icon
        // keeps no tint.
        assertTrue(state(0).startsWith("icon tint=none "));

        click(R.id.tv_text_01);
        enterText("Hi");
        // With the new text selected, the icon colour tool colours the text instead.
        click(R.id.tv_bitmap_04);
        int fill = pickColor(0xFF3366CC);
        // Style options 1, 2 and 0 set the typeface style to the same number, which is bold,
        // italic and normal in Typeface terms.
        for (int style : new int[]{1, 2, 0}) {
            click(R.id.tv_text_05);
            choose(style);
            assertEquals("text Hi color=" + hex(fill) + " alpha=255 style=" + style, state(1));
        }

        Sticker text = sticker().getStickers().get(1);
        PointF centre = text.getMappedCenter();
        long time = SystemClock.uptimeMillis();
        // Two taps 100 ms apart on the text's centre make a double tap, which reopens the text
        // popup holding the current text.
        for (int tap = 0; tap < 2; tap++) {
            sticker().dispatchTouchEvent(MotionEvent.obtain(time, time, MotionEvent.ACTION_DOWN, centre.x, centre.y, 0));
            sticker().dispatchTouchEvent(MotionEvent.obtain(time, time + 50, MotionEvent.ACTION_UP, centre.x, centre.y, 0));
            time += 100;
        }
        assertEquals("Hi", find(popup(), EditText.class).getText().toString());
        enterText("Yo");
        // Entering Yo in that popup changes the existing text sticker's text.
        assertEquals("Yo", ((TextSticker) text).getText());
    }

    private static int corner(File file) {
        Bitmap image = BitmapFactory.decodeFile(file.getPath());
        // Samples three pixels in from the bottom-right corner, clear of the edge pixels.
        return image.getPixel(image.getWidth() - 3, image.getHeight() - 3);
    }

    /**
     * Every text spans left 50 with width 300, so its centre x is 200 in template units.
     */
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
        // The storage permissions are granted before the activity is built, so it starts already
        // holding both.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
        activity = Robolectric.buildActivity(TrademarkEditActivity.class, intent).setup().get();
        idle();
    }

    private static void idle() {
        // Runs the main-looper tasks due within the next 100 ms and advances the clock, so short
        // delayed posts run as well.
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
        // The intent the editor started for a result, reused both to build IconSeActivity and to
        // deliver its result back.
        Intent request = shadowOf(activity).getNextStartedActivityForResult().intent;
        IconSeActivity icons = Robolectric.buildActivity(IconSeActivity.class, request).setup().get();
        idle();
        ((RecyclerView) icons.findViewById(R.id.recycler_title)).findViewHolderForAdapterPosition(category).itemView.performClick();
        idle();
        ((RecyclerView) icons.findViewById(R.id.recycler_icon)).findViewHolderForAdapterPosition(0).itemView.performClick();
        // Picking the first icon of the chosen category finishes IconSeActivity with the icon's
        // path in the icon extra.
        assertTrue(icons.isFinishing());
        // Robolectric does not return results on its own, so receiveResult hands the result code
        // and intent to the editor's onActivityResult.
        shadowOf(activity).receiveResult(request, shadowOf(icons).getResultCode(), shadowOf(icons).getResultIntent());
        idle();
        return shadowOf(icons).getResultIntent().getStringExtra("icon");
    }

    private static int pickColor(int color) {
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        ColorPickerView picker = find(dialog.getWindow().getDecorView(), ColorPickerView.class);
        // setPureColor sets the colour, then fireColorListener with fromUser true notifies the
        // listeners as a user pick would.
        picker.setPureColor(color);
        picker.fireColorListener(color, true);
        int chosen = picker.getColor();
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        return chosen;
    }

    /**
     * Always acts on the latest dialog, which must be the AlertDialog opened by the previous
     * click.
     */
    private static void confirm() {
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
    }

    private static View popup() {
        // Returns the content of the latest popup; enterText, setAlpha and choose all act on it,
        // so the popup must already be open.
        return shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
    }

    private static void enterText(String text) {
        find(popup(), EditText.class).setText(text);
        // The popup's first Button is used as its confirm button.
        find(popup(), Button.class).performClick();
        idle();
    }

    private static void setAlpha(int alpha) {
        find(popup(), SeekBar.class).setProgress(alpha);
        find(popup(), Button.class).performClick();
        idle();
    }

    /**
     * The options are the children of the popup's first child group in order, so option 1 is the
     * second row.
     */
    private static void choose(int option) {
        ((ViewGroup) ((ViewGroup) popup()).getChildAt(0)).getChildAt(option).performClick();
        idle();
    }

    /**
     * Searches depth-first, checking a view before its children, and returns the first match or
     * null.
     */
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
        // Allows 1 px either way.
        assertEquals(x, sticker.getMappedCenter().x, 1f);
        assertEquals(y, sticker.getMappedCenter().y, 1f);
    }

    private static String hex(int color) {
        // Gives eight upper-case hex digits with alpha first, so 0xFF3366CC becomes FF3366CC.
        return String.format("%08X", color);
    }

    /**
     * What a sticker shows: an icon's tint and alpha, a text's colour, alpha and typeface style.
     * Robolectric's legacy graphics draw neither tints nor text paints, so these are read from the
     * drawable and the text sticker.
     */
    private static String state(Sticker sticker) {
        if (sticker instanceof TextSticker) {
            TextPaint paint = ReflectionHelpers.getField(sticker, "paint");
            int color = ReflectionHelpers.getField(sticker, "textColor");
            // A paint without a typeface counts as style 0.
            return "text " + ((TextSticker) sticker).getText() + " color=" + hex(color) + " alpha="
                    + ReflectionHelpers.getField(sticker, "alpha") + " style=" + (paint.getTypeface() == null ? 0 : paint.getTypeface().getStyle());
        }
        Drawable drawable = ((DrawableSticker) sticker).getDrawable();
        // If the drawable has no blend-mode filter, it has no tint, and that is shown as none.
        BlendModeColorFilter tint = ReflectionHelpers.getField(drawable, "mBlendModeFilter");
        return "icon tint=" + (tint == null ? "none" : hex(tint.getColor())) + " alpha=" + drawable.getAlpha();
    }

    private String state(int index) {
        return state(sticker().getStickers().get(index));
    }
}
