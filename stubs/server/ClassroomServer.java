// Stand-in for the classroom web server (http://classroom.example/*.php), in memory. Run: java stubs/server/ClassroomServer.java PORT
// The app reaches it through http.proxyHost=127.0.0.1 and http.proxyPort=PORT.
package classroom;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.util.*;

import static java.nio.charset.StandardCharsets.UTF_8;

public class ClassroomServer {

    public static class Room {
        public String name;
        public String code = "";
        public final List<Integer> users = new ArrayList<>();
        public final List<Integer> pending = new ArrayList<>();
    }

    // Ids are places in these lists, from 1.
    public final List<String> emails = new ArrayList<>();
    public final List<Room> classes = new ArrayList<>();
    public final Map<String, List<String>> books = new HashMap<>(); // by e-mail address
    public final Map<String, byte[]> uploads = new HashMap<>(); // by file name
    public final HttpServer server;

    public ClassroomServer(int port) throws IOException {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/", this::handle);
        server.start();
    }

    public static void main(String[] args) throws IOException {
        new ClassroomServer(Integer.parseInt(args[0]));
    }

    // A user is made on the first sight of an e-mail address.
    int user(String email) {
        if (!emails.contains(email)) emails.add(email);
        return emails.indexOf(email) + 1;
    }

    static String add(List<Integer> ids, int id) {
        if (!ids.contains(id)) ids.add(id);
        return "{}";
    }

    static String quote(String text) {
        return "\"" + text.replace("\\", "\\\\").replace("\"", "\\\"") + "\"";
    }

    static String json(Room room) {
        return "{\"name\":" + quote(room.name) + ",\"users\":" + room.users + ",\"pending\":" + room.pending + ",\"access_code\":" + quote(room.code) + "}";
    }

    synchronized String answer(String path, Map<String, String> query, byte[] body) {
        String email = query.get("email");
        int id = email == null ? 0 : user(email);
        switch (path) {
            case "/get_user_classes.php":
                StringJoiner ids = new StringJoiner(",", "{\"classes\":[", "]}");
                for (Room room : classes)
                    if (room.users.contains(id) || room.pending.contains(id)) ids.add("" + (classes.indexOf(room) + 1));
                return ids.toString();
            case "/get_class.php":
                return json(classes.get(Integer.parseInt(query.get("id")) - 1));
            case "/get_user.php":
                email = emails.get(Integer.parseInt(query.get("id")) - 1);
                return "{\"users\":[{\"name\":" + quote(email.split("@")[0]) + ",\"email\":" + quote(email) + "}]}";
            case "/create_class.php":
                Room room = new Room();
                room.name = query.get("name");
                while (room.code.length() < 6) room.code += (char) ('a' + new Random().nextInt(26));
                room.users.add(user(query.get("teacher")));
                classes.add(room);
                return json(room);
            case "/add_class_user_instant.php":
                return add(classes.get(Integer.parseInt(query.get("classid")) - 1).users, id);
            case "/join_class.php":
                for (Room joined : classes)
                    if (joined.code.equals(query.get("code"))) add(joined.pending, id);
                return "{}";
            case "/add_user_book.php":
                books.computeIfAbsent(email, key -> new ArrayList<>()).add(query.get("book"));
                return "{}";
            case "/upload_book.php":
                uploads.put(query.get("name"), body);
                return "{}";
        }
        return null;
    }

    void handle(HttpExchange exchange) throws IOException {
        Map<String, String> query = new HashMap<>();
        String raw = exchange.getRequestURI().getRawQuery();
        for (String pair : raw == null ? new String[0] : raw.split("&"))
            query.put(pair.split("=")[0], URLDecoder.decode(pair.substring(pair.indexOf('=') + 1), UTF_8));
        String reply;
        try {
            reply = answer(exchange.getRequestURI().getPath(), query, exchange.getRequestBody().readAllBytes());
        } catch (RuntimeException e) {
            reply = null;
        }
        byte[] out = reply == null ? new byte[0] : reply.getBytes(UTF_8);
        exchange.sendResponseHeaders(reply == null ? 404 : 200, out.length == 0 ? -1 : out.length);
        exchange.getResponseBody().write(out);
        exchange.close();
    }
}
