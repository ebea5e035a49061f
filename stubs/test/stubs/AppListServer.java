/*
 * Serves files under stubs/applist at the app-list URL's port; a missing file gets a 404 with an
 * empty body.
 */
package stubs;

import com.selreza.ringsclock.Constants;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.net.InetSocketAddress;
import java.net.URL;
import java.nio.file.Files;

/** Stand-in for the maker's app-list server: serves stubs/applist on localhost at Constants.APP_LIST_URL's port. */
public final class AppListServer {
	public static HttpServer start() throws IOException {
		HttpServer server = HttpServer.create(new InetSocketAddress("localhost", new URL(Constants.APP_LIST_URL).getPort()), 0);
		server.createContext("/", exchange -> {
			File file = new File("stubs/applist", exchange.getRequestURI().getPath());
			byte[] body = file.isFile() ? Files.readAllBytes(file.toPath()) : new byte[0];
			exchange.sendResponseHeaders(file.isFile() ? 200 : 404, body.length);
			exchange.getResponseBody().write(body);
			exchange.close();
		});
		server.start();
		return server;
	}
}
