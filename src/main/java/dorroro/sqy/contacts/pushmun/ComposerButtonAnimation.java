/*
 * Builds the in and out animations for a single view, each pairing a horizontal slide with a fade.
 */
package dorroro.sqy.contacts.pushmun;

import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.TranslateAnimation;

/**
 * 按钮从左边的头像处滑入，或滑回头像处
 */
public class ComposerButtonAnimation extends InOutAnimation {

	public ComposerButtonAnimation(Direction direction, long duration, View view) {
		super(direction, duration, new View[] { view });
	}

	@Override
	protected void addInAnimation(View[] views) {
		// 按钮所在的行紧挨在头像右边，左移getRight()即回到头像边上
		addAnimation(new TranslateAnimation(-views[0].getRight(), 0, 0, 0));
		addAnimation(new AlphaAnimation(0.0F, 1.0F));
	}

	@Override
	protected void addOutAnimation(View[] views) {
		// Reverses the in animation: the view slides left by getRight() while fading out, so with
		// getRight() of 120 px it ends 120 px left of its place. getRight() is 0 before layout,
		// and then only the fade shows.
		addAnimation(new TranslateAnimation(0, -views[0].getRight(), 0, 0));
		addAnimation(new AlphaAnimation(1.0F, 0.0F));
	}
}
