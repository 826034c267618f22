/*
 * Sends a blocking POST with OkHttp and parses the reply into a JSONObject. postRequest reads the
 * body line by line, drops everything before the first "{", and parses the rest. The parsed object
 * and raw text stay in static fields that every instance overwrites. Because execute() blocks, the
 * call has to run off Android's main thread.
 */
package np.com.softwel.healthcarefacility;

import android.util.Log;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.security.KeyManagementException;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.security.NoSuchProviderException;

import okhttp3.HttpUrl;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import org.json.JSONException;
import org.json.JSONObject;

public class OkhttpParser {
    /**
     * These are static, so they are shared by every instance and each postRequest call overwrites
     * them. result is emptied before each request, so a failed request returns null, never the
     * previous response.
     */
    public static JSONObject json;
    public static String result = "";
    public static InputStream is;

    /**
     * Each instance builds its own OkHttpClient with default settings.
     */
    public final OkHttpClient client = new OkHttpClient();
    public final static MediaType JSONTYPE = MediaType.get("application/json; charset=utf-8");
    public OkhttpParser() throws KeyManagementException, KeyStoreException, NoSuchAlgorithmException, NoSuchProviderException {
    }

    public void getRequest(String url){
        try {
            HttpUrl.Builder urlBuilder = HttpUrl.parse(url).newBuilder();
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * Returns null if the call, the read or the parse fails. Example: body "OK\n{\"a\":1}" is cut
     * to "{\"a\":1}\n" and parsed. A body with no "{" makes indexOf return -1, so substring throws
     * and result stays "". Parsing "" then fails, and null is returned.
     */
    public JSONObject postRequest(String url, RequestBody data){
        result = "";
        Request request = new Request.Builder()
                .url(url)
                .post(data)
                .build();
        // try-with-resources closes the response even when reading fails. The body is decoded as
        // UTF-8 whatever the response header says.
        try (Response response = client.newCall(request).execute()) {
            is = response.body().byteStream();
            BufferedReader reader = new BufferedReader(new InputStreamReader(is,"utf-8"),8);
            StringBuilder sb = new StringBuilder();
            String line = null;
            while ((line = reader.readLine()) != null) {
                // readLine strips line breaks, so each line gets "\n" back before the text is
                // joined.
                sb.append(line + "\n");
            }
            is.close();
            result="";
            result=sb.toString().substring(sb.indexOf("{"));
        } catch (Exception e) {
            Log.e("Buffer Error", "Error converting result "+e.toString());
        }
        try {
            json = null;
            json = new JSONObject(result);
        } catch (JSONException e) {
            Log.e("JSON Parser", "Error parsing data "+e.toString());
        }
        return json;
    }
}
