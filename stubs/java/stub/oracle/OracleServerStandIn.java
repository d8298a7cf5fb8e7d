/*
 * Stand-in for the Oracle Database server, which cannot run here. Not the project's code and
 * never in the main build: it is on the test and run classpath only.
 * A java.sql.Driver that takes the jdbc:oracle:thin:user/password@server:port:name URLs that
 * SimpleConexion builds and hands them on to H2: the in-memory database of that name, in Oracle
 * mode, kept open while the JVM lives, opened with the URL's user and password, so a wrong
 * password is refused. DriverManager tries it and the real OracleDriver, which finds no server.
 */
package stub.oracle;

import java.sql.Connection;
import java.sql.Driver;
import java.sql.DriverManager;
import java.sql.DriverPropertyInfo;
import java.sql.SQLException;
import java.sql.SQLFeatureNotSupportedException;
import java.util.Properties;
import java.util.logging.Logger;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class OracleServerStandIn implements Driver {

	// user / password @ server : port : name
	private static final Pattern URL = Pattern.compile("jdbc:oracle:thin:([^/]*)/([^@]*)@([^:]*):([^:]*):(.+)");
	private final Driver h2 = new org.h2.Driver();

	// DriverManager only loads the class named in META-INF/services; a driver registers itself
	static {
		try {
			DriverManager.registerDriver(new OracleServerStandIn());
		} catch (SQLException e) {
			throw new ExceptionInInitializerError(e);
		}
	}

	@Override
	public Connection connect(String url, Properties info) throws SQLException {
		Matcher m = URL.matcher(url);
		if (!m.matches()) {
			return null;
		}
		Properties login = new Properties();
		login.put("user", m.group(1));
		login.put("password", m.group(2));
		return h2.connect("jdbc:h2:mem:" + m.group(5) + ";MODE=Oracle;DB_CLOSE_DELAY=-1", login);
	}

	@Override
	public boolean acceptsURL(String url) {
		return URL.matcher(url).matches();
	}

	@Override
	public DriverPropertyInfo[] getPropertyInfo(String url, Properties info) {
		return new DriverPropertyInfo[0];
	}

	@Override
	public int getMajorVersion() {
		return 1;
	}

	@Override
	public int getMinorVersion() {
		return 0;
	}

	@Override
	public boolean jdbcCompliant() {
		return false;
	}

	@Override
	public Logger getParentLogger() throws SQLFeatureNotSupportedException {
		throw new SQLFeatureNotSupportedException();
	}

}
