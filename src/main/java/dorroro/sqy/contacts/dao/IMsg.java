package dorroro.sqy.contacts.dao;

import java.util.List;

import dorroro.sqy.contacts.model.Msg;

/**
 * 短信知识库接口
 *
 */
public interface IMsg {

	/**
	 * 插入一条短信
	 *
	 */
	public void insert(Msg msg);
	
	/**
	 * 清空短信知识库
	 *
	 */
	public void deleteAll();
	
	/**
	 * 根据条件，得到短信列表
	 *
	 */
	public List<Msg> getMsgsByCondition(String condition);
}
