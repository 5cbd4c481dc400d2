/*
 * Animates a view's layout width in a straight line from the width it had when the animation was
 * built to a target width, resizing the view on every frame.
 */
package home;

import android.view.View;
import android.view.animation.Animation;
import android.view.animation.Transformation;

/** Animates a view's width from what it is to the target. */
public class WidthAnimation extends Animation {

    private final View view;
    private final int startWidth;
    private final int targetWidth;

    public WidthAnimation(View view, int targetWidth) {
        this.view = view;
        // The start width is captured here, so each frame blends from this value even if the width
        // changes before the animation starts.
        this.startWidth = view.getLayoutParams().width;
        this.targetWidth = targetWidth;
    }

    @Override
    protected void applyTransformation(float interpolatedTime, Transformation t) {
        // For example, start 60, target 300 and time 0.5 give 60 + 240 × 0.5 = 180. requestLayout
        // makes the new width take effect.
        view.getLayoutParams().width = (int) (startWidth + (targetWidth - startWidth) * interpolatedTime);
        view.requestLayout();
    }

    @Override
    public boolean willChangeBounds() {
        return true;
    }
}
