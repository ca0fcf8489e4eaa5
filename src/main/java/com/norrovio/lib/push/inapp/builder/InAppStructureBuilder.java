/*
 * Shapes the outer container of the in-app screen: its position, full-screen size, corner radius,
 * background colour, visible sections and dimmed backdrop. The position, radius and colour setters
 * only change a shared layout-params object and a shared GradientDrawable. These reach the main
 * layout only when build() assigns them, so build() must run after those calls. The visibility and
 * backdrop setters change views immediately.
 */
package com.norrovio.lib.push.inapp.builder;

import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.norrovio.lib.R;
import com.norrovio.lib.push.inapp.components.InAppButton;
import com.norrovio.lib.push.inapp.components.InAppFormat;
import com.norrovio.lib.push.inapp.components.InAppPosition;

public class InAppStructureBuilder {

    private FrameLayout backgroundLayout;
    private LinearLayout constraintLayout;
    private FrameLayout.LayoutParams layoutParams;
    private GradientDrawable drawable = new GradientDrawable();

    public InAppStructureBuilder(FrameLayout backgroundLayout) {
        this.backgroundLayout = backgroundLayout;
        this.constraintLayout = backgroundLayout.findViewById((R.id.mainLayout));
        this.layoutParams = (FrameLayout.LayoutParams) backgroundLayout.findViewById((R.id.mainLayout)).getLayoutParams();
    }

    public void build() {
        constraintLayout.setLayoutParams(layoutParams);
        constraintLayout.setBackground(drawable);
    }

    public InAppStructureBuilder withPosition(InAppPosition position) {
        layoutParams.gravity = position.getGravity();
        if (InAppPosition.FULLSCREEN.equals(position)) {
            // These params are read from the same view as in the constructor, so they are the
            // object the field holds. Full height and zero margins therefore also reach build().
            FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) constraintLayout.getLayoutParams();
            layoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT;
            layoutParams.setMargins(0, 0, 0, 0);
        }
        return this;
    }

    /**
     * NO_BUTTON hides the whole bottom area, ONE_BUTTON hides only the second button, and both
     * double variants keep both buttons.
     */
    public InAppStructureBuilder withButtons(InAppButton button) {
        switch (button) {
            case NO_BUTTON:
                constraintLayout.findViewById((R.id.bottomLayout)).setVisibility(View.GONE);
                break;
            case ONE_BUTTON:
                constraintLayout.findViewById((R.id.secondButton)).setVisibility(View.GONE);
                break;
            case DOUBLE_BUTTON:
                break;
            case DOUBLE_BELOW_BUTTON:
                break;
        }
        return this;
    }

    /**
     * TEXT hides the image and PICTURE hides the text; any other format keeps both.
     */
    public InAppStructureBuilder withFormat(InAppFormat format) {
        switch (format) {
            case TEXT:
                constraintLayout.findViewById((R.id.middleLayoutImage)).setVisibility(View.GONE);
                break;
            case PICTURE:
                constraintLayout.findViewById((R.id.middleLayoutText)).setVisibility(View.GONE);
                break;
            default:
                break;
        }
        return this;
    }

    public InAppStructureBuilder withRadius(Integer radius) {
        // Radius is scaled by 5 in pixels, so 4 gives 20 px corners.
        drawable.setCornerRadius(radius * 5);
        return this;
    }

    public InAppStructureBuilder withTransparent(Float transparent) {
        GradientDrawable gradientDrawable = new GradientDrawable();
        gradientDrawable.setColor(Color.BLACK);
        // The fraction becomes a 0–255 alpha on a black backdrop, for example 0.5 rounds to 128.
        gradientDrawable.setAlpha(Math.round(transparent * 255));
        backgroundLayout.setBackground(gradientDrawable);

        return this;
    }

    public InAppStructureBuilder withColor(String bgColor) {
        drawable.setColor(Color.parseColor(bgColor));
        return this;
    }
}
