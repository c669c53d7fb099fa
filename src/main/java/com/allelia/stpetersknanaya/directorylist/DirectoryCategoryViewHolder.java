/*
 * Shows a category header row with its name and an arrow that reflects the row's expanded state.
 * setExpanded fixes the arrow at 180 or 0 degrees without animation. onExpansionToggled plays a
 * 200 ms spin on top of that resting angle. Both steps run only from API 11, where
 * View.setRotation exists; on older devices the arrow simply stays still.
 */
package com.allelia.stpetersknanaya.directorylist;

import android.os.Build;
import android.view.View;
import android.view.animation.RotateAnimation;
import android.widget.ImageView;

import com.bignerdranch.expandablerecyclerview.ParentViewHolder;
import com.allelia.stpetersknanaya.R;
import com.allelia.stpetersknanaya.custom.CustomTextView;
import com.allelia.stpetersknanaya.expandrecyclerview.CommitteeCategory;

public class DirectoryCategoryViewHolder extends ParentViewHolder {
    /**
     * Arrow angles in degrees: 0 while collapsed, 180 while expanded.
     */
    private static final float INITIAL_POSITION = 0.0f;
    private static final float ROTATED_POSITION = 180f;
    private CustomTextView committee_cat_tv;
    private final ImageView mArrowExpandImageView;

    public DirectoryCategoryViewHolder(View itemView) {
        super(itemView);
        committee_cat_tv = itemView.findViewById(R.id.committee_cat_name);
        mArrowExpandImageView =
                itemView.findViewById(R.id.arrow_expand_bt);
    }

    public void bind(CommitteeCategory category) {
        committee_cat_tv.setText(category.getName());
    }

    @Override
    public void setExpanded(boolean expanded) {
        // The base call runs first so the library records the state before the arrow is turned to
        // match it.
        super.setExpanded(expanded);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
            if (expanded) {
                mArrowExpandImageView.setRotation(ROTATED_POSITION);
            } else {
                mArrowExpandImageView.setRotation(INITIAL_POSITION);
            }
        }
    }

    @Override
    public void onExpansionToggled(boolean expanded) {
        super.onExpansionToggled(expanded);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
            RotateAnimation rotateAnimation;
            if (expanded) {
                // A view animation's angle is added to the rotation the view already has, so
                // starting at 180 or at -180 and ending at 0 lands the arrow on its resting angle.
                // The true case turns one way and the false case the other, both around the
                // arrow's centre (0.5, 0.5 relative to itself).
                rotateAnimation = new RotateAnimation(ROTATED_POSITION,
                        INITIAL_POSITION,
                        RotateAnimation.RELATIVE_TO_SELF, 0.5f,
                        RotateAnimation.RELATIVE_TO_SELF, 0.5f);
            } else {
                rotateAnimation = new RotateAnimation(-1 * ROTATED_POSITION,
                        INITIAL_POSITION,
                        RotateAnimation.RELATIVE_TO_SELF, 0.5f,
                        RotateAnimation.RELATIVE_TO_SELF, 0.5f);
            }

            rotateAnimation.setDuration(200);
            // Fill-after keeps the final offset of 0 in place once the 200 ms run ends, so the
            // arrow does not jump back.
            rotateAnimation.setFillAfter(true);
            mArrowExpandImageView.startAnimation(rotateAnimation);
        }
    }
}
