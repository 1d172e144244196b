package com.va.nz.model;

/**
 * One news source: name is the display title, key the selection id, count the logo's drawable
 * resource id and value the start URL.
 */
public class NamedEntry {

	private String name;
	private String key;
	private int count;
	private String value;

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getKey() {
		return key;
	}

	public void setKey(String key) {
		this.key = key;
	}

	public int getCount() {
		return count;
	}

	public void setCount(int count) {
		this.count = count;
	}

	public String getValue() {
		return value;
	}

	public void setValue(String value) {
		this.value = value;
	}
}
