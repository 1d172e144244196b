package com.va.nz.meta;

/**
 * A drawer row: its label and an icon resource id, -1 for none.
 */
public class ComponentInfo {

	private String label;
	private int icon;

	public ComponentInfo(String label, int icon) {
		this.label = label;
		this.icon = icon;
	}

	public String getLabel() {
		return label;
	}
}
