package dorroro.sqy.contacts.dao;

import java.util.List;

import dorroro.sqy.contacts.model.Email;

/**
 * 电子邮箱接口
 *
 */
public interface IEmail {

	/**
	 * 插入一个电子邮箱地址
	 *
	 */
	public void insert(Email email);

	/**
	 * 根据电子邮箱id删除一个电子邮箱
	 *
	 */
	public void delete(int id);

	/**
	 * 修改一个电子邮箱地址
	 *
	 */
	public void update(Email email);

	/**
	 * 根据条件，得到电子邮箱地址列表
	 *
	 */
	public List<Email> getEmailsByCondition(String condition);
}
