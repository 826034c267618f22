/*
 * Stand-in for the survey API that can't be had here: the server behind MainActivity (CheckUser,
 * SyncData, HCFSync, UpdateHcfDb) and DownloadPreviousData (SendHcf, HcfInfo), its training twin,
 * and the connectivity probe. It serves them all alike on 127.0.0.1, reading the multipart forms
 * the app sends and answering JSON as the app reads it. Users and lookup lists come from the files
 * in stubs/server/data; uploaded SQLite databases are kept as files in a store folder, and the HCF
 * lists and records are read from them. Run main(port, store folder), or start() in-process.
 */
package survey.stub;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.ResultSetMetaData;
import java.util.AbstractMap;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import okhttp3.MediaType;
import okhttp3.MultipartReader;
import okio.Okio;

import org.json.JSONArray;
import org.json.JSONObject;
import org.sqlite.SQLiteDataSource;

public class SurveyStubServer {
    private static final File DATA = new File("stubs/server/data");
    private static final Pattern NAME = Pattern.compile("[; ]name=\"([^\"]*)\"");
    private static final Pattern FILENAME = Pattern.compile("filename=\"([^\"]*)\"");

    /** Answers one API call from its form: text parts as String, file parts as (filename, bytes). */
    interface Api {
        JSONObject answer(Map<String, Object> form) throws Exception;
    }

    /** Arguments: port (default 8080) and the folder that keeps the uploads (default a new temp folder). */
    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8080;
        File store = args.length > 1 ? new File(args[1]) : Files.createTempDirectory("hcf-uploads").toFile();
        HttpServer server = start(port, store);
        System.out.println("Survey stand-in on http://127.0.0.1:" + server.getAddress().getPort() + "/, uploads in " + store);
    }

    /** Starts serving on 127.0.0.1:port (0 picks a free port); the caller stops it with stop(0). */
    public static HttpServer start(int port, File store) throws IOException {
        store.mkdirs();
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/", ex -> reply(ex, 200, "OK")); // the connectivity probe
        serve(server, "/api/fetchData/CheckUser", SurveyStubServer::checkUser);
        serve(server, "/api/fetchData/SyncData/", form -> user(form.get("Email")) == null
                ? answer(false, "Unknown user") : new JSONObject(data("lookups.json")).put("result", true));
        serve(server, "/service/Service/HCFSync", form -> upload(form, "Dbfile", store));
        serve(server, "/service/UpdateTrack/UpdateHcfDb/", form -> upload(form, "DbFile", store));
        serve(server, "/service/UpdateTrack/SendHcf", form -> {
            JSONArray data = new JSONArray();
            for (JSONObject record : records(store, "muni_code", form.get("munCode")).values()) {
                data.put(new JSONObject().put("Uuid", record.opt("Uuid"))
                        .put("NameOfHcf", record.opt("NameOfHcf")).put("Dbname", record.opt("Dbname")));
            }
            return new JSONObject().put("result", 1).put("data", data);
        });
        serve(server, "/service/UpdateTrack/HcfInfo", form -> {
            JSONObject record = records(store, "uuid", form.get("hcf_uuid")).get(form.get("hcf_uuid"));
            return record == null ? new JSONObject().put("result", 0).put("message", "No HCF with this uuid")
                    : new JSONObject().put("result", 1).put("data", new JSONArray().put(record));
        });
        server.start();
        return server;
    }

    private static void serve(HttpServer server, String path, Api api) {
        server.createContext(path, ex -> {
            try {
                reply(ex, 200, api.answer(form(ex)).toString());
            } catch (Exception e) {
                reply(ex, 500, e.toString());
            }
        });
    }

    private static Map<String, Object> form(HttpExchange ex) throws IOException {
        Map<String, Object> form = new HashMap<>();
        String boundary = MediaType.get(ex.getRequestHeaders().getFirst("Content-Type")).parameter("boundary");
        try (MultipartReader reader = new MultipartReader(Okio.buffer(Okio.source(ex.getRequestBody())), boundary)) {
            for (MultipartReader.Part part; (part = reader.nextPart()) != null; ) {
                String disposition = part.headers().get("Content-Disposition");
                Matcher name = NAME.matcher(disposition), file = FILENAME.matcher(disposition);
                if (!name.find()) continue;
                form.put(name.group(1), file.find()
                        ? new AbstractMap.SimpleEntry<>(file.group(1), part.body().readByteArray())
                        : part.body().readUtf8());
            }
        }
        return form;
    }

    private static void reply(HttpExchange ex, int code, String body) throws IOException {
        byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", (body.startsWith("{") ? "application/json" : "text/plain") + "; charset=utf-8");
        ex.sendResponseHeaders(code, bytes.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(bytes);
        }
    }

    private static JSONObject answer(boolean result, String message) throws Exception {
        return new JSONObject().put("result", result).put("message", message);
    }

    private static String data(String name) throws IOException {
        return new String(Files.readAllBytes(new File(DATA, name).toPath()), StandardCharsets.UTF_8);
    }

    private static JSONObject user(Object email) throws Exception {
        JSONArray users = new JSONArray(data("users.json"));
        for (int i = 0; i < users.length(); i++) {
            if (users.getJSONObject(i).getString("Email").equals(email)) return users.getJSONObject(i);
        }
        return null;
    }

    private static JSONObject checkUser(Map<String, Object> form) throws Exception {
        JSONObject user = user(form.get("Email"));
        if (user == null || !user.remove("Password").equals(form.get("Password"))) {
            return answer(false, "Invalid username or password");
        }
        return user.put("result", true).put("message", "Login Successful");
    }

    /** Keeps the uploaded database as store/filename, replacing an earlier upload of that name. */
    @SuppressWarnings("unchecked")
    private static JSONObject upload(Map<String, Object> form, String part, File store) throws Exception {
        if (!(form.get(part) instanceof Map.Entry)) return answer(false, "No database file in part " + part);
        Map.Entry<String, byte[]> db = (Map.Entry<String, byte[]>) form.get(part);
        File target = new File(store, new File(db.getKey()).getName());
        File temp = new File(store, target.getName() + ".part");
        Files.write(temp.toPath(), db.getValue());
        try {
            read(temp, "1");
        } catch (Exception e) {
            temp.delete();
            return answer(false, "Not a survey database: " + e.getMessage());
        }
        Files.move(temp.toPath(), target.toPath(), StandardCopyOption.REPLACE_EXISTING);
        return answer(true, target.getName() + " uploaded");
    }

    /**
     * The records of all stored uploads whose column equals value, by uuid; a later upload wins.
     * Each record's Id is the server's own key for its uuid, not the row id of the upload.
     */
    private static Map<String, JSONObject> records(File store, String column, Object value) throws Exception {
        File[] uploads = store.listFiles((dir, name) -> name.endsWith(".db"));
        Arrays.sort(uploads, Comparator.comparingLong(File::lastModified));
        Map<String, JSONObject> records = new LinkedHashMap<>();
        for (File upload : uploads) {
            for (JSONObject record : read(upload, column + " = ?", (String) value)) {
                records.put(record.optString("Uuid"), record.put("Id", record.optString("Uuid").hashCode() & Integer.MAX_VALUE));
            }
        }
        return records;
    }

    /** Rows of health_care_facility, each column but photos under its PascalCase key; NULLs left out. */
    private static List<JSONObject> read(File db, String where, String... args) throws Exception {
        SQLiteDataSource source = new SQLiteDataSource();
        source.setUrl("jdbc:sqlite:" + db.getPath());
        source.setReadOnly(true);
        List<JSONObject> rows = new ArrayList<>();
        try (Connection connection = source.getConnection();
             PreparedStatement statement = connection.prepareStatement("SELECT * FROM health_care_facility WHERE " + where)) {
            for (int i = 0; i < args.length; i++) statement.setString(i + 1, args[i]);
            ResultSet result = statement.executeQuery();
            ResultSetMetaData meta = result.getMetaData();
            while (result.next()) {
                JSONObject row = new JSONObject();
                for (int i = 1; i <= meta.getColumnCount(); i++) {
                    Object value = result.getObject(i);
                    if (!(value instanceof byte[])) row.put(key(meta.getColumnName(i)), value);
                }
                rows.add(row);
            }
        }
        return rows;
    }

    /** uuid -> Uuid, name_of_hcf -> NameOfHcf, who_cleans_latrine_HP -> WhoCleansLatrineHp. */
    private static String key(String column) {
        if (column.equals("db_version")) return "AppVersion";
        StringBuilder key = new StringBuilder();
        for (String word : column.split("_")) {
            key.append(word.substring(0, 1).toUpperCase()).append(word.substring(1).toLowerCase());
        }
        return key.toString();
    }
}
