package dorroro.sqy.contacts.dao;

import java.util.List;

import dorroro.sqy.contacts.model.IM;

/**
 * 即时通讯接口
 *
 */
public interface IIM {

	/**
	 * 插入一个即时通讯数据
	 *
	 */
	public void insert(IM im);
	
	/**
	 * 根据IM的id删除一个IM
	 *
	 */
	public void delete(int id);
	
	/**
	 * 修改一个IM信息
	 *
	 */
	public void update(IM im);
	
	/**
	 * 根据条件，得到IM列表
	 *
	 */
	public List<IM> getIMsByCondition(String condition);
}
