/*
 * Plugs Gson into Retrofit as JSON body conversion. For each requested body type it asks the
 * shared Gson for a TypeAdapter. It then wraps that adapter in b_2 for outgoing request bodies or
 * in c_2 for incoming response bodies.
 */
package j.f0.a;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.reflect.TypeToken;

import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.Converter;
import retrofit2.Retrofit;

import java.lang.annotation.Annotation;
import java.lang.reflect.Type;

/** Creates converters that write and read bodies as JSON. */
public final class a extends Converter.Factory {

  public final Gson a;

  @Override
  public Converter<?, RequestBody> requestBodyConverter(Type type,
      Annotation[] parameterAnnotations, Annotation[] methodAnnotations, Retrofit retrofit) {
    // Gson's getAdapter throws when it cannot build an adapter for the type, so converter creation
    // fails here rather than at request time.
    TypeAdapter<?> adapter = a.getAdapter(TypeToken.get(type));
    return new b_2<>(a, adapter);
  }

  @Override
  public Converter<ResponseBody, ?> responseBodyConverter(Type type, Annotation[] annotations,
      Retrofit retrofit) {
    TypeAdapter<?> adapter = a.getAdapter(TypeToken.get(type));
    return new c_2<>(a, adapter);
  }

  public a(Gson gson) {
    this.a = gson;
  }
}
