package com.solvono.pool.db;

import com.obelit.common.PropertiesFactory;
import com.obelit.db.pool.Reusable;

import java.sql.Connection;
import java.sql.Driver;
import java.sql.DriverManager;
import java.sql.SQLException;
import java.util.Properties;
import java.util.logging.Logger;

import oracle.jdbc.driver.OracleDriver;

/** SimpleConexion
 * 
 * Conecta, usando el driver de Oracle, a una base de datos
 * integrando de paso el pool de conexiones
 *
 */
public class SimpleConexion implements Reusable {

	Connection conn = null;

	public static final String CLASS_NAME = "com.solvono.pool.db.SimpleConexion";
	public static Properties connectionProperties = null;
	public static final String SERVER_NAME_KEY = "SERVER_NAME";
	public static final String DB_PORT_KEY = "DB_PORT";
	public static final String DB_QA_SERVER = "10.90.218.166";
	public static final String DB_USER_KEY = "DB_USER";
	public static final String DB_PASSWORD_KEY = "DB_PASSWORD";
	public static final String DB_QA_USER = "EAI";
	public static final String DB_QA_PASSWORD = "CHANGE_ME";
	public static final String DB_NAME = "z1orq30p";
	public static final String DB_NAME_KEY = "DB_NAME";
	public static final int ACTIVE_STATUS = 1;
	public static final int AVAILABLE_STATUS = 2;

	private int location = 0;
	public static Logger log = Logger.getLogger(SimpleConexion.class.getName());
	private static Driver oracleDriver = null;
	static boolean unregistered = true;

	public SimpleConexion() {
		this(null);
	}
	
	/**
	 * Fills in the built-in defaults only when no settings are loaded yet, and registers the
	 * driver only once, as buildConnection does.
	 */
	public SimpleConexion(Connection connection){
		if (connectionProperties == null) {
			connectionProperties = new Properties();
			connectionProperties.put(SERVER_NAME_KEY, DB_QA_SERVER );
			connectionProperties.put(DB_USER_KEY, DB_QA_USER);
			connectionProperties.put(DB_PASSWORD_KEY, DB_QA_PASSWORD);
		}

		try {
			if (unregistered) {
				oracleDriver = new OracleDriver();
				DriverManager.registerDriver(oracleDriver );
				unregistered = false;
			}
		} catch (SQLException e) {
			e.printStackTrace();
		}
		conn = connection;
	}
	
	public static SimpleConexion buildConnection(String propertiesURL) {
		String url = "";
		SimpleConexion connection = null;
		Connection dbConnection = null;
		connectionProperties = loadProperties(propertiesURL);
		// Builds jdbc:oracle:thin:user/password@server:port:name. For example, u, p, h, 1521 and n
		// give jdbc:oracle:thin:u/p@h:1521:n. A missing key appears as the text null.
		url = new StringBuilder("jdbc:oracle:thin:")
				.append(connectionProperties.getProperty(DB_USER_KEY)).append("/")
				.append(connectionProperties.getProperty(DB_PASSWORD_KEY)).append("@")
				.append(connectionProperties.getProperty(SERVER_NAME_KEY))
				.append(":")
				.append(connectionProperties.getProperty(DB_PORT_KEY))
				.append(":")
				.append(connectionProperties.getProperty(DB_NAME_KEY)).toString();
		// la contrasena no se escribe en el log
		log.info(url.replace("/" + connectionProperties.getProperty(DB_PASSWORD_KEY) + "@", "/****@"));
		try {
			// The static flag limits this path to one registration across calls.
			if (unregistered) {
				oracleDriver = new OracleDriver();
				DriverManager.registerDriver(oracleDriver);
				unregistered = false;
			}

			dbConnection = DriverManager.getConnection(url);
		} catch (SQLException e) {
			e.printStackTrace();
			// sin conexion no hay envoltura / a connection that fails to open gives null
			return null;
		}
		log.info("open");
		log.info("bye");
		connection = new SimpleConexion(dbConnection);
		return connection;
	}

	private static Properties loadProperties(String propertiesURL) {
		Properties properties = null;
		String classShortName = "";
		log.info(propertiesURL);
		properties = PropertiesFactory.createPropertiesLoader().init(propertiesURL).getProperties();
		log.info(classShortName);
		return properties;

	}

	public static void main(String[] args) {
		new SimpleConexion();
		// The loaded properties are discarded.
		loadProperties("cfdi.properties");
	}// end main

	/**
	 * A wrapper around null stays at location 0 and never becomes available. Once released it
	 * stays available until the pool hands it out again (acquire).
	 */
	@Override
	public void release() {
		if (conn == null) {
			log.info("null");
		} else {
			setLocation(AVAILABLE_STATUS);
		}
	}

	@Override
	public boolean isAvailable() {
		return getLocation() == AVAILABLE_STATUS;
	}

	@Override
	public void acquire() {
		setLocation(ACTIVE_STATUS);
	}

	public int getLocation() {
		return location;
	}

	private void setLocation(int location) {
		this.location = location;
	}

	/**
	 * Retorna la conexion
	 * @return java.sql.Connection para usar y abusar
	 */
	public Connection instance() {
		return conn;
	}

}
