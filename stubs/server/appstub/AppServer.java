/*
 * Stand-in for the app server (DnBn_Servername) that keeps push registrations. JDK HttpServer on
 * 127.0.0.1 and a free port; the app's fixed http:// address reaches it through the JVM's proxy
 * settings (http.proxyHost/http.proxyPort, empty http.nonProxyHosts), so requests come with absolute
 * URIs and are answered by path.
 * POST workdir/process/03_prcs/gcm/GCMRegistration_Id.php: JSON body {FROM_WHO, P_CORP_ID, reg_id};
 * the registration is kept and {"result":"ok"} answered, or 500 {"result":"error"} after setFailing(true).
 */
package appstub;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import org.json.JSONObject;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class AppServer
{
    static final String REGISTRATION_PATH = "/workdir/process/03_prcs/gcm/GCMRegistration_Id.php";

    private final HttpServer m_Server;
    private final List<JSONObject> m_Registrations = new CopyOnWriteArrayList<>();
    private volatile boolean m_bFailing;

    public AppServer() throws IOException
    {
        m_Server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        m_Server.createContext("/", this::handle);
        m_Server.start();
    }

    public int port()
    {
        return m_Server.getAddress().getPort();
    }

    public List<JSONObject> registrations()
    {
        return m_Registrations;
    }

    public void setFailing(boolean failing)
    {
        m_bFailing = failing;
    }

    public void stop()
    {
        m_Server.stop(0);
    }

    private void handle(HttpExchange exchange) throws IOException
    {
        int status = 404;
        String answer = "{\"result\":\"not found\"}";
        if (exchange.getRequestMethod().equals("POST") && exchange.getRequestURI().getPath().equals(REGISTRATION_PATH))
        {
            String body = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
            if (m_bFailing)
            {
                status = 500;
                answer = "{\"result\":\"error\"}";
            }
            else
            {
                try
                {
                    JSONObject json = new JSONObject(body);
                    JSONObject registration = new JSONObject();
                    for (String key : new String[] { "FROM_WHO", "P_CORP_ID", "reg_id" })
                        registration.put(key, json.getString(key));
                    m_Registrations.add(registration);
                    status = 200;
                    answer = "{\"result\":\"ok\"}";
                }
                catch (Exception e)
                {
                    status = 400;
                    answer = "{\"result\":\"bad request\"}";
                }
            }
        }
        byte[] bytes = answer.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = exchange.getResponseBody())
        {
            out.write(bytes);
        }
    }
}
