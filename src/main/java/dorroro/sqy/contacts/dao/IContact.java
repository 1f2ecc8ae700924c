package dorroro.sqy.contacts.dao;

import java.util.List;

import dorroro.sqy.contacts.model.Contact;

/**
 * 联系人副表接口
 *
 */
public interface IContact {

	/**
	 * 插入一个联系人
	 *
	 */
	public void insert(Contact contact);

	/**
	 * 根据参数id删除一个联系人
	 *
	 */
	public void delete(int id);

	/**
	 * 删除所有联系人
	 *
	 */
	public void deleteAll();

	/**
	 * 修改一个联系人
	 *
	 */
	public void update(Contact contact);

	/**
	 * 根据条件，得到联系人列表
	 *
	 */
	public List<Contact> getContactsByCondition(String condition);

	/**
	 * 在分组之间移动联系人
	 *
	 */
	public void changeGroup(String updateSql);
}
