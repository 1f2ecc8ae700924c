/*
 * Base for an animation set that holds either an entering or a leaving animation over a group of
 * views. The constructor picks which subclass hook adds the child animations, then sets one
 * duration on the whole set.
 */
package dorroro.sqy.contacts.pushmun;

import android.view.View;
import android.view.animation.AnimationSet;

/**
 * This abstract class is used to collect the inOut Animation Sets together
 * 
 */
public abstract class InOutAnimation extends AnimationSet {

    public enum Direction {
        IN, OUT
    }

    public Direction direction;

    public InOutAnimation(Direction direction, long duration,
            View[] targetViews) {

        // Passing true makes the child animations share this set's interpolator.
        super(true);
        this.direction = direction;
        // The hooks run inside this constructor, before any subclass field initializers, so they
        // must not depend on subclass fields.
        switch (this.direction) {
        case IN:
            addInAnimation(targetViews);
            break;
        case OUT:
            addOutAnimation(targetViews);
            break;
        default:
            break;
        }
        this.setDuration(duration);
    }

    protected abstract void addInAnimation(View[] targetViews);

    protected abstract void addOutAnimation(View[] targetViews);
}
