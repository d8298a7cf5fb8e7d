/*
 * Checks that PropertiesFactory reads cfdi.properties from the classpath whether or not the name
 * starts with a slash.
 */
package com.obelit.common;

import static org.junit.jupiter.api.Assertions.*;

import org.junit.jupiter.api.Test;

class PropertiesFactoryTest {

	@Test
	void bothFormsOfTheNameReadTheSameFileAndAMissingOneIsEmpty() {
		assertEquals("1521", PropertiesFactory.createPropertiesLoader().init("/cfdi.properties").getProperties().getProperty("DB_PORT"));
		assertEquals("1521", PropertiesFactory.createPropertiesLoader().init("cfdi.properties").getProperties().getProperty("DB_PORT"));
		// A missing file is only logged, so the properties come back empty rather than the call
		// throwing.
		assertTrue(PropertiesFactory.createPropertiesLoader().init("missing.properties").getProperties().isEmpty());
	}

}
