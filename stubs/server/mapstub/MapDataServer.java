/*
 * Stand-in for the map-data server (not reachable here). It answers the two requests the map
 * library makes to its fixed http:// addresses: the layer catalogue (GET /mapLayerTree.do?type=mo,
 * served from mapLayerTree.json) and the access statistics (GET
 * /mo/mo_apiConStt_i001.do?apiCde=A32&apiKey=K, counted per key). Anything else gets 404.
 * start() listens on a free loopback port and makes it the JVM's HTTP proxy, so the code's
 * addresses reach it unchanged as absolute-URI requests, answered by path.
 */
package mapstub;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class MapDataServer
{
    private final HttpServer m_Server;
    private final Map<String, Integer> m_Hits = new ConcurrentHashMap<>();
    private volatile String m_Catalogue;

    private MapDataServer() throws IOException
    {
        try (InputStream in = MapDataServer.class.getResourceAsStream("/mapLayerTree.json"))
        {
            m_Catalogue = new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
        m_Server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        m_Server.createContext("/", this::handle);
        m_Server.start();
    }

    /** Starts a server and routes the JVM's http:// requests through it. */
    public static MapDataServer start() throws IOException
    {
        MapDataServer server = new MapDataServer();
        System.setProperty("http.proxyHost", "127.0.0.1");
        System.setProperty("http.proxyPort", String.valueOf(server.m_Server.getAddress().getPort()));
        System.setProperty("http.nonProxyHosts", "");
        return server;
    }

    /** The catalogue body to serve from now on; null answers the catalogue with 404. */
    public void setCatalogue(String json)
    {
        m_Catalogue = json;
    }

    /** Access-statistics hits counted for the key. */
    public int hits(String apiKey)
    {
        return m_Hits.getOrDefault(apiKey, 0);
    }

    public void stop()
    {
        m_Server.stop(0);
    }

    private void handle(HttpExchange exchange) throws IOException
    {
        String path = exchange.getRequestURI().getPath();
        Map<String, String> query = new HashMap<>();
        String rawQuery = exchange.getRequestURI().getQuery();
        if (rawQuery != null)
        {
            for (String pair : rawQuery.split("&"))
            {
                String[] kv = pair.split("=", 2);
                query.put(kv[0], kv.length > 1 ? kv[1] : "");
            }
        }
        String body = null;
        int status = 404;
        if ("GET".equals(exchange.getRequestMethod()))
        {
            String catalogue = m_Catalogue;
            if ("/mapLayerTree.do".equals(path) && "mo".equals(query.get("type")) && catalogue != null)
            {
                status = 200;
                body = catalogue;
            }
            else if ("/mo/mo_apiConStt_i001.do".equals(path) && "A32".equals(query.get("apiCde")) && query.containsKey("apiKey"))
            {
                m_Hits.merge(query.get("apiKey"), 1, Integer::sum);
                status = 200;
            }
        }
        if (body == null)
        {
            exchange.sendResponseHeaders(status, -1);
        }
        else
        {
            byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
            exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
            exchange.sendResponseHeaders(status, bytes.length);
            exchange.getResponseBody().write(bytes);
        }
        exchange.close();
    }
}
