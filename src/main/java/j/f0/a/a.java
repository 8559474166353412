package j.f0.a;

import e.c.e.i_2;
import e.c.e.x;

import h.f0;
import h.i0;

import j.a0;
import j.h_2;

import java.lang.annotation.Annotation;
import java.lang.reflect.Type;

/** Creates converters that write and read bodies as JSON. */
public final class a extends h_2.a {

  public final i_2 a;

  /**
   * Outgoing side: values of the declared type are written by b_2 using the shared instance.
   */
  @Override
  public h_2<?, f0> a(Type type,
      Annotation[] parameterAnnotations, Annotation[] methodAnnotations, a0 retrofit) {
    x adapter = a.b(new e.c.e.b0.a<>(type));
    return new b_2<>(a, adapter);
  }

  /**
   * Incoming side: bodies are parsed into the declared type by c_2.
   */
  @Override
  public h_2<i0, ?> b(Type type, Annotation[] annotations,
      a0 retrofit) {
    x adapter = a.b(new e.c.e.b0.a<>(type));
    return new c_2<>(a, adapter);
  }

  public a(i_2 gson) {
    this.a = gson;
  }
}
