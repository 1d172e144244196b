package com.va.nz.model;

/**
 * One news source: name is the display title, key the selection id, logo the logo's drawable
 * resource id and value the start URL.
 */
public class NamedEntry {

	private String name;
	private String key;
	private int logo;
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

	public int getLogo() {
		return logo;
	}

	public void setLogo(int logo) {
		this.logo = logo;
	}

	public String getValue() {
		return value;
	}

	public void setValue(String value) {
		this.value = value;
	}
}
