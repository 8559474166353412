package j.f0.a;

import e.c.e.i_2;

import h.d0;
import h.x;

import i.e_2;
import i.f_2;

import j.h_2;

import java.io.IOException;
import java.io.OutputStreamWriter;
import java.nio.charset.Charset;

public final class b_2<T> implements h_2 {
  public static final x a = x.a("application/json; charset=UTF-8");
  public static final Charset b = Charset.forName("UTF-8");

  public final i_2 c;
  public final e.c.e.x<T> d;

  public b_2(i_2 c, e.c.e.x<T> d) {
    this.c = c;
    this.d = d;
  }

  @Override public Object a(Object value) throws IOException {
    f_2 buffer = new f_2();
    // Output is encoded as UTF-8, matching the charset named in the media type in a.
    OutputStreamWriter writer = new OutputStreamWriter(new e_2(buffer), b);
    e.c.e.c0.c_2 jsonWriter = c.d(writer);
    d.b(jsonWriter, (T) value);
    // Closing flushes the writer chain, so the buffer holds every byte before it is read.
    jsonWriter.close();
    x mediaType = b_2.a;
    i.i_2 content = buffer.V();
    return new d0(mediaType, content);
  }
}
