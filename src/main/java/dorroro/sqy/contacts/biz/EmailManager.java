/*
 * Returns a contact's email rows by reading the whole email table through EmailService and keeping
 * the rows whose id equals the contact id.
 */
package dorroro.sqy.contacts.biz;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

import dorroro.sqy.contacts.dao.IEmail;
import dorroro.sqy.contacts.daompl.EmailService;
import dorroro.sqy.contacts.model.Email;

public class EmailManager {
	private IEmail dao;

	public EmailManager(Context context) {
		dao = new EmailService(context);
	}

	public List<Email> getEmailsByContactId(int contactId) {
		List<Email> emails = new ArrayList<Email>();
		for (Email email : dao.getEmailsByCondition("1=1")) {
			// getId is the owning contact's id, not emailId, which is the row key.
			if (email.getId() == contactId) {
				emails.add(email);
			}
		}
		return emails;
	}
}
