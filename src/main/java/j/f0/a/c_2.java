package j.f0.a;

import com.google.gson.Gson;
import com.google.gson.JsonIOException;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;

import okhttp3.ResponseBody;

import retrofit2.Converter;

import java.io.IOException;
import java.io.Reader;
import java.util.Objects;

public final class c_2<T> implements Converter<ResponseBody, T> {
  public final Gson a;
  public final TypeAdapter<T> b;

  public c_2(Gson a, TypeAdapter<T> b) {
    this.a = a;
    this.b = b;
  }

  @Override public T convert(ResponseBody value) throws IOException {
    // The reader is cached on the body, so a later decode reuses it instead of building another
    // one.
    // Reader not created yet: decode with the content type's charset, UTF-8 otherwise
    // An unknown or malformed charset name leaves UTF-8 in place instead of failing the call.
    Reader reader = value.charStream();
    Objects.requireNonNull(a);
    JsonReader jsonReader = new JsonReader(reader);
    jsonReader.setLenient(false);
    try {
      T result = b.read(jsonReader);
      // Anything left after the first value is rejected, so a partial parse does not pass
      // silently.
      if (jsonReader.peek() != JsonToken.END_DOCUMENT) {
        throw new JsonIOException("JSON document was not fully consumed.");
      }
      return result;
    } finally {
      // The body is closed even when parsing throws.
      value.close();
    }
  }
}
