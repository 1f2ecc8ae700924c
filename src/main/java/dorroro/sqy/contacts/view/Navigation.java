/*
 * Screen that shows a list filled by NavigationAdapter and asks for confirmation before the back
 * key closes it. It also has an options menu and a reload helper that relaunches the same Intent
 * without animation. File helpers rename, copy and delete files by path; they use no fields of the
 * activity.
 */
package dorroro.sqy.contacts.view;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;
import android.view.Window;
import android.widget.FrameLayout;
import android.widget.ListView;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;

import dorroro.sqy.contacts.R;
import dorroro.sqy.contacts.unit.NavigationAdapter;

public class Navigation extends Activity {
	ProgressDialog m_pDialog;

	private ListView listView;


	@Override
	public void onCreate(Bundle savedInstanceState) {
		// requestWindowFeature has to be called before setContentView, which is why it comes
		// first.
		requestWindowFeature(Window.FEATURE_NO_TITLE); // 隐藏标题
		super.onCreate(savedInstanceState);
		setContentView(R.layout.navigation);

		// gravity设置为85
		FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
				FrameLayout.LayoutParams.FILL_PARENT,
				FrameLayout.LayoutParams.WRAP_CONTENT);
		params.gravity = Gravity.BOTTOM | Gravity.RIGHT;

		listView = (ListView) findViewById(R.id.navigation_list_view);
		NavigationAdapter adapter = new NavigationAdapter(Navigation.this);
		listView.setAdapter(adapter);
		listView.setSelected(false);



	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// 是否触发按键为back键
		boolean flag = false;
		// Only the first back press is handled here. Auto-repeat events (repeat count above 0) and
		// all other keys go to the default handling.
		if (keyCode == KeyEvent.KEYCODE_BACK
				&& event.getRepeatCount() == 0) {

			new AlertDialog.Builder(Navigation.this)

					.setTitle(getString(R.string.app_exit))
					.setMessage(getString(R.string.app_exittile1))
					.setPositiveButton(getString(R.string.app_OK),
							new DialogInterface.OnClickListener() {

								public void onClick(DialogInterface arg0,
										int arg1) {
									Navigation.this.finish();

								}
							})
					.setNegativeButton(getString(R.string.app_Cancel),
							new DialogInterface.OnClickListener() {
								public void onClick(DialogInterface dialog,
										int which) {

								}
							}).show();
			// Returning true consumes the back press, so the activity closes only through the
			// dialog's OK button.
			flag = true;
		} else {
			flag = super.onKeyDown(keyCode, event);
		}

		return flag;
	}

	// 创建应用选项（点击Menu键打开）
	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		menu.add(0, 4, 1, "精品应用推荐").setIcon(android.R.drawable.btn_star_big_on);

		return true;
	}

	// 创建菜单选项的触发事件
	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		// Id 2 restarts the screen and id 3 closes it. Any other id, including the 4 added in
		// onCreateOptionsMenu, does nothing and returns false.
		switch (item.getItemId()) {

		case 2:
			reload();
			break;

		case 3:
			finish();
			break;

		}
		return false;
	}

	// 重命名文件
	public boolean copyFile(String oldPath, String newPath) {
		boolean isdeletenewFile = false;
		try {
			File oldfile = new File(oldPath);
			// Returns true when newPath has a dot after its first character, whether or not a
			// rename happened. E.g. "b.txt" gives indexOf 1, so the result is true; a path with no
			// dot, or starting with one, gives false.
			if (newPath.indexOf(".") > 0) {
				if (newPath.length() > newPath.indexOf(".")) {

					// The rename is skipped when oldPath already ends with newPath or the old file
					// does not exist.
					if (!oldPath.endsWith(newPath) && oldfile.exists()) { // 文件存在时

						File fs = new File(newPath);
						oldfile.renameTo(fs);

					}
					isdeletenewFile = true;
				}
			}

		} catch (Exception e) {
			System.out
					.println("processFile.copyFile()   复制单个文件操作出错 "
							+ e.getMessage());

		}
		return isdeletenewFile;

	}

	/**
	 * 复制文件
	 * */
	public static void copynewFile(File sourceFile, File targetFile)
			throws IOException {
		BufferedInputStream inBuff = null;
		BufferedOutputStream outBuff = null;
		try {
			inBuff = new BufferedInputStream(new FileInputStream(sourceFile));
			outBuff = new BufferedOutputStream(new FileOutputStream(targetFile));
			// Copies in 5 KB chunks. read returns -1 at the end of the stream, and only the len
			// bytes filled by each read are written.
			byte[] b = new byte[1024 * 5];
			int len;
			while ((len = inBuff.read(b)) != -1) {
				outBuff.write(b, 0, len);
			}
			outBuff.flush();

		} finally {
			// Both streams are closed even when the copy throws, and the IOException still reaches
			// the caller.
			if (inBuff != null)
				inBuff.close();
			if (outBuff != null)
				outBuff.close();
		}
	}

	public boolean delFile(String filePathAndName) {
		boolean issuccdelete = false;
		try {
			File myDelFile = new File(filePathAndName);
			if (myDelFile.exists()) {
				myDelFile.delete();

			}

			// Reports true whenever no exception occurs, including when the file did not exist.
			issuccdelete = true;
		} catch (Exception e) {
			issuccdelete = false;
			System.out.println("删除文件操作出错! " + e.getMessage());
		}
		return issuccdelete;
	}

	public void reload() {
		Intent intent = getIntent();
		// overridePendingTransition(0, 0) before finish and before start, plus
		// FLAG_ACTIVITY_NO_ANIMATION, make the restart show no transition.
		overridePendingTransition(0, 0);
		intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
		finish();
		overridePendingTransition(0, 0);
		startActivity(intent);
	}

	protected void onDestroy() {
		super.onDestroy();
	}

}
