/*
 * Builds a map callout view: a rounded box filled with the theme's primary color, holding the
 * title in white text. All layout is done in the constructor, so the title and theme are fixed
 * once the view exists. playEntranceAnimation can then be called to make the callout pop up from
 * its bottom centre. The nested Nub view draws a small downward triangle of fixed size.
 */
package com.prinonor.ievent_remastered.ui.main.map;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PorterDuff;
import android.graphics.Typeface;
import android.graphics.drawable.GradientDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.OvershootInterpolator;
import android.view.animation.ScaleAnimation;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.prinonor.ievent_remastered.models.Theme;
import com.ieventapp.ireoc_annualmembershipmeeting_2021.R;

public class SampleCallout extends RelativeLayout {

    /**
     * theme.getPrimaryColor() must return a string Color.parseColor accepts, such as "#RRGGBB";
     * otherwise parseColor throws IllegalArgumentException and the constructor fails.
     */
    public SampleCallout(Context context, String title, Theme theme) {
        super(context);


        // create the contents of the callout in a horizontal LinearLayout
        LinearLayout contentHolder = new LinearLayout(context);
        contentHolder.setOrientation(LinearLayout.HORIZONTAL);

        // create a rounded drawable for the background, tinted with the theme's primary color

        int values[] = new int[2];
        // Both gradient stops are white, so the gradient is a flat opaque fill that the color
        // filter below can recolor evenly.
        values[0] = Color.WHITE;
        values[1] = Color.WHITE;

        GradientDrawable mDrawable = new GradientDrawable(GradientDrawable.Orientation.TOP_BOTTOM, values);

        // SRC_ATOP draws the filter color wherever the drawable is opaque, so the white fill comes
        // out in the theme's primary color while the areas outside the rounded corners stay
        // transparent.
        mDrawable.setColorFilter(Color.parseColor(theme.getPrimaryColor()), PorterDuff.Mode.SRC_ATOP);

        // Corner radius and stroke width are raw pixels, so they look smaller on denser screens.
        mDrawable.setCornerRadius(6);
        mDrawable.setStroke(2, Color.WHITE);
        contentHolder.setBackgroundDrawable(mDrawable);

        contentHolder.setGravity(Gravity.TOP);
        //padding around the contentHolder
        contentHolder.setPadding(10, 10, 10, 10);

        // WRAP_CONTENT lets the box size itself to the title plus its padding and margins.
        addView(contentHolder, new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        // the callout arrow; it is created but never added to the layout
        Nub mNub = new Nub(context);

        // lp places a view below the contentHolder and centers it; it is not applied to any view
        RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);

        lp.addRule(RelativeLayout.BELOW, contentHolder.getId());
        lp.addRule(RelativeLayout.CENTER_IN_PARENT);

        LinearLayout lv = new LinearLayout(context);
        lv.setGravity(Gravity.CENTER_VERTICAL);
        lv.setOrientation(LinearLayout.VERTICAL);
        // The 12-pixel side margins add to the 10-pixel padding, so the text sits 22 pixels in
        // from each side of the box and 10 pixels from the top and bottom.
        LinearLayout.LayoutParams lp2 = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        lp2.setMargins(12, 0, 12, 0);
        contentHolder.addView(lv, lp2);

        // add a TextView for title
        TextView popupText = new TextView(getContext());
        popupText.setTextColor(ContextCompat.getColor(context, R.color.white));
        // A plain float size is read as scaled pixels, so it follows the user's font size setting.
        popupText.setTextSize(14f);
        // Longer titles wrap onto more lines instead of widening the text, so the box is at most
        // 250 + 2 × 22 = 294 pixels wide.
        popupText.setMaxWidth(250);
        popupText.setText(title);
        lv.addView(popupText);

        // create a TextView for subtitle; it is not added to the layout
        TextView subtitle = new TextView(getContext());
        subtitle.setTextColor(ContextCompat.getColor(context, R.color.white));
        subtitle.setTextSize(12f);
        subtitle.setTypeface(Typeface.SANS_SERIF);
        subtitle.setText("This is a Sub Title");
    }

    public void playEntranceAnimation() {
        // Scale runs from zero to full size, pivoted at half the width and the full height, so the
        // callout grows out of its bottom centre.
        ScaleAnimation scaleAnimation = new ScaleAnimation(0.0f, 1.0f, 0.0f, 1.0f, Animation.RELATIVE_TO_SELF, .5f, Animation.RELATIVE_TO_SELF, 1.0f);
        // Tension 1.2 lets the scale pass slightly beyond 1.0 before settling, which gives a small
        // bounce.
        scaleAnimation.setInterpolator(new OvershootInterpolator(1.2f));
        scaleAnimation.setDuration(250);
        AlphaAnimation anim1 = new AlphaAnimation(0.0f, 1.0f);
        // The fade ends 50 ms before the scale, so the callout is already fully opaque while the
        // bounce settles.
        anim1.setDuration(200);
        // Passing false lets each child keep its own interpolator, so the overshoot applies only
        // to the scale and the fade keeps its default curve.
        AnimationSet animationSet = new AnimationSet(false);
        animationSet.addAnimation(scaleAnimation);
        animationSet.addAnimation(anim1);
        startAnimation(animationSet);
    }

    /**
     * Draw the little callout-type arrow
     */
    private static class Nub extends View {
        private Paint paint = new Paint();
        private Path path = new Path();

        public Nub(Context context) {
            super(context);
            paint.setStyle(Paint.Style.FILL);
            paint.setColor(ContextCompat.getColor(context, R.color.white));
            paint.setAntiAlias(true);

            // The path starts at the origin and runs (0,0) to (20,0) to (10,15) and back, a
            // triangle 20 pixels wide pointing down.
            path.lineTo(20, 0);
            path.lineTo(10, 15);
            path.close();
        }

        @Override
        public void onDraw(Canvas canvas) {
            canvas.drawPath(path, paint);
            super.onDraw(canvas);
        }

        @Override
        protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
            // Ignores the parent's measure specs and always reports 20 by 15 pixels, the bounding
            // box of the triangle.
            setMeasuredDimension(20, 15);
        }
    }
}
