/*
 * Copies each request with two headers whose names and values are string resources, then proceeds
 * with the copy. MyApplication.instance must be set before the first request. addHeader appends,
 * so any existing header with the same name is kept.
 */
package app.di

import com.elvario.storysaverandreelsdownloader.MyApplication
import com.elvario.storysaverandreelsdownloader.R
import okhttp3.Interceptor
import okhttp3.Response

/**
 * Adds the media API's two headers, the same ones HomeFragment sends, to every request.
 */
class DefaultHelper : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        val context = MyApplication.instance
        val request = chain.request().newBuilder()
            .addHeader(context.getString(R.string.api_header), context.getString(R.string.api_header_value))
            .addHeader(context.getString(R.string.api_key), context.getString(R.string.api_key_value))
            .build()
        return chain.proceed(request)
    }
}
