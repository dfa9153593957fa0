/*
 * Writes the Preferences dependency straight into a PasswordActivity's package-visible field.
 */
package com.bravelix.flows.auth;

import app.data.Preferences;

public final class PasswordActivityFieldInjector {
	public static void injectDomainSettingRepository(PasswordActivity instance, Preferences domainSettingRepository) {
		instance.domainSettingRepository = domainSettingRepository;
	}

}
