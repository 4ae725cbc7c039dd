/*
 * Opens the price detail page from the public home's img4 button. It checks that the first price
 * entry fills the header with its item, labour fee and remark, and that the other entries are
 * listed under a column title row.
 */
package com.zalberia.electricitynurse.ui.view.main.one;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.zalberia.electricitynurse.R;
import com.zalberia.electricitynurse.testutil.App;
import com.zalberia.electricitynurse.testutil.AppTest;
import com.zalberia.electricitynurse.ui.view.main.MainActivity;

import org.junit.Test;

import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;

/** J25 价格明细：第一条填表头，其余列在标题行之下 */
public class PriceDetailTest extends AppTest {
    @Test
    public void priceListShowsFirstRowAsHeaderAndTheRestBelow() {
        MainActivity main = App.login(App.GZ, App.GZ_PSW);
        Fragment1Public home = App.waitFragment(main, Fragment1Public.class);
        App.click(home.getView().findViewById(R.id.img4));
        PriceDetailFragment f = App.waitFragment(main, PriceDetailFragment.class);
        View root = f.getView();
        RecyclerView list = root.findViewById(R.id.priceList);
        // The list fills asynchronously, so the test waits until the adapter has at least one
        // item.
        App.waitFor("价格列表", () -> list.getAdapter().getItemCount() > 0);
        // Drops the first text and takes the next four: the page title and the three header texts.
        assertEquals(Arrays.asList("价格明细", "上门检测", "人工费(元)：30", "备注：上门检测费，维修后不再收取"), App.texts(root).subList(1, 5));
        List<String> rows = App.texts(list);
        // Texts come in row order, three per row: the title row first, then one row per remaining
        // entry.
        assertEquals(Arrays.asList("项目内容", "单位", "人工费(元)", "更换插座/开关", "个", "15", "安装吸顶灯", "盏", "40",
                "线路故障排查", "次", "80", "更换空气开关", "个", "35"), rows);
    }
}
