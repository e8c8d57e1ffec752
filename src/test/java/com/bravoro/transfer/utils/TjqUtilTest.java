/*
 * Checks the lists that HistoryPathAdd stores in Paper under a key; paths() and contacts() read
 * them back and print them compactly. Each test starts from an emptied default book, so nothing an
 * earlier test stored shows up.
 */
package com.bravoro.transfer.utils;

import static org.junit.Assert.assertEquals;

import com.bravoro.transfer.entitys.HistoryListInfo;
import com.bravoro.transfer.entitys.PhoneNameInfo;

import io.paperdb.Paper;

import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The sent-history rules of HistoryPathAdd: newest first, one entry per file (or name head). */
@RunWith(RobolectricTestRunner.class)
public class TjqUtilTest {

    @Before
    public void setUp() {
        Paper.book().destroy();
    }

    @Test
    public void historyIsOrderedNewestFirstWithOneEntryPerPath() {
        TjqUtil.HistoryPathAdd("k", new HistoryListInfo("2024年05月01日", "/a"));
        TjqUtil.HistoryPathAdd("k", new HistoryListInfo("2024年05月03日", "/b"));
        TjqUtil.HistoryPathAdd("k", new HistoryListInfo("2024年05月02日", "/c"));
        TjqUtil.HistoryPathAdd("k", new HistoryListInfo("2024年05月03日", "/d"));
        // /b stays ahead of /d: entries of the same day keep the order they were added in, and
        // later days come first.
        assertEquals("[/b 03, /d 03, /c 02, /a 01]", paths());
        // sent again later: the old entry is replaced at its new place
        TjqUtil.HistoryPathAdd("k", new HistoryListInfo("2024年05月04日", "/a"));
        // The list stays at four entries, because the day-one /a is removed rather than kept
        // beside the new one.
        assertEquals("[/a 04, /b 03, /d 03, /c 02]", paths());
        // sent again the same day: left where it was
        TjqUtil.HistoryPathAdd("k", new HistoryListInfo("2024年05月03日", "/b"));
        assertEquals("[/a 04, /b 03, /d 03, /c 02]", paths());
    }

    @Test
    public void contactHistoryKeepsOneEntryPerNameHead() {
        TjqUtil.HistoryPathAdd("c", contact("A", "安安", "1"));
        TjqUtil.HistoryPathAdd("c", contact("Z", "张三", "2"));
        TjqUtil.HistoryPathAdd("c", contact("L", "李四", "3"));
        // The expected order is Z, L, A, which is neither the adding order A, Z, L nor its
        // reverse.
        assertEquals("[Z 张三, L 李四, A 安安]", contacts());
        TjqUtil.HistoryPathAdd("c", contact("L", "刘五", "4"));
        // The new L contact replaces the old one in that slot, and the count stays at three.
        assertEquals("[Z 张三, L 刘五, A 安安]", contacts());
    }

    private static PhoneNameInfo contact(String head, String name, String number) {
        PhoneNameInfo info = new PhoneNameInfo(name, number, 0);
        info.setNameHead(head);
        return info;
    }

    private static String paths() {
        List<String> out = new ArrayList<>();
        for (HistoryListInfo info : Paper.book().<List<HistoryListInfo>>read("k")) {
            // The dates are written as year, 年, month, 月, day, 日, so indices 8 to 10 pick the two
            // day digits, for example 03.
            out.add(info.getPathLeft() + " " + info.getTimeData().substring(8, 10));
        }
        return out.toString();
    }

    private static String contacts() {
        List<String> out = new ArrayList<>();
        for (PhoneNameInfo info : Paper.book().<List<PhoneNameInfo>>read("c")) {
            out.add(info.getNameHead() + " " + info.getName());
        }
        return out.toString();
    }
}
