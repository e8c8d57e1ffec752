package com.bravoro.transfer.common;

import com.bravoro.transfer.entitys.IconTitleEntity;
import com.lhzzbl.hchjzs.R;

import java.util.ArrayList;
import java.util.List;

/**
 * The fixed lists of the image editor: the background choices and the icon categories, each
 * category being a folder under src/main/assets.
 */
public class IconTitleProvider {

    /**
     * "album" picks a picture from the gallery, "color" picks a plain colour.
     */
    public static List<IconTitleEntity> getBackgroundTitles() {
        List<IconTitleEntity> list = new ArrayList<>();
        list.add(new IconTitleEntity("相册", R.drawable.ic_title_album, "album"));
        list.add(new IconTitleEntity("颜色", R.drawable.ic_title_color, "color"));
        return list;
    }

    /**
     * Each call returns a new list. Both categories share one title drawable, and the third value
     * is the category's folder under assets.
     */
    public static List<IconTitleEntity> getIconTitles() {
        List<IconTitleEntity> list = new ArrayList<>();
        list.add(new IconTitleEntity("明亮", R.drawable.ic_title_icon, "icon/bright"));
        list.add(new IconTitleEntity("柔和", R.drawable.ic_title_icon, "icon/soft"));
        return list;
    }
}
