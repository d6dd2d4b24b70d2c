/*
 * Tests the HTTP helpers by pointing the JVM's http proxy at a local HttpServer, so any http URL
 * reaches the handler whatever its host. The handler echoes the request path. For any path other
 * than /fast it first counts down arrived and then blocks until release is counted down. This lets
 * a test hold one request open while another one runs. tearDown releases the latch before stopping
 * the server, so no handler thread is left blocked.
 */
package com.evrevik.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.sun.net.httpserver.HttpServer;

import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;
import java.util.concurrent.TimeUnit;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The HTTP helpers against a server (the JVM's http proxy) that holds its answer to /slow until released. */
@RunWith(RobolectricTestRunner.class)
public class NetworkTest
{
	HttpServer server;
	/**
	 * Both latches start at one. The first held request opens arrived, and release frees every
	 * held request at once.
	 */
	CountDownLatch arrived = new CountDownLatch(1);
	CountDownLatch release = new CountDownLatch(1);
	ExecutorService pool = Executors.newCachedThreadPool();

	@Before
	public void setUp() throws Exception
	{
		// Port 0 lets the OS pick a free port, which is read back below for the proxy setting.
		server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
		// A cached pool lets /fast be served while a /slow handler is still blocked.
		server.setExecutor(pool);
		server.createContext("/", exchange -> {
			String path = exchange.getRequestURI().getPath();
			if (!path.equals("/fast"))
			{
				arrived.countDown();
				// The wait is capped at 10 seconds, so a test that never releases still finishes.
				try { release.await(10, TimeUnit.SECONDS); } catch (InterruptedException e) {}
			}
			byte[] body = path.getBytes(StandardCharsets.UTF_8);
			exchange.sendResponseHeaders(200, body.length);
			exchange.getResponseBody().write(body);
			exchange.close();
		});
		server.start();
		System.setProperty("http.proxyHost", "127.0.0.1");
		System.setProperty("http.proxyPort", String.valueOf(server.getAddress().getPort()));
		// Emptied so that no host bypasses the proxy.
		System.setProperty("http.nonProxyHosts", "");
	}

	@After
	public void tearDown()
	{
		release.countDown();
		server.stop(0);
		pool.shutdownNow();
	}

	@Test
	public void concurrentRequestsGetTheirOwnResponses() throws Exception
	{
		Future<String> slow = pool.submit(() -> NetworkHelper.httpRequest("http://map.test/slow"));
		assertTrue(arrived.await(5, TimeUnit.SECONDS));
		// The server sends "/fast" with no newline, so the trailing newline is expected to come
		// from httpRequest.
		assertEquals("/fast\n", NetworkHelper.httpRequest("http://map.test/fast"));
		release.countDown();
		// The held request must still get its own "/slow" answer, not the one fetched while it was
		// waiting.
		assertEquals("/slow\n", slow.get(5, TimeUnit.SECONDS));
	}

	@Test
	public void getInstanceDoesNotWaitForAPendingReport() throws Exception
	{
		// Starts a report whose request the server holds open.
		Accessstatistics.getInstance().execute("key");
		assertTrue(arrived.await(5, TimeUnit.SECONDS));
		// getInstance, called on another thread, must return within 2 seconds while that report is
		// still held.
		pool.submit(Accessstatistics::getInstance).get(2, TimeUnit.SECONDS);
	}
}
