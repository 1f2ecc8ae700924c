/*
 * Keeps the Context passed to its constructor and offers no methods.
 */
package dorroro.sqy.contacts.biz;

import android.content.Context;

/**
 * 界面只创建它，不调用其方法
 */
public class SimAndSysContactManager {
	private Context context;

	public SimAndSysContactManager(Context context) {
		this.context = context;
	}
}
