/*
 * Adds messages and reads conversations through MsgService. Every read fetches all rows and
 * filters by thread id or address in Java. A conversation's id comes from getThreadIdByTelNumber,
 * which reuses an existing thread for a number or hands out a new one.
 */
package dorroro.sqy.contacts.biz;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

import dorroro.sqy.contacts.daompl.MsgService;
import dorroro.sqy.contacts.model.Msg;

public class MsgManager {
	private MsgService dao;

	public MsgManager(Context context) {
		dao = new MsgService(context);
	}

	public void addMsg(Msg msg) {
		dao.insert(msg);
	}

	/**
	 * 会话中的短信，先发的在前
	 */
	public List<Msg> getMsgsByThreadId(int threadId) {
		List<Msg> msgs = new ArrayList<Msg>();
		// Ordering by rowid gives insertion order.
		for (Msg msg : dao.getMsgsByCondition("1=1 order by rowid")) {
			if (msg.getThreadId() == threadId) {
				msgs.add(msg);
			}
		}
		return msgs;
	}

	/**
	 * 该号码已有短信的会话id；没有时返回一个新的会话id（最大值加一）
	 */
	public int getThreadIdByTelNumber(String telNumber) {
		int maxThreadId = 0;
		for (Msg msg : dao.getMsgsByCondition("1=1")) {
			if (msg.getAddress() != null && msg.getAddress().equals(telNumber)) {
				return msg.getThreadId();
			}
			maxThreadId = Math.max(maxThreadId, msg.getThreadId());
		}
		// Example: threads 1 and 3 exist and no address matches, so 4 is returned; an empty table
		// gives 1.
		return maxThreadId + 1;
	}
}
