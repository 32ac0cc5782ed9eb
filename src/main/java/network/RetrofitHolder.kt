package network

import android.os.Handler
import android.os.Looper
import com.squareup.moshi.Moshi
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory
import java.util.concurrent.TimeUnit
import okhttp3.HttpUrl
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.converter.moshi.MoshiConverterFactory

/**
 * The app's one Retrofit (Moshi JSON) and its OkHttp client.
 *
 * Server setting: when the system property `karaoke.server.url` holds a base URL (for example
 * `http://127.0.0.1:8080`), every request that goes to another host is sent to that server
 * instead, with the first label of its original host put before its path:
 * `https://init.service.example/a/b?c=1` goes to `http://127.0.0.1:8080/init/a/b?c=1`. Requests
 * to the server itself (URLs the server hands out) go unchanged. Without the property, every URL
 * is used as the code gives it.
 */
object RetrofitHolder {
    const val SERVER_PROPERTY = "karaoke.server.url"

    const val BASE_URL = "https://api.service.example/"

    /**
     * The request's URL as sent: pointed at the `karaoke.server.url` server when that is set.
     */
    @JvmStatic
    fun resolve(url: HttpUrl): HttpUrl {
        val server = System.getProperty(SERVER_PROPERTY)?.let { HttpUrl.parse(it) } ?: return url
        if (url.host() == server.host() && url.port() == server.port()) return url
        val builder = url.newBuilder().scheme(server.scheme()).host(server.host()).port(server.port())
        val label = url.host().substringBefore('.')
        builder.encodedPath("/" + label + url.encodedPath())
        return builder.build()
    }

    @JvmField
    val client: OkHttpClient = OkHttpClient.Builder()
        .connectTimeout(10, TimeUnit.SECONDS)
        .readTimeout(10, TimeUnit.SECONDS)
        .writeTimeout(10, TimeUnit.SECONDS)
        .addInterceptor { chain ->
            val request = chain.request()
            chain.proceed(request.newBuilder().url(resolve(request.url())).build())
        }
        .build()

    @JvmField
    val retrofit: Retrofit = Retrofit.Builder()
        .baseUrl(BASE_URL)
        .client(client)
        // Answers to enqueued calls run on the main thread, as Retrofit does on Android by default.
        .callbackExecutor { command -> Handler(Looper.getMainLooper()).post(command) }
        .addConverterFactory(MoshiConverterFactory.create(Moshi.Builder().add(KotlinJsonAdapterFactory()).build()))
        .build()
}
