/*
 * Turns a value into a JSON request body. The TypeAdapter writes through a Gson-configured
 * JsonWriter into an in-memory buffer as UTF-8. The buffered bytes then become a body tagged with
 * the JSON media type.
 */
package j.f0.a;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonWriter;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import okio.Buffer;

import retrofit2.Converter;

import java.io.IOException;
import java.io.OutputStreamWriter;
import java.nio.charset.Charset;

public final class b_2<T> implements Converter<T, RequestBody> {
  public static final MediaType a = MediaType.get("application/json; charset=UTF-8");
  public static final Charset b = Charset.forName("UTF-8");

  public final Gson c;
  public final TypeAdapter<T> d;

  public b_2(Gson c, TypeAdapter<T> d) {
    this.c = c;
    this.d = d;
  }

  @Override public RequestBody convert(T value) throws IOException {
    Buffer buffer = new Buffer();
    OutputStreamWriter writer = new OutputStreamWriter(buffer.outputStream(), b);
    JsonWriter jsonWriter = c.newJsonWriter(writer);
    d.write(jsonWriter, value);
    // Closing the JsonWriter flushes the OutputStreamWriter into the buffer; reading the bytes
    // before this could leave characters behind in the writer.
    jsonWriter.close();
    return RequestBody.create(a, buffer.readByteString());
  }
}
