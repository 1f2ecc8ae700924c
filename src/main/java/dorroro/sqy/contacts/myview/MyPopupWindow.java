/*
 * A PopupWindow that remembers the arrow button beside it and resets that button's background to
 * the collapsed drawable every time it is dismissed.
 */
package dorroro.sqy.contacts.myview;

import android.view.View;
import android.widget.ImageButton;
import android.widget.PopupWindow;

import dorroro.sqy.contacts.R;

/**
 * 下拉弹出窗口，关闭时把箭头按钮恢复为收起状态
 */
public class MyPopupWindow extends PopupWindow {
	private ImageButton arrow;

	public MyPopupWindow(View contentView, int width, int height, ImageButton arrow) {
		super(contentView, width, height);
		this.arrow = arrow;
	}

	@Override
	public void dismiss() {
		super.dismiss();
		// arrow must not be null, or this throws after the window has already closed.
		arrow.setBackgroundResource(R.drawable.spinner_undown);
	}
}
