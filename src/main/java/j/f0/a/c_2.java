package j.f0.a;

import e.c.e.i_2;
import e.c.e.o;
import e.c.e.x;

import h.i0;

import j.h_2;

import java.io.IOException;
import java.io.Reader;
import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;
import java.util.Objects;

public final class c_2<T> implements h_2 {
  public final i_2 a;
  public final x<T> b;

  public c_2(i_2 a, x<T> b) {
    this.a = a;
    this.b = b;
  }

  @Override public Object a(Object body) throws IOException {
    i0 value = (i0) body;
    // The reader is cached on the body, so a later decode reuses it instead of building another
    // one.
    Reader reader = value.n;
    if (reader == null) {
      // Reader not created yet: decode with the content type's charset, UTF-8 otherwise
      i.h_2 source = value.l();
      h.x contentType = value.f();
      Charset charset = StandardCharsets.UTF_8;
      if (contentType != null) {
        // An unknown or malformed charset name leaves UTF-8 in place instead of failing the call.
        try {
          String charsetName = contentType.e_4;
          if (charsetName != null) {
            charset = Charset.forName(charsetName);
          }
        } catch (IllegalArgumentException ignored) {
        }
      }
      reader = new i0.a(source, charset);
      value.n = reader;
    }
    Objects.requireNonNull(a);
    e.c.e.c0.a jsonReader = new e.c.e.c0.a(reader);
    jsonReader.p = false;
    try {
      T result = b.a(jsonReader);
      // Anything left after the first value is rejected, so a partial parse does not pass
      // silently.
      if (jsonReader.q0() != e.c.e.c0.b_2.END_DOCUMENT) {
        throw new o("JSON document was not fully consumed.");
      }
      return result;
    } finally {
      // The body is closed even when parsing throws.
      value.close();
    }
  }
}
