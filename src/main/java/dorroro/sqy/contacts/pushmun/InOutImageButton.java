/*
 * An ImageButton that starts invisible and lets an InOutAnimation's direction drive its
 * visibility. startAnimation remembers the animation and shows the button before an IN animation
 * runs, and onAnimationEnd hides it after an OUT one. Animations of any other type leave
 * visibility as it is.
 */
package dorroro.sqy.contacts.pushmun;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.Animation;
import android.widget.ImageButton;

/**
 * 随InOutAnimation显示或隐藏的按钮：IN动画开始时显示，OUT动画结束时隐藏
 */
public class InOutImageButton extends ImageButton {
	private Animation animation;

	public InOutImageButton(Context context) {
		super(context);
		setVisibility(View.INVISIBLE);
	}

	public InOutImageButton(Context context, AttributeSet attrs) {
		super(context, attrs);
		setVisibility(View.INVISIBLE);
	}

	public InOutImageButton(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		setVisibility(View.INVISIBLE);
	}

	@Override
	public void startAnimation(Animation animation) {
		this.animation = animation;
		if (animation instanceof InOutAnimation
				&& ((InOutAnimation) animation).direction == InOutAnimation.Direction.IN) {
			// Made visible before super.startAnimation so the first frame is drawn.
			setVisibility(View.VISIBLE);
		}
		super.startAnimation(animation);
	}

	@Override
	protected void onAnimationEnd() {
		// this.animation is the last one started, so a later start changes which direction is
		// checked here.
		super.onAnimationEnd();
		if (animation instanceof InOutAnimation
				&& ((InOutAnimation) animation).direction == InOutAnimation.Direction.OUT) {
			setVisibility(View.INVISIBLE);
		}
	}
}
