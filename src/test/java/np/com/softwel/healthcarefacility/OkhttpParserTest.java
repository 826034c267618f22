/*
 * Checks that OkhttpParser.postRequest returns the parsed JSON reply while the server answers, and
 * returns null once nothing listens, using one parser and one request body for both calls.
 */
package np.com.softwel.healthcarefacility;

import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.sun.net.httpserver.HttpServer;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import survey.stub.SurveyStubServer;

@RunWith(RobolectricTestRunner.class)
public class OkhttpParserTest {
    @Rule
    public TemporaryFolder store = new TemporaryFolder();

    @Test
    public void failedRequestAfterSuccessfulOneReturnsNull() throws Exception {
        // Port 0 lets the server pick a free port, and the temporary folder holds any uploads.
        HttpServer server = SurveyStubServer.start(0, store.getRoot());
        String url = "http://127.0.0.1:" + server.getAddress().getPort() + "/api/fetchData/CheckUser";
        RequestBody login = new MultipartBody.Builder().setType(MultipartBody.FORM)
                .addFormDataPart("Email", "surveyor")
                .addFormDataPart("Password", "survey123")
                .build();
        OkhttpParser parser = new OkhttpParser();
        // These credentials match a user the server accepts, so the reply has result true.
        assertTrue(parser.postRequest(url, login).getBoolean("result"));

        server.stop(0); // now nothing listens there
        // The same parser that just succeeded is reused, so any state left from the earlier call
        // must not turn this failure into a non-null reply.
        assertNull(parser.postRequest(url, login));
    }
}
