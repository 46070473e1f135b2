/*
 * Declares the welfare endpoints as a Retrofit interface and adds request, which sends each answer
 * to a result or an error callback. create builds a Retrofit instance that adds the token header,
 * parses JSON with Gson and runs callbacks on the main thread, so callers can update views
 * directly. Reads send query parameters, the application goes as a form, and images go as
 * multipart parts. Retrofit leaves a null query value out of the URL, which is how
 * getRecords(null) asks for the whole list.
 */
package shared.lib.core.mvp.welfare.model

import android.os.Handler
import android.os.Looper
import com.dalsalor.yiyuan.bean.base.BaseDataListModel
import com.dalsalor.yiyuan.bean.welfare.ApplyRecordBean
import com.dalsalor.yiyuan.bean.welfare.CheckApplyInfoResult
import com.dalsalor.yiyuan.bean.welfare.CheckOpenServerTimeResult
import com.dalsalor.yiyuan.bean.welfare.CheckPriceResult
import com.dalsalor.yiyuan.bean.welfare.CommitRebateResult
import com.dalsalor.yiyuan.bean.welfare.GetAccountResult
import com.dalsalor.yiyuan.bean.welfare.RebateInfoResult
import com.dalsalor.yiyuan.bean.welfare.RoleBean
import framework.base.common.support.BaseModel
import okhttp3.MultipartBody
import okhttp3.OkHttpClient
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import retrofit2.http.FieldMap
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.Part
import retrofit2.http.Query
import retrofit2.http.QueryMap
import shared.lib.core.util.LoginHelper

/**
 * 福利服务端接口
 */
interface WelfareApi {

    @GET("welfare/info")
    fun getRebateInfo(@Query("welfareId") welfareId: Int): Call<RebateInfoResult>

    @GET("welfare/accounts")
    fun getAccounts(@Query("pfgameId") pfgameId: Int): Call<GetAccountResult>

    @GET("welfare/roles")
    fun getRoles(@Query("pfgameId") pfgameId: Int, @Query("account") account: String): Call<BaseDataListModel<RoleBean>>

    @GET("welfare/price")
    fun checkPrice(@QueryMap params: Map<String, @JvmSuppressWildcards Any>): Call<CheckPriceResult>

    @GET("welfare/openServerTime")
    fun checkOpenServerTime(@QueryMap params: Map<String, @JvmSuppressWildcards Any>): Call<CheckOpenServerTimeResult>

    @GET("welfare/applyCheck")
    fun checkApply(@QueryMap params: Map<String, @JvmSuppressWildcards Any>): Call<CheckApplyInfoResult>

    /**
     * Sends each map entry as a form field in the POST body, with the value in its string form.
     */
    @FormUrlEncoded
    @POST("welfare/apply")
    fun apply(@FieldMap params: Map<String, @JvmSuppressWildcards Any>): Call<CommitRebateResult>

    /**
     * Each part must already carry its own field name, as the presenter's uploadImages builds
     * them.
     */
    @Multipart
    @POST("upload/images")
    fun uploadImages(@Part files: List<MultipartBody.Part>): Call<BaseDataListModel<String>>

    /**
     * 当前用户的申请记录；给出 id 时只返回该条
     */
    @GET("welfare/records")
    fun getRecords(@Query("id") id: Int?): Call<BaseDataListModel<ApplyRecordBean>>

    /**
     * create reads baseUrl each time it runs, so a change affects only instances created
     * afterwards. All instances share the one client.
     */
    companion object {
        /** The welfare server's address, the one setting that points the app at a server. */
        @JvmStatic
        var baseUrl = "http://localhost:8080/"

        /** Every request carries the signed-in user's token. */
        @JvmStatic
        val client: OkHttpClient = OkHttpClient.Builder().addInterceptor { chain ->
            val token = LoginHelper.token
            val request = chain.request()
            // Without a token the request goes out unchanged. header replaces any token header
            // that is already set.
            chain.proceed(if (token == null) request else request.newBuilder().header("token", token).build())
        }.build()

        /** Answers arrive on the main thread, where the views are. */
        fun create(): WelfareApi {
            // Each create call builds a new Handler and Retrofit around the shared client.
            val main = Handler(Looper.getMainLooper())
            return Retrofit.Builder()
                .baseUrl(baseUrl)
                .client(client)
                .callbackExecutor { main.post(it) }
                .addConverterFactory(GsonConverterFactory.create())
                .build()
                .create(WelfareApi::class.java)
        }
    }
}

/**
 * Sends the request: an answer whose code passes [accept] goes to [onResult]; any other answer's
 * message, and a request that fails, go to [onError].
 */
fun <T : BaseModel> Call<T>.request(
    onError: (String) -> Unit,
    accept: (Int) -> Boolean = { it == 0 },
    onResult: (T) -> Unit
) = enqueue(object : Callback<T> {
    override fun onResponse(call: Call<T>, response: Response<T>) {
        // body() is null when the HTTP status is not a success, and for 204 and 205 replies.
        val body = response.body()
        when {
            // For example, a 500 reply gives 服务异常（500）.
            body == null -> onError("服务异常（${response.code()}）")
            // accept sees only the server code. Code 0 passes the default, while 1031 goes to
            // onError unless the caller's accept lets it through.
            accept(body.code) -> onResult(body)
            else -> onError(body.message)
        }
    }

    // Every transport or parsing failure gets the same fixed text, and t is not shown.
    override fun onFailure(call: Call<T>, t: Throwable) = onError("网络异常，请稍后重试")
})
