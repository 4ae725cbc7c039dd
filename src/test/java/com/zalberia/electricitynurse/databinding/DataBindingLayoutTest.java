/*
 * Runs three checks on inflated layouts. The order-cancel layout must come back as its generated
 * binding with fields wired to the right views. The pay layout must bind its included toolbar as a
 * nested binding that stays usable after pending bindings run. Binding must fail for views whose
 * tag names another layout, for views with no tag, and for one layout's views passed to another
 * layout's binding.
 */
package com.zalberia.electricitynurse.databinding;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.zalberia.electricitynurse.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

/** 处理后的布局经 DataBinderMapperImpl 得到正确的绑定类，视图按 id/include 就位，标签不符的视图被拒绝 */
@RunWith(RobolectricTestRunner.class)
public class DataBindingLayoutTest {
    private final Context ctx = RuntimeEnvironment.getApplication();

    @Test
    public void inflateMapsViewsOfOrderCancel() {
        ViewDataBinding b = DataBindingUtil.inflate(LayoutInflater.from(ctx), R.layout.fragment2_order_cancel, null, false);
        assertTrue(b instanceof Fragment2OrderCancelBinding);
        Fragment2OrderCancelBinding c = (Fragment2OrderCancelBinding) b;
        assertEquals(R.id.leftIB, c.leftIB.getId());
        assertTrue(c.reason instanceof EditText);
        assertEquals("提交", c.tijiao.getText().toString());
        // Asserts that the layout tag is cleared from the root once it is bound and that the root
        // maps back to this same binding.
        assertNull(c.getRoot().getTag());
        assertSame(c, DataBindingUtil.getBinding(c.getRoot()));
    }

    @Test
    public void includedToolbarIsBound() {
        FragmentPayBinding b = FragmentPayBinding.inflate(LayoutInflater.from(ctx));
        assertTrue(b.include instanceof Toolbar0Binding);
        // The include's root must sit directly inside the outer root, which means the toolbar
        // layout was inflated in place.
        assertSame(b.getRoot(), b.include.getRoot().getParent());
        assertTrue(b.include.titleTV instanceof TextView);
        b.include.titleTV.setText("付款码");
        // The title set by hand must still be there after the pending bindings run.
        b.executePendingBindings();
        assertEquals("付款码", b.include.titleTV.getText().toString());
        assertEquals(R.id.sure, b.sure.getId());
    }

    @Test
    public void tagsOfOtherLayoutsAreRejected() {
        View other = new View(ctx);
        other.setTag("layout/other_0");
        assertThrows(IllegalArgumentException.class, () -> DataBindingUtil.bind(other));
        assertThrows(IllegalArgumentException.class, () -> DataBindingUtil.bind(new View(ctx)));
        View pay = LayoutInflater.from(ctx).inflate(R.layout.fragment_pay, null, false);
        // Only a RuntimeException is required here, not a specific type.
        assertThrows(RuntimeException.class, () -> Fragment2OrderCancelBinding.bind(pay));
    }
}
