package stub.server;

import com.google.gson.*;
import com.sun.net.httpserver.*;

import java.io.*;
import java.net.*;
import java.nio.charset.StandardCharsets;

/**
 * Stand-in for the school's backend server, which can't be had: an HTTP server on a free localhost
 * port holding one account's data from a JSON seed ("centers", "students", "titles" by center key,
 * "contacts", those with "systemMessage" being system contacts, and "messages" by contact key).
 * Each call is a POST of JSON to its name, answered from that data.
 */
public class SchoolServer {

    private final JsonObject data;

    private final HttpServer server;

    private int sent;

    public SchoolServer(String seed) throws IOException {
        data = JsonParser.parseString(seed).getAsJsonObject();
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/", this::handle);
        server.start();
    }

    public String getUrl() {
        return "http://localhost:" + server.getAddress().getPort() + "/";
    }

    public void stop() {
        server.stop(0);
    }

    private synchronized void handle(HttpExchange exchange) throws IOException {
        JsonObject request = JsonParser.parseReader(new InputStreamReader(exchange.getRequestBody(), StandardCharsets.UTF_8)).getAsJsonObject();
        JsonElement answer = answer(exchange.getRequestURI().getPath().substring(1), request);
        byte[] body = String.valueOf(answer).getBytes(StandardCharsets.UTF_8);
        exchange.sendResponseHeaders(answer == null ? 404 : 200, body.length);
        exchange.getResponseBody().write(body);
        exchange.close();
    }

    private JsonElement answer(String call, JsonObject request) {
        JsonObject answer = new JsonObject();
        switch (call) {
            case "account":
                for (String key : new String[]{"centers", "students", "titles"}) {
                    answer.add(key, data.get(key));
                }
                return answer;
            case "contacts":
                JsonArray contacts = data.getAsJsonArray("contacts").deepCopy();
                contacts.asList().removeIf(contact -> !request.getAsJsonArray("centerKeys").contains(contact.getAsJsonObject().get("centerKey"))
                        || contact.getAsJsonObject().has("systemMessage") && !request.get("showSystemMessage").getAsBoolean());
                return contacts;
            case "messages":
                return messages(request.get("contactKey").getAsString());
            case "send":
                answer.addProperty("inboxMessageKey", "sent-" + ++sent);
                answer.addProperty("type", "Sent");
                for (String key : new String[]{"sender", "message", "replyMessageKey"}) {
                    answer.add(key, request.get(key));
                }
                messages(request.get("contactKey").getAsString()).add(answer);
                return answer;
            case "delete":
                for (JsonElement messages : data.getAsJsonObject("messages").asMap().values()) {
                    messages.getAsJsonArray().asList().removeIf(message -> message.getAsJsonObject().get("inboxMessageKey").equals(request.get("inboxMessageKey")));
                }
                return answer;
            default:
                return null;
        }
    }

    private JsonArray messages(String contactKey) {
        JsonObject messages = data.getAsJsonObject("messages");
        if (!messages.has(contactKey)) {
            messages.add(contactKey, new JsonArray());
        }
        return messages.getAsJsonArray(contactKey);
    }
}
