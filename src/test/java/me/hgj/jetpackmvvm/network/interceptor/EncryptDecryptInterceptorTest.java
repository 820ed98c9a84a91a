/*
 * Robolectric tests that run a real OkHttp client against the local AppServer to check what
 * EncryptDecryptInterceptor puts on the wire and what callers get back. setUp builds one chain per
 * test in this order: an application interceptor that adds the phonesystem header, the interceptor
 * under test, then a network interceptor that appends each sent request and its raw reply to wire.
 * Each test therefore reads wire[0] as what was sent and wire[1] as the reply as it arrived, and
 * compares these with the plain JSON the caller receives. The server is started once per class and
 * reset before each test.
 */
package me.hgj.jetpackmvvm.network.interceptor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.util.ArrayList;
import java.util.List;

import appserver.AppServer;
import me.hgj.jetpackmvvm.util.encrypt.CryptUtil;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okio.Buffer;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class EncryptDecryptInterceptorTest {

    private static String baseUrl;
    /**
     * JUnit makes a new instance for each test, so this record starts empty every time: one entry
     * for the sent query and body, then one for the raw reply body.
     */
    private final List<String> wire = new ArrayList<>();
    private OkHttpClient client;

    @BeforeClass
    public static void startServer() {
        baseUrl = AppServer.start();
    }

    @Before
    public void setUp() {
        AppServer.reset();
        // "phonesystem" switches the interceptor on (HeaderInterceptor sets it in the app); the
        // network interceptor records what really goes over the wire.
        client = new OkHttpClient.Builder()
                .addInterceptor(chain -> chain.proceed(chain.request().newBuilder().header("phonesystem", "android").build()))
                .addInterceptor(new EncryptDecryptInterceptor())
                .addNetworkInterceptor(chain -> {
                    Request request = chain.request();
                    Buffer body = new Buffer();
                    if (request.body() != null) {
                        request.body().writeTo(body);
                    }
                    // When the URL has no query, query() is null, so the entry begins with "null
                    // ", and for a GET the body part is empty.
                    wire.add(request.url().query() + " " + body.readUtf8());
                    Response response = chain.proceed(request);
                    // peekBody copies up to 1 << 20 = 1,048,576 bytes without consuming the body,
                    // so the interceptor above and the test can still read the reply.
                    wire.add(response.peekBody(1 << 20).string());
                    return response;
                })
                .build();
    }

    @Test
    public void cryptUtilRoundTrip() {
        // The plus sign, slash and equals sign have special meanings in URLs and form encoding,
        // and the Chinese text is multi-byte UTF-8, so the round trip covers both cases.
        String plain = "{\"nickname\":\"晚风 + /=\",\"sex\":2}";
        String encoded = CryptUtil.encode(plain);
        assertFalse(encoded.contains("nickname"));
        assertEquals(plain, CryptUtil.decode(encoded));
        // Text that is not in encoded form gives null rather than an exception or the input echoed
        // back.
        assertNull(CryptUtil.decode("{\"code\":0}"));
    }

    @Test
    public void postBodyAndReplyAreEncryptedOnTheWire() throws Exception {
        RequestBody body = RequestBody.create("{\"phone\":\"13800000001\",\"smsChannel\":0}", MediaType.get("application/json"));
        Response response = client.newCall(new Request.Builder().url(baseUrl + "muse_api/v2/user/loginSendCode").post(body).build()).execute();

        JsonObject reply = JsonParser.parseString(response.body().string()).getAsJsonObject();
        assertTrue(reply.getAsJsonObject("response").get("result").getAsBoolean());
        // wire[0] holds the body as sent, so the phone number must not appear there in clear.
        assertFalse(wire.get(0).contains("13800000001"));
        // The decoded reply has a response key, yet the reply as it came over the wire must not
        // show it.
        assertFalse(wire.get(1).contains("response"));
        // The stand-in read the phone from the encrypted body and keeps the code it sent.
        assertEquals(4, AppServer.accounts.smsCode("13800000001").length());
    }

    @Test
    public void getQueryTravelsAsOneEncryptedDataParameter() throws Exception {
        // There are two notices of different types, so getting back "周末活动" for type=2 shows the
        // server still received the parameter, although wire[0] shows only data=.
        AppServer.settings.addNotice(1, "维护", "今晚维护");
        AppServer.settings.addNotice(2, "活动", "周末活动");
        Response response = client.newCall(new Request.Builder().url(baseUrl + "muse_api/v2/community/notice?type=2").build()).execute();

        JsonObject reply = JsonParser.parseString(response.body().string()).getAsJsonObject();
        assertEquals("周末活动", reply.getAsJsonObject("data").get("content").getAsString());
        assertTrue(wire.get(0).startsWith("data="));
        assertFalse(wire.get(0).contains("type"));
    }

    @Test
    public void aReplySentUnencodedReachesTheCallerAsSent() throws Exception {
        // A GET without parameters goes out as it is, and the server answers it in plain JSON.
        Response response = client.newCall(new Request.Builder().url(baseUrl + "muse_api/v2/common/functionSwitch").build()).execute();

        // The raw reply shows a readable field, so the server answered in plain text, and the
        // assertions after this line show the caller still gets the same JSON.
        assertTrue(wire.get(1).contains("isShowPlot"));
        JsonObject reply = JsonParser.parseString(response.body().string()).getAsJsonObject();
        assertTrue(reply.getAsJsonObject("response").get("result").getAsBoolean());
    }
}
