/*
 * A label paired with a checked flag; after construction, only the flag can change, through
 * setChecked.
 */
package com.altenor.company.entity;

public class CheckItem {

	private boolean checked;
	private String label;

	public CheckItem(boolean checked, String label) {
		this.checked = checked;
		this.label = label;
	}

	public void setChecked(boolean checked) {
		this.checked = checked;
	}

	public boolean isChecked() {
		return checked;
	}

	public String getLabel() {
		return label;
	}

}
