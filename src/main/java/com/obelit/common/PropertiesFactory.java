package com.obelit.common;

import java.io.IOException;
import java.io.InputStream;
import java.util.Properties;
import java.util.logging.Logger;

/** PropertiesFactory
 * 
 * Carga un archivo properties desde la raiz del classpath.
 * Loads a properties file from the root of the classpath.
 *
 */
public class PropertiesFactory {

	static Logger log = Logger.getLogger(PropertiesFactory.class.getName());
	private final Properties properties = new Properties();

	public static PropertiesFactory createPropertiesLoader() {
		return new PropertiesFactory();
	}

	/**
	 * "/cfdi.properties" y "cfdi.properties" son el mismo archivo.
	 * A name that is not found is logged and leaves the properties empty.
	 * @param name
	 * @return this loader
	 */
	public PropertiesFactory init(String name) {
		String resource = name.startsWith("/") ? name.substring(1) : name;
		try (InputStream in = PropertiesFactory.class.getClassLoader().getResourceAsStream(resource)) {
			if (in == null) {
				log.warning("not found: " + name);
			} else {
				properties.load(in);
			}
		} catch (IOException e) {
			log.warning(name + ": " + e);
		}
		return this;
	}

	public Properties getProperties() {
		return properties;
	}

}
