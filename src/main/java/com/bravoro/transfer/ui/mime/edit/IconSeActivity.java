/*
 * Lets the user pick an icon from the app's assets. One horizontal list holds the categories and a
 * four-column grid holds the icons of the chosen category. Tapping a category marks it in the
 * title adapter and reloads the grid through showIcons. Tapping an icon returns its asset path
 * with RESULT_OK and closes the screen. listIcon keeps the current paths in grid order, so a
 * tapped position can be mapped back to a path.
 */
package com.bravoro.transfer.ui.mime.edit;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.bravoro.transfer.common.IconTitleProvider;
import com.bravoro.transfer.databinding.ActivityIconSeBinding;
import com.bravoro.transfer.entitys.IconTitleEntity;
import com.bravoro.transfer.ui.adapter.IconSeAdapter;
import com.bravoro.transfer.ui.adapter.IconTitleAdapter;
import com.lhzzbl.hchjzs.R;
import com.viterbi.common.base.ActivityPresenter;
import com.viterbi.common.base.BaseActivity;
import com.viterbi.common.widget.view.ItemDecorationPading;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * Lists the icons of the app's assets by category and returns the tapped one's asset path (e.g.
 * "icon/bright/red.png") as the "icon" extra.
 */
public class IconSeActivity extends BaseActivity<ActivityIconSeBinding, ActivityPresenter> {

    private List<IconTitleEntity> listTitle;
    /**
     * Replaced on every category change. It must stay in the same order as the grid's items,
     * because the icon click reads it by position.
     */
    private List<String> listIcon = new ArrayList<>();
    private IconTitleAdapter adapterTitle;
    private IconSeAdapter adapterIcon;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setDataBindingLayout(R.layout.activity_icon_se);
    }

    @Override
    public void bindEvent() {
        // The click handler is set through the layout binding. Only iv_back is acted on in
        // onClickCallback.
        binding.setOnClickListener(this::onClickCallback);
    }

    @Override
    public void initView() {
        listTitle = IconTitleProvider.getIconTitles();
        binding.recyclerTitle.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false));
        binding.recyclerTitle.addItemDecoration(new ItemDecorationPading(10));
        adapterTitle = new IconTitleAdapter(mContext, listTitle, R.layout.item_icon_bg);
        binding.recyclerTitle.setAdapter(adapterTitle);
        adapterTitle.setOnItemClickLitener((view, position, o) -> {
            // The title adapter's selection is updated before the grid reloads, so the marked
            // category and the shown icons agree.
            adapterTitle.setSe(position);
            showIcons(position);
        });

        binding.recyclerIcon.setLayoutManager(new GridLayoutManager(mContext, 4));
        binding.recyclerIcon.addItemDecoration(new ItemDecorationPading(10));
        // Starts empty. The showIcons call at the end of initView fills it.
        adapterIcon = new IconSeAdapter(mContext, new ArrayList<>(), R.layout.item_icon);
        binding.recyclerIcon.setAdapter(adapterIcon);
        adapterIcon.setOnItemClickLitener((view, position, o) -> {
            Intent intent = new Intent();
            intent.putExtra("icon", listIcon.get(position));
            setResult(Activity.RESULT_OK, intent);
            finish();
        });

        // Shows whichever category the title adapter reports as selected when it is created.
        showIcons(adapterTitle.getSe());
    }

    /**
     * Shows the files of the chosen category's assets folder as paths relative to the assets root.
     */
    private void showIcons(int position) {
        String path = listTitle.get(position).getAssetsPath();
        List<String> list = new ArrayList<>();
        try {
            // AssetManager.list returns the entry names inside the folder, without the folder
            // prefix. An empty folder gives an empty grid.
            for (String fileName : getAssets().list(path)) {
                // Joins the folder and name into a path from the assets root, which is the value
                // returned to the caller.
                list.add(path + File.separator + fileName);
            }
        } catch (IOException e) {
            // On a read error the names collected so far are still shown. That is none if the
            // listing itself failed.
            e.printStackTrace();
        }
        // Set before the adapter gets the list, so a click always maps to the paths now shown.
        listIcon = list;
        adapterIcon.addAllAndClear(list);
    }

    @Override
    public void onClickCallback(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
        }
    }
}
