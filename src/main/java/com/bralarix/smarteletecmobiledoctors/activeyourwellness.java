package com.bralarix.smarteletecmobiledoctors;

/**
 * The wellness activation page, shown as wellnes shows its sign-in page.
 */
public class activeyourwellness extends wellnes {
	public activeyourwellness() {
		url = "http://clinic-app.example/wellness/activate";
		title = "Activate Your Wellness";
	}
}
