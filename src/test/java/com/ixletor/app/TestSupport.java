package com.ixletor.app;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.robolectric.RuntimeEnvironment;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.ixletor.app.app.utils.PreferenceUtil;
import com.ixletor.app.server.ApiServer;
import com.lzy.okgo.OkGo;

import java.io.IOException;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import okhttp3.FormBody;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Protocol;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

/** What the tests share: the API stand-in, waiting for the app's background work, what a screen shows. */
public final class TestSupport {
    private static ApiServer server;

    private TestSupport() {
    }

    /** Starts the API stand-in once and points the app at it; call before the app starts. */
    public static ApiServer server() {
        if (server == null) {
            server = ApiServer.start(0);
        }
        System.setProperty("api.url", server.url());
        return server;
    }

    /** The stand-in's rule for one endpoint, to change its answer for a test. */
    public static JsonObject endpoint(String action) throws ReflectiveOperationException {
        Field f = ApiServer.class.getDeclaredField("endpoints");
        f.setAccessible(true);
        return ((JsonObject) f.get(server())).getAsJsonObject(action);
    }

    /** A network that fails every call, and a server that answers every call with an empty body. */
    public static final Interceptor OFFLINE = chain -> {
        throw new IOException("offline");
    };
    public static final Interceptor EMPTY = chain -> new Response.Builder().request(chain.request())
            .protocol(Protocol.HTTP_1_1).code(200).message("OK").body(ResponseBody.create(null, "")).build();

    /** After the running calls, the app's OkGo calls go through answer; returns the client to set back. */
    public static OkHttpClient network(Interceptor answer) {
        settle();
        OkHttpClient client = OkGo.getInstance().getOkHttpClient();
        OkGo.getInstance().setOkHttpClient(client.newBuilder().addInterceptor(answer).build());
        return client;
    }

    /** Binds the first row (with teachers), then the last, into one holder as a recycled row; returns its teacher list's adapter. */
    @SuppressWarnings({"rawtypes", "unchecked"})
    public static RecyclerView.Adapter<?> rebound(RecyclerView rv) {
        RecyclerView.Adapter adapter = rv.getAdapter();
        RecyclerView.ViewHolder holder = adapter.createViewHolder(rv, adapter.getItemViewType(0));
        adapter.bindViewHolder(holder, 0);
        RecyclerView teachers = holder.itemView.findViewById(R.id.item_newhome_rv);
        org.junit.Assert.assertNotNull(teachers.getAdapter());
        adapter.bindViewHolder(holder, adapter.getItemCount() - 1);
        return teachers.getAdapter();
    }

    /** Runs the main looper until the condition holds, ten seconds at most. */
    public static boolean waitFor(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10_000;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return true;
            }
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new IllegalStateException(e);
            }
        }
        return false;
    }

    /** Waits until the app's one HTTP client has had no call running for 300 ms, delivering what came back. */
    public static void settle() {
        long[] quiet = {System.currentTimeMillis()};
        waitFor(() -> {
            if (OkGo.getInstance().getOkHttpClient().dispatcher().runningCallsCount() > 0) {
                quiet[0] = System.currentTimeMillis();
            }
            return System.currentTimeMillis() - quiet[0] > 300;
        });
    }

    /** Signs in a user of the stand-in's data and stores the token as LoginActivity does; returns it. */
    public static String signIn() {
        try {
            Request request = new Request.Builder().url(server().url() + "/service/user.login")
                    .post(new FormBody.Builder().add("login", "13800000001").add("password", "123456").build()).build();
            String body = new OkHttpClient().newCall(request).execute().body().string();
            String token = new JsonParser().parse(body).getAsJsonObject().getAsJsonObject("data").get("oauth_token").getAsString();
            Context app = RuntimeEnvironment.getApplication();
            PreferenceUtil.getInstance(app).saveString("oauth_token", token);
            PreferenceUtil.getInstance(app).saveString("user_truename", "张同学");
            return token;
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    /** The texts of the shown TextViews under a view, in layout order. */
    public static List<String> texts(View view) {
        List<String> out = new ArrayList<>();
        collect(view, out);
        return out;
    }

    public static List<String> texts(Activity activity) {
        return texts(activity.getWindow().getDecorView());
    }

    private static void collect(View view, List<String> out) {
        if (!view.isShown()) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            out.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), out);
            }
        }
    }
}
