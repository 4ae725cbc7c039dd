/*
 * Resolves data-binding objects for inflated layouts through three fixed lookups that share no
 * state. getDataBinder takes a layout id and the root view, checks the view's tag and builds the
 * matching binding. getLayoutId turns a tag string back into a layout id, and convertBrIdToString
 * turns a binding property index into its name. Every tag follows one pattern: "layout/", then the
 * layout name, then "_0". A tag that getLayoutId resolves only yields a binding if getDataBinder
 * has a case for the same id, so adding or renaming a layout means editing both switches. Misses
 * come back as null or 0, except a missing or wrong tag on a listed layout, which throws.
 */
package android.databinding;

import android.view.View;

import com.jaydenxiao.common.databinding.ActivityRecycleViewNoPageBinding;
import com.jaydenxiao.common.databinding.ItemAddressLonBinding;
import com.jaydenxiao.common.databinding.ItemCaseTitleBinding;
import com.jaydenxiao.common.databinding.ItemCatchFishContentBinding;
import com.jaydenxiao.common.databinding.ItemCatchFishTitleBinding;
import com.jaydenxiao.common.databinding.ItemClickContentBinding;
import com.jaydenxiao.common.databinding.ItemContentBinding;
import com.jaydenxiao.common.databinding.ItemEditAndClickBinding;
import com.jaydenxiao.common.databinding.ItemEditContentBinding;
import com.jaydenxiao.common.databinding.ItemEditContentNameBinding;
import com.jaydenxiao.common.databinding.ItemEditContentUnitBinding;
import com.jaydenxiao.common.databinding.ItemSubmitContentBinding;
import com.jaydenxiao.common.databinding.ItemSwitchAndEditBinding;
import com.jaydenxiao.common.databinding.ItemSwitchBtThreeBinding;
import com.jaydenxiao.common.databinding.ItemSwitchBtTwoBinding;
import com.jaydenxiao.common.databinding.ItemTitleBinding;
import com.jaydenxiao.common.databinding.SearchRecycleViewBinding;
import com.zalberia.dianzi.R;
import com.zalberia.electricitynurse.databinding.ActivityBaseBinding;
import com.zalberia.electricitynurse.databinding.ActivityLaunchBinding;
import com.zalberia.electricitynurse.databinding.AdapterItem1Binding;
import com.zalberia.electricitynurse.databinding.AdapterItem2Binding;
import com.zalberia.electricitynurse.databinding.AdapterItem3Binding;
import com.zalberia.electricitynurse.databinding.Fargment1ListItemsLayoutBinding;
import com.zalberia.electricitynurse.databinding.Fragment1Binding;
import com.zalberia.electricitynurse.databinding.Fragment1ListItemsBinding;
import com.zalberia.electricitynurse.databinding.Fragment1MapLayoutBinding;
import com.zalberia.electricitynurse.databinding.Fragment1PublicBinding;
import com.zalberia.electricitynurse.databinding.Fragment2Binding;
import com.zalberia.electricitynurse.databinding.Fragment2OrderCancelBinding;
import com.zalberia.electricitynurse.databinding.Fragment2PayBinding;
import com.zalberia.electricitynurse.databinding.Fragment3Binding;
import com.zalberia.electricitynurse.databinding.Fragment4Binding;
import com.zalberia.electricitynurse.databinding.Fragment4UserGuideBinding;
import com.zalberia.electricitynurse.databinding.FragmentAboutBinding;
import com.zalberia.electricitynurse.databinding.FragmentAddressChoiceBinding;
import com.zalberia.electricitynurse.databinding.FragmentCertifiedBinding;
import com.zalberia.electricitynurse.databinding.FragmentContactUsBinding;
import com.zalberia.electricitynurse.databinding.FragmentDetailBinding;
import com.zalberia.electricitynurse.databinding.FragmentDetailGuanbiBinding;
import com.zalberia.electricitynurse.databinding.FragmentDetailHotBinding;
import com.zalberia.electricitynurse.databinding.FragmentDetailJiedanBinding;
import com.zalberia.electricitynurse.databinding.FragmentDetailKaigongBinding;
import com.zalberia.electricitynurse.databinding.FragmentDetailMsgBinding;
import com.zalberia.electricitynurse.databinding.FragmentDetailPriceBinding;
import com.zalberia.electricitynurse.databinding.FragmentDetailWangongBinding;
import com.zalberia.electricitynurse.databinding.FragmentFeedbackBinding;
import com.zalberia.electricitynurse.databinding.FragmentForgetPswBinding;
import com.zalberia.electricitynurse.databinding.FragmentLoginBinding;
import com.zalberia.electricitynurse.databinding.FragmentMainBinding;
import com.zalberia.electricitynurse.databinding.FragmentModifyPswBinding;
import com.zalberia.electricitynurse.databinding.FragmentMsgDetailBinding;
import com.zalberia.electricitynurse.databinding.FragmentNicknameBinding;
import com.zalberia.electricitynurse.databinding.FragmentNoCertifiedBinding;
import com.zalberia.electricitynurse.databinding.FragmentOrderEditPublicBinding;
import com.zalberia.electricitynurse.databinding.FragmentOrderFinishTijiao1Binding;
import com.zalberia.electricitynurse.databinding.FragmentOrderFinishTijiaoBinding;
import com.zalberia.electricitynurse.databinding.FragmentPasswordLoginBinding;
import com.zalberia.electricitynurse.databinding.FragmentPayBinding;
import com.zalberia.electricitynurse.databinding.FragmentPayWeixinBinding;
import com.zalberia.electricitynurse.databinding.FragmentPayZhifubaoBinding;
import com.zalberia.electricitynurse.databinding.FragmentPersonalBinding;
import com.zalberia.electricitynurse.databinding.FragmentPersonalSettingBinding;
import com.zalberia.electricitynurse.databinding.FragmentQueRequestBinding;
import com.zalberia.electricitynurse.databinding.FragmentQuickLoginPhoneBinding;
import com.zalberia.electricitynurse.databinding.FragmentRecycleView1Binding;
import com.zalberia.electricitynurse.databinding.FragmentRecycleView2Binding;
import com.zalberia.electricitynurse.databinding.FragmentRecycleView3Binding;
import com.zalberia.electricitynurse.databinding.FragmentRecycleView4Binding;
import com.zalberia.electricitynurse.databinding.FragmentRecycleViewBinding;
import com.zalberia.electricitynurse.databinding.FragmentRegisterBinding;
import com.zalberia.electricitynurse.databinding.FragmentRegisterOkBinding;
import com.zalberia.electricitynurse.databinding.FragmentRegisterSetPswBinding;
import com.zalberia.electricitynurse.databinding.FragmentSearchBinding;
import com.zalberia.electricitynurse.databinding.FragmentSearchResultBinding;
import com.zalberia.electricitynurse.databinding.FragmentSetPswBinding;
import com.zalberia.electricitynurse.databinding.FragmentTypeServiceBinding;
import com.zalberia.electricitynurse.databinding.FragmentWebViewBinding;
import com.zalberia.electricitynurse.databinding.ItemBody10Binding;
import com.zalberia.electricitynurse.databinding.ItemBody11Binding;
import com.zalberia.electricitynurse.databinding.ItemBody1Binding;
import com.zalberia.electricitynurse.databinding.ItemBody2Binding;
import com.zalberia.electricitynurse.databinding.ItemBody3Binding;
import com.zalberia.electricitynurse.databinding.ItemBody4Binding;
import com.zalberia.electricitynurse.databinding.ItemBody5Binding;
import com.zalberia.electricitynurse.databinding.ItemBody6Binding;
import com.zalberia.electricitynurse.databinding.ItemBody7Binding;
import com.zalberia.electricitynurse.databinding.ItemBody8Binding;
import com.zalberia.electricitynurse.databinding.ItemBody9Binding;
import com.zalberia.electricitynurse.databinding.ItemCallPhoneBinding;
import com.zalberia.electricitynurse.databinding.ItemHeadBinding;
import com.zalberia.electricitynurse.databinding.ItemHeadTwoBinding;
import com.zalberia.electricitynurse.databinding.ItemImageBinding;
import com.zalberia.electricitynurse.databinding.ItemMapAddressBinding;
import com.zalberia.electricitynurse.databinding.ItemMapOrderBinding;
import com.zalberia.electricitynurse.databinding.ItemOrderTypeBinding;
import com.zalberia.electricitynurse.databinding.TabLayoutBinding;
import com.zalberia.electricitynurse.databinding.Toolbar0Binding;

/**
 * Maps layout resource ids to their binding classes, tag strings back to layout ids, and binding
 * ids to property names. It holds no state of its own. Every answer comes from fixed tables in the
 * code. Bindings from both the com.jaydenxiao.common package and the com.zalberia.electricitynurse
 * package are resolved here, and all of them are keyed by the ids in com.zalberia.dianzi.R. So a
 * layout only gets a binding through this class if it has an entry in that R and a case below.
 */
class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Has nothing to set up. The class keeps no fields, and every lookup reads switch tables and a
   * static array, so every instance behaves the same.
   */
  public DataBinderMapperImpl() {
  }

  /**
   * Two checks guard each listed layout id: the root view must carry a tag, and that tag must
   * equal the one string written for that id. Only then is the binding built over the given
   * component and view. An id with no case skips both checks and falls through to the final null.
   * Example: R.layout.fragment_login with a view tagged "layout/fragment_login_0" returns a new
   * FragmentLoginBinding.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // Each case label is an R.layout field. Java accepts only compile-time constants as case
    // labels and rejects duplicate labels, so these ids must be static final constants and no two
    // listed layouts may share a value, or the class stops compiling. The order of the cases has
    // no effect on which one matches.
    switch(layoutId) {
      // Every case below repeats this shape with its own layout name, so one trace covers them
      // all. A view tagged "layout/activity_launch_0" yields an ActivityLaunchBinding. A view with
      // no tag throws RuntimeException, and a view with any other tag throws
      // IllegalArgumentException.
      case R.layout.activity_launch: {
        // The tag is read from the view passed in, not derived from layoutId. The caller must
        // therefore hand over a view whose tag agrees with the id it names, or the check below
        // rejects it.
        final Object tag = view.getTag();
        // A missing tag is reported as a plain RuntimeException, which is not an
        // IllegalArgumentException. A caller that catches only IllegalArgumentException for the
        // wrong-tag case still sees this failure propagate.
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        // Calling equals on the literal means a tag of another type, such as an Integer, causes
        // neither a ClassCastException nor a dereference of the tag. It simply fails the match and
        // reaches the throw below.
        if("layout/activity_launch_0".equals(tag)) {
          return new ActivityLaunchBinding(component, view);
        }
        // The received tag is joined into the message through string concatenation, which calls
        // its toString, so the message shows what was found even when the tag is not a String.
        throw new IllegalArgumentException("The tag for activity_launch is invalid. Received: " + tag);
      }
      // This binding class lives in the com.jaydenxiao.common package. It is still chosen by an id
      // from com.zalberia.dianzi.R, so renaming the layout changes the id this case compiles against.
      case R.layout.activity_recycle_view_no_page: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if("layout/activity_recycle_view_no_page_0".equals(tag)) {
          return new ActivityRecycleViewNoPageBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_recycle_view_no_page is invalid. Received: " + tag);
      }
      // The three adapter_item cases differ only by their digit, and each accepts only its own
      // tag. For example, a view tagged "layout/adapter_item1_0" passed with
      // R.layout.adapter_item2 throws IllegalArgumentException; it never builds an
      // AdapterItem1Binding.
      case R.layout.adapter_item1: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if("layout/adapter_item1_0".equals(tag)) {
          return new AdapterItem1Binding(component, view);
        }
        throw new IllegalArgumentException("The tag for adapter_item1 is invalid. Received: " + tag);
      }
      case R.layout.adapter_item2: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if("layout/adapter_item2_0".equals(tag)) {
          return new AdapterItem2Binding(component, view);
        }
        throw new IllegalArgumentException("The tag for adapter_item2 is invalid. Received: " + tag);
      }
      case R.layout.adapter_item3: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if("layout/adapter_item3_0".equals(tag)) {
          return new AdapterItem3Binding(component, view);
        }
        throw new IllegalArgumentException("The tag for adapter_item3 is invalid. Received: " + tag);
      }
      case R.layout.fargment1_list_items_layout: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if("layout/fargment1_list_items_layout_0".equals(tag)) {
          return new Fargment1ListItemsLayoutBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fargment1_list_items_layout is invalid. Received: " + tag);
      }
      // The layoutId picks the case, and the tag only confirms it. A view tagged
      // "layout/fragment1_0" passed with R.layout.fragment2 reaches the fragment2 case and throws
      // there, even though this case would accept that tag.
      case R.layout.fragment1: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if("layout/fragment1_0".equals(tag)) {
          return new Fragment1Binding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment1 is invalid. Received: " + tag);
      }
      // This layout and fargment1_list_items_layout above have different ids, tags and binding
      // classes. Because equals compares whole strings, neither tag passes the other's case.
      case R.layout.fragment1_list_items: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if("layout/fragment1_list_items_0".equals(tag)) {
          return new Fragment1ListItemsBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment1_list_items is invalid. Received: " + tag);
      }
      case R.layout.fragment1_map_layout: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if("layout/fragment1_map_layout_0".equals(tag)) {
          return new Fragment1MapLayoutBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment1_map_layout is invalid. Received: " + tag);
      }
      case R.layout.fragment1_public: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if("layout/fragment1_public_0".equals(tag)) {
          return new Fragment1PublicBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment1_public is invalid. Received: " + tag);
      }
      case R.layout.fragment2: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if("layout/fragment2_0".equals(tag)) {
          return new Fragment2Binding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment2 is invalid. Received: " + tag);
      }
      case R.layout.fragment2_order_cancel: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if("layout/fragment2_order_cancel_0".equals(tag)) {
          return new Fragment2OrderCancelBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment2_order_cancel is invalid. Received: " + tag);
      }
      case R.layout.fragment3: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if("layout/fragment3_0".equals(tag)) {
          return new Fragment3Binding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment3 is invalid. Received: " + tag);
      }
      case R.layout.fragment4: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if("layout/fragment4_0".equals(tag)) {
          return new Fragment4Binding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment4 is invalid. Received: " + tag);
      }
      case R.layout.fragment4_user_guide: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if("layout/fragment4_user_guide_0".equals(tag)) {
          return new Fragment4UserGuideBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment4_user_guide is invalid. Received: " + tag);
      }
      // The tag "layout/fragment_2_pay_0" has an underscore after "fragment" that
      // "layout/fragment2_0" lacks. That character is all that separates Fragment2PayBinding from
      // Fragment2Binding, so a tag copied between the two cases makes the view fail the check.
      case R.layout.fragment_2_pay: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if("layout/fragment_2_pay_0".equals(tag)) {
          return new Fragment2PayBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_2_pay is invalid. Received: " + tag);
      }
      case R.layout.fragment_about: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if("layout/fragment_about_0".equals(tag)) {
          return new FragmentAboutBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_about is invalid. Received: " + tag);
      }
      case R.layout.fragment_address_choice: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if("layout/fragment_address_choice_0".equals(tag)) {
          return new FragmentAddressChoiceBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_address_choice is invalid. Received: " + tag);
      }
      case R.layout.fragment_certified: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if("layout/fragment_certified_0".equals(tag)) {
          return new FragmentCertifiedBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_certified is invalid. Received: " + tag);
      }
      case R.layout.fragment_contact_us: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if("layout/fragment_contact_us_0".equals(tag)) {
          return new FragmentContactUsBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_contact_us is invalid. Received: " + tag);
      }
      // The fragment_detail_* cases that follow share this prefix but not this tag. Because equals
      // needs the whole string, "layout/fragment_detail_0" passes only this case, and a view
      // tagged for one of the longer names throws here.
      case R.layout.fragment_detail: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if("layout/fragment_detail_0".equals(tag)) {
          return new FragmentDetailBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_detail is invalid. Received: " + tag);
      }
      case R.layout.fragment_detail_guanbi: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if("layout/fragment_detail_guanbi_0".equals(tag)) {
          return new FragmentDetailGuanbiBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_detail_guanbi is invalid. Received: " + tag);
      }
      case R.layout.fragment_detail_hot: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if("layout/fragment_detail_hot_0".equals(tag)) {
          return new FragmentDetailHotBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_detail_hot is invalid. Received: " + tag);
      }
      case R.layout.fragment_detail_jiedan: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if("layout/fragment_detail_jiedan_0".equals(tag)) {
          return new FragmentDetailJiedanBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_detail_jiedan is invalid. Received: " + tag);
      }
      case R.layout.fragment_detail_kaigong: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if("layout/fragment_detail_kaigong_0".equals(tag)) {
          return new FragmentDetailKaigongBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_detail_kaigong is invalid. Received: " + tag);
      }
      case R.layout.fragment_detail_msg: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if("layout/fragment_detail_msg_0".equals(tag)) {
          return new FragmentDetailMsgBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_detail_msg is invalid. Received: " + tag);
      }
      case R.layout.fragment_detail_price: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if("layout/fragment_detail_price_0".equals(tag)) {
          return new FragmentDetailPriceBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_detail_price is invalid. Received: " + tag);
      }
      case R.layout.fragment_detail_wangong: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if("layout/fragment_detail_wangong_0".equals(tag)) {
          return new FragmentDetailWangongBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_detail_wangong is invalid. Received: " + tag);
      }
      case R.layout.fragment_feedback: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if("layout/fragment_feedback_0".equals(tag)) {
          return new FragmentFeedbackBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_feedback is invalid. Received: " + tag);
      }
      case R.layout.fragment_forget_psw: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if("layout/fragment_forget_psw_0".equals(tag)) {
          return new FragmentForgetPswBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_forget_psw is invalid. Received: " + tag);
      }
      case R.layout.fragment_login: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if("layout/fragment_login_0".equals(tag)) {
          return new FragmentLoginBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_login is invalid. Received: " + tag);
      }
      case R.layout.fragment_main: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if("layout/fragment_main_0".equals(tag)) {
          return new FragmentMainBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_main is invalid. Received: " + tag);
      }
      case R.layout.fragment_modify_psw: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if("layout/fragment_modify_psw_0".equals(tag)) {
          return new FragmentModifyPswBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_modify_psw is invalid. Received: " + tag);
      }
      // This is a different layout from fragment_detail_msg above, with the two words in the other
      // order in both the id and the tag. Each case accepts only its own spelling.
      case R.layout.fragment_msg_detail: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if("layout/fragment_msg_detail_0".equals(tag)) {
          return new FragmentMsgDetailBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_msg_detail is invalid. Received: " + tag);
      }
      case R.layout.fragment_nickname: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if("layout/fragment_nickname_0".equals(tag)) {
          return new FragmentNicknameBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_nickname is invalid. Received: " + tag);
      }
      case R.layout.fragment_no_certified: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if("layout/fragment_no_certified_0".equals(tag)) {
          return new FragmentNoCertifiedBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_no_certified is invalid. Received: " + tag);
      }
      case R.layout.fragment_order_edit_public: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if("layout/fragment_order_edit_public_0".equals(tag)) {
          return new FragmentOrderEditPublicBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_order_edit_public is invalid. Received: " + tag);
      }
      case R.layout.fragment_order_finish_tijiao: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if("layout/fragment_order_finish_tijiao_0".equals(tag)) {
          return new FragmentOrderFinishTijiaoBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_order_finish_tijiao is invalid. Received: " + tag);
      }
      // The tijiao1 tag begins with the whole tijiao name, but equals needs the full string. So
      // "layout/fragment_order_finish_tijiao1_0" passes only this case, never the case for
      // fragment_order_finish_tijiao.
      case R.layout.fragment_order_finish_tijiao1: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if("layout/fragment_order_finish_tijiao1_0".equals(tag)) {
          return new FragmentOrderFinishTijiao1Binding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_order_finish_tijiao1 is invalid. Received: " + tag);
      }
      case R.layout.fragment_password_login: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if("layout/fragment_password_login_0".equals(tag)) {
          return new FragmentPasswordLoginBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_password_login is invalid. Received: " + tag);
      }
      case R.layout.fragment_pay: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if("layout/fragment_pay_0".equals(tag)) {
          return new FragmentPayBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_pay is invalid. Received: " + tag);
      }
      case R.layout.fragment_pay_weixin: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if("layout/fragment_pay_weixin_0".equals(tag)) {
          return new FragmentPayWeixinBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_pay_weixin is invalid. Received: " + tag);
      }
      case R.layout.fragment_pay_zhifubao: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if("layout/fragment_pay_zhifubao_0".equals(tag)) {
          return new FragmentPayZhifubaoBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_pay_zhifubao is invalid. Received: " + tag);
      }
      case R.layout.fragment_personal: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if("layout/fragment_personal_0".equals(tag)) {
          return new FragmentPersonalBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_personal is invalid. Received: " + tag);
      }
      case R.layout.fragment_personal_setting: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if("layout/fragment_personal_setting_0".equals(tag)) {
          return new FragmentPersonalSettingBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_personal_setting is invalid. Received: " + tag);
      }
      case R.layout.fragment_que_request: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if("layout/fragment_que_request_0".equals(tag)) {
          return new FragmentQueRequestBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_que_request is invalid. Received: " + tag);
      }
      case R.layout.fragment_quick_login_phone: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if("layout/fragment_quick_login_phone_0".equals(tag)) {
          return new FragmentQuickLoginPhoneBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_quick_login_phone is invalid. Received: " + tag);
      }
      // fragment_recycle_view and its numbered variants 1 to 4 each build a different binding
      // class. Only the digit in the tag, or its absence, tells their equals checks apart.
      case R.layout.fragment_recycle_view: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if("layout/fragment_recycle_view_0".equals(tag)) {
          return new FragmentRecycleViewBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_recycle_view is invalid. Received: " + tag);
      }
      case R.layout.fragment_recycle_view1: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if("layout/fragment_recycle_view1_0".equals(tag)) {
          return new FragmentRecycleView1Binding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_recycle_view1 is invalid. Received: " + tag);
      }
      case R.layout.fragment_recycle_view2: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if("layout/fragment_recycle_view2_0".equals(tag)) {
          return new FragmentRecycleView2Binding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_recycle_view2 is invalid. Received: " + tag);
      }
      case R.layout.fragment_recycle_view3: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if("layout/fragment_recycle_view3_0".equals(tag)) {
          return new FragmentRecycleView3Binding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_recycle_view3 is invalid. Received: " + tag);
      }
      case R.layout.fragment_recycle_view4: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if("layout/fragment_recycle_view4_0".equals(tag)) {
          return new FragmentRecycleView4Binding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_recycle_view4 is invalid. Received: " + tag);
      }
      case R.layout.fragment_register: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if("layout/fragment_register_0".equals(tag)) {
          return new FragmentRegisterBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_register is invalid. Received: " + tag);
      }
      case R.layout.fragment_register_ok: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if("layout/fragment_register_ok_0".equals(tag)) {
          return new FragmentRegisterOkBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_register_ok is invalid. Received: " + tag);
      }
      case R.layout.fragment_register_set_psw: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if("layout/fragment_register_set_psw_0".equals(tag)) {
          return new FragmentRegisterSetPswBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_register_set_psw is invalid. Received: " + tag);
      }
      case R.layout.fragment_search: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if("layout/fragment_search_0".equals(tag)) {
          return new FragmentSearchBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_search is invalid. Received: " + tag);
      }
      case R.layout.fragment_search_result: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if("layout/fragment_search_result_0".equals(tag)) {
          return new FragmentSearchResultBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_search_result is invalid. Received: " + tag);
      }
      // fragment_set_psw is a separate layout from fragment_register_set_psw above and has its own
      // binding class. Neither the shorter tag nor the longer one passes the other's check.
      case R.layout.fragment_set_psw: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if("layout/fragment_set_psw_0".equals(tag)) {
          return new FragmentSetPswBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_set_psw is invalid. Received: " + tag);
      }
      case R.layout.fragment_type_service: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if("layout/fragment_type_service_0".equals(tag)) {
          return new FragmentTypeServiceBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_type_service is invalid. Received: " + tag);
      }
      case R.layout.fragment_web_view: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if("layout/fragment_web_view_0".equals(tag)) {
          return new FragmentWebViewBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_web_view is invalid. Received: " + tag);
      }
      case R.layout.item_address_lon: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if("layout/item_address_lon_0".equals(tag)) {
          return new ItemAddressLonBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_address_lon is invalid. Received: " + tag);
      }
      // The item_body cases run 1, 10, 11, then 2 to 9, which is sorting by text rather than by
      // number. The switch jumps straight to the matching label, so this order does not change
      // lookup.
      case R.layout.item_body1: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if("layout/item_body1_0".equals(tag)) {
          return new ItemBody1Binding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_body1 is invalid. Received: " + tag);
      }
      case R.layout.item_body10: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if("layout/item_body10_0".equals(tag)) {
          return new ItemBody10Binding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_body10 is invalid. Received: " + tag);
      }
      case R.layout.item_body11: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if("layout/item_body11_0".equals(tag)) {
          return new ItemBody11Binding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_body11 is invalid. Received: " + tag);
      }
      case R.layout.item_body2: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if("layout/item_body2_0".equals(tag)) {
          return new ItemBody2Binding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_body2 is invalid. Received: " + tag);
      }
      case R.layout.item_body3: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if("layout/item_body3_0".equals(tag)) {
          return new ItemBody3Binding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_body3 is invalid. Received: " + tag);
      }
      case R.layout.item_body4: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if("layout/item_body4_0".equals(tag)) {
          return new ItemBody4Binding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_body4 is invalid. Received: " + tag);
      }
      case R.layout.item_body5: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if("layout/item_body5_0".equals(tag)) {
          return new ItemBody5Binding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_body5 is invalid. Received: " + tag);
      }
      case R.layout.item_body6: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if("layout/item_body6_0".equals(tag)) {
          return new ItemBody6Binding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_body6 is invalid. Received: " + tag);
      }
      case R.layout.item_body7: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if("layout/item_body7_0".equals(tag)) {
          return new ItemBody7Binding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_body7 is invalid. Received: " + tag);
      }
      case R.layout.item_body8: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if("layout/item_body8_0".equals(tag)) {
          return new ItemBody8Binding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_body8 is invalid. Received: " + tag);
      }
      case R.layout.item_body9: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if("layout/item_body9_0".equals(tag)) {
          return new ItemBody9Binding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_body9 is invalid. Received: " + tag);
      }
      case R.layout.item_call_phone: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if("layout/item_call_phone_0".equals(tag)) {
          return new ItemCallPhoneBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_call_phone is invalid. Received: " + tag);
      }
      case R.layout.item_case_title: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if("layout/item_case_title_0".equals(tag)) {
          return new ItemCaseTitleBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_case_title is invalid. Received: " + tag);
      }
      case R.layout.item_catch_fish_content: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if("layout/item_catch_fish_content_0".equals(tag)) {
          return new ItemCatchFishContentBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_catch_fish_content is invalid. Received: " + tag);
      }
      case R.layout.item_catch_fish_title: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if("layout/item_catch_fish_title_0".equals(tag)) {
          return new ItemCatchFishTitleBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_catch_fish_title is invalid. Received: " + tag);
      }
      case R.layout.item_click_content: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if("layout/item_click_content_0".equals(tag)) {
          return new ItemClickContentBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_click_content is invalid. Received: " + tag);
      }
      case R.layout.item_content: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if("layout/item_content_0".equals(tag)) {
          return new ItemContentBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_content is invalid. Received: " + tag);
      }
      case R.layout.item_edit_and_click: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if("layout/item_edit_and_click_0".equals(tag)) {
          return new ItemEditAndClickBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_edit_and_click is invalid. Received: " + tag);
      }
      case R.layout.item_edit_content: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if("layout/item_edit_content_0".equals(tag)) {
          return new ItemEditContentBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_edit_content is invalid. Received: " + tag);
      }
      case R.layout.item_edit_content_name: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if("layout/item_edit_content_name_0".equals(tag)) {
          return new ItemEditContentNameBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_edit_content_name is invalid. Received: " + tag);
      }
      case R.layout.item_edit_content_unit: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if("layout/item_edit_content_unit_0".equals(tag)) {
          return new ItemEditContentUnitBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_edit_content_unit is invalid. Received: " + tag);
      }
      // item_head and item_head_two below are separate cases. A view tagged
      // "layout/item_head_two_0" handed over with R.layout.item_head throws here instead of
      // building ItemHeadBinding.
      case R.layout.item_head: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if("layout/item_head_0".equals(tag)) {
          return new ItemHeadBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_head is invalid. Received: " + tag);
      }
      case R.layout.item_head_two: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if("layout/item_head_two_0".equals(tag)) {
          return new ItemHeadTwoBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_head_two is invalid. Received: " + tag);
      }
      case R.layout.item_image: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if("layout/item_image_0".equals(tag)) {
          return new ItemImageBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_image is invalid. Received: " + tag);
      }
      case R.layout.item_map_address: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if("layout/item_map_address_0".equals(tag)) {
          return new ItemMapAddressBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_map_address is invalid. Received: " + tag);
      }
      case R.layout.item_map_order: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if("layout/item_map_order_0".equals(tag)) {
          return new ItemMapOrderBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_map_order is invalid. Received: " + tag);
      }
      case R.layout.item_submit_content: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if("layout/item_submit_content_0".equals(tag)) {
          return new ItemSubmitContentBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_submit_content is invalid. Received: " + tag);
      }
      case R.layout.item_switch_and_edit: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if("layout/item_switch_and_edit_0".equals(tag)) {
          return new ItemSwitchAndEditBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_switch_and_edit is invalid. Received: " + tag);
      }
      case R.layout.item_switch_bt_three: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if("layout/item_switch_bt_three_0".equals(tag)) {
          return new ItemSwitchBtThreeBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_switch_bt_three is invalid. Received: " + tag);
      }
      case R.layout.item_switch_bt_two: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if("layout/item_switch_bt_two_0".equals(tag)) {
          return new ItemSwitchBtTwoBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_switch_bt_two is invalid. Received: " + tag);
      }
      case R.layout.item_title: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if("layout/item_title_0".equals(tag)) {
          return new ItemTitleBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_title is invalid. Received: " + tag);
      }
      // activity_base and item_order_type sit outside the name order the other cases follow.
      // Placement inside the switch has no effect, so moving or adding cases anywhere keeps the
      // same results.
      case R.layout.activity_base: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if("layout/activity_base_0".equals(tag)) {
          return new ActivityBaseBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_base is invalid. Received: " + tag);
      }
      case R.layout.item_order_type: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if("layout/item_order_type_0".equals(tag)) {
          return new ItemOrderTypeBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_order_type is invalid. Received: " + tag);
      }
      case R.layout.search_recycle_view: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if("layout/search_recycle_view_0".equals(tag)) {
          return new SearchRecycleViewBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for search_recycle_view is invalid. Received: " + tag);
      }
      case R.layout.tab_layout: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if("layout/tab_layout_0".equals(tag)) {
          return new TabLayoutBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for tab_layout is invalid. Received: " + tag);
      }
      // The layout name already ends in _0, so its tag ends in _0_0. The check compares the full
      // string, which means a view tagged "layout/toolbar_0" is rejected here.
      case R.layout.toolbar_0: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if("layout/toolbar_0_0".equals(tag)) {
          return new Toolbar0Binding(component, view);
        }
        throw new IllegalArgumentException("The tag for toolbar_0 is invalid. Received: " + tag);
      }
    }
    // Reached only when layoutId matches none of the cases. Unlike the tag failures above, an
    // unlisted id returns null instead of throwing.
    return null;
  }

  /**
   * This overload receives several root views rather than one and returns null for every input.
   * None of the layouts handled by the single-view method is built through this path.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] view, int layoutId) {
    return null;
  }

  /**
   * Maps a tag back to its layout id in two steps: an int switch on the tag's hash narrows the
   * choice to at most one case, then equals confirms the full text. Example:
   * "layout/fragment_pay_0" hashes to -444659409, enters that case, passes equals and returns
   * R.layout.fragment_pay. A tag that is not listed, such as one missing the _0 suffix, returns 0.
   */
  @Override
  public int getLayoutId(String tag) {
    // Null is handled before hashCode is called, because calling it on null would throw
    // NullPointerException. The 0 returned here is the same not-found value as the one at the end.
    if(tag == null) {
      return 0;
    }
    // String.hashCode is fixed by the Java specification. It sums each char times 31 raised to
    // that char's distance from the end, wrapping on int overflow. That makes the case constants
    // below the same on every run and device.
    final int code = tag.hashCode();
    // The case labels run in ascending order of hash value, from -2119805979 up to 2107896527.
    // Matching does not depend on this order. Each label appears once, because Java rejects
    // duplicate case labels.
    switch(code) {
      case -2119805979 : {  // layout/item_image_0
        // Different strings can share a hash, so this equals check is what makes the result exact.
        // A tag that was not listed but happened to hash to -2119805979 would break out of this
        // case and end at return 0; it would not be taken for item_image.
        if(tag.equals("layout/item_image_0")) {
          return R.layout.item_image;
        }
        // The break leaves the switch for the final return 0. There is no second case to try,
        // since each hash value has only one case.
        break;
      }
      case -2102182855 : {  // layout/fragment4_user_guide_0
        if(tag.equals("layout/fragment4_user_guide_0")) {
          return R.layout.fragment4_user_guide;
        }
        break;
      }
      case -2066937324 : {  // layout/item_switch_bt_two_0
        if(tag.equals("layout/item_switch_bt_two_0")) {
          return R.layout.item_switch_bt_two;
        }
        break;
      }
      case -2064270517 : {  // layout/fragment_web_view_0
        if(tag.equals("layout/fragment_web_view_0")) {
          return R.layout.fragment_web_view;
        }
        break;
      }
      case -2059913078 : {  // layout/tab_layout_0
        if(tag.equals("layout/tab_layout_0")) {
          return R.layout.tab_layout;
        }
        break;
      }
      case -1929113298 : {  // layout/fragment_certified_0
        if(tag.equals("layout/fragment_certified_0")) {
          return R.layout.fragment_certified;
        }
        break;
      }
      case -1693505373 : {  // layout/item_edit_and_click_0
        if(tag.equals("layout/item_edit_and_click_0")) {
          return R.layout.item_edit_and_click;
        }
        break;
      }
      case -1657835816 : {  // layout/fragment_pay_zhifubao_0
        if(tag.equals("layout/fragment_pay_zhifubao_0")) {
          return R.layout.fragment_pay_zhifubao;
        }
        break;
      }
      case -1648731965 : {  // layout/fragment_search_0
        if(tag.equals("layout/fragment_search_0")) {
          return R.layout.fragment_search;
        }
        break;
      }
      case -1628421928 : {  // layout/item_head_0
        if(tag.equals("layout/item_head_0")) {
          return R.layout.item_head;
        }
        break;
      }
      case -1492646612 : {  // layout/fragment_detail_0
        if(tag.equals("layout/fragment_detail_0")) {
          return R.layout.fragment_detail;
        }
        break;
      }
      case -1465080547 : {  // layout/fragment_forget_psw_0
        if(tag.equals("layout/fragment_forget_psw_0")) {
          return R.layout.fragment_forget_psw;
        }
        break;
      }
      case -1459280153 : {  // layout/item_switch_and_edit_0
        if(tag.equals("layout/item_switch_and_edit_0")) {
          return R.layout.item_switch_and_edit;
        }
        break;
      }
      case -1444038978 : {  // layout/fragment2_order_cancel_0
        if(tag.equals("layout/fragment2_order_cancel_0")) {
          return R.layout.fragment2_order_cancel;
        }
        break;
      }
      case -1372020382 : {  // layout/fragment_2_pay_0
        if(tag.equals("layout/fragment_2_pay_0")) {
          return R.layout.fragment_2_pay;
        }
        break;
      }
      case -1338945074 : {  // layout/item_catch_fish_content_0
        if(tag.equals("layout/item_catch_fish_content_0")) {
          return R.layout.item_catch_fish_content;
        }
        break;
      }
      case -1301370070 : {  // layout/fragment_msg_detail_0
        if(tag.equals("layout/fragment_msg_detail_0")) {
          return R.layout.fragment_msg_detail;
        }
        break;
      }
      case -1285772045 : {  // layout/fragment1_list_items_0
        if(tag.equals("layout/fragment1_list_items_0")) {
          return R.layout.fragment1_list_items;
        }
        break;
      }
      case -1245345791 : {  // layout/fragment1_map_layout_0
        if(tag.equals("layout/fragment1_map_layout_0")) {
          return R.layout.fragment1_map_layout;
        }
        break;
      }
      case -1044020830 : {  // layout/item_title_0
        if(tag.equals("layout/item_title_0")) {
          return R.layout.item_title;
        }
        break;
      }
      case -986431952 : {  // layout/fragment_login_0
        if(tag.equals("layout/fragment_login_0")) {
          return R.layout.fragment_login;
        }
        break;
      }
      case -985887980 : {  // layout/fragment_main_0
        if(tag.equals("layout/fragment_main_0")) {
          return R.layout.fragment_main;
        }
        break;
      }
      case -848261821 : {  // layout/item_content_0
        if(tag.equals("layout/item_content_0")) {
          return R.layout.item_content;
        }
        break;
      }
      case -748217218 : {  // layout/fragment_register_0
        if(tag.equals("layout/fragment_register_0")) {
          return R.layout.fragment_register;
        }
        break;
      }
      case -695711141 : {  // layout/item_map_address_0
        if(tag.equals("layout/item_map_address_0")) {
          return R.layout.item_map_address;
        }
        break;
      }
      case -640686410 : {  // layout/fragment_detail_price_0
        if(tag.equals("layout/fragment_detail_price_0")) {
          return R.layout.fragment_detail_price;
        }
        break;
      }
      case -637260968 : {  // layout/fragment_que_request_0
        if(tag.equals("layout/fragment_que_request_0")) {
          return R.layout.fragment_que_request;
        }
        break;
      }
      case -582795022 : {  // layout/fragment_detail_wangong_0
        if(tag.equals("layout/fragment_detail_wangong_0")) {
          return R.layout.fragment_detail_wangong;
        }
        break;
      }
      case -542197204 : {  // layout/fragment_recycle_view_0
        if(tag.equals("layout/fragment_recycle_view_0")) {
          return R.layout.fragment_recycle_view;
        }
        break;
      }
      case -510729055 : {  // layout/fragment_detail_kaigong_0
        if(tag.equals("layout/fragment_detail_kaigong_0")) {
          return R.layout.fragment_detail_kaigong;
        }
        break;
      }
      case -444659409 : {  // layout/fragment_pay_0
        if(tag.equals("layout/fragment_pay_0")) {
          return R.layout.fragment_pay;
        }
        break;
      }
      case -419978434 : {  // layout/fragment_set_psw_0
        if(tag.equals("layout/fragment_set_psw_0")) {
          return R.layout.fragment_set_psw;
        }
        break;
      }
      // The three adapter_item hashes step by exactly 961. Their tags differ only in the digit two
      // places before the end, and the digit rises by 1 each time. That position carries a weight
      // of 31 squared, which is 961, so -367740454 + 961 = -367739493, and adding 961 again gives
      // -367738532.
      case -367740454 : {  // layout/adapter_item1_0
        if(tag.equals("layout/adapter_item1_0")) {
          return R.layout.adapter_item1;
        }
        break;
      }
      case -367739493 : {  // layout/adapter_item2_0
        if(tag.equals("layout/adapter_item2_0")) {
          return R.layout.adapter_item2;
        }
        break;
      }
      case -367738532 : {  // layout/adapter_item3_0
        if(tag.equals("layout/adapter_item3_0")) {
          return R.layout.adapter_item3;
        }
        break;
      }
      case -363890687 : {  // layout/item_case_title_0
        if(tag.equals("layout/item_case_title_0")) {
          return R.layout.item_case_title;
        }
        break;
      }
      case -149876164 : {  // layout/item_edit_content_0
        if(tag.equals("layout/item_edit_content_0")) {
          return R.layout.item_edit_content;
        }
        break;
      }
      case -78084678 : {  // layout/fargment1_list_items_layout_0
        if(tag.equals("layout/fargment1_list_items_layout_0")) {
          return R.layout.fargment1_list_items_layout;
        }
        break;
      }
      // This tag resolves to R.layout.activity_base, whose ActivityBaseBinding is built by a case
      // placed near the end of getDataBinder. The two switches are keyed separately, so their
      // orders need not match; only the tag literals and ids must agree.
      case 109121677 : {  // layout/activity_base_0
        if(tag.equals("layout/activity_base_0")) {
          return R.layout.activity_base;
        }
        break;
      }
      case 174981792 : {  // layout/fragment_password_login_0
        if(tag.equals("layout/fragment_password_login_0")) {
          return R.layout.fragment_password_login;
        }
        break;
      }
      case 235335488 : {  // layout/fragment_detail_jiedan_0
        if(tag.equals("layout/fragment_detail_jiedan_0")) {
          return R.layout.fragment_detail_jiedan;
        }
        break;
      }
      // The same 961 step runs through item_body1 to item_body9, because only the digit before
      // "_0" changes. Worked through: 318117977 + 8 × 961 = 318125665, the hash of the item_body9
      // tag.
      case 318117977 : {  // layout/item_body1_0
        if(tag.equals("layout/item_body1_0")) {
          return R.layout.item_body1;
        }
        break;
      }
      case 318118938 : {  // layout/item_body2_0
        if(tag.equals("layout/item_body2_0")) {
          return R.layout.item_body2;
        }
        break;
      }
      case 318119899 : {  // layout/item_body3_0
        if(tag.equals("layout/item_body3_0")) {
          return R.layout.item_body3;
        }
        break;
      }
      case 318120860 : {  // layout/item_body4_0
        if(tag.equals("layout/item_body4_0")) {
          return R.layout.item_body4;
        }
        break;
      }
      case 318121821 : {  // layout/item_body5_0
        if(tag.equals("layout/item_body5_0")) {
          return R.layout.item_body5;
        }
        break;
      }
      case 318122782 : {  // layout/item_body6_0
        if(tag.equals("layout/item_body6_0")) {
          return R.layout.item_body6;
        }
        break;
      }
      case 318123743 : {  // layout/item_body7_0
        if(tag.equals("layout/item_body7_0")) {
          return R.layout.item_body7;
        }
        break;
      }
      case 318124704 : {  // layout/item_body8_0
        if(tag.equals("layout/item_body8_0")) {
          return R.layout.item_body8;
        }
        break;
      }
      case 318125665 : {  // layout/item_body9_0
        if(tag.equals("layout/item_body9_0")) {
          return R.layout.item_body9;
        }
        break;
      }
      case 336220041 : {  // layout/fragment_nickname_0
        if(tag.equals("layout/fragment_nickname_0")) {
          return R.layout.fragment_nickname;
        }
        break;
      }
      // The fragment_recycle_view1 to 4 tags repeat the 961 step: 371713159, 371714120, 371715081,
      // 371716042. A tag of the same shape with the digit 5 would hash to 371716042 + 961 =
      // 371717003.
      case 371713159 : {  // layout/fragment_recycle_view1_0
        if(tag.equals("layout/fragment_recycle_view1_0")) {
          return R.layout.fragment_recycle_view1;
        }
        break;
      }
      case 371714120 : {  // layout/fragment_recycle_view2_0
        if(tag.equals("layout/fragment_recycle_view2_0")) {
          return R.layout.fragment_recycle_view2;
        }
        break;
      }
      case 371715081 : {  // layout/fragment_recycle_view3_0
        if(tag.equals("layout/fragment_recycle_view3_0")) {
          return R.layout.fragment_recycle_view3;
        }
        break;
      }
      case 371716042 : {  // layout/fragment_recycle_view4_0
        if(tag.equals("layout/fragment_recycle_view4_0")) {
          return R.layout.fragment_recycle_view4;
        }
        break;
      }
      case 376696045 : {  // layout/item_catch_fish_title_0
        if(tag.equals("layout/item_catch_fish_title_0")) {
          return R.layout.item_catch_fish_title;
        }
        break;
      }
      // The fragment1 to fragment4 tags follow the same pattern: 391505901 + 3 × 961 = 391508784,
      // the fragment4 value.
      case 391505901 : {  // layout/fragment1_0
        if(tag.equals("layout/fragment1_0")) {
          return R.layout.fragment1;
        }
        break;
      }
      case 391506862 : {  // layout/fragment2_0
        if(tag.equals("layout/fragment2_0")) {
          return R.layout.fragment2;
        }
        break;
      }
      case 391507823 : {  // layout/fragment3_0
        if(tag.equals("layout/fragment3_0")) {
          return R.layout.fragment3;
        }
        break;
      }
      case 391508784 : {  // layout/fragment4_0
        if(tag.equals("layout/fragment4_0")) {
          return R.layout.fragment4;
        }
        break;
      }
      case 460140074 : {  // layout/fragment_modify_psw_0
        if(tag.equals("layout/fragment_modify_psw_0")) {
          return R.layout.fragment_modify_psw;
        }
        break;
      }
      case 483640036 : {  // layout/fragment_order_finish_tijiao_0
        if(tag.equals("layout/fragment_order_finish_tijiao_0")) {
          return R.layout.fragment_order_finish_tijiao;
        }
        break;
      }
      case 484516221 : {  // layout/fragment1_public_0
        if(tag.equals("layout/fragment1_public_0")) {
          return R.layout.fragment1_public;
        }
        break;
      }
      case 583935924 : {  // layout/fragment_pay_weixin_0
        if(tag.equals("layout/fragment_pay_weixin_0")) {
          return R.layout.fragment_pay_weixin;
        }
        break;
      }
      case 669148820 : {  // layout/search_recycle_view_0
        if(tag.equals("layout/search_recycle_view_0")) {
          return R.layout.search_recycle_view;
        }
        break;
      }
      case 693065620 : {  // layout/fragment_order_edit_public_0
        if(tag.equals("layout/fragment_order_edit_public_0")) {
          return R.layout.fragment_order_edit_public;
        }
        break;
      }
      case 743107455 : {  // layout/fragment_register_ok_0
        if(tag.equals("layout/fragment_register_ok_0")) {
          return R.layout.fragment_register_ok;
        }
        break;
      }
      case 754417476 : {  // layout/fragment_no_certified_0
        if(tag.equals("layout/fragment_no_certified_0")) {
          return R.layout.fragment_no_certified;
        }
        break;
      }
      case 791865274 : {  // layout/fragment_detail_hot_0
        if(tag.equals("layout/fragment_detail_hot_0")) {
          return R.layout.fragment_detail_hot;
        }
        break;
      }
      case 796589550 : {  // layout/fragment_detail_msg_0
        if(tag.equals("layout/fragment_detail_msg_0")) {
          return R.layout.fragment_detail_msg;
        }
        break;
      }
      case 832355403 : {  // layout/fragment_type_service_0
        if(tag.equals("layout/fragment_type_service_0")) {
          return R.layout.fragment_type_service;
        }
        break;
      }
      // The tag "layout/toolbar_0_0" maps to R.layout.toolbar_0. The method never parses the tag,
      // so "layout/toolbar_0" matches no case and returns 0.
      case 899034552 : {  // layout/toolbar_0_0
        if(tag.equals("layout/toolbar_0_0")) {
          return R.layout.toolbar_0;
        }
        break;
      }
      // item_head and item_head_two hash far apart, at -1628421928 and 1017780133, even though one
      // tag contains the other's name. The four inserted characters multiply the weight of every
      // earlier character by 31 to the fourth, so the two hashes bear no simple relation.
      case 1017780133 : {  // layout/item_head_two_0
        if(tag.equals("layout/item_head_two_0")) {
          return R.layout.item_head_two;
        }
        break;
      }
      case 1030577292 : {  // layout/item_click_content_0
        if(tag.equals("layout/item_click_content_0")) {
          return R.layout.item_click_content;
        }
        break;
      }
      case 1189704458 : {  // layout/item_address_lon_0
        if(tag.equals("layout/item_address_lon_0")) {
          return R.layout.item_address_lon;
        }
        break;
      }
      case 1208221688 : {  // layout/fragment_contact_us_0
        if(tag.equals("layout/fragment_contact_us_0")) {
          return R.layout.fragment_contact_us;
        }
        break;
      }
      case 1256724951 : {  // layout/fragment_detail_guanbi_0
        if(tag.equals("layout/fragment_detail_guanbi_0")) {
          return R.layout.fragment_detail_guanbi;
        }
        break;
      }
      case 1265009795 : {  // layout/item_order_type_0
        if(tag.equals("layout/item_order_type_0")) {
          return R.layout.item_order_type;
        }
        break;
      }
      // item_body10 and item_body11 differ by 961 from each other, yet sit far from item_body1.
      // The extra digit lengthens the tag and reweights every earlier character, so the number of
      // digits, not their numeric value, decides where a tag's hash lands.
      case 1271679033 : {  // layout/item_body10_0
        if(tag.equals("layout/item_body10_0")) {
          return R.layout.item_body10;
        }
        break;
      }
      case 1271679994 : {  // layout/item_body11_0
        if(tag.equals("layout/item_body11_0")) {
          return R.layout.item_body11;
        }
        break;
      }
      case 1455139995 : {  // layout/fragment_search_result_0
        if(tag.equals("layout/fragment_search_result_0")) {
          return R.layout.fragment_search_result;
        }
        break;
      }
      case 1485006064 : {  // layout/item_edit_content_name_0
        if(tag.equals("layout/item_edit_content_name_0")) {
          return R.layout.item_edit_content_name;
        }
        break;
      }
      case 1509946471 : {  // layout/fragment_address_choice_0
        if(tag.equals("layout/fragment_address_choice_0")) {
          return R.layout.fragment_address_choice;
        }
        break;
      }
      case 1556682166 : {  // layout/fragment_register_set_psw_0
        if(tag.equals("layout/fragment_register_set_psw_0")) {
          return R.layout.fragment_register_set_psw;
        }
        break;
      }
      case 1651588277 : {  // layout/item_map_order_0
        if(tag.equals("layout/item_map_order_0")) {
          return R.layout.item_map_order;
        }
        break;
      }
      case 1697311145 : {  // layout/item_edit_content_unit_0
        if(tag.equals("layout/item_edit_content_unit_0")) {
          return R.layout.item_edit_content_unit;
        }
        break;
      }
      case 1771501908 : {  // layout/fragment_about_0
        if(tag.equals("layout/fragment_about_0")) {
          return R.layout.fragment_about;
        }
        break;
      }
      case 1772431584 : {  // layout/fragment_feedback_0
        if(tag.equals("layout/fragment_feedback_0")) {
          return R.layout.fragment_feedback;
        }
        break;
      }
      case 1791393869 : {  // layout/fragment_quick_login_phone_0
        if(tag.equals("layout/fragment_quick_login_phone_0")) {
          return R.layout.fragment_quick_login_phone;
        }
        break;
      }
      case 1800773851 : {  // layout/fragment_personal_0
        if(tag.equals("layout/fragment_personal_0")) {
          return R.layout.fragment_personal;
        }
        break;
      }
      case 1816655654 : {  // layout/item_switch_bt_three_0
        if(tag.equals("layout/item_switch_bt_three_0")) {
          return R.layout.item_switch_bt_three;
        }
        break;
      }
      case 1873916187 : {  // layout/activity_recycle_view_no_page_0
        if(tag.equals("layout/activity_recycle_view_no_page_0")) {
          return R.layout.activity_recycle_view_no_page;
        }
        break;
      }
      case 1883278252 : {  // layout/fragment_personal_setting_0
        if(tag.equals("layout/fragment_personal_setting_0")) {
          return R.layout.fragment_personal_setting;
        }
        break;
      }
      case 1956189893 : {  // layout/item_call_phone_0
        if(tag.equals("layout/item_call_phone_0")) {
          return R.layout.item_call_phone;
        }
        break;
      }
      case 2092446986 : {  // layout/item_submit_content_0
        if(tag.equals("layout/item_submit_content_0")) {
          return R.layout.item_submit_content;
        }
        break;
      }
      case 2100696623 : {  // layout/activity_launch_0
        if(tag.equals("layout/activity_launch_0")) {
          return R.layout.activity_launch;
        }
        break;
      }
      // This hash sits far from the one for fragment_order_finish_tijiao, 483640036. The extra "1"
      // lengthens the tag and reweights every character before it, so sharing a prefix tells
      // nothing about how close two hashes are.
      case 2107896527 : {  // layout/fragment_order_finish_tijiao1_0
        if(tag.equals("layout/fragment_order_finish_tijiao1_0")) {
          return R.layout.fragment_order_finish_tijiao1;
        }
        break;
      }
    }
    // Reached for any tag whose hash matches no case, or whose text fails the equals check inside
    // a matching case. 0 is the not-found result here, just as for a null tag.
    return 0;
  }

  /**
   * Turns a binding property index into its name by reading InnerBrLookup.sKeys at that index.
   * Example: 1 gives "data" and 4 gives "value", while 5 or -1 give null.
   */
  @Override
  public String convertBrIdToString(int localId) {
    // Starts as null, so an index outside the array falls straight through to return null without
    // an exception.
    String tmpVal = null;
    // Both bounds are checked before indexing. A negative index, or one at or past the length,
    // would otherwise throw ArrayIndexOutOfBoundsException.
    if(localId >= 0 && localId < InnerBrLookup.sKeys.length) {
      tmpVal = InnerBrLookup.sKeys[localId];
    }
    return tmpVal;
  }

  /**
   * Keeping the array in a nested class means it is created when InnerBrLookup is first used. The
   * JVM initializes that class on the first read of sKeys in convertBrIdToString, not when
   * DataBinderMapperImpl is loaded.
   */
  private static class InnerBrLookup {
    /**
     * An entry's position in this array is its id: index 0 is "_all", followed by "data",
     * "imgUrlList", "itemP" and "value" at 1 to 4. Inserting or reordering entries moves every
     * later name onto a different id.
     */
    static String[] sKeys = new String[]{
      "_all"
      ,"data"
      ,"imgUrlList"
      ,"itemP"
      ,"value"
    };
  }
}
