/*
 * Holds a pair of strings, a type and a value, each read and set through a plain getter and
 * setter.
 */
package dorroro.sqy.contacts.view;

public class Paramter {

	
	private String strtype;
	private String strvalue;
	
	public String getStrtype() {
		return strtype;
	}
	public void setStrtype(String strtype) {
		this.strtype = strtype;
	}
	public String getStrvalue() {
		return strvalue;
	}
	public void setStrvalue(String strvalue) {
		this.strvalue = strvalue;
	}
	
	
}
