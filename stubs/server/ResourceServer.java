/*
 * Stand-in for the resource server (JDK HttpServer, 127.0.0.1): pages of a tag's entries in
 * data/resources.json at /resource/getTagResourceList/{tag}, and the files in data/files.
 */
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.FileReader;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class ResourceServer {
    private static final File DATA = new File("stubs/server/data");
    private static final Pattern PAGE = Pattern.compile("^/resource/getTagResourceList/(\\w+)\\?page=(\\d+)&pageSize=(\\d+)$");
    private final HttpServer mServer;
    private final JsonObject mTags;

    public ResourceServer(int port) throws IOException {
        try (FileReader reader = new FileReader(new File(DATA, "resources.json"))) {
            mTags = JsonParser.parseReader(reader).getAsJsonObject();
        }
        mServer = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        mServer.createContext("/", this::serve);
        mServer.start();
    }

    public String getBaseUrl() {
        return "http://127.0.0.1:" + mServer.getAddress().getPort();
    }

    private void serve(HttpExchange exchange) throws IOException {
        Matcher page = PAGE.matcher(exchange.getRequestURI().toString());
        File file = new File(DATA, "files/" + new File(exchange.getRequestURI().getPath()).getName());
        byte[] body;
        if (page.find()) {
            JsonArray entries = mTags.has(page.group(1)) ? mTags.getAsJsonArray(page.group(1)) : new JsonArray();
            int size = Integer.parseInt(page.group(3));
            int from = (Integer.parseInt(page.group(2)) - 1) * size;
            JsonArray result = new JsonArray();
            for (int i = Math.max(0, from); i < Math.min(entries.size(), from + size); i++) {
                result.add(entries.get(i));
            }
            body = result.toString().replace("\"/files/", "\"" + getBaseUrl() + "/files/").getBytes(StandardCharsets.UTF_8);
        } else if (file.isFile()) {
            body = Files.readAllBytes(file.toPath());
        } else {
            exchange.sendResponseHeaders(404, -1);
            exchange.close();
            return;
        }
        exchange.sendResponseHeaders(200, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }
}
