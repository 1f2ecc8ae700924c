/*
 * Wraps task-event storage so that writes go straight to ITaskevent, while every lookup builds a
 * SQL WHERE fragment as a string and passes it to getTaskeventsByCondition. A name lookup first
 * resolves a contact through ContactManager and then matches that contact's id inside the custom
 * column. The keyword searches on type, content, localtion and title all share one flag mapping: 0
 * selects flag 1, 1 selects flag 2, 2 selects any flag above 0, and any other value falls back to
 * flag 1.
 */
package dorroro.sqy.contacts.biz;

import android.content.Context;

import java.util.List;

import dorroro.sqy.contacts.dao.ITaskevent;
import dorroro.sqy.contacts.daompl.TaskeventService;
import dorroro.sqy.contacts.model.Contact;
import dorroro.sqy.contacts.model.Taskevent;

public class EventManager {
	private ITaskevent dao;
	private ContactManager contactdao;

	public EventManager(Context context) {
		dao = new TaskeventService(context);
		contactdao = new ContactManager(context);
	}

	public void addTaskevent(Taskevent taskevent) {
		dao.insert(taskevent);
	}

	public void modifyTaskevent(Taskevent taskevent) {
		dao.update(taskevent);
	}

	public void delTaskevent(int id) {
		dao.delete(id);
	}

	public Taskevent getTaskeventById(int id) {
		String condition = "id = " + id;
		List<Taskevent> contacts = dao.getTaskeventsByCondition(condition);
		// Only the first returned row is used, and null is returned when nothing matches.
		return contacts.size() > 0 ? contacts.get(0) : null;
	}

	public List<Taskevent> getTasksByName(String contactName, int flag) {
		String condition;
		List<Contact> tempcont;
		tempcont=contactdao.getContactsByName(contactName);
		// Only the first contact returned for the name counts. When none match, incus stays -1 and
		// the pattern becomes '%,-1,%'.
		int incus=-1;
		if(tempcont.size()>0){
			incus=tempcont.get(0).getId();
		}
		// For contact 7 the pattern is '%,7,%'. It matches a custom value like ",3,7," but not
		// ",17,", because the commas bound the id on both sides.
		switch (flag) {
		case 0:
			condition = "custom LIKE '%," + String.valueOf(incus) + ",%' "
					+ " AND " + "flag" + "=" + "1";
			break;
		case 1:
			condition = "custom  LIKE '%," + String.valueOf(incus) + ",%'"
					+ " AND " + "flag" + "=" + "2";
			break;
		case 2:
			condition = "custom  LIKE '%," + String.valueOf(incus) + ",%'"
					+ " AND " + "flag" + ">" + "0";
			break;
		default:
			condition = "custom  LIKE '%," + String.valueOf(incus) + ",%'"
					+ " AND " + "flag" + "=" + "1";

		}
		return dao.getTaskeventsByCondition(condition);
	}
	public List<Taskevent> getTasksBytype(String keyword, int flag) {
		// escapeQuotes turns O'Neil into O''Neil, so the keyword cannot close the literal early. A
		// % or _ in the keyword still acts as a LIKE wildcard.
		String condition = "type like '%" + escapeQuotes(keyword) + "%' ";
		// Each flag value appends the same clause as the matching case in getTasksByName.
		switch (flag) {
		case 0:
			condition += " AND " + "flag" + "=" + "1";
			break;
		case 1:
			condition += " AND " + "flag" + "=" + "2";
			break;
		case 2:
			condition += " AND " + "flag" + ">" + "0";
			break;
		default:
			condition += " AND " + "flag" + "=" + "1";

		}

		return dao.getTaskeventsByCondition(condition);
	}
	public List<Taskevent> getTasksBycontent(String keyword, int flag) {
		String condition = "content like '%" + escapeQuotes(keyword) + "%' ";
		switch (flag) {
		case 0:
			condition += " AND " + "flag" + "=" + "1";
			break;
		case 1:
			condition += " AND " + "flag" + "=" + "2";
			break;
		case 2:
			condition += " AND " + "flag" + ">" + "0";
			break;
		default:
			condition += " AND " + "flag" + "=" + "1";

		}

		return dao.getTaskeventsByCondition(condition);
	}
	public List<Taskevent> getTasksBylocaltion(String keyword, int flag) {
		String condition = "localtion like '%" + escapeQuotes(keyword) + "%' ";
		switch (flag) {
		case 0:
			condition += " AND " + "flag" + "=" + "1";
			break;
		case 1:
			condition += " AND " + "flag" + "=" + "2";
			break;
		case 2:
			condition += " AND " + "flag" + ">" + "0";
			break;
		default:
			condition += " AND " + "flag" + "=" + "1";

		}

		return dao.getTaskeventsByCondition(condition);
	}
	public List<Taskevent> getTasksBytitle(String keyword, int flag) {
		String condition = "title like '%" + escapeQuotes(keyword) + "%' ";
		switch (flag) {
		case 0:
			condition += " AND " + "flag" + "=" + "1";
			break;
		case 1:
			condition += " AND " + "flag" + "=" + "2";
			break;
		case 2:
			condition += " AND " + "flag" + ">" + "0";
			break;
		default:
			condition += " AND " + "flag" + "=" + "1";

		}

		return dao.getTaskeventsByCondition(condition);
	}

	public List<Taskevent> getAllTasks() {
		// 全部: unfinished and finished tasks (flag above 0); deleted ones (flag -1) stay out.
		String condition = "flag>0";
		return dao.getTaskeventsByCondition(condition);
	}

	public List<Taskevent> getAllnowTasks() {
		// Only rows whose flag is exactly 1 are returned.
		String condition = "flag=1";
		return dao.getTaskeventsByCondition(condition);
	}

	public List<Taskevent> getAllfinshTasks() {
		// Only rows whose flag is exactly 2 are returned.
		String condition = "flag=2";
		return dao.getTaskeventsByCondition(condition);
	}

	// doubles single quotes so the value stays inside its SQL string literal
	private static String escapeQuotes(String value) {
		// Null passes through unchanged, and string concatenation then writes the text null into
		// the LIKE pattern.
		return value == null ? null : value.replace("'", "''");
	}
}
