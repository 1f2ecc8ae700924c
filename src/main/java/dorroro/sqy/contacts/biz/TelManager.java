/*
 * Lists a contact's phone numbers by reading every tel row through TelService, sorted by telId,
 * and keeping the rows whose id is the contact id.
 */
package dorroro.sqy.contacts.biz;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

import dorroro.sqy.contacts.dao.ITel;
import dorroro.sqy.contacts.daompl.TelService;
import dorroro.sqy.contacts.model.Tel;

public class TelManager {
	private ITel dao;

	public TelManager(Context context) {
		dao = new TelService(context);
	}

	/**
	 * 联系人的电话号码，按添加顺序
	 */
	public List<String> getTelNumbersByContactId(int contactId) {
		List<String> numbers = new ArrayList<String>();
		for (Tel tel : dao.getTelsByCondition("1=1 order by telId")) {
			if (tel.getId() == contactId) {
				// Null numbers are added as they are, and an unknown contact gives an empty list.
				numbers.add(tel.getTelNumber());
			}
		}
		return numbers;
	}
}
