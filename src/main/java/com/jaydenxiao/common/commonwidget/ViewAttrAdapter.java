/*
 * Supplies data binding adapters that let layout XML set images, backgrounds, visibility, margins,
 * compound drawables and a rotation animation through custom attributes. Resource ids are resolved
 * through ContextCompat against each view's own context. The BindingMethods block maps attribute
 * names to setter names for the listed view types, while the static BindingAdapter methods do the
 * work when binding runs. Image URLs are loaded through Glide, with optional placeholder and error
 * drawables.
 */
package com.jaydenxiao.common.commonwidget;

import android.animation.ValueAnimator;
import android.annotation.TargetApi;
import android.databinding.BindingAdapter;
import android.databinding.BindingMethod;
import android.databinding.BindingMethods;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.DecelerateInterpolator;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;

@BindingMethods({
    @BindingMethod(attribute = "background",
        method = "setBackground",
        type = TextView.class),
    @BindingMethod(attribute = "backgroundTint",
        method = "setBackgroundTint",
        type = TextView.class),
    @BindingMethod(attribute = "switchBtText",
        method = "setSwitchBtText",
        type = SwitchMultiButton.class),
    @BindingMethod(attribute = "visible",
        method = "setVisible",
        type = TextView.class),
    @BindingMethod(attribute = "drawableLeft",
        method = "setDrawableLeft",
        type = TextView.class),
    @BindingMethod(attribute = "drawableTop",
        method = "setDrawableTop",
        type = TextView.class),
    @BindingMethod(attribute = "drawableRight",
        method = "setDrawableRight",
        type = TextView.class),
    @BindingMethod(attribute = "drawableBottom",
        method = "setDrawableBottom",
        type = TextView.class),
    @BindingMethod(attribute = "rotation",
        method = "rotationExpandIcon",
        type = TextView.class),
    @BindingMethod(attribute = "margin_left",
        method = "setMarginLeft",
        type = TextView.class)
})
public class ViewAttrAdapter {

  // Takes a Bitmap for the framework android:src attribute; the int overload below serves the
  // separate src attribute with a drawable resource id.
  @BindingAdapter("android:src")
  public static void setSrc(ImageView view, Bitmap bitmap) {
    view.setImageBitmap(bitmap);
  }

  @BindingAdapter("src")
  public static void setSrc(ImageView view, int resId) {
    view.setImageDrawable(ContextCompat.getDrawable(view.getContext(), resId));
  }

  @BindingAdapter("background")
  public static void setBackground(TextView view, int resId) {
    // setBackground(Drawable) needs API 16, so on older devices the attribute is ignored and the
    // view keeps its existing background.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
      view.setBackground(ContextCompat.getDrawable(view.getContext(), resId));
    }
  }

  @BindingAdapter("switchBtText")
  public static void setSwitchBtText(SwitchMultiButton view, String[] text) {
    view.setText(text);
  }

  @BindingAdapter("visible")
  public static void setVisible(ImageView view, int state) {
    view.setVisibility(state);
  }

  //对于LinearLayout，RelativeLayout，FrameLayout等视图的控件
  @BindingAdapter("background")
  public static void setBackground(View relativeLayout, int resId) {
    // Same API 16 guard as the TextView overload, but this one accepts any View.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
      relativeLayout.setBackground(
          ContextCompat.getDrawable(relativeLayout.getContext(), resId));
    }
  }

  @BindingAdapter("backgroundTint")
  public static void setBackgroundTint(Button button, int color) {
    // color is a color resource id, not a packed ARGB value; it is resolved and set as a solid
    // background color, which replaces any drawable background.
    button.setBackgroundColor(ContextCompat.getColor(button.getContext(), color));
  }

  @BindingAdapter("margin_left")
  public static void setMarginLeft(View view, int margin_left) {
    ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
    // When the current params have no margins, a new MarginLayoutParams is built from their width
    // and height.
    ViewGroup.MarginLayoutParams marginLayoutParams =
        layoutParams instanceof ViewGroup.MarginLayoutParams ? (ViewGroup.MarginLayoutParams) layoutParams : new ViewGroup.MarginLayoutParams(layoutParams);
    // Values are in pixels; only the left margin comes from the binding, and the other three are
    // fixed at 10.
    marginLayoutParams.setMargins(margin_left, 10, 10, 10);
  }

  @TargetApi(Build.VERSION_CODES.HONEYCOMB)
  @BindingAdapter("rotation")
  public static void rotationExpandIcon(final ImageView imageView, boolean expanded) {
    // Below API 11 nothing happens, and the icon keeps its current rotation.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
      ValueAnimator valueAnimator;
      // When expanded is true the icon turns from 0 to 90 degrees, and otherwise from 90 to 0.
      // Each turn takes 500 ms on a decelerating curve and always starts from its fixed start
      // angle.
      if (expanded) {
        valueAnimator = ValueAnimator.ofFloat(0f, 90f);
      } else {
        valueAnimator = ValueAnimator.ofFloat(90f, 0f);
      }
      valueAnimator.setDuration(500);
      valueAnimator.setInterpolator(new DecelerateInterpolator());
      valueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
        @Override
        public void onAnimationUpdate(ValueAnimator valueAnimator) {
          // Each frame writes the animated float directly as the view's rotation.
          imageView.setRotation((Float) valueAnimator.getAnimatedValue());
        }
      });
      valueAnimator.start();
    }
  }

  // setCompoundDrawables 只显示设置了边界的drawable
  @BindingAdapter({"drawableLeft"})
  public static void setDrawableLeft(TextView textView, int drawableId) {
    Drawable drawableLeft = ContextCompat.getDrawable(textView.getContext(), drawableId);
    if (drawableLeft != null) {
      // The minimum size is the drawable's intrinsic size, or 0 when it has none.
      drawableLeft.setBounds(0, 0, drawableLeft.getMinimumWidth(), drawableLeft.getMinimumHeight());
    }
    // setCompoundDrawables replaces all four sides, so binding one side clears drawables set on
    // the others; the same holds for the three setters below.
    textView.setCompoundDrawables(drawableLeft, null, null, null);
  }

  @BindingAdapter({"drawableTop"})
  public static void setDrawableTop(TextView textView, int drawableId) {
    Drawable drawableTop = ContextCompat.getDrawable(textView.getContext(), drawableId);
    drawableTop.setBounds(0, 0, drawableTop.getMinimumWidth(), drawableTop.getMinimumHeight());
    textView.setCompoundDrawables(null, drawableTop, null, null);
  }

  @BindingAdapter({"drawableRight"})
  public static void setDrawableRight(TextView textView, int drawableId) {
    Drawable drawableRight = ContextCompat.getDrawable(textView.getContext(), drawableId);
    if (drawableRight != null) {
      drawableRight.setBounds(0, 0, drawableRight.getMinimumWidth(), drawableRight.getMinimumHeight());
    }
    textView.setCompoundDrawables(null, null, drawableRight, null);
  }

  @BindingAdapter({"drawableBottom"})
  public static void setDrawableBottom(TextView textView, int drawableId) {
    Drawable drawableBottom = ContextCompat.getDrawable(textView.getContext(), drawableId);
    if (drawableBottom != null) {
      drawableBottom.setBounds(0, 0, drawableBottom.getMinimumWidth(), drawableBottom.getMinimumHeight());
    }
    textView.setCompoundDrawables(null, null, null, drawableBottom);
  }

  @BindingAdapter({"imgUrl", "placeHolderId", "errorHolderId"})
  public static void loadImage(ImageView imageView, String imgUrl, int placeHolderId,
                               int errorHolderId) {
    // The placeholder shows while the URL loads, and the error drawable shows if loading fails;
    // both ids are resolved again on every bind.
    Glide.with(imageView.getContext()).load(imgUrl).placeholder(
        ContextCompat.getDrawable(imageView.getContext(), placeHolderId)).error(
        ContextCompat.getDrawable(imageView.getContext(), errorHolderId)).into(imageView);
  }

  @BindingAdapter({"imgUrl"})
  public static void loadImage(ImageView imageView, String imgUrl) {
    // Same load without placeholder or error drawables, for layouts that bind only imgUrl.
    Glide.with(imageView.getContext()).load(imgUrl).into(imageView);
  }
}
