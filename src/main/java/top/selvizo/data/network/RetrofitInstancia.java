package top.selvizo.data.network;

import android.content.Context;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

import top.selvizo.activity.R;

/**
 * Cliente Retrofit del servicio web. La dirección base es el recurso de texto url; las respuestas se
 * leen con Gson.
 */
public class RetrofitInstancia {
    private static Retrofit retrofit;

    public static synchronized Retrofit getRetrofitInstance(Context context) {
        if (retrofit == null) {
            retrofit = new Retrofit.Builder()
                    .baseUrl(context.getString(R.string.url))
                    .addConverterFactory(GsonConverterFactory.create())
                    .build();
        }
        return retrofit;
    }
}
