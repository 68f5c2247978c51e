// Stand-in for the app's content server: a static file server for stubs/server/ on 127.0.0.1.
package kayastubs;

import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URI;
import java.nio.file.Files;

public class ContentServer {
	private static HttpServer server;

	public static synchronized void start(final File root, int port) throws IOException {
		server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
		server.createContext("/", ex -> {
			File f = new File(root, ex.getRequestURI().getPath());
			if (f.isFile()) {
				byte[] body = Files.readAllBytes(f.toPath());
				ex.sendResponseHeaders(200, body.length);
				try (OutputStream out = ex.getResponseBody()) {
					out.write(body);
				}
			} else {
				ex.sendResponseHeaders(404, -1);
			}
			ex.close();
		});
		server.start();
	}

	public static synchronized void stop() {
		if (server != null) {
			server.stop(0);
			server = null;
		}
	}

	/** The port of the app's server setting, src/main/assets/server.txt. */
	public static int settingPort() throws IOException {
		String url = new String(Files.readAllBytes(new File("src/main/assets/server.txt").toPath()), "UTF-8").trim();
		return URI.create(url).getPort();
	}

	/** Serves stubs/server/ on the port of the app's setting until killed. */
	public static void main(String[] args) throws IOException {
		int port = settingPort();
		start(new File("stubs/server"), port);
		System.out.println("Serving stubs/server on port " + port);
	}
}
