package server;

import static java.nio.charset.StandardCharsets.UTF_8;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.util.HashMap;
import java.util.Map;

/** Stand-in for the app's API server: login.do for one account, city/list.do with a few cities. */
public class ApiServer {
    public static final String USERNAME = "test@example.com";
    public static final String PASSWORD = "123456";

    public static HttpServer start() throws IOException {
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", ApiServer::handle);
        server.start();
        return server;
    }

    private static void handle(HttpExchange exchange) throws IOException {
        Map<String, String> form = new HashMap<>();
        for (String pair : new String(exchange.getRequestBody().readAllBytes()).split("&")) {
            String[] kv = pair.split("=", 2);
            form.put(URLDecoder.decode(kv[0], UTF_8), kv.length > 1 ? URLDecoder.decode(kv[1], UTF_8) : "");
        }
        String path = exchange.getRequestURI().getPath();
        String body = null;
        if (path.equals("/client/city/list.do")) {
            body = "{\"data\":[{\"name\":\"北京\",\"number\":\"101010100\"},"
                    + "{\"name\":\"上海\",\"number\":\"101020100\"},{\"name\":\"广州\",\"number\":\"101280101\"}]}";
        } else if (path.equals("/client/user/login.do")) {
            body = USERNAME.equals(form.get("username")) && PASSWORD.equals(form.get("password"))
                    ? "{\"code\":\"0\",\"msg\":\"登录成功\"}" : "{\"code\":\"1\",\"msg\":\"账号或密码错误\"}";
        }
        byte[] bytes = body == null ? new byte[0] : body.getBytes(UTF_8);
        exchange.sendResponseHeaders(body == null ? 404 : 200, bytes.length);
        exchange.getResponseBody().write(bytes);
        exchange.close();
    }
}
