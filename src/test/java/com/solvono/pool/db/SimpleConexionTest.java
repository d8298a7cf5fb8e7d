/*
 * Tests SimpleConexion's main and buildConnection, which share static state, by reading its log,
 * its connectionProperties field and the number of drivers DriverManager holds; the capture helper
 * is shared with the pool tests.
 */
package com.solvono.pool.db;

import static org.junit.jupiter.api.Assertions.*;

import java.sql.DriverManager;
import java.sql.ResultSet;
import java.util.ArrayList;
import java.util.List;
import java.util.logging.Handler;
import java.util.logging.LogRecord;
import java.util.logging.Logger;

import org.junit.jupiter.api.Test;

class SimpleConexionTest {

	/** Junta los mensajes del logger / collects what the logger logs. */
	static List<String> capture(Logger logger) {
		// The list is returned empty and fills as later records reach the handler, storing each
		// raw message unformatted so tests can match exact strings.
		List<String> logged = new ArrayList<>();
		logger.addHandler(new Handler() {
			@Override
			public void publish(LogRecord record) {
				logged.add(record.getMessage());
			}

			@Override
			public void flush() {
			}

			@Override
			public void close() {
			}
		});
		return logged;
	}

	@Test
	void mainRegistersTheDriverWithTheDefaultsAndLoadsTheSettings() {
		List<String> logged = capture(SimpleConexion.log);
		// Resetting both static fields lets this test expect main to load the settings and
		// register one driver even if another test ran first.
		SimpleConexion.connectionProperties = null;
		SimpleConexion.unregistered = true;
		long drivers = DriverManager.drivers().count();

		SimpleConexion.main(new String[0]);

		assertTrue(logged.contains("cfdi.properties"));
		assertEquals(SimpleConexion.DB_QA_SERVER, SimpleConexion.connectionProperties.getProperty(SimpleConexion.SERVER_NAME_KEY));
		assertEquals(drivers + 1, DriverManager.drivers().count());
	}

	@Test
	void buildConnectionRunsSqlAndAWrongPasswordGivesNull() throws Exception {
		SimpleConexion conexion = SimpleConexion.buildConnection("/cfdi.properties");
		try (ResultSet rs = conexion.instance().createStatement().executeQuery("SELECT 1 FROM DUAL")) {
			assertTrue(rs.next());
			assertEquals(1, rs.getInt(1));
		}

		// A login the database refuses makes buildConnection return null rather than throw.
		assertNull(SimpleConexion.buildConnection("/wrong-password.properties"));
	}

	@Test
	void theLoadedSettingsStayAndAnotherConnectionAddsNoDriver() {
		SimpleConexion.buildConnection("/cfdi.properties");
		assertEquals("localhost", SimpleConexion.connectionProperties.getProperty(SimpleConexion.SERVER_NAME_KEY));
		long drivers = DriverManager.drivers().count();

		SimpleConexion.buildConnection("/cfdi.properties");

		assertEquals(drivers, DriverManager.drivers().count());
	}

}
