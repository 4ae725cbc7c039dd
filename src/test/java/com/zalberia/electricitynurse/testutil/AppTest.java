/*
 * Before each test, makes sure the backend stub process is running and puts it back to its seed
 * data; after the test, closes every page that App opened.
 */
package com.zalberia.electricitynurse.testutil;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** 作业测试的基类：后台替身回到种子数据，测试结束销毁打开的页面 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {
    @Before
    public void resetBackend() {
        Backend.start();
        Backend.reset();
    }

    @After
    public void closePages() {
        App.closeAll();
    }
}
