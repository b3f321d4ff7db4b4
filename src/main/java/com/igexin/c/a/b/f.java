/*
 * An abstract subclass that keeps a rebuilt URL string in b and a handler in c_3, on top of the
 * type passed to its parent. The URL is split with g_2.a and reassembled from its non-empty parts,
 * and a() calls the handler's b() before the parent's a().
 */
package com.igexin.c.a.b;

public abstract class f extends com.igexin.c.a.d.f
{
  protected static final int e_3 = -2048;
  public Object d;
  public String b;
  public d_2 c_3;

  private f(int type, d_2 handler)
  {
    // A null URL leaves b null.
    this(type, null, handler);
  }

  public f(String url, d_2 handler)
  {
    this(0, url, handler);
  }

  public f(int type, String url, d_2 handler)
  {
    super(type);

    if (url != null)
    {
      String[] parts = g_2.a(url);
      StringBuilder builder = new StringBuilder();

      if (!parts[0].equals(""))
      {
        builder.append(parts[0]);
        builder.append("://");
      }

      if (!parts[1].equals(""))
        builder.append(parts[1]);

      if (!parts[2].equals(""))
      {
        builder.append(':');
        builder.append(parts[2]);
      }

      if (!parts[3].equals(""))
      {
        builder.append(parts[3]);

        if (!parts[3].equals("/"))
          builder.append('/');
      }

      if (!parts[4].equals(""))
        builder.append(parts[4]);

      if (!parts[5].equals(""))
      {
        builder.append('?');
        builder.append(parts[5]);
      }

      b = builder.toString();
    }

    c_3 = handler;
  }

  private static String a(String url)
  {
    String[] parts = g_2.a(url);
    StringBuilder builder = new StringBuilder();

    if (!parts[0].equals(""))
    {
      builder.append(parts[0]);
      builder.append("://");
    }

    if (!parts[1].equals(""))
      builder.append(parts[1]);

    if (!parts[2].equals(""))
    {
      builder.append(':');
      builder.append(parts[2]);
    }

    if (!parts[3].equals(""))
    {
      builder.append(parts[3]);

      if (!parts[3].equals("/"))
        builder.append('/');
    }

    if (!parts[4].equals(""))
      builder.append(parts[4]);

    if (!parts[5].equals(""))
    {
      builder.append('?');
      builder.append(parts[5]);
    }

    return builder.toString();
  }

  private void a(f other)
  {
    // Copies the parent's state first, then the URL and handler references.
    super.a(other);
    b = other.b;
    c_3 = other.c_3;
  }

  @Override
  public void a()
  {
    // The handler is optional; when it is null, only the parent's a() runs.
    d_2 handler = c_3;
    if (handler != null)
      handler.b();

    super.a();
  }
}
