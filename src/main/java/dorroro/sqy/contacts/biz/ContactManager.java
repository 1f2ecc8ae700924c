/*
 * Reads contacts through a ContactService built from the Context, always fetching the whole table
 * and filtering in Java. The name and group lookups both go through getAllContacts, so each lookup
 * costs one full read.
 */
package dorroro.sqy.contacts.biz;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

import dorroro.sqy.contacts.dao.IContact;
import dorroro.sqy.contacts.daompl.ContactService;
import dorroro.sqy.contacts.model.Contact;

public class ContactManager {
	private IContact dao;

	public ContactManager(Context context) {
		dao = new ContactService(context);
	}

	/**
	 * 按姓名查找联系人；姓名在Java中比较，不拼进SQL
	 */
	public List<Contact> getContactsByName(String name) {
		List<Contact> contacts = new ArrayList<Contact>();
		for (Contact contact : getAllContacts()) {
			// A contact with a null name is skipped, and a null argument matches nothing because
			// equals(null) is false.
			if (contact.getName() != null && contact.getName().equals(name)) {
				contacts.add(contact);
			}
		}
		return contacts;
	}

	public List<Contact> getAllContacts() {
		// "1=1" is true for every row, so the full table comes back.
		return dao.getContactsByCondition("1=1");
	}

	public List<Contact> getContactsByGroupId(int groupId) {
		List<Contact> contacts = new ArrayList<Contact>();
		for (Contact contact : getAllContacts()) {
			if (contact.getGroupId() == groupId) {
				contacts.add(contact);
			}
		}
		return contacts;
	}
}
